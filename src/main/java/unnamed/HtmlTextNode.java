package unnamed;

/** A text node of an HTML tree. */
public class HtmlTextNode extends HtmlNode {
    public final String text;

    public HtmlTextNode(String text) {
        this.text = text;
    }

    public String getWholeText() {
        return text;
    }

    public static boolean lastCharIsWhitespace(StringBuilder builder) {
        return builder.length() != 0 && builder.charAt(builder.length() - 1) == ' ';
    }
}
