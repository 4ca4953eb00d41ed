package unnamed;

import com.github.tvbox.osc.bean.SiteBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the sites' search engines (not in this app): the fast-search screen's searches record the title asked of each site. */
public final class SourceViewModel {
    public final Map<String, String> queries = new ConcurrentHashMap<>();

    public void search(String siteKey, String title) {
        for (SiteBean site : SourceConfig.get().sites) if (site.getKey().equals(siteKey)) queries.put(siteKey, title);
        Checks.checkArgument(queries.containsKey(siteKey));
    }
}
