package unnamed;

import java.util.List;

/** A node of an HTML tree. */
public abstract class HtmlNode {
    public HtmlElement parentNode;

    /** The next node under the same parent, or null. */
    public HtmlNode nextSibling() {
        if (parentNode == null) {
            return null;
        }
        List<HtmlNode> siblings = parentNode.children;
        int next = siblings.indexOf(this) + 1;
        return next < siblings.size() ? siblings.get(next) : null;
    }
}
