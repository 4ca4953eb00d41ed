package unnamed;

import java.io.IOException;

/**
 * A text node; under a raw-text parent (script, style and the like) it is written as it is, elsewhere & < > are
 * escaped and what the output charset cannot encode is written as a character reference.
 */
public class TextNode extends Node {
    public final String text;

    public TextNode(String text) {
        this.text = text;
    }

    public String getWholeText() {
        return text;
    }

    public static boolean lastCharIsWhitespace(StringBuilder builder) {
        // True only for a plain trailing space; a tab or newline doesn't count, and an empty
        // builder gives false.
        return builder.length() != 0 && builder.charAt(builder.length() - 1) == ' ';
    }

    @Override
    public String nodeName() {
        return "#text";
    }

    @Override
    public void write(Appendable out, int depth, OutputOptions options) throws IOException {
        // Script, style and other raw-text bodies go out verbatim, since escaping would change
        // their content.
        if (parent instanceof Element && ((Element) parent).tag.rawText) {
            out.append(text);
        } else {
            escape(out, text, options, true);
        }
    }

    /** Writes the text with what the output charset cannot encode as character references, and & < > escaped if markup. */
    static void escape(Appendable out, String text, OutputOptions options, boolean markup) throws IOException {
        // Steps by code point so a surrogate pair is tested and referenced as one character.
        for (int i = 0, cp; i < text.length(); i += Character.charCount(cp)) {
            cp = text.codePointAt(i);
            String c = new String(Character.toChars(cp));
            if (markup && (cp == '&' || cp == '<' || cp == '>')) {
                out.append(cp == '&' ? "&amp;" : cp == '<' ? "&lt;" : "&gt;");
            } else if (options.charsetKind != CharsetKind.utf && !options.encoder.get().canEncode(c)) {
                // Under an ASCII output, for instance, U+00E9 is written as &#xe9;.
                out.append("&#x").append(Integer.toHexString(cp)).append(';');
            } else {
                out.append(c);
            }
        }
    }
}
