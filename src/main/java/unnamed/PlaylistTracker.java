package unnamed;

import android.net.Uri;

import java.util.HashMap;

/** The media playlists of a stream, by URL. */
public final class PlaylistTracker {
    /**
     * Keyed by Uri equality, so there is one bundle per distinct URL, and a new put replaces the
     * old one.
     */
    public final HashMap<Uri, PlaylistBundle> playlistBundles = new HashMap<>();
}
