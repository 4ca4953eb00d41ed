package unnamed;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.bean.SiteBean;

import java.util.ArrayList;
import java.util.List;

/** The loaded source configuration: its sites and the chosen home site. */
public class SourceConfig {

    private static final SourceConfig INSTANCE = new SourceConfig();
    public final List<SiteBean> sites = new ArrayList<>();
    private SiteBean homeSite;

    public static SourceConfig get() {
        return INSTANCE;
    }

    public SiteBean getHomeSite() {
        if (homeSite != null) return homeSite;
        String key = Cache.get("home_api", "");
        for (SiteBean site : sites) if (site.getKey().equals(key)) return homeSite = site;
        return sites.isEmpty() ? new SiteBean("", "") : (homeSite = sites.get(0));
    }

    public void setHomeSite(SiteBean site) {
        homeSite = site;
        Cache.put("home_api", site.getKey());
    }
}
