package unnamed;

/** One media source of the playlist and its latest timeline. */
public final class SourceSnapshot {
    /**
     * Replaced with each new timeline; null before the source reports one.
     */
    public MediaTimeline timeline;
}
