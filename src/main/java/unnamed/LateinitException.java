package unnamed;

/** Thrown when a late-initialized property is read before it is set. */
public class LateinitException extends RuntimeException {
    /**
     * Unchecked, so code that reads such a property needs no throws clause.
     */
    public LateinitException(String message) {
        super(message);
    }
}
