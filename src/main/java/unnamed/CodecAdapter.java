package unnamed;

/** A configured and started MediaCodec. */
public interface CodecAdapter {
}
