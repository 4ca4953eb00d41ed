package unnamed;

import java.util.Iterator;

/** An iterator that can peek at its next element without consuming it. */
public class LookaheadIterator implements Iterator {
    private final Iterator iterator;
    private boolean hasPeeked;
    private Object peeked;

    public LookaheadIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return hasPeeked || iterator.hasNext();
    }

    @Override
    public Object next() {
        if (!hasPeeked) {
            return iterator.next();
        }
        hasPeeked = false;
        Object result = peeked;
        peeked = null;
        return result;
    }

    public Object peek() {
        if (!hasPeeked) {
            peeked = iterator.next();
            hasPeeked = true;
        }
        return peeked;
    }
}
