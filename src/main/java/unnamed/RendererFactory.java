package unnamed;

/** Builds image request managers and pooled items. */
public interface RendererFactory {
    ImageRequestManager buildManager(com.bumptech.glide.u5b9du76d2u5b8cu5168u514du8d39 glide, LifecycleSource lifecycle, ManagerTreeNode treeNode, android.content.Context context);

    Object create();
}
