/*
 * A file-chooser result callback that logs the chosen path and passes it to the owner's subtitle
 * view through setPath; the File argument is not read.
 */
package unnamed;

import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;

public final class SubtitlePathListener implements ChooserDialog.Result {
    public final SubtitleOwner owner;

    public SubtitlePathListener(SubtitleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onChoosePath(String path, File pathFile) {
        Logger.log("Local Subtitle Path: " + path);
        owner.subtitleView.setPath(path);
    }
}
