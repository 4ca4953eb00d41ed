/*
 * Makes one main-looper Handler on first use and returns it afterwards; synchronized so racing
 * first calls make one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The handler of the main thread. */
public final class MainHandler {
    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }
}
