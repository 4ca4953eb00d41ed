package unnamed;

import android.app.Activity;

/** Keeps the activity whose screen thread callbacks run on. */
public final class ActivityHolder {
    /**
     * Not final: null until set, and it may be replaced.
     */
    public Activity activity;
}
