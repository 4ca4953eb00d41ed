package unnamed;

/** A failed result holding its exception. */
public final class Failure {
    /**
     * Holds any Throwable, errors as well as exceptions.
     */
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
