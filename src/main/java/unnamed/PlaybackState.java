package unnamed;

/** A player's playback state. */
public class PlaybackState {
    /**
     * Static, so one code is shared by every PlaybackState.
     */
    public static int code;
}
