/*
 * Fragment that opens the system overlay-permission screen for this app as soon as it is created.
 * When that screen returns, it checks the permission and either builds the float window through
 * the static callback or reports a failure message. It then removes itself.
 */
package unnamed;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/** Asks the user for the overlay permission, then builds the waiting float window or reports the failure. */
public class FloatFragment extends Fragment {
    /**
     * Static and shared, so it must be set before the permission screen returns.
     */
    public static FloatPlayerController callback;

    public FloatFragment(int requestCode) {
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getActivity().getPackageName())), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (FloatPermissions.hasPermission(getActivity())) {
            callback.setupFloatWindow();
        } else {
            callback.failWithMessage("No permission exception. You need to turn on overlay permissions.");
        }
        // commitAllowingStateLoss lets the removal go through even after the activity's state was
        // saved.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
