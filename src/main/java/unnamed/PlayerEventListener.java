package unnamed;

/** Registers a callback for player events. */
public interface PlayerEventListener {
    void setPlayerCallback(PlayerCallback callback);
}
