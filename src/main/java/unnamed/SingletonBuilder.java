package unnamed;

import android.content.Context;

import java.util.HashMap;

/** The defaults the shared Singleton is built from; it keeps the application context. */
public final class SingletonBuilder {
    public final HashMap entries = new HashMap();
    public final SingletonDelegate delegate = new SingletonDelegate();
    public final boolean enabled = true;
    public final Context context;
    public final int mode = 0;

    public SingletonBuilder(Context context) {
        // The application context, so holding it here does not keep an activity alive.
        this.context = context.getApplicationContext();
    }
}
