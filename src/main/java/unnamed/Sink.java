package unnamed;

/** Visits the nodes of an HTML tree: the start of each node, then its end once its children are done. */
public interface Sink {
    /**
     * Both do nothing by default; a sink overrides only the step it needs.
     */
    default void writeHead(Node node, int depth) {
    }

    default void writeTail(Node node, int depth) {
    }
}
