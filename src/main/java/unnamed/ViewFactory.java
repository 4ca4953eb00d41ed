package unnamed;

/** A factory that a Provider makes. */
public interface ViewFactory {
}
