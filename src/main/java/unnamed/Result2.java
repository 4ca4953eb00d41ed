package unnamed;

/** The result of a processor: a resolver of the media it found. */
public interface Result2 extends MediaResolver {
}
