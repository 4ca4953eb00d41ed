package unnamed;

/** Receives the permissions granted by a request. */
public interface ResultCallback {
    void onResult(java.util.ArrayList granted, boolean allGranted);
}
