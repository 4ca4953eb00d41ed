package unnamed;

/** Tells which subtitle formats it parses and makes parsers for them. */
public interface ParserFactory {
    boolean supportsFormat(androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70 format);

    int getFlags(androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70 format);

    CueParser createParser(androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70 format);
}
