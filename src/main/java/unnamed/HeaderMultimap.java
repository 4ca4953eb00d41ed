package unnamed;

import java.util.TreeMap;

/** Header names to their values; names match case-insensitively. */
public final class HeaderMultimap extends TreeMap<String, ReadOnlyList<String>> {
    public HeaderMultimap() {
        // Case-insensitive order makes "cseq" and "CSeq" the same key.
        super(String.CASE_INSENSITIVE_ORDER);
    }
}
