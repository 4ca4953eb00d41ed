package unnamed;

/** Receives the outcome of a state change: its value. */
public class PostStateChangeHolder {
    /**
     * Null until an outcome is stored.
     */
    public Object value;
}
