package unnamed;

import android.graphics.drawable.Drawable;

/** A drawable wrapper whose wrapped drawable can be replaced. */
public class ClipWrapper extends DrawableWrapper {
    public ClipWrapper(Drawable wrapped) {
        super(wrapped);
    }

    public void setDrawable(Drawable drawable) {
        wrapped = drawable;
        // Without this, the old drawable stays on screen until something else redraws.
        invalidateSelf();
    }
}
