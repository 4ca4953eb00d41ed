package unnamed;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Json;
import com.github.tvbox.osc.bean.ParseBean;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/** Turns the web address of an episode into a playable URL with a parser, and keeps what is to be played. */
public class ParseController {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public ParseBean parseBean;
    public String webUrl;
    public String url;
    public String from;
    public HashMap<String, String> headers;
    public boolean failed;

    public ParseController(ParseBean parseBean, String webUrl) {
        this.parseBean = parseBean;
        this.webUrl = webUrl;
    }

    public void playUrl(String url, String from, HashMap<String, String> headers) {
        this.url = url;
        this.from = from;
        this.headers = headers;
    }

    public void onParseFailed() {
        failed = true;
    }

    /** Type 0 plays the address itself (already sniffed); other types ask the parser's JSON API for "url". */
    public void parse(ParseBean bean, Responder callback) {
        HashMap<String, String> headers = bean.getExt() == null ? null : Json.gson().fromJson(bean.getExt().getHeader(), HashMap.class);
        if (bean.getType() == 0) {
            callback.onParseResult(webUrl, headers);
            return;
        }
        try {
            callback.onParseResult(new JSONObject(OkHttp.string(bean.getUrl() + webUrl)).optString("url"), headers);
        } catch (Exception e) {
            callback.onParseResult("", null);
        }
    }
}
