package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/** One animation per view, kept while the view lives. */
public final class ViewRegistry {
    /**
     * WeakHashMap isn't synchronised, so use it from one thread.
     */
    public static final WeakHashMap<View, ViewAnimation> cache = new WeakHashMap<>();

    public static ViewAnimation animate(View view) {
        ViewAnimation animation = cache.get(view);
        // The first call for a view creates its animation, and later calls return the same one.
        if (animation == null) cache.put(view, animation = new ViewAnimation(view));
        return animation;
    }
}
