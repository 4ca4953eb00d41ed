package unnamed;

import androidx.media3.common.Format;

/** A decoder's configuration: the CodecInfo, plus the track's media Format (as format, beside CodecInfo's MediaFormat). */
public class CodecConfiguration extends CodecInfo {
    public Format format;
}
