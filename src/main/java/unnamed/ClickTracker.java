package unnamed;

import android.view.View;

/** Stand-in for a click-tracking hook: every item click passes it, and nothing is recorded. */
public final class ClickTracker {
    /**
     * Does nothing with the view, so even a null view is accepted.
     */
    public static void trackClick(View view) {
    }
}
