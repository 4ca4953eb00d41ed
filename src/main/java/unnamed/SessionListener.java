package unnamed;

import android.util.Log;

/** Hears an RTSP session's failures and keeps the last, for the player to report. */
public class SessionListener {
    public String message;
    public Throwable cause;

    public void onRequestFailed(String message, Throwable cause) {
        // Each failure overwrites the previous one; only the latest is kept for reporting.
        this.message = message;
        this.cause = cause;
        Log.e("RtspClient", message, cause);
    }
}
