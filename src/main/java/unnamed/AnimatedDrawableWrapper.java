/*
 * Wraps an AnimatedImageDrawable (API 28+) as an ImageHolder.
 */
package unnamed;

import android.graphics.drawable.AnimatedImageDrawable;

/** A decoded animated image. */
public class AnimatedDrawableWrapper extends ImageHolder {
    public AnimatedDrawableWrapper(AnimatedImageDrawable drawable, int kind) {
        // Only the drawable is handed to ImageHolder.
        super(drawable);
    }
}
