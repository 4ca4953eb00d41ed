package unnamed;

import com.bumptech.glide.Glide;

/** Builds image request managers and pooled items. */
public interface RendererFactory {
    ImageRequestManager buildManager(Glide glide, LifecycleSource lifecycle, ManagerTreeNode treeNode, android.content.Context context);

    /**
     * Returns Object, so callers cast to the item type they expect.
     */
    Object create();
}
