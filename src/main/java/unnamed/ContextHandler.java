package unnamed;

import android.content.Context;

/** Handles work in a given context. */
public final class ContextHandler {
    public final Context context;

    public ContextHandler(Context context) {
        // The context stays reachable for as long as this handler is.
        this.context = context;
    }
}
