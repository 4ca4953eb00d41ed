/*
 * Stores each key's values in an ArrayList inside a LinkedHashMap and keeps a running count of all
 * pairs. entries wraps the multimap in a MultimapEntries; the MultimapHost methods below give its
 * pairs, their count and membership.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A multimap keeping each key's values in a list, keys in insertion order. */
public final class ListMultimap implements MultimapHost {
    private final Map<Object, List<Object>> map = new LinkedHashMap<>();
    private int size;

    public void put(Object key, Object value) {
        map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        // The size counts pairs, not keys, and duplicates are kept: putting (a,1), (a,1), (b,2)
        // gives 3.
        size++;
    }

    /** The view of all key-value pairs. */
    public MultimapEntries entries() {
        return new MultimapEntries(this);
    }

    @Override
    public AbstractIteratorBase entryIterator() {
        List<Map.Entry<Object, Object>> pairs = new ArrayList<>();
        // The pairs are collected up front, keys in insertion order and each key's values in put
        // order, so a later put does not show in this iterator.
        map.forEach((key, values) -> values.forEach(value -> pairs.add(new AbstractMap.SimpleEntry<>(key, value))));
        return new EntryIterator(pairs.iterator(), 0);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean containsEntry(Object key, Object value) {
        List<Object> values = map.get(key);
        return values != null && values.contains(value);
    }

    @Override
    public boolean isPartialView() {
        return false;
    }
}
