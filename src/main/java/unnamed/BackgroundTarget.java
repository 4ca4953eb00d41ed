package unnamed;

import android.graphics.drawable.Drawable;

import com.github.tvbox.osc.base.BaseActivity;

/** Shows a loaded drawable as the activity's window background. */
public final class BackgroundTarget {
    private final BaseActivity activity;

    public BackgroundTarget(BaseActivity activity) {
        // Only a reference is kept, so the activity stays reachable while this target lives.
        this.activity = activity;
    }

    public void onResourceReady(Drawable drawable) {
        // Runs on every completed load; each new drawable replaces the last one as the window
        // background.
        activity.getWindow().setBackgroundDrawable(drawable);
    }
}
