package unnamed;

/** Asks for a playlist to be refreshed through its callback. */
public final class RefreshTask {
    public final PlaylistCallback callback;

    /**
     * Kept as given; a null callback is not refused here.
     */
    public RefreshTask(PlaylistCallback callback) {
        this.callback = callback;
    }
}
