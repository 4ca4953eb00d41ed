package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

/** How HTML is written out: the charset, this thread's encoder for it, and its kind. */
public class OutputOptions {
    public Charset primary = StandardCharsets.UTF_8;
    public final ThreadLocal<CharsetEncoder> secondary = new ThreadLocal<>();
    public CharsetKind charsetKind;
}
