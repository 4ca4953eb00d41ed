/*
 * Carries one failed load of a media period, given as an Integer paired with its LoadInfo, along
 * with its error and canceled flag, and on run passes them to the Connector listener of the
 * SourceList held as the source's secondary.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

/** Hands on a failed load of a resolved period. */
public final class LoadFailedTask implements Runnable {
    private final ContextConfig source;
    private final Pair<Integer, LoadInfo> track;
    private final MediaInfo info;
    private final MediaMeta meta;
    private final IOException error;
    private final boolean canceled;

    public LoadFailedTask(ContextConfig source, Pair<Integer, LoadInfo> track, MediaInfo info, MediaMeta meta, IOException error, boolean canceled, int kind) {
        this.source = source;
        this.track = track;
        this.info = info;
        this.meta = meta;
        this.error = error;
        this.canceled = canceled;
    }

    /**
     * The cast requires source.secondary to be a SourceList.
     */
    @Override
    public void run() {
        ((SourceList) source.secondary).listener.onLoadFailed(track.first, track.second, info, meta, error, canceled);
    }
}
