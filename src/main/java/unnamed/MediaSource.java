package unnamed;

/** How an image source is to be cached. */
public class MediaSource {
}
