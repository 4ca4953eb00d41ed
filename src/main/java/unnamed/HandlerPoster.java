package unnamed;

import android.os.Handler;

/** Posts tasks on a handler's thread. */
public final class HandlerPoster {
    public final Handler handler;

    public HandlerPoster(Handler handler) {
        this.handler = handler;
    }

    public void post(Runnable task) {
        // Returns at once; the task runs later on the handler's looper thread.
        handler.post(task);
    }
}
