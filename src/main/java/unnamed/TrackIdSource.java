package unnamed;

/** Hands out the ids of a stream's tracks. */
public class TrackIdSource {
}
