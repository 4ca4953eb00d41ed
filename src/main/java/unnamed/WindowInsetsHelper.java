package unnamed;

import android.view.View;

/** Shows and hides a window's system bars through its view; kind tells the variant. */
public class WindowInsetsHelper {
    /**
     * Not final, unlike kind, so the view can be swapped after construction.
     */
    public View view;
    public final int kind;

    public WindowInsetsHelper(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
