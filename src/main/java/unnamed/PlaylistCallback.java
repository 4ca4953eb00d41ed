package unnamed;

/** Hears playlist events for its owner. */
public final class PlaylistCallback {
    /**
     * Kept as given; a null owner is not refused.
     */
    public final Object owner;

    public PlaylistCallback(Object owner) {
        this.owner = owner;
    }
}
