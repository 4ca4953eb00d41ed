/*
 * Runnable that hands a stored error, with the pair's first and second values, to the listener of
 * the SourceList held as the config's secondary value; the kind argument is not kept.
 */
package unnamed;

import android.util.Pair;

/** Hands on a session error of a resolved period. */
public final class ErrorTask implements Runnable {
    private final ContextConfig source;
    private final Pair<Integer, LoadInfo> track;
    private final Exception error;

    public ErrorTask(ContextConfig source, int kind, Pair<Integer, LoadInfo> track, Exception error) {
        this.source = source;
        this.track = track;
        this.error = error;
    }

    @Override
    public void run() {
        ((SourceList) source.secondary).listener.onLoadError(track.first, track.second, error);
    }
}
