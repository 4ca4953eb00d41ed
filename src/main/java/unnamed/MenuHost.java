package unnamed;

import android.view.Window;

/** A window that shows an action menu; its callback hears the menu opening and closing. */
public class MenuHost {
    public Window window;

    /** Called as a menu closes: the window's callback hears the panel close (feature 108, the action bar). */
    public void onPanelClosed(MenuBuilder menu) {
        Window.Callback callback = window.getCallback();
        // The window may have no callback; then the close goes unheard.
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
