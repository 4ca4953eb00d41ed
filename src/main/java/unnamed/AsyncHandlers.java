package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Handlers whose messages are not held back by sync barriers (API 28+). */
public final class AsyncHandlers {
    public static Handler create(Looper looper) {
        // createAsync exists only from API 28; callers must check the version first.
        return Handler.createAsync(looper);
    }
}
