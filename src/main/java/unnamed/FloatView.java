package unnamed;

import androidx.core.widget.NestedScrollView;

/** Hears a scroll view's scrolling. */
public interface FloatView {
    /**
     * Empty by default, so implementers override it only when they need it.
     */
    default void onScrollChanged(NestedScrollView view) {
    }
}
