package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

/** A DASH stream's state: its manifest, the URI it is loaded from (state), and the server clock's offset (loadTime). */
public final class DashSource {
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LoadRunner loadRunner = new LoadRunner();
    public final LoadEvents eventDispatcher = new LoadEvents();
    public final LoadErrorPolicy errorPolicy = new LoadErrorPolicy();
    public final DataSourceFactory factory;
    /** Loads the manifest again. */
    public final Runnable refreshRunnable;
    public Uri state;
    public PlaylistHolder playlist;
    public PlaylistError playlistError;
    public boolean dynamic = true;
    public boolean prepared;
    public long lastUpdate = -9223372036854775807L;
    public long loadTime = -9223372036854775807L;
    public long lastLoad;
    public long lastLoadEnd;
    public int failures;
    public int firstPeriodId;

    public DashSource(DataSourceFactory factory, Uri uri, Runnable refreshRunnable) {
        this.factory = factory;
        this.state = uri;
        this.refreshRunnable = refreshRunnable;
    }

    /** Manifest and clock are settled; a dynamic manifest is then loaded again 5 s later. */
    public void onTimingResolved(boolean scheduleRefresh) {
        prepared = true;
        if (scheduleRefresh && playlist.dynamic) {
            handler.postDelayed(refreshRunnable, 5000);
        }
    }

    /** The server time could not be learnt: the device clock is used as it is. */
    public void handleError(IOException error) {
        Log.e("DashMediaSource", "Failed to resolve time offset.", error);
        onTimingResolved(true);
    }

    /** No NTP client here: the device clock is taken as the server's (offset 0). */
    public void syncNtp() {
        loadTime = 0;
        onTimingResolved(true);
    }

    public void onBufferUpdate(ParsingLoadTask task, long elapsedRealtimeMs, long loadDurationMs) {
        eventDispatcher.loadCanceled(new LoadEvent(loadDurationMs, task.dataSource.lastResponseHeaders), task.type);
    }
}
