package unnamed;

/** The delegate a Singleton is built with. */
public final class SingletonDelegate {
}
