package unnamed;

/** Whitespace handling of text taken from HTML. */
public final class WhitespaceUtil {
    /** Appends text with each run of whitespace as one space; leading whitespace is dropped when stripLeading. */
    public static void appendNormalised(StringBuilder builder, String text, boolean stripLeading) {
        boolean lastWasWhite = false;
        boolean seenText = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                // With stripLeading, "  a \t b " adds "a b "; a builder already ending in a space
                // still gets another.
                if ((stripLeading && !seenText) || lastWasWhite) {
                    continue;
                }
                builder.append(' ');
                lastWasWhite = true;
            } else {
                builder.append(c);
                lastWasWhite = false;
                seenText = true;
            }
        }
    }
}
