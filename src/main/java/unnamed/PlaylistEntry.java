package unnamed;

import android.net.Uri;

/** An entry of a multivariant playlist: the URL of one media playlist. */
public final class PlaylistEntry {
    /**
     * Kept as given, with no check that it is absolute or non-null.
     */
    public final Uri url;

    public PlaylistEntry(Uri url) {
        this.url = url;
    }
}
