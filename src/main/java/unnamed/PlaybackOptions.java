package unnamed;

import androidx.media3.common.C;

public final class PlaybackOptions {
    public long startTimeUs;
    public long endTimeUs;
    public long positionUs;
    public float minSpeed;
    public float maxSpeed;

    public PlaybackOptions() {
        // Times start unset and speeds at -Float.MAX_VALUE, unlike the zeroed int
        // constructor.
        startTimeUs = C.TIME_UNSET;
        endTimeUs = C.TIME_UNSET;
        positionUs = C.TIME_UNSET;
        minSpeed = -3.4028235E38f;
        maxSpeed = -3.4028235E38f;
    }

    public PlaybackSnapshot snapshot() {
        return new PlaybackSnapshot(this);
    }

    // Leaves every field at its zero value.
    public PlaybackOptions(int unused) {
    }
}
