package unnamed;

/** Creates a started decoder for a codec configuration. */
public interface CodecFactory {
    /**
     * Throws IOException when the decoder cannot be created or started.
     */
    DecoderResult createDecoder(CodecInfo codecInfo) throws java.io.IOException;
}
