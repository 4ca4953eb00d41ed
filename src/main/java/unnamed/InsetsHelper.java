package unnamed;

import android.view.View;

/** Hands insets to views. */
public final class InsetsHelper {
    /** Lets the view apply the insets itself and returns what is left. */
    public static WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Each call returns a new wrapper around whatever the view hands back.
        return new WindowInsets(view.onApplyWindowInsets(insets.impl.platform));
    }

    /** Dispatches the insets to the view and its children and returns what is left. */
    public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets insets) {
        // The wrapped result is what the view reports, not the given insets.
        return new WindowInsets(view.dispatchApplyWindowInsets(insets.impl.platform));
    }
}
