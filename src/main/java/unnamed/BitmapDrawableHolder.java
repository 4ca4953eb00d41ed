package unnamed;

import android.graphics.Bitmap;

/** A decoded bitmap from the given pool. */
public class BitmapDrawableHolder extends ImageHolder {
    public BitmapDrawableHolder(ImageContext pool, Bitmap bitmap) {
        // The pool is not kept; only the bitmap goes to the holder.
        super(bitmap);
    }
}
