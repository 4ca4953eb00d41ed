package unnamed;

/** Visits an HTML tree: each node as it is entered, then again once its children are done. */
public interface Overlay {
    void head(Node node, int depth);

    void tail(Node node, int depth);
}
