package unnamed;

import java.util.List;

/** A node of a grouped LRU map: a key, its stack of values and its neighbours (itself when alone). */
public final class LinkedNode {
    public final Object key;
    public List<Object> values;
    /**
     * A lone node is its own ring, so prev and next are never null.
     */
    public LinkedNode prev = this;
    public LinkedNode next = this;

    public LinkedNode(Object key) {
        this.key = key;
    }
}
