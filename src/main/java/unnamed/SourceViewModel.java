package unnamed;

import com.github.tvbox.osc.bean.SiteBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The fast-search screen's searches: the title asked of each site (the sites' search engines are not in this app). */
public final class SourceViewModel {
    public final Map<String, String> queries = new ConcurrentHashMap<>();

    public void search(String siteKey, String title) {
        for (SiteBean site : SourceConfig.get().sites) if (site.getKey().equals(siteKey)) queries.put(siteKey, title);
        Checks.checkArgument(queries.containsKey(siteKey));
    }
}
