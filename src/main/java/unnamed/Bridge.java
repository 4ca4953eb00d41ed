package unnamed;

/** Hands a key to the screen's thread. */
public interface Bridge {
    void postToUi(String key);
}
