package unnamed;

import java.io.IOException;

/** A text node; what the output charset cannot encode is written as a character reference. */
public class TextNode extends Node {
    public final String text;

    public TextNode(String text) {
        this.text = text;
    }

    @Override
    public String nodeName() {
        return "#text";
    }

    @Override
    public void write(Appendable out, int depth, OutputOptions options) throws IOException {
        for (int i = 0, cp; i < text.length(); i += Character.charCount(cp)) {
            cp = text.codePointAt(i);
            String c = new String(Character.toChars(cp));
            if (cp == '&' || cp == '<' || cp == '>') {
                out.append(cp == '&' ? "&amp;" : cp == '<' ? "&lt;" : "&gt;");
            } else if (options.charsetKind != CharsetKind.utf && !options.secondary.get().canEncode(c)) {
                out.append("&#x").append(Integer.toHexString(cp)).append(';');
            } else {
                out.append(c);
            }
        }
    }
}
