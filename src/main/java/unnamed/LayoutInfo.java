package unnamed;

import android.graphics.Rect;

import java.util.List;

/** The window's layout: the bounds of its display features (folds, hinges). */
public final class LayoutInfo {
    public final List<Rect> displayFeatures;

    /**
     * The list is stored as given, so later changes to it show here.
     */
    public LayoutInfo(List<Rect> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }
}
