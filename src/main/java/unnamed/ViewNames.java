package unnamed;

import android.view.View;

/** Readable names of views for log messages. */
public class ViewNames {
    public static String getName(View view) {
        try {
            return view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }
}
