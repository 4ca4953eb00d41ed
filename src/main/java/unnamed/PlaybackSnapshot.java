/*
 * The class is filled by either of two constructors. One holds the timeline, period and positions;
 * the other holds the live options.
 */
package unnamed;

/** The playback state at one moment: timeline, playing period and positions. */
public final class PlaybackSnapshot {
    public MediaTimeline timeline;
    public PeriodKey periodKey;
    public long positionUs;
    public long discontinuityStartPositionUs;

    public PlaybackSnapshot(MediaTimeline timeline, PeriodKey periodKey, long positionUs, long discontinuityStartPositionUs) {
        this.timeline = timeline;
        this.periodKey = periodKey;
        this.positionUs = positionUs;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
    }

    /**
     * Only the options constructor sets these. The other constructor leaves them at 0.
     */
    public long startTimeUs;
    public long endTimeUs;
    public float minSpeed;
    public float maxSpeed;

    /** A snapshot of live playback options. */
    public PlaybackSnapshot(PlaybackOptions options) {
        // The timeline and periodKey stay null here, and discontinuityStartPositionUs stays 0.
        startTimeUs = options.startTimeUs;
        endTimeUs = options.endTimeUs;
        positionUs = options.positionUs;
        minSpeed = options.minSpeed;
        maxSpeed = options.maxSpeed;
    }
}
