package unnamed;

import android.graphics.drawable.LayerDrawable;

/** Copies layer settings between layer drawables (API 23+). */
public class LayerHelper {
    public static void copyLayerPadding(LayerDrawable from, LayerDrawable to, int i) {
        to.setLayerInset(i, from.getLayerInsetLeft(i), from.getLayerInsetTop(i), from.getLayerInsetRight(i), from.getLayerInsetBottom(i));
        to.setLayerGravity(i, from.getLayerGravity(i));
    }
}
