/*
 * Carries one load retry, completion or cancel of a media period, given as an Integer paired with
 * its LoadInfo, and on run passes it to the Connector listener of the SourceList held as the
 * source's secondary.
 */
package unnamed;

import android.util.Pair;

/** Hands on a load retry (0), completion (1) or cancel (2) of a resolved period. */
public final class LoadEventTask implements Runnable {
    private final ContextConfig source;
    private final Pair<Integer, LoadInfo> track;
    private final MediaInfo info;
    private final MediaMeta meta;
    private final int kind;

    public LoadEventTask(ContextConfig source, Pair<Integer, LoadInfo> track, MediaInfo info, MediaMeta meta, int kind) {
        this.source = source;
        this.track = track;
        this.info = info;
        this.meta = meta;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The cast requires source.secondary to be a SourceList.
        Connector listener = ((SourceList) source.secondary).listener;
        // A kind other than 0 or 1 is treated as a cancel.
        if (kind == 0) listener.onLoadRetry(track.first, track.second, info, meta);
        else if (kind == 1) listener.onLoadCompleted(track.first, track.second, info, meta);
        else listener.onLoadCanceled(track.first, track.second, info, meta);
    }
}
