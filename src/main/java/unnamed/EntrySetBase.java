package unnamed;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.LinkedHashSet;

/** Base of the read-only set views; serialized as a plain copy. */
public abstract class EntrySetBase extends AbstractSet implements Serializable {
    @Override
    public abstract AbstractIteratorBase iterator();

    public abstract boolean isPartialView();

    /**
     * Written as a LinkedHashSet copy, so the order is kept and the view class itself is never
     * written.
     */
    public Object writeReplace() {
        return new LinkedHashSet(this);
    }
}
