package unnamed;

/** Asks its listener to run the parse again. */
public interface MediaStateListener {
    /**
     * Nothing is passed along, so the listener must know what to parse.
     */
    void reloadParse();
}
