/*
 * Gives the tracks inherited from BasePlayer as its subtitle holder.
 */
package unnamed;

/** The IJK player. */
public class IjkPlayerBridge extends BasePlayer {
    public SubtitleHolder getSubtitleHolder() {
        return tracks;
    }
}
