package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.media3.common.C;

/** Content info (content URI, description, link) kept as plain fields below API 25; also holds the never-retry load action. */
public class Helper24 {
    /**
     * The shared never-retry action; C.TIME_UNSET means no retry delay applies.
     */
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(2, C.TIME_UNSET, false);
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    /**
     * Fields are kept as they are given, with no checks.
     */
    public Helper24(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
