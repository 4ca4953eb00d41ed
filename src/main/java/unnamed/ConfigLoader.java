package unnamed;

/** Loads a context's configuration with a builder. */
public final class ConfigLoader {
    public final ContextConfig config;
    public final ConfigBuilder builder;

    public ConfigLoader(ContextConfig config, ConfigBuilder builder) {
        // Stores the references as given, without copying.
        this.config = config;
        this.builder = builder;
    }
}
