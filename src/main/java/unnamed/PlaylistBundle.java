package unnamed;

import android.net.Uri;
import android.os.Handler;

import com.github.catvod.net.OkHttp;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/** One media playlist of a stream: fetches its text from the playlist URL. */
public final class PlaylistBundle {
    public final Uri url;
    private final Handler handler;
    public boolean loadPending;
    public String playlist;

    public PlaylistBundle(Uri url, Handler handler) {
        this.url = url;
        this.handler = handler;
    }

    /** A deferred load is queued on the handler once, however often it is asked for. */
    public void load(boolean allowDeferred) {
        if (!allowDeferred) {
            // An immediate load runs on the caller's thread and blocks until the network answers.
            loadImmediately(url);
        } else if (!loadPending) {
            // Set before posting, so a second call before the queued load runs queues nothing.
            loadPending = true;
            handler.post(new DispatchRunnable(5, this, url));
        }
    }

    public void loadImmediately(Uri uri) {
        // try-with-resources closes the response on every path, releasing its connection.
        try (Response response = OkHttp.client().newCall(new Request.Builder().url(uri.toString()).build()).execute()) {
            // A non-2xx reply counts as a failure and keeps the last playlist.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            // The whole body is read into memory as one string.
            playlist = response.body().string();
        } catch (IOException e) {
            // the last playlist stays until a load succeeds
        }
    }
}
