package unnamed;

import java.io.IOException;

/** Hears how a load task ends: completed, failed (answering whether to retry) or canceled. */
public interface Loader {
    void onLoadCompleted(LoadTask task, long elapsedRealtimeMs, long loadDurationMs);

    /**
     * The returned action decides whether to retry. errorCount is 1 on the first failure.
     */
    LoadErrorAction onLoadError(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);

    void onLoadCanceled(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, boolean released);
}
