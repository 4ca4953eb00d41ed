package unnamed;

/** Asks its listener to refresh. */
public interface MediaStateListener {
    void notifyRefresh();
}
