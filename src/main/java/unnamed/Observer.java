package unnamed;

/** Hands a permission request's result to its callback. */
public interface Observer {
    void notifyResult(android.app.Activity activity, java.util.ArrayList all, java.util.ArrayList results, boolean allGranted, ResultCallback callback);

    void notifyResultDelegated(android.app.Activity activity, java.util.ArrayList all, java.util.ArrayList results, boolean allGranted, ResultCallback callback);
}
