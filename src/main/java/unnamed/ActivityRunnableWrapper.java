package unnamed;

/** Runs on the UI thread: kind 15 shows a message through its TextCallback, kind 5 hands a value to its PostStateChangeHolder. */
public class ActivityRunnableWrapper implements Runnable {
    private final int kind;
    private final Object target;
    private final Object value;

    public ActivityRunnableWrapper(int kind, Object target, String message) {
        // The boolean is ignored; this form only fixes the argument order.
        this(target, kind, message, false);
    }

    public ActivityRunnableWrapper(Object target, int kind, Object value, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        // Every kind but 15 is handled as 5, so target must then be a PostStateChangeHolder, or
        // the cast throws.
        if (kind == 15) {
            ((TextCallback) target).showToast((String) value);
        } else {
            ((PostStateChangeHolder) target).value = value;
        }
    }
}
