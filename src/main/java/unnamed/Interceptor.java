package unnamed;

import java.io.IOException;

/** Makes a MediaCodec adapter for a codec configuration. */
public interface Interceptor {
    /**
     * Creating the adapter may fail with IOException, which callers must handle.
     */
    CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException;
}
