package unnamed;

import android.view.View;

/** Hears the window insets a view is given. */
public interface WindowCallback {
    /**
     * Returns the insets to use from here on, changed or as given.
     */
    WindowInsets onApplyWindowInsets(View view, WindowInsets insets);
}
