package unnamed;

import androidx.media3.common.C;

/** The media source of a progressive stream: its duration, seekability and liveness as its period finds them. */
public final class ProgressiveSource {
    public long durationUs = C.TIME_UNSET;
    public boolean seekable;
    public boolean live;

    /** An unset duration keeps the one known before. */
    public void onSourceInfoRefreshed(long durationUs, boolean seekable, boolean live) {
        if (durationUs != C.TIME_UNSET) this.durationUs = durationUs;
        // Seekability and liveness are always replaced, even when the duration is kept.
        this.seekable = seekable;
        this.live = live;
    }
}
