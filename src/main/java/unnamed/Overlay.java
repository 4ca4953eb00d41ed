package unnamed;

/** Visits an HTML tree: each node as it is entered, then again once its children are done. */
public interface Overlay {
    void onOptionChanged(Node node, int depth);

    void onViewFocus(Node node, int depth);
}
