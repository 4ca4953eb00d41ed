package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

/** How HTML is written out: the charset, this thread's encoder for it, and its kind. */
public class OutputOptions {
    public Charset charset = StandardCharsets.UTF_8;
    /**
     * One encoder per thread, since a CharsetEncoder holds state between calls. Each thread starts
     * with none set.
     */
    public final ThreadLocal<CharsetEncoder> encoder = new ThreadLocal<>();
    public CharsetKind charsetKind;
}
