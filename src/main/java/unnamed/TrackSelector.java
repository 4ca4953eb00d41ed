package unnamed;

/** Animates list items as they gain and lose focus. */
public interface TrackSelector {
    /**
     * position and view name the same list item in all three callbacks.
     */
    void animateFocus(int position, android.view.View view);

    void animateUnfocus(int position, android.view.View view);

    void onItemSelected(int position, android.view.View view);
}
