package unnamed;

import java.util.ArrayList;

/** A list that keeps at most limit items; adding past it is refused. */
public final class BoundedList<E> extends ArrayList<E> {
    public final int limit;

    public BoundedList(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean add(E e) {
        // Only this add(E) checks the limit, and at the limit it returns false rather than
        // throwing.
        return size() < limit && super.add(e);
    }
}
