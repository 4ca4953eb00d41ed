package unnamed;

import android.net.Uri;

import java.io.IOException;

/** Resolves the media of a URI. */
public interface MediaResolver {
    /**
     * Resolving may fail with IOException, and the result's type is left open.
     */
    Object resolveMedia(Uri uri, SourceOptions sourceOptions) throws IOException;
}
