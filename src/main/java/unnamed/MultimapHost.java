package unnamed;

/** A multimap as its entries view asks it. */
public interface MultimapHost {
    AbstractIteratorBase entryIterator();

    int size();

    boolean containsEntry(Object key, Object value);

    boolean isPartialView();
}
