package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A node of the app's HTML tree. */
public abstract class Node {
    public Node parent;
    final List<Node> children = new ArrayList<>();

    public List<Node> getChildren() {
        // The live list: changes made through it change the tree.
        return children;
    }

    public List<Node> childNodes() {
        // A read-only view of the same list. Later changes to children show through it, but
        // callers cannot change it.
        return Collections.unmodifiableList(children);
    }

    /** The next node under the same parent, or null. */
    public Node nextSibling() {
        if (parent == null) {
            return null;
        }
        // indexOf compares with equals. A node missing from its parent's list gets -1 + 1 = 0, so
        // the first child comes back.
        int next = parent.children.indexOf(this) + 1;
        return next < parent.children.size() ? parent.children.get(next) : null;
    }

    public abstract String nodeName();

    /** Writes the node's start: a tag, or the whole of a text. */
    public abstract void write(Appendable out, int depth, OutputOptions options) throws IOException;

    public void writeEnd(Appendable out, int depth, OutputOptions options) throws IOException {
    }
}
