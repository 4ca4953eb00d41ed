package unnamed;

/** How a stream can be sought: its duration and whether seeking works. */
public class SeekInfo {
    private final long durationUs;
    private final boolean seekable;

    /**
     * durationUs is in microseconds; seekable is stored independently of the duration.
     */
    public SeekInfo(long durationUs, boolean seekable) {
        this.durationUs = durationUs;
        this.seekable = seekable;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public boolean isSeekable() {
        return seekable;
    }
}
