package unnamed;

/** A track output that drops what it gets. */
public final class NoOpTrack implements Track {
}
