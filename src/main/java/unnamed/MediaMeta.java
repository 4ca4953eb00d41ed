package unnamed;

/** What a load event tells about the media it loaded. */
public final class MediaMeta {
}
