package unnamed;

import com.github.tvbox.osc.bean.DriveFolderFile;

import java.util.Comparator;

/** Orders a drive listing: folders before files, then by name ignoring case. */
public final class DriveFileComparator implements Comparator<DriveFolderFile> {
    public DriveFileComparator(DriveFolderBrowser browser) {
    }

    @Override
    public int compare(DriveFolderFile a, DriveFolderFile b) {
        return a.isFile != b.isFile ? (a.isFile ? 1 : -1) : a.name.compareToIgnoreCase(b.name);
    }
}
