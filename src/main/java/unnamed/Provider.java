package unnamed;

/** Makes a new view factory on each call. */
public interface Provider {
    /**
     * Implementers that don't override this give null, so callers must allow for it.
     */
    default ViewFactory createFactory() {
        return null;
    }
}
