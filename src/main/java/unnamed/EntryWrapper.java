package unnamed;

import java.util.AbstractMap;
import java.util.Map;

/** A read-only copy of a map entry. */
public final class EntryWrapper extends AbstractMap.SimpleImmutableEntry {
    public EntryWrapper(Map.Entry entry) {
        // Keeps the key and value the entry holds now, and setValue throws.
        super(entry);
    }
}
