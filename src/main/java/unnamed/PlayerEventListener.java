package unnamed;

/** Hands the player's current playback state to a callback once, through the event bus. */
public interface PlayerEventListener {
    void postPlaybackState(PlayerCallback callback);
}
