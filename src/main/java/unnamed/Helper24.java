package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/** Content info (content URI, description, link) kept as plain fields below API 25; also holds the never-retry load action. */
public class Helper24 {
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(2, -9223372036854775807L, false);
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public Helper24(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
