package unnamed;

import android.net.Uri;

/** A request for the data at a URI. */
public final class DataRequest {
    public final Uri uri;

    public DataRequest(Uri uri) {
        // Fixed once made; another URI needs a new request.
        this.uri = uri;
    }
}
