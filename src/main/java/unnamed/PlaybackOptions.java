package unnamed;

public final class PlaybackOptions {
    public long startTimeUs;
    public long endTimeUs;
    public long positionUs;
    public float minSpeed;
    public float maxSpeed;

    public PlaybackOptions() {
        // Times start at Long.MIN_VALUE + 1 and speeds at -Float.MAX_VALUE, unlike the zeroed int
        // constructor.
        startTimeUs = -9223372036854775807L;
        endTimeUs = -9223372036854775807L;
        positionUs = -9223372036854775807L;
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
