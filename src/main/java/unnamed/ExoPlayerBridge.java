/*
 * Gives the tracks inherited from BasePlayer as the subtitle holder MediaPlayerProvider asks for.
 */
package unnamed;

/** The Exo player. */
public class ExoPlayerBridge extends BasePlayer implements MediaPlayerProvider {
    @Override
    public SubtitleHolder getSubtitleHolder() {
        return tracks;
    }
}
