package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** A copy of a collection, kept apart from later changes to it. */
public class InstanceKeeper extends ArrayList<Object> {
    /**
     * Private, so a copy is only made through copyOf.
     */
    private InstanceKeeper(Collection<?> items) {
        super(items);
    }

    /**
     * Shallow copy: later adds to items don't show here, but shared elements do.
     */
    public static InstanceKeeper copyOf(Collection<?> items) {
        return new InstanceKeeper(items);
    }
}
