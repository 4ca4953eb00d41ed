package unnamed;

import android.view.View;

/** The hook every item click passes; clicks are not recorded. */
public final class ClickTracker {
    public static void trackClick(View view) {
    }
}
