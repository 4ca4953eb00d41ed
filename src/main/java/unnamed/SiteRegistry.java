package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The content loaded for the chosen site, dropped when another site is chosen. */
public final class SiteRegistry {
    private static final SiteRegistry INSTANCE = new SiteRegistry();
    public final List<Object> siteList = new ArrayList<>();

    public static SiteRegistry get() {
        return INSTANCE;
    }

    /**
     * Empties the list in place, so anyone holding siteList sees it empty too.
     */
    public void clearSiteList() {
        siteList.clear();
    }
}
