package unnamed;

import java.nio.charset.Charset;

/** The charset that buffered text is decoded with. */
public final class EncodingConfig {
    /**
     * Set when the config is built and never changed afterwards.
     */
    public final Charset charset;

    public EncodingConfig(Charset charset) {
        this.charset = charset;
    }
}
