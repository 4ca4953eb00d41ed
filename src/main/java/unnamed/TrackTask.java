package unnamed;

import android.util.Pair;

/** Hands on a session acquired in a state for a resolved period. */
public final class TrackTask implements Runnable {
    private final ContextConfig source;
    private final Pair<Integer, LoadInfo> track;
    private final int state;

    public TrackTask(ContextConfig source, Pair<Integer, LoadInfo> track, int state, int kind) {
        this.source = source;
        this.track = track;
        this.state = state;
    }

    /**
     * source.secondary must be a SourceList whose listener is set; the call hands on track's
     * index, period and state.
     */
    @Override
    public void run() {
        ((SourceList) source.secondary).listener.onTrackSelected(track.first, track.second, state);
    }
}
