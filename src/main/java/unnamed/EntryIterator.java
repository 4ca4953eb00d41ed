/*
 * Wraps another iterator and hands back its elements. With kind 0 each element must be a Map.Entry
 * and comes back wrapped in an EntryWrapper; any other kind returns elements unchanged.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator extends AbstractIteratorBase {
    public final Iterator source;

    public final int kind;

    public EntryIterator(Iterator source, int kind) {
        super();

        this.kind = kind;
        this.source = source;
    }

    @Override
        public final boolean hasNext() {
            switch (kind) {
                case 0:
                    return source.hasNext();
                default:
                    return source.hasNext();
            }
        }

    @Override
        public final Object next() {
            switch (kind) {
                case 0: {
                            // Kind 0 relies on the source yielding Map.Entry values; any other
                            // element type throws ClassCastException at this cast.
                            Map.Entry entry = (Map.Entry) source.next();
                            return new EntryWrapper(entry);
                        }
                default:
                        return source.next();
            }
        }
}
