package unnamed;

/** The headers of an RTSP message; names match case-insensitively. */
public final class HeaderSet {
    private final HeaderMultimap headers = new HeaderMultimap();

    public HeaderSet(HeadersBuilder builder) {
        builder.headers.forEach((name, values) -> headers.put(name, ReadOnlyList.copyOf(values)));
    }

    /** The first value of the header, or null. */
    public String get(String name) {
        ReadOnlyList<String> values = headers.get(name);
        // The builder adds a value along with every name it stores, so get(0) finds one.
        return values == null ? null : values.get(0);
    }

    public ReadOnlyList<String> getAll(String name) {
        // An absent header gives ReadOnlyList.of() rather than null.
        return headers.getOrDefault(name, ReadOnlyList.of());
    }

    public HeaderMultimap asMultimap() {
        return headers;
    }
}
