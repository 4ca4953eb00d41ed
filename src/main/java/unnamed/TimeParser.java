/*
 * Reads the first line of a UTF-8 body and returns it as epoch milliseconds through
 * Util.parseXsDateTime; kind is stored, but parse returns the same result whatever its value.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/** Parses a loaded body; kind 17 reads an xs:dateTime line as epoch ms. */
public class TimeParser {
    public final int kind;

    public TimeParser(int kind) {
        this.kind = kind;
    }

    public Object parse(InputStream in) throws IOException {
        return Util.parseXsDateTime(readLine(in));
    }

    static String readLine(InputStream in) throws IOException {
        String line = new BufferedReader(new InputStreamReader(in, "UTF-8")).readLine();
        // A body with no line at all fails with ParserException instead of handing null to the
        // date parser.
        if (line == null) {
            throw new ParserException("Empty time response");
        }
        return line;
    }
}
