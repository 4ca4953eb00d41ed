package unnamed;

/** An extractor made by an optional extension. */
public interface StreamExtractor {
}
