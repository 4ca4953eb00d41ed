package unnamed;

/** Where a chunk's samples of one track go. */
public interface Track {
}
