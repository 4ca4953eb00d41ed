package unnamed;

/** Told when an adapter's whole data set changes. */
public abstract class AdapterDataObserver {
    /**
     * No range is given, so an observer must treat all of the data as changed.
     */
    public abstract void onChanged();
}
