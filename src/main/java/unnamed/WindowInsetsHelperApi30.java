package unnamed;

import android.view.View;
import android.view.WindowInsetsController;

/** The API 30 helper, which works through a WindowInsetsController. */
public class WindowInsetsHelperApi30 extends WindowInsetsHelper {
    /**
     * Starts null: this constructor only passes view and kind on to WindowInsetsHelper.
     */
    public WindowInsetsController controller;

    public WindowInsetsHelperApi30(View view, int kind) {
        super(view, kind);
    }
}
