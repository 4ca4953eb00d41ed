package com.github.tvbox.osc.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.DriveFolderFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DriveFolderHost;
import unnamed.FileInfo;
import unnamed.MigrationUtil;
import unnamed.MultiTypeWrapper;
import unnamed.PermissionGate;
import unnamed.SubtitleHolder;

/** The screen that browses a storage drive; it asks for storage permission, and its handler runs the screen's posted work. */
public class DriveActivity extends BaseActivity {
    public static int sRequestCode;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingTask;
    /** The chosen order of the listing, also kept as "storage_drive_sort". */
    public int sortType;
    /** The browser of the open drive. */
    public final DriveFolderHost browser = new DriveFolderHost();
    /** The screen's root, which holds the storage-permission notice. */
    public final SubtitleHolder storage = new SubtitleHolder(null);
    /** The open folder's listing, as the list shows it. */
    public final List<DriveFolderFile> items = new ArrayList<>();
    public ArrayAdapter<DriveFolderFile> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the saved sort order; 0 when none was saved.
        sortType = Cache.get("storage_drive_sort", 0);
        // Inflated with no parent so storage keeps the root that holds the permission notice.
        storage.rootView = getLayoutInflater().inflate(R.layout.activity_drive, null);
        setContentView(storage.rootView);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        ((ListView) findViewById(R.id.driveList)).setAdapter(adapter);
        // Nothing is listed yet; refreshPaths runs from the permission answer, only when
        // everything is granted.
        PermissionGate.requestPermissions(this, Arrays.asList(MigrationUtil.STORAGE_PERMISSIONS));
    }

    /** Granted: the notice goes and the folder is listed; refused: the refusal is told, with the way to the settings once the system asks no more. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults matches permissions index by index.
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        MultiTypeWrapper result = new MultiTypeWrapper(storage, 0);
        if (denied.isEmpty()) {
            result.onGranted(true);
            refreshPaths();
        } else {
            // When no rationale may be shown, the user chose not to be asked again, so the refusal
            // points to the settings. Only the first denied permission decides this.
            result.onDenied(denied, !shouldShowRequestPermissionRationale(denied.get(0)));
        }
    }

    /** Drops the work still waiting on the handler. */
    public void cancelPending() {
        if (pendingTask != null) {
            // Only pendingTask is removed; other work posted to handler still runs.
            handler.removeCallbacks(pendingTask);
        }
    }

    /** Lists the browser's open folder on local storage (the storage root when none is open) again, in the chosen order. */
    public void refreshPaths() {
        File dir = browser.currentFolder == null ? Environment.getExternalStorageDirectory() : browser.currentFolder.info.file;
        // listFiles gives null when dir is unreadable or not a folder; that lists as empty.
        File[] files = dir.listFiles();
        // Cleared in place because the adapter holds this same list.
        items.clear();
        for (File file : files == null ? new File[0] : files) {
            DriveFolderFile item = new DriveFolderFile(file.getName(), file.isFile());
            item.info = new FileInfo(file);
            items.add(item);
        }
        // The browser sorts by its own field, so it must be set before sorting.
        browser.sortType = sortType;
        browser.sortFolderFirst(items);
        // The adapter reads items directly; without this call the list shows the old rows.
        adapter.notifyDataSetChanged();
    }
}
