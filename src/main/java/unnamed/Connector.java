/*
 * Callback interface for load events of a media source window: each method takes the window index
 * and the load's LoadInfo, several add MediaInfo and MediaMeta, and the two failure callbacks also
 * carry the exception.
 */
package unnamed;

import java.io.IOException;

/** Hears the load and session events of a media source's window. */
public interface Connector {
    void onLoadStarted(int windowIndex, LoadInfo loadInfo, MediaMeta mediaMeta);

    void onLoadCompleted(int windowIndex, LoadInfo loadInfo, MediaInfo mediaInfo, MediaMeta mediaMeta);

    /**
     * onLoadFailed takes an IOException and a canceled flag, while onLoadError takes any Exception
     * and no MediaInfo or MediaMeta.
     */
    void onLoadFailed(int windowIndex, LoadInfo loadInfo, MediaInfo mediaInfo, MediaMeta mediaMeta, IOException exception, boolean canceled);

    void onLoadRetry(int windowIndex, LoadInfo loadInfo, MediaInfo mediaInfo, MediaMeta mediaMeta);

    void onLoadCanceled(int windowIndex, LoadInfo loadInfo, MediaInfo mediaInfo, MediaMeta mediaMeta);

    void onTrackSelected(int windowIndex, LoadInfo loadInfo, int state);

    void onLoadAborted(int windowIndex, LoadInfo loadInfo);

    void onTextSizeChanged(int windowIndex, LoadInfo loadInfo, MediaMeta mediaMeta);

    void onLoadError(int windowIndex, LoadInfo loadInfo, Exception exception);

    void onPreloadRequested(int windowIndex, LoadInfo loadInfo);

    void onDataLoaded(int windowIndex, LoadInfo loadInfo);

    void onDataLoadedEx(int windowIndex, LoadInfo loadInfo);
}
