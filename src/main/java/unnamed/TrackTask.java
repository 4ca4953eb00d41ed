package unnamed;

import android.util.Pair;

/** Hands on a session acquired in a state (value) for a resolved period. */
public final class TrackTask implements Runnable {
    private final ContextConfig source;
    private final Pair<Integer, LoadInfo> track;
    private final int value;

    public TrackTask(ContextConfig source, Pair<Integer, LoadInfo> track, int value, int kind) {
        this.source = source;
        this.track = track;
        this.value = value;
    }

    @Override
    public void run() {
        ((SourceList) source.secondary).listener.onTrackSelected(track.first, track.second, value);
    }
}
