package unnamed;

/** Loads a source's data through its current entry; cacheable data waits in pendingData for the rescheduled run. */
public class DataLoader {
    public final LoadHelper helper;
    public final LoadCallback callback;
    public final DataKey dataKey = new DataKey();
    public LoadEntry currentEntry;
    /**
     * Holds cacheable data until the rescheduled run picks it up.
     */
    public Object pendingData;

    public DataLoader(LoadHelper helper, LoadCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }
}
