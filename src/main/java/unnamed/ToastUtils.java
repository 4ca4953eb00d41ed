package unnamed;

import android.util.Log;

/** ToastUtil under the name some callers use; log only writes the message to the log. */
public class ToastUtils extends ToastUtil {
    public static void log(String message) {
        // Writes at debug level under the tag ToastUtils; no toast is shown.
        Log.d("ToastUtils", message);
    }
}
