package unnamed;

/** A node in the tree of image request managers. */
public interface ManagerTreeNode {
}
