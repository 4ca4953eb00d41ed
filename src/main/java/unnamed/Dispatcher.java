package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** Looks up the thumbnail of a media item. */
public interface Dispatcher {
    /**
     * contentUri names the media item whose thumbnail rows are queried.
     */
    Cursor queryThumbnailCursor(Uri contentUri);
}
