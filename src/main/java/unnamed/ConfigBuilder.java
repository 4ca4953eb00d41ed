package unnamed;

/** Builds configurations for a config loader. */
public final class ConfigBuilder {
}
