package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.github.tvbox.osc.ui.activity.DriveActivity;

/** Kind 0: the drive screen in front returns the picked path (extra "path") as its result and closes. */
public final class SubtitleTask implements Runnable {
    public final String path;
    public final int kind;

    public SubtitleTask(String path, int kind) {
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = MigrationUtil.currentActivity;
        // Any other kind, or any other screen in front, does nothing; the result is set only on a
        // drive screen.
        if (kind == 0 && activity instanceof DriveActivity) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("path", path));
            // Finishing after setResult hands the path back to the screen that started this one.
            activity.finish();
        }
    }
}
