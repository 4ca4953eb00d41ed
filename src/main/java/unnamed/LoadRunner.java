package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;

/** Runs each load task on a thread of its own and reports how it ended to the callback on the main thread. */
public final class LoadRunner {
    /**
     * Bound to the main looper, so the callback always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Starts the load and returns its start time; a failure is tried again, as the callback answers, up to maxRetries times. */
    public long load(ParsingLoadTask task, Loader callback, int maxRetries) {
        // Retries reuse this start time, so each reported duration includes earlier attempts.
        long startMs = SystemClock.elapsedRealtime();
        run(task, callback, startMs, maxRetries, 1);
        return startMs;
    }

    private void run(ParsingLoadTask task, Loader callback, long startMs, int maxRetries, int errorCount) {
        new Thread(() -> {
            IOException error = null;
            try {
                task.load();
            } catch (IOException e) {
                error = e;
            } catch (RuntimeException e) {
                // Wrapped so that the callback only ever sees an IOException.
                error = new UnexpectedLoadException(e);
            }
            IOException failure = error;
            handler.post(() -> {
                long now = SystemClock.elapsedRealtime();
                if (failure == null) {
                    callback.onLoadCompleted(task, now, now - startMs);
                    return;
                }
                LoadErrorAction action = callback.onLoadError(task, now, now - startMs, failure, errorCount);
                // errorCount starts at 1. With maxRetries 3, failures 1 to 3 are retried and the
                // 4th is not.
                if (action.isRetry() && errorCount <= maxRetries) {
                    // The delay runs on the main thread, and each retry then starts a new thread.
                    handler.postDelayed(() -> run(task, callback, startMs, maxRetries, errorCount + 1), action.retryDelayMs);
                }
            });
        }, "LoadRunner").start();
    }
}
