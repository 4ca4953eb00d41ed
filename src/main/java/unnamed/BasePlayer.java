package unnamed;

/** The media player under a video view; it lists the subtitle tracks of what it plays. */
public class BasePlayer {
    /**
     * Final, so one track holder serves this player for its whole life.
     */
    public final SubtitleHolder tracks = new SubtitleHolder(null);
}
