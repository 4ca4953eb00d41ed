package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ProviderFactory implements ObjectProvider {
    public final int kind;
    public final Context context;

    public ProviderFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        // Kind 3 and any unknown kind share the singleton branch, so only 0, 1 and 2 build a new
        // object per call.
        switch (kind) {
            default:
            case 3: {
                Context ctx = context;
                SingletonCompanion companion = Singleton.companion;
                Singleton s;
                // lazily create the shared instance
                synchronized (Singleton.class) {
                    if (Singleton.instance == null) {
                        SingletonBuilder builder = new SingletonBuilder(ctx);
                        HashMap map = (HashMap) builder.entries;
                        SingletonDelegate delegate = (SingletonDelegate) builder.delegate;
                        boolean enabled = builder.enabled;
                        Context builderContext = (Context) builder.context;
                        int mode = builder.mode;
                        // The builder's fields are read right after construction, so the instance
                        // holds the builder's defaults for this context.
                        Singleton.instance = new Singleton(builderContext, map, mode, delegate, enabled);
                    }
                    s = Singleton.instance;
                }
                return s;
            }
            case 0: {
                Context ctx = context;
                ServiceHolder p = new ServiceHolder(ctx);
                return p;
            }
            case 1: {
                // Each call gets a fresh builder and config; nothing is shared between results.
                ConfigBuilder builder = new ConfigBuilder();
                Context ctx = context;
                ContextConfig cfg = new ContextConfig(ctx);
                ConfigLoader l = new ConfigLoader(cfg, builder);
                return l;
            }
            case 2: {
                Context ctx = context;
                ContextHandler h = new ContextHandler(ctx);
                return h;
            }
        }
    }
}
