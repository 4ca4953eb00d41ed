package unnamed;

import android.content.Context;

/** A request that loads a drawable resource into a target. */
public final class ImageRequest {
    private final Context context;
    private Integer resId;

    public ImageRequest(Context context) {
        this.context = context;
    }

    public ImageRequest load(Integer resId) {
        this.resId = resId;
        return this;
    }

    /** Loads the resource and hands it to target (request names the load that the target ran). */
    public void into(BackgroundTarget target, ImageRequest request) {
        // Loads request's resource, not this one's, so load must have run on request first or
        // unboxing null throws.
        target.onResourceReady(context.getDrawable(request.resId));
    }
}
