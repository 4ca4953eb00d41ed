package unnamed;

import java.util.ArrayList;

/** Hears the result of a storage-permission request. */
public interface Callbacks {
    void onStoragePermissions(ArrayList permissions, boolean denied);

    void onStorageResult(boolean granted);
}
