package unnamed;

import androidx.media3.common.Format;

/** Tells which subtitle formats it parses and makes parsers for them. */
public interface ParserFactory {
    boolean supportsFormat(Format format);

    int getCueReplacementBehavior(Format format);

    CueParser createParser(Format format);
}
