package unnamed;

import com.github.catvod.net.Doh;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The DoH servers to choose from, the system resolver first; names and servers are in the same order. */
public class DohSettingsSource {
    /**
     * The first entry, with no server, is the system resolver and must stay first; getNames
     * follows this order, so an index into one list matches the other.
     */
    private static final List<Doh> DOHS = Arrays.asList(new Doh("\u7cfb\u7edf", ""),
            new Doh("Google", "https://dns.google/dns-query"),
            new Doh("Cloudflare", "https://cloudflare-dns.com/dns-query"),
            new Doh("AliDNS", "https://dns.alidns.com/dns-query"),
            new Doh("Quad9", "https://dns.quad9.net/dns-query"));

    /**
     * Builds a new list on every call.
     */
    public static List<String> getNames() {
        List<String> names = new ArrayList<>();
        for (Doh doh : DOHS) names.add(doh.name);
        return names;
    }

    /**
     * Returns the shared list itself, which Arrays.asList fixes in size, so add and remove throw.
     */
    public static List<Doh> getDohs() {
        return DOHS;
    }
}
