package unnamed;

/** Made beside a default wrapper; it carries no state. */
public final class Initializer {
}
