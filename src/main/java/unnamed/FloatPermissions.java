package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** The overlay permission that windows over other apps need. */
public class FloatPermissions {
    public static boolean hasPermission(Context context) {
        // Before API 23 the overlay permission is granted at install.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }
}
