package unnamed;

import java.util.ArrayList;

/** Told when storage permissions are denied. */
public interface PermissionCallback {
    void onDenied(ArrayList permissions, boolean doNotAskAgain);
}
