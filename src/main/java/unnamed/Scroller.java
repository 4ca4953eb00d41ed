package unnamed;

import android.view.View;

/** The scrolling state of the player's danmaku layer. */
public final class Scroller {
    /**
     * Public and not final; it stays null until something assigns it.
     */
    public View danmakuView;
}
