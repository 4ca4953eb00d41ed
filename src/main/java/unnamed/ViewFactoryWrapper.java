package unnamed;

import android.content.Context;

/** A factory bound to the application context, on top of a delegate factory. */
public final class ViewFactoryWrapper implements ViewFactory {
    public final Context context;
    public final ViewFactory delegate;

    public ViewFactoryWrapper(Context context, ViewFactory delegate) {
        // The context is stored as passed; pass the application context so no activity is held.
        this.context = context;
        this.delegate = delegate;
    }
}
