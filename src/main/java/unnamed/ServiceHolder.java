package unnamed;

import android.content.Context;

/** Gives services access to their context. */
public final class ServiceHolder {
    public final Context context;

    public ServiceHolder(Context context) {
        // Kept as given, unlike SingletonBuilder, which takes the application context.
        this.context = context;
    }
}
