package unnamed;

import com.github.tvbox.osc.bean.DriveFolderFile;

import java.util.Comparator;

/** Orders a drive listing: folders before files, then by the browser's sort type (name ignoring case or modified time, reversed when odd). */
public final class DriveFileComparator implements Comparator<DriveFolderFile> {
    private final DriveFolderBrowser browser;

    public DriveFileComparator(DriveFolderBrowser browser) {
        this.browser = browser;
    }

    @Override
    public int compare(DriveFolderFile a, DriveFolderFile b) {
        // Folders come first whatever the sort type is.
        if (a.isFile != b.isFile) {
            return a.isFile ? 1 : -1;
        }
        // Types 0 and 1 compare names, 2 and up modified times; for example type 3 gives the
        // newest first.
        int order = browser.sortType < 2 ? a.name.compareToIgnoreCase(b.name) : Long.compare(a.info.file.lastModified(), b.info.file.lastModified());
        return browser.sortType % 2 == 0 ? order : -order;
    }
}
