package unnamed;

/** Manages the image requests of one lifecycle. */
public class ImageRequestManager {
    public final com.bumptech.glide.u5b9du76d2u5b8cu5168u514du8d39 glide;
    public final LifecycleSource lifecycle;
    public final ManagerTreeNode treeNode;
    public final android.content.Context context;

    public ImageRequestManager(com.bumptech.glide.u5b9du76d2u5b8cu5168u514du8d39 glide, LifecycleSource lifecycle, ManagerTreeNode treeNode, android.content.Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
    }
}
