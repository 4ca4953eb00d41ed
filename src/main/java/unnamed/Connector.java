package unnamed;

import java.io.IOException;

/** Hears the load and session events of a media source's window. */
public interface Connector {
    void onLoadStarted(int i, LoadInfo loadInfo, MediaMeta mediaMeta);

    void onLoadCompleted(int i, LoadInfo loadInfo, MediaInfo mediaInfo, MediaMeta mediaMeta);

    void onLoadFailed(int i, LoadInfo info, MediaInfo input, MediaMeta meta, IOException exception, boolean canceled);

    void onLoadRetry(int i, LoadInfo loadInfo, MediaInfo mediaInfo, MediaMeta mediaMeta);

    void onLoadCanceled(int i, LoadInfo loadInfo, MediaInfo mediaInfo, MediaMeta mediaMeta);

    void onTrackSelected(int i, LoadInfo loadInfo, int i2);

    void onLoadAborted(int i, LoadInfo loadInfo);

    void onTextSizeChanged(int i, LoadInfo loadInfo, MediaMeta mediaMeta);

    void onLoadError(int i, LoadInfo loadInfo, Exception exception);

    void onPreloadRequested(int i, LoadInfo loadInfo);

    void onDataLoaded(int i, LoadInfo loadInfo);

    void onDataLoadedEx(int i, LoadInfo loadInfo);
}
