package unnamed;

import java.util.Iterator;

/** The iterator MigrationUtil.peekable hands out: it passes each call to the wrapped iterator. */
public class LookaheadIterator implements Iterator {
    private final Iterator iterator;

    public LookaheadIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    /**
     * No element is held ahead, and remove() keeps Iterator's default, which throws
     * UnsupportedOperationException.
     */
    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
