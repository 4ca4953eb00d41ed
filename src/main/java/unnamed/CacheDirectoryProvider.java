package unnamed;

import java.io.File;

/** Names the folder of a disk cache. */
public interface CacheDirectoryProvider {
    /**
     * The returned folder is where the disk cache keeps its files.
     */
    File getDiskCacheDirectory();
}
