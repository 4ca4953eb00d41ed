package unnamed;

import java.util.ArrayList;

/** Told when storage permissions are denied. */
public interface PermissionCallback {
    void handleStoragePermission(ArrayList permissions, boolean shouldShowRequest);
}
