package unnamed;

/** A point in media time. */
public interface TimeSource {
}
