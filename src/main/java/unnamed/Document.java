package unnamed;

import java.io.IOException;

/** The root of the app's HTML tree; only its children are written out. */
public class Document extends Element {
    public org.jsoup.nodes.Document.QuirksMode quirksMode = org.jsoup.nodes.Document.QuirksMode.noQuirks;

    public Document(String baseUri) {
        // The root tag is #root, and the root has no parent.
        super(new HtmlTag("#root"), baseUri, null);
    }

    @Override
    public String nodeName() {
        // Differs from the tag name #root.
        return "#document";
    }

    @Override
    public void write(Appendable out, int depth, OutputOptions options) {
    }

    @Override
    public void writeEnd(Appendable out, int depth, OutputOptions options) {
    }
}
