/*
 * A Runnable that, when run, reaches the listener of the source's secondary SourceList. It calls
 * one of four callbacks, chosen by kind, with the pair's integer and LoadInfo.
 */
package unnamed;

import android.util.Pair;

/** Hands on a session's data loaded (0), aborted (1), loaded again (2) or preload asked (3) for a resolved period. */
public final class ReleaseTask implements Runnable {
    private final ContextConfig source;
    private final Pair<Integer, LoadInfo> track;
    private final int kind;

    public ReleaseTask(ContextConfig source, Pair<Integer, LoadInfo> track, int kind) {
        this.source = source;
        this.track = track;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The listener is looked up on each run, not at construction. The secondary must be a
        // SourceList or the cast throws.
        Connector listener = ((SourceList) source.secondary).listener;
        // Kind 0 means loaded, 1 aborted and 2 loaded again. Any other kind, not just 3, falls
        // through to the preload request.
        if (kind == 0) listener.onDataLoaded(track.first, track.second);
        else if (kind == 1) listener.onLoadAborted(track.first, track.second);
        else if (kind == 2) listener.onDataLoadedEx(track.first, track.second);
        else listener.onPreloadRequested(track.first, track.second);
    }
}
