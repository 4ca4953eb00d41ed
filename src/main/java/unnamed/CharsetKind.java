package unnamed;

/** The kind of output charset, which decides what text must be escaped. */
public enum CharsetKind {
    ascii, utf, fallback;

    public static CharsetKind byName(String name) {
        // Names compare case-sensitively, so "utf-8" or "us-ascii" counts as fallback.
        return name.equals("US-ASCII") ? ascii : name.startsWith("UTF-") ? utf : fallback;
    }
}
