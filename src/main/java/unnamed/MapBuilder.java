package unnamed;

import java.util.HashMap;

/** Collects map entries before a snapshot is taken. */
public final class MapBuilder {
    /**
     * Keys are unique, so a repeated put replaces the earlier value.
     */
    public final HashMap<Object, Object> entries = new HashMap<>();
}
