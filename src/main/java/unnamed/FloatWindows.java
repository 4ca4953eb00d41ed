package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The one registry of created float windows, by tag. */
public class FloatWindows {
    /**
     * Concurrent, so a lookup can run while another thread adds a window.
     */
    public static final ConcurrentHashMap<String, FloatWindowHolder> windowMap = new ConcurrentHashMap<>();

    public static FloatWindowHolder getWindow(String tag) {
        // Gives null for a tag that has no window.
        return windowMap.get(tag);
    }
}
