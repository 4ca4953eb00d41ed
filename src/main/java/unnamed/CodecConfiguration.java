package unnamed;

import androidx.media3.common.Format;

/** A decoder's configuration: the CodecInfo, plus the track's media Format (as format, beside CodecInfo's mediaFormat). */
public class CodecConfiguration extends CodecInfo {
    /**
     * Not derived from mediaFormat here; the two are set independently.
     */
    public Format format;
}
