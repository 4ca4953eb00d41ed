package unnamed;

import android.content.Context;
import android.service.media.MediaBrowserService;

/** Answers a media browser's item loads for a drive folder host. */
public abstract class BaseMediaLoader {
    /**
     * This base constructor keeps neither the host nor the context.
     */
    public BaseMediaLoader(DriveFolderHost host, Context context) {
    }

    public abstract void onLoadItem(String id, MediaBrowserService.Result result);
}
