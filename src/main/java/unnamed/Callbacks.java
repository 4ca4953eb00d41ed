package unnamed;

import java.util.ArrayList;

/** Hears the result of a storage-permission request. */
public interface Callbacks {
    /**
     * doNotAskAgain tells the implementer whether prompting again can still help.
     */
    void onDenied(ArrayList permissions, boolean doNotAskAgain);

    void onGranted(boolean allGranted);
}
