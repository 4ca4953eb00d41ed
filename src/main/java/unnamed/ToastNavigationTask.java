package unnamed;

/** Shows a failed state change's code in a toast. */
public class ToastNavigationTask implements Runnable {
    private final int code;

    public ToastNavigationTask(int code, int kind, Object holder) {
        this.code = code;
    }

    @Override
    public void run() {
        // Run on a Looper thread, since ToastUtil.show builds a Toast.
        ToastUtil.show("失败: " + code);
    }
}
