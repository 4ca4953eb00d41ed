package unnamed;

/** The outcome of a state change: code 0 with a value, or an error code. */
public class StateResult {
    public final int code;
    /**
     * value may be null; code alone tells success from error.
     */
    public final Object value;

    public StateResult(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
