package unnamed;

import java.io.File;

/** The details a drive gives of one of its files: on local storage, the file itself. */
public final class FileInfo {
    /**
     * Its lastModified drives sorting by time in DriveFileComparator.
     */
    public final File file;

    public FileInfo(File file) {
        this.file = file;
    }
}
