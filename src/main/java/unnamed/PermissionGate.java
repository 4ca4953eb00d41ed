package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/** Asks the system for runtime permissions. */
public class PermissionGate {
    public static void requestPermissions(Activity activity, List<String> permissions) {
        // 1024 is the request code the result comes back with in onRequestPermissionsResult. This
        // call needs API 23.
        activity.requestPermissions(permissions.toArray(new String[0]), 1024);
    }

    /** After a refusal: opens this app's page in the system settings, where the permissions can be granted. */
    public static void openAppSettings(Activity activity, List<String> permissions) {
        // The "package" URI names this app, so its own details page opens.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
