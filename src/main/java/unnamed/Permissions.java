package unnamed;

import android.content.Context;
import android.os.Process;

/** Permission checks. */
public final class Permissions {
    /** 0 (PERMISSION_GRANTED) when this app holds the permission. */
    public static int check(Context context, String permission) {
        // Uses this process's pid and uid, so it answers for this app only.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
