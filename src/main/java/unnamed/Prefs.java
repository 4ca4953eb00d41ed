/*
 * Static helpers over the source config, the cache and the platform. They pick and read the home
 * site, load the cached api_history list, build subtitle cache keys, scale the screen width and
 * write warnings to the log.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.github.catvod.utils.Cache;
import com.github.catvod.utils.Json;
import com.github.tvbox.osc.bean.SiteBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Settings helpers: the chosen site, the config history, subtitle keys, screen sizes and logging. */
public final class Prefs {
    /**
     * Scans every site, and each one whose key matches becomes the home site. With duplicate keys
     * the last match wins, and an unknown key leaves the home site unchanged.
     */
    public static void saveSite(String key) {
        for (SiteBean site : SourceConfig.get().sites) {
            if (site.getKey().equals(key)) SourceConfig.get().setHomeSite(site);
        }
    }

    public static SiteBean currentSite() {
        return SourceConfig.get().getHomeSite();
    }

    public static List<String> loadHistory() {
        // The cached JSON defaults to "[]", so with nothing stored the result is an empty list. It
        // is copied into an ArrayList so callers can add and remove entries.
        return new ArrayList<>(Arrays.asList(Json.gson().fromJson(Cache.get("api_history", "[]"), String[].class)));
    }

    public static int indexOf(String key, List<String> history) {
        // Gives -1 when the key is not in the history.
        return history.indexOf(key);
    }

    /** The cache key of a track's subtitle path. */
    public static String keyOf(String track) {
        return "subtitle_" + track;
    }

    public static int scaledScreenWidth(Context context, float scale) {
        // The cast truncates toward zero: a 1080-pixel width at scale 0.33 gives 356.
        return (int) (context.getResources().getDisplayMetrics().widthPixels * scale);
    }

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }
}
