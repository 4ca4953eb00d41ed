package unnamed;

import android.media.MediaCodec;

/** Makes the encryption pattern of a crypto info. */
public final class PatternFactory {
    public static MediaCodec.CryptoInfo.Pattern create() {
        // Zero blocks to encrypt and zero to skip, which the platform takes as no pattern.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
