/*
 * Wraps another drawable and forwards drawing, alpha, color filter, bounds and level to it; each
 * call is skipped when nothing is wrapped, so the wrapper then draws nothing and reports itself
 * transparent.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A drawable that draws through the one it wraps, passing its bounds and level on to it. */
public class DrawableWrapper extends Drawable {
    public Drawable wrapped;

    public DrawableWrapper(Drawable wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void draw(Canvas canvas) {
        if (wrapped != null) wrapped.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        if (wrapped != null) wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        if (wrapped != null) wrapped.setColorFilter(filter);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (wrapped != null) wrapped.setBounds(bounds);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Returns true only when the wrapped drawable says its look changed with the new level,
        // which Drawable.setLevel passes on to its caller; with nothing wrapped it reports no
        // change.
        return wrapped != null && wrapped.setLevel(level);
    }

    @Override
    public int getOpacity() {
        return wrapped == null ? PixelFormat.TRANSPARENT : wrapped.getOpacity();
    }
}
