package unnamed;

import android.net.Uri;

/** A sent RTSP request awaiting its reply. */
public final class PendingRequest {
    public final int method;
    public final Uri uri;
    public final HeaderSet headers;

    public PendingRequest(int method, Uri uri, HeaderSet headers) {
        this.method = method;
        this.uri = uri;
        this.headers = headers;
    }
}
