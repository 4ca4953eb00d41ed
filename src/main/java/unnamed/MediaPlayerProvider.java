package unnamed;

/** A player that reports its subtitle tracks. */
public interface MediaPlayerProvider {
    /**
     * Lets callers reach subtitle tracks without knowing the player's type.
     */
    SubtitleHolder getSubtitleHolder();
}
