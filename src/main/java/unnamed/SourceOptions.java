package unnamed;

/** Options of a media lookup. */
public final class SourceOptions {
}
