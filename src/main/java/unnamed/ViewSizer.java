package unnamed;

import com.github.catvod.utils.Cache;

/** Saves a view's size under a settings key, as "WIDTHxHEIGHT". */
public final class ViewSizer {
    public static void saveSize(int width, int height, String key) {
        // A size of 1280 by 720 is saved as "1280x720".
        Cache.put(key, width + "x" + height);
    }
}
