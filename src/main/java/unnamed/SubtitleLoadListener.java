package unnamed;

/** Receives a page of subtitle search results. */
public interface SubtitleLoadListener {
    /**
     * result is untyped; the implementer casts it to the page type it expects.
     */
    void onSubtitleLoaded(Object result);
}
