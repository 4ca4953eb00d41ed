package unnamed;

import com.github.catvod.net.OkHttp;
import com.github.tvbox.osc.bean.SiteBean;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The fast-search screen's view model: asks a site's search address for a title and hands the videos found to the screen. */
public final class SourceViewModel {
    private final FastSearchActivity activity;

    public SourceViewModel(FastSearchActivity activity) {
        this.activity = activity;
    }

    /** GETs the site's api with the title as wd and reads the reply's "list" of videos. */
    public void search(String siteKey, String title) throws IOException, JSONException {
        for (SiteBean site : SourceConfig.get().sites) {
            // Every site with this key is searched, not only the first.
            if (!site.getKey().equals(siteKey)) continue;
            // A reply without a list array throws JSONException; a missing id or name becomes an
            // empty string.
            JSONArray list = new JSONObject(OkHttp.string(HttpUrl.get(site.getApi()).newBuilder().addQueryParameter("wd", title).build().toString())).getJSONArray("list");
            List<VodInfo> videos = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                VodInfo video = new VodInfo();
                video.id = list.getJSONObject(i).optString("vod_id");
                video.name = list.getJSONObject(i).optString("vod_name");
                // Each video keeps the key of the site it came from.
                video.sourceKey = siteKey;
                videos.add(video);
            }
            // Results reach the screen on the UI thread; an empty list is still shown.
            activity.runOnUiThread(() -> activity.showResults(videos));
        }
    }
}
