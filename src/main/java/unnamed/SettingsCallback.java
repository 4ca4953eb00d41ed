package unnamed;

/** Hears a parse's result (flag, url, headers) and passes it on to its listener to play. */
public interface SettingsCallback {
    /**
     * headers is a raw HashMap; its key and value types are not checked.
     */
    void onParseSuccess(String flag, String url, java.util.HashMap headers);
}
