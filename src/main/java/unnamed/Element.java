package unnamed;

import org.jsoup.nodes.Attributes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** An element of the app's HTML tree; its attributes are written in the output charset. */
public class Element extends Node {
    public final HtmlTag tag;
    public final String baseUri;
    public final Attributes attributes;

    public Element(HtmlTag tag, String baseUri, Attributes attributes) {
        this.tag = tag;
        this.baseUri = baseUri;
        // A null attribute set becomes an empty one, so writing needs no null check.
        this.attributes = attributes != null ? attributes : new Attributes();
    }

    /**
     * Walks up to the root, and gives null when that root is not a Document.
     */
    public Document ownerDocument() {
        Node root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        return root instanceof Document ? (Document) root : null;
    }

    /** Moves the child here from any parent it had. */
    public void appendChild(Node child) {
        // Detaching first keeps a node in one child list only; a child already here moves to the
        // end.
        if (child.parent != null) {
            child.parent.children.remove(child);
        }
        child.parent = this;
        children.add(child);
    }

    public void appendChildren(List<Node> nodes) {
        // Goes over a copy, because appending removes nodes from the given list when it is another
        // element's children.
        for (Node node : new ArrayList<>(nodes)) {
            appendChild(node);
        }
    }

    /** True when the node or one of its five nearest ancestors keeps its whitespace (as pre does). */
    public static boolean preserveWhitespace(Node node) {
        // Looks at most six levels up and stops at the first node that is not an element.
        for (int i = 0; i < 6 && node instanceof Element; i++, node = node.parent) {
            if (((Element) node).tag.preserveWhitespace) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String nodeName() {
        return tag.normalName;
    }

    @Override
    public void write(Appendable out, int depth, OutputOptions options) throws IOException {
        out.append('<').append(tag.name);
        TextNode.escape(out, attributes.html(), options, false);
        out.append('>');
    }

    @Override
    public void writeEnd(Appendable out, int depth, OutputOptions options) throws IOException {
        // Void tags such as br and img get no end tag.
        if (!org.jsoup.parser.Tag.valueOf(tag.normalName).isEmpty()) {
            out.append("</").append(tag.name).append('>');
        }
    }
}
