package unnamed;

/** A manifest's UTC timing element: how to learn the server time (scheme) and from where (value). */
public final class Location {
    public final String scheme;
    public final String value;

    /**
     * Both strings are kept as given, and neither is checked.
     */
    public Location(String scheme, String value) {
        this.scheme = scheme;
        this.value = value;
    }
}
