package unnamed;

/** A failure inside the player. */
public final class PlayerException extends Exception {
    /**
     * A checked exception, so callers of handleMessage must catch or declare it.
     */
    public PlayerException(String message) {
        super(message);
    }
}
