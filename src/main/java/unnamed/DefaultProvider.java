package unnamed;

/** The default provider: a plain factory, new on each call. */
public final class DefaultProvider implements Provider {
    public DefaultProvider(int kind, byte flags) {
    }

    @Override
    public ViewFactory createFactory() {
        // Returns a new factory on every call, never a shared one.
        return new ViewFactory() {
        };
    }
}
