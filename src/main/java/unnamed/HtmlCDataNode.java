package unnamed;

/** A CDATA section of an HTML tree; its text is taken as written. */
public final class HtmlCDataNode extends TextNode {
    public HtmlCDataNode(String text) {
        // The text is stored unchanged, and no escaping is applied here.
        super(text);
    }
}
