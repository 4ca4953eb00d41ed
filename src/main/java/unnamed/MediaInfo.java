package unnamed;

/** What a load event tells about the load. */
public final class MediaInfo {
}
