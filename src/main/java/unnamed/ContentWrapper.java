package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** A platform ContentInfo seen through its wrapper. */
public interface ContentWrapper {
    ContentInfo getContentInfo();

    ClipData getClip();

    /**
     * getFlags and getSource return ContentInfo's int constants.
     */
    int getFlags();

    int getSource();
}
