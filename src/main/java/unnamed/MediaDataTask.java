/*
 * Carries a load start or media change of a media period, given as an Integer paired with its
 * LoadInfo, and on run passes it to the Connector listener of the SourceList held as the source's
 * secondary.
 */
package unnamed;

import android.util.Pair;

/** Hands on a load start (0) or a media change (1) of a resolved period. */
public final class MediaDataTask implements Runnable {
    private final ContextConfig source;
    private final Pair<Integer, LoadInfo> track;
    private final MediaMeta meta;
    private final int kind;

    public MediaDataTask(ContextConfig source, Pair<Integer, LoadInfo> track, MediaMeta meta, int kind) {
        this.source = source;
        this.track = track;
        this.meta = meta;
        this.kind = kind;
    }

    @Override
    public void run() {
        Connector listener = ((SourceList) source.secondary).listener;
        // Any kind other than 0 goes to onTextSizeChanged.
        if (kind == 0) listener.onLoadStarted(track.first, track.second, meta);
        else listener.onTextSizeChanged(track.first, track.second, meta);
    }
}
