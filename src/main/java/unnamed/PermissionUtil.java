/*
 * Checks permission names and whether an intent can be handled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/** Permission name and intent checks. */
public class PermissionUtil {
    public static boolean matches(String permission, String name) {
        return permission.equals(name);
    }

    public static boolean canResolve(Context context, Intent intent) {
        // This is true only when some activity accepts the intent under MATCH_DEFAULT_ONLY. A null
        // intent gives false.
        return intent != null && !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
