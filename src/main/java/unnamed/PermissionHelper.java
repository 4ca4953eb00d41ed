package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Finds the activity behind a context, or null when there is none. */
public final class PermissionHelper {
    public static Activity findActivity(Context context) {
        // Unwraps wrappers until an Activity turns up. An application or service context runs out
        // of wrappers and gives null, and so does a null context.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
