/*
 * Keeps the shared list of sites and resolves the home site, saving the chosen key in Cache under
 * home_api so the choice outlives the field.
 */
package unnamed;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.bean.SiteBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/** The loaded source configuration: its sites and the chosen home site. */
public class SourceConfig {

    private static final SourceConfig INSTANCE = new SourceConfig();
    public final List<SiteBean> sites = new ArrayList<>();
    private SiteBean homeSite;
    public final List<Object> channelGroupList = new ArrayList<>();

    public static SourceConfig get() {
        return INSTANCE;
    }

    public SiteBean getHomeSite() {
        if (homeSite != null) return homeSite;
        String key = Cache.get("home_api", "");
        for (SiteBean site : sites) if (site.getKey().equals(key)) return homeSite = site;
        // Without a key match the first site is cached; with no sites a blank SiteBean is returned
        // uncached, so later calls search again.
        return sites.isEmpty() ? new SiteBean("", "") : (homeSite = sites.get(0));
    }

    public void setHomeSite(SiteBean site) {
        homeSite = site;
        Cache.put("home_api", site.getKey());
    }

    public void clearChannelGroupList() {
        channelGroupList.clear();
    }

    /** Asks a JSON-extension parser at url for the play address of webUrl (params go along in the query). */
    public JSONObject jsonExt(String url, LinkedHashMap<String, String> params, String webUrl) throws IOException, JSONException {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder().addQueryParameter("url", webUrl);
        for (Map.Entry<String, String> param : params.entrySet()) builder.addQueryParameter(param.getKey(), param.getValue());
        // Throws JSONException if the reply is not a JSON object.
        return new JSONObject(OkHttp.string(builder.build().toString()));
    }
}
