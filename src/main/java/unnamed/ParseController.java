package unnamed;

import android.view.View;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Json;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.ParseBean;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import xyz.doikki.videoplayer.player.BaseVideoView;

/** Turns the web address of an episode into a playable URL with a parser, and plays it on the play screen's video view. */
public class ParseController {
    /**
     * One thread, so parses run one at a time in the order they were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final BaseVideoView videoView;
    public ParseBean parseBean;
    public String webUrl;
    /** The play screen's loading view; a parse that plays or fails hides it. */
    public View loadingView;

    public ParseController(BaseVideoView videoView, ParseBean parseBean, String webUrl) {
        this.videoView = videoView;
        this.parseBean = parseBean;
        this.webUrl = webUrl;
    }

    /** On the main thread: loading ends, whatever played before is released, then url plays with its headers. */
    public void playUrl(String url, String from, HashMap<String, String> headers) {
        // Views are touched only on the main thread; the parse itself runs on the executor.
        App.post(() -> {
            // loadingView must be set before any parse ends, or this throws on the main thread.
            loadingView.setVisibility(View.GONE);
            // The old stream is released before the new url is set.
            videoView.release();
            videoView.setUrl(url, headers);
            videoView.start();
        });
    }

    public void onParseFailed() {
        App.post(() -> {
            loadingView.setVisibility(View.GONE);
            ToastUtil.show("解析失败");
        });
    }

    /** Type 0 plays the address itself (already sniffed); other types ask the parser's JSON API for "url". */
    public void parse(ParseBean bean, Responder callback) {
        // Headers come from the parser's ext as JSON; no ext gives null headers.
        HashMap<String, String> headers = bean.getExt() == null ? null : Json.gson().fromJson(bean.getExt().getHeader(), HashMap.class);
        if (bean.getType() == 0) {
            callback.onParseResult(webUrl, headers);
            return;
        }
        try {
            // The episode address is appended to the parser URL as is, not encoded. A reply
            // without "url" gives "".
            callback.onParseResult(new JSONObject(OkHttp.string(bean.getUrl() + webUrl)).optString("url"), headers);
        } catch (Exception e) {
            // Any failure, network or JSON, still reaches the callback, as an empty url with no
            // headers.
            callback.onParseResult("", null);
        }
    }
}
