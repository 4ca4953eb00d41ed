package unnamed;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Downloads a subtitle file and hands the response to a callback. */
public final class SubtitleDownloadRequest {
    public final String url;

    public SubtitleDownloadRequest(String url) {
        this.url = url;
    }

    public void execute(Callback callback) {
        // enqueue runs the call asynchronously; the callback fires on an OkHttp thread.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
