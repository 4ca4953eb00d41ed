package unnamed;

import java.io.File;

/** Writes decoded images to files, and says how a source is to be cached. */
public interface VideoPlayerFactory {
    boolean encodeBitmapToFile(Object image, File file, ImageSource options);

    MediaSource resolveSource(ImageSource options);
}
