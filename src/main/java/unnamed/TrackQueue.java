package unnamed;

/** The sample queue of one track. */
public final class TrackQueue implements Track {
}
