package unnamed;

/** The media source of a progressive stream: its duration, seekability and liveness as its period finds them. */
public final class ProgressiveSource {
    public long durationUs = -9223372036854775807L;
    public boolean seekable;
    public boolean live;

    /** An unset duration keeps the one known before. */
    public void onSourceInfoRefreshed(long durationUs, boolean seekable, boolean live) {
        if (durationUs != -9223372036854775807L) this.durationUs = durationUs;
        this.seekable = seekable;
        this.live = live;
    }
}
