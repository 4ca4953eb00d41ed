package unnamed;

import android.util.Log;

/** Reports errors that are handled without being thrown. */
public class ErrorReporter {
    public static void report(Exception e) {
        // Logs the stack trace at warning level and returns normally.
        Log.w("ErrorReporter", e);
    }
}
