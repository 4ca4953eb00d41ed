package unnamed;

/** Hands a failed state change's code to its holder. */
public class ToastNavigationTask implements Runnable {
    private final int code;
    private final PostStateChangeHolder holder;

    public ToastNavigationTask(int code, int kind, Object holder) {
        this.code = code;
        this.holder = (PostStateChangeHolder) holder;
    }

    @Override
    public void run() {
        holder.errorCode = code;
    }
}
