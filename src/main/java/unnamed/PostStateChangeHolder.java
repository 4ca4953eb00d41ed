package unnamed;

/** Receives the outcome of a state change: its value, or the error code. */
public class PostStateChangeHolder {
    public Object value;
    public int errorCode;
}
