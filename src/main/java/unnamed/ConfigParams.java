package unnamed;

/** Parameters of a stored config. */
public final class ConfigParams {
}
