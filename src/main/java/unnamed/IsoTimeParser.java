/*
 * Reads one line from the stream, rewrites its zone into the +hhmm form that SimpleDateFormat's Z
 * pattern accepts, and parses it as epoch milliseconds.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Parses an ISO 8601 time with a zone, such as 2024-01-02T03:04:05Z or +01:00, as epoch ms. */
public final class IsoTimeParser extends TimeParser {
    public IsoTimeParser() {
        super(0);
    }

    @Override
    public Object parse(InputStream in) throws IOException {
        // A trailing Z becomes +0000 and the colon in an offset is dropped, so
        // 2024-01-02T03:04:05+01:00 is parsed as ...05+0100.
        String line = readLine(in).trim().replaceAll("[Zz]$", "+0000").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(line).getTime();
        } catch (ParseException e) {
            // A line that doesn't match the pattern is reported as a ParserException.
            throw new ParserException("Invalid ISO 8601 time: " + line);
        }
    }
}
