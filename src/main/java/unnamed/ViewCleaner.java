package unnamed;

import android.view.View;

/** Asks a view to lay its insets out again. */
public final class ViewCleaner {
    public static void requestApplyInsets(View view) {
        // Only requests a new insets pass; listeners run on a later traversal, not now.
        view.requestApplyInsets();
    }
}
