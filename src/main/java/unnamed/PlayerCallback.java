package unnamed;

/** Hears the playback state of a player. */
public interface PlayerCallback {
    void onPlaybackState(PlaybackState state);
}
