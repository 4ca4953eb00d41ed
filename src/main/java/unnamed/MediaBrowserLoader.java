/*
 * Answers a media browser item request by wrapping the Result in a dispatcher and sending a null
 * result.
 */
package unnamed;

import android.content.Context;
import android.service.media.MediaBrowserService;

public class MediaBrowserLoader extends BaseMediaLoader {
    public final DriveFolderHost owner;

    public MediaBrowserLoader(DriveFolderHost host, Context context) {
        super(host, context);
        owner = host;
    }

    @Override
    public final void onLoadItem(String id, MediaBrowserService.Result result) {
        PlayerSettingsController dispatcher = new PlayerSettingsController(result, 26);
        // This dereferences the host's selectedFile, so it must be set before a load request
        // arrives or a NullPointerException is thrown.
        FileInfo fileInfo = owner.selectedFile.info;
        dispatcher.sendResult(null);
    }
}
