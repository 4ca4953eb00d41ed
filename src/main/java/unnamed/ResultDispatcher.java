package unnamed;

/** Delivers a permission result to its callback, if any. */
public class ResultDispatcher {
    public static void dispatch(java.util.ArrayList granted, boolean allGranted, ResultCallback callback) {
        if (callback != null) {
            callback.onResult(granted, allGranted);
        }
    }
}
