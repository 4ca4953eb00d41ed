package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An HTML element: its tag and child nodes. */
public class HtmlElement extends HtmlNode {
    public final HtmlTag tag;
    public final List<HtmlNode> children = new ArrayList<>();

    public HtmlElement(String tagName) {
        tag = new HtmlTag(tagName);
    }

    public HtmlElement append(HtmlNode child) {
        child.parentNode = this;
        children.add(child);
        return this;
    }

    /** True when the node or one of its five nearest ancestors keeps its whitespace (as pre does). */
    public static boolean preserveWhitespace(HtmlNode node) {
        for (int i = 0; i < 6 && node instanceof HtmlElement; i++, node = node.parentNode) {
            if (((HtmlElement) node).tag.preserveWhitespace) {
                return true;
            }
        }
        return false;
    }
}
