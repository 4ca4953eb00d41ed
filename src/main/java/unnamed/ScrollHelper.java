package unnamed;

import android.view.View;

/** Shows the up and down scroll indicators only while the view can scroll that way. */
public final class ScrollHelper {
    public static void apply(View view, View up, View down) {
        // -1 tests upward scrolling and 1 downward; INVISIBLE keeps each indicator's layout space.
        if (up != null) up.setVisibility(view.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        if (down != null) down.setVisibility(view.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
    }
}
