/*
 * Groups the Glide instance, lifecycle source, request manager tree node and context that one
 * lifecycle's image requests use; all four are fixed at construction.
 */
package unnamed;

import com.bumptech.glide.Glide;

/** Manages the image requests of one lifecycle. */
public class ImageRequestManager {
    public final Glide glide;
    public final LifecycleSource lifecycle;
    public final ManagerTreeNode treeNode;
    public final android.content.Context context;

    public ImageRequestManager(Glide glide, LifecycleSource lifecycle, ManagerTreeNode treeNode, android.content.Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
    }
}
