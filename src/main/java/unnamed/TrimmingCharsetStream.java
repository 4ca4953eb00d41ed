/*
 * Buffers bytes in memory and decodes them with the configured charset. When converted to a
 * string, one trailing carriage return is dropped.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class TrimmingCharsetStream extends ByteArrayOutputStream {
    public final EncodingConfig config;

    public TrimmingCharsetStream(EncodingConfig config, int size) {
        super(size);
        this.config = config;
    }

    @Override
    public final String toString() {
        int length = this.count;
        // drop a trailing carriage return
        if (length > 0 && this.buf[length - 1] == 13) {
            // For the bytes "ok" then 13, count 3 becomes length 2, so only "ok" is decoded; a
            // second trailing 13 would stay.
            length--;
        }
        try {
            return new String(buf, 0, length, config.charset.name());
        } catch (UnsupportedEncodingException exception) {
            // An unsupported charset name is treated as an impossible state and rethrown
            // unchecked.
            throw new AssertionError(exception);
        }
    }
}
