package com.github.tvbox.osc.ui.activity;

import android.os.Handler;
import android.os.Looper;

import com.github.tvbox.osc.base.BaseActivity;

import unnamed.DriveFolderHost;

/** The screen that browses a storage drive; its handler runs the screen's posted work. */
public class DriveActivity extends BaseActivity {
    public static int sRequestCode;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingTask;
    /** The chosen order of the listing, also kept as "storage_drive_sort". */
    public int sortType;
    /** The browser of the open drive. */
    public final DriveFolderHost browser = new DriveFolderHost();

    /** Drops the work still waiting on the handler. */
    public void cancelPending() {
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
        }
    }

    /** Lists the open folder again; this screen keeps no listing of its own yet. */
    public void refreshPaths() {
    }
}
