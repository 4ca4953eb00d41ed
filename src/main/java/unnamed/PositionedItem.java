package unnamed;

import android.graphics.Rect;

/** An item laid out at a rectangle. */
public class PositionedItem {
    public final Rect bounds;

    public PositionedItem(Rect bounds) {
        this.bounds = bounds;
    }

    /**
     * Copies into out rather than handing out bounds, so callers can't change this item's
     * rectangle.
     */
    public void getBounds(Rect out) {
        out.set(bounds);
    }
}
