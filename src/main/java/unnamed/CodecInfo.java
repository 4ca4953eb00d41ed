package unnamed;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/** What a decoder is made from: the codec, the media format, the output surface and the crypto. */
public class CodecInfo {
    public Codec codec;
    public MediaFormat mediaFormat;
    /**
     * MediaCodec accepts a null surface for buffer output and null crypto for unencrypted content.
     */
    public Surface surface;
    public MediaCrypto crypto;

    /** A codec as the device names it. */
    public static class Codec {
        public String name;
    }
}
