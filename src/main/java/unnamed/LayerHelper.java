/*
 * Copies the four insets and the gravity of the layer at one index of a LayerDrawable onto the
 * layer at that same index of another.
 */
package unnamed;

import android.graphics.drawable.LayerDrawable;

/** Copies layer settings between layer drawables (API 23+). */
public class LayerHelper {
    public static void copyLayerPadding(LayerDrawable from, LayerDrawable to, int index) {
        to.setLayerInset(index, from.getLayerInsetLeft(index), from.getLayerInsetTop(index), from.getLayerInsetRight(index), from.getLayerInsetBottom(index));
        to.setLayerGravity(index, from.getLayerGravity(index));
    }
}
