/*
 * Sends errors with their throwable to the Android error log under the caller's tag, and messages
 * to the info log.
 */
package unnamed;

import android.util.Log;

/** The app's log. */
public final class Logger {
    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void log(String message) {
        Log.i("Logger", message);
    }
}
