package unnamed;

import java.util.ArrayList;

/** A growable list with a starting capacity. */
public final class ListBuffer extends ArrayList<Object> {
    /**
     * capacity only presizes the list, and a negative value throws IllegalArgumentException.
     */
    public ListBuffer(int capacity) {
        super(capacity);
    }
}
