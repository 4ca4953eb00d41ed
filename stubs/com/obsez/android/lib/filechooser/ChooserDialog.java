// Stand-in for the file-chooser library's ChooserDialog: only the members this app calls.
package com.obsez.android.lib.filechooser;

import java.io.File;

public class ChooserDialog {
    public interface Result {
        void onChoosePath(String path, File pathFile);
    }
}
