package unnamed;

/** Where a config's values are kept. */
public final class Storage {
}
