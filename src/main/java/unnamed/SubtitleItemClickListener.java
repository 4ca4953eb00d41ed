/*
 * Handles a tap in the subtitle list by fetching the chosen subtitle. Zip entries put the fragment
 * into a loading state and start a download whose outcome goes to a ZipTaskCallback. Other entries
 * are requested over OkHttp and delivered to a SubtitleCallback that wraps the fragment's
 * callback. Nothing is fetched when the fragment has no callback.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.bean.Subtitle;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

// 字幕列表项点击监听器.
public final class SubtitleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SubtitleListFragment dialog;

    public SubtitleItemClickListener(SubtitleListFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClickTracker.trackClick(view);
        // The item is read by position from the fragment's own adapter, not from the adapter
        // argument.
        Subtitle subtitle = (Subtitle) dialog.adapter.getData().get(position);

        if (dialog.callback != null) {
            if (subtitle.getIsZip()) {
                // 压缩包字幕：显示加载状态并下载
                dialog.ready = false;
                dialog.loadingView.setVisibility(View.VISIBLE);
                dialog.contentView.setVisibility(View.GONE);
                // An error while starting the download ends the loading state like a failed one.
                ZipTaskCallback zipCallback = new ZipTaskCallback(dialog.zipTask, 2);
                try {
                    new SubtitleDownloadRequest(subtitle.getUrl()).execute(zipCallback);
                } catch (Exception e) {
                    zipCallback.onFailure(null, new IOException(e));
                }
            } else {
                SubtitleCallback callback = dialog.callback;
                Request request = new Request.Builder().url(subtitle.getUrl()).get()
                        .addHeader("Referer", "https://secure.assrt.net")
                        .addHeader("User-Agent",
                                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36")
                        .build();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                // A new client is built for each click with 15-second timeouts. Because redirects
                // are not followed, a redirecting URL reaches the callback as the 3xx response
                // itself.
                builder.readTimeout(15L, unit).writeTimeout(15L, unit).connectTimeout(15L, unit).followRedirects(false)
                        .followSslRedirects(false).retryOnConnectionFailure(true).build().newCall(request)
                        .enqueue(new SubtitleCallback(subtitle, 11, callback, false));
                // The fragment is dismissed right after enqueueing, and the response arrives later
                // on an OkHttp background thread through SubtitleCallback.
                dialog.dismiss();
            }
        }
    }
}
