package unnamed;

import android.view.View;

import com.github.catvod.utils.Io;
import com.github.tvbox.osc.base.App;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks a downloaded subtitle zip: its first subtitle file goes to the dialog's callback. */
public final class ZipSubtitleTask {
    public final SubtitleListFragment dialog;

    public ZipSubtitleTask(SubtitleListFragment dialog) {
        this.dialog = dialog;
    }

    public void unzip(String url, InputStream in) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        // Only the first entry whose name ends in .srt, in any case, is used. Later entries are
        // never read.
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            if (entry.getName().toLowerCase().endsWith(".srt")) {
                // new File(...).getName() drops any directory part of the entry name.
                dialog.callback.onSubtitle(url, new File(entry.getName()).getName(), Io.read(zip));
                finish(true);
                return;
            }
        }
        // Reached when no entry is a subtitle. ZipTaskCallback turns this into finish(false).
        throw new IOException("No subtitle file in " + url);
    }

    /** Leaves the loading state: a handed-on subtitle closes the dialog, a failure shows the list again. */
    public void finish(boolean loaded) {
        // The dialog's fields and views are changed only inside the posted block, never directly
        // from the download callback.
        App.post(() -> {
            dialog.ready = true;
            dialog.loadingView.setVisibility(View.GONE);
            if (loaded) {
                dialog.dismiss();
            } else {
                dialog.contentView.setVisibility(View.VISIBLE);
            }
        });
    }
}
