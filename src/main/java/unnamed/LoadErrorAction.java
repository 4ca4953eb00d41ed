package unnamed;

/** What to do after a failed load: type 0 or 1 retries after retryDelayMs, 2 and 3 don't retry (3 is fatal). */
public final class LoadErrorAction {
    public final int type;
    public final long retryDelayMs;
    public final boolean fatal;

    public LoadErrorAction(int type, long retryDelayMs, boolean fatal) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
        this.fatal = fatal;
    }

    /**
     * Only type decides the answer; retryDelayMs and fatal play no part.
     */
    public boolean isRetry() {
        return type == 0 || type == 1;
    }
}
