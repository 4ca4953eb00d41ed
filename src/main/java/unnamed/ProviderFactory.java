/*
 * Builds an object from one Android Context, chosen by the kind code. Kind 0 gives a
 * ServiceHolder, 1 a ConfigLoader over a ContextConfig and a new ConfigBuilder, 2 a
 * ContextHandler, and 3 or any other value the shared Singleton.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements ObjectProvider {
    public final int kind;
    public final Context context;

    public ProviderFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (kind) {
            default:
            case 3: {
                // lazily create the shared instance
                synchronized (Singleton.class) {
                    // Locking on Singleton.class makes the null check and the assignment one step,
                    // so concurrent callers get one instance. Later calls return it and ignore
                    // their own context.
                    if (Singleton.instance == null) {
                        SingletonBuilder builder = new SingletonBuilder(context);
                        Singleton.instance = new Singleton(builder.context, builder.entries, builder.mode, builder.delegate, builder.enabled);
                    }
                    return Singleton.instance;
                }
            }
            case 0: {
                return new ServiceHolder(context);
            }
            case 1: {
                ConfigBuilder builder = new ConfigBuilder();
                return new ConfigLoader(new ContextConfig(context), builder);
            }
            case 2: {
                return new ContextHandler(context);
            }
        }
    }
}
