package unnamed;

/** One part of a merged period; track is set once the part is prepared. */
public class Segment implements ContinuousLoader {
    public SampleList track;

    /** Fails while the segment has no tracks yet. */
    public void load() {
        // Throws IllegalStateException until track is assigned; otherwise does nothing.
        if (track == null) {
            throw new IllegalStateException("Segment not prepared");
        }
    }
}
