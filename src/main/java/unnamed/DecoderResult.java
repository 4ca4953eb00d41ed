package unnamed;

/** A decoder made and started by a codec factory. */
public interface DecoderResult extends CodecAdapter {
}
