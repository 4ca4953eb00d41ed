package unnamed;

/** A handle a renderer factory hands out. */
public interface Handle {
}
