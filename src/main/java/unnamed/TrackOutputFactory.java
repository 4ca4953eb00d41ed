package unnamed;

/** Makes the outputs of a stream's tracks. */
public class TrackOutputFactory {
}
