package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Content info kept in the platform's InputContentInfo (API 25 and up). */
public final class Helper25 {
    public final InputContentInfo info;

    public Helper25(Uri contentUri, ClipDescription description, Uri linkUri) {
        // InputContentInfo exists only from API 25 on, so build this only there.
        info = new InputContentInfo(contentUri, description, linkUri);
    }
}
