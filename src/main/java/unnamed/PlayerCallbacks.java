package unnamed;

/** The player's component listener: video, analytics and size callbacks reach the player through it. */
public final class PlayerCallbacks {
    public final PlayerImpl player;

    public PlayerCallbacks(PlayerImpl player) {
        this.player = player;
    }
}
