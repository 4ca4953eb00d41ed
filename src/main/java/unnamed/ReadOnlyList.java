/*
 * An immutable List backed by a private array. The factories copy their input, and AbstractList
 * supplies the rest, so add, set and remove throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;

/** A list that can't be changed. */
public final class ReadOnlyList<E> extends AbstractList<E> {
    private final Object[] items;

    private ReadOnlyList(Object[] items) {
        this.items = items;
    }

    @SafeVarargs
    public static <E> ReadOnlyList<E> of(E... items) {
        // The varargs array is cloned, so later writes by the caller to that array don't show
        // through.
        return new ReadOnlyList<>(items.clone());
    }

    public static <E> ReadOnlyList<E> copyOf(Collection<? extends E> items) {
        // toArray yields a fresh array, so later changes to the collection are not seen.
        return new ReadOnlyList<>(items.toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        // An index outside 0..size-1 throws ArrayIndexOutOfBoundsException.
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
