package unnamed;

/** Supplies an object on request. */
public interface ObjectProvider {
    Object get();
}
