/*
 * Entry-set view over a multimap that holds no entries of its own: iteration, size, partial-view
 * status and membership checks all delegate to the backing multimap.
 */
package unnamed;

import com.google.j2objc.annotations.Weak;

import java.util.Map;

import javax.annotation.CheckForNull;

public final class MultimapEntries extends EntrySetBase {
    private static final long serialVersionUID = 0L;
    @Weak
    final MultimapHost multimap;

    public MultimapEntries(MultimapHost multimap) {
        this.multimap = multimap;
    }

    @Override
    public AbstractIteratorBase iterator() {
        return multimap.entryIterator();
    }

    @Override
    public int size() {
        return multimap.size();
    }

    @Override
    public boolean contains(@CheckForNull Object o) {
        // Only Map.Entry objects can match; any other object, including null, returns false
        // without consulting the multimap.
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            return multimap.containsEntry(entry.getKey(), entry.getValue());
        } else {
            return false;
        }
    }

    @Override
    public boolean isPartialView() {
        return multimap.isPartialView();
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
