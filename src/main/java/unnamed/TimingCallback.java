/*
 * Handles the outcome of a server-time load for a DashSource. On success it stores the server
 * clock's offset and tells the source timing is resolved. On error it hands the error over and
 * asks for no retry. On cancel it forwards to the source.
 */
package unnamed;

import java.io.IOException;

/** Ends a server-time load: the offset of the server clock from elapsed realtime goes to the source. */
public final class TimingCallback implements Loader {
    public final DashSource source;

    public TimingCallback(DashSource source) {
        this.source = source;
    }

    @Override
    public void onLoadCompleted(LoadTask task, long elapsedRealtimeMs, long loadDurationMs) {
        // result is the parsed server time in epoch ms; subtracting elapsedRealtimeMs gives an
        // offset, e.g. 1,000,000 - 5,000 = 995,000, so elapsed realtime plus the offset yields
        // server time.
        source.elapsedRealtimeOffsetMs = (Long) ((ParsingLoadTask) task).result - elapsedRealtimeMs;
        // The offset is stored before the source is told timing is resolved.
        source.onTimingResolved(true);
    }

    @Override
    public LoadErrorAction onLoadError(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        source.handleError(error);
        return Helper24.DONT_RETRY;
    }

    @Override
    public void onLoadCanceled(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        source.onLoadCanceled((ParsingLoadTask) task, elapsedRealtimeMs, loadDurationMs);
    }
}
