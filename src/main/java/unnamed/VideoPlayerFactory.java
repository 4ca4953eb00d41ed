package unnamed;

import java.io.File;

/** Writes decoded images to files, and says how a source is to be cached. */
public interface VideoPlayerFactory {
    boolean encode(Object image, File file, ImageSource options);

    MediaSource getEncodeStrategy(ImageSource options);
}
