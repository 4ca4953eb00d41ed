package unnamed;

/** Gets a URL to load, once it is resolved. */
public interface UrlCallback {
    void playLiveSource(String url);

    /**
     * Defaults to playing the resolved URL; override it to handle the URL differently.
     */
    default void onResult(String url) {
        playLiveSource(url);
    }
}
