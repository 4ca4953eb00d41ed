package unnamed;

/** Delivers a playback state to a callback when run. */
public class PlaybackEvent implements Runnable {
    public final PlaybackState state;
    public final PlayerCallback callback;

    public PlaybackEvent(PlaybackState state, PlayerCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The state is delivered on whatever thread runs this.
        callback.onPlaybackState(state);
    }
}
