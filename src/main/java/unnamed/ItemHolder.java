package unnamed;

import android.util.SparseArray;

/** A transport-stream reader's state: the section readers by packet id, how many there are, and its mode. */
public class ItemHolder {
    public final SparseArray<ChildHolder> cache = new SparseArray<>();
    /**
     * Kept by hand, so changes to cache don't update it.
     */
    public int readerCount;
    public int mode;
}
