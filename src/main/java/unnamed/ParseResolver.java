package unnamed;

import com.github.catvod.net.OkHttp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Sniffs a web page for the media URL in it. */
public final class ParseResolver {
    /**
     * The lazy "+?" stops at the first .m3u8, .mp4 or .flv. The tail then runs to a quote, space
     * or angle bracket, so a query string stays on.
     */
    private static final Pattern MEDIA = Pattern.compile("https?://[^\"'\\s<>]+?\\.(m3u8|mp4|flv)[^\"'\\s<>]*");

    /** A media URL stays; a page gives the first media URL in it, or stays when it has none. */
    public static String resolve(String url) {
        // matches needs the whole string to be a media URL; find below looks anywhere in the page.
        if (MEDIA.matcher(url).matches()) return url;
        try {
            Matcher matcher = MEDIA.matcher(OkHttp.string(url));
            return matcher.find() ? matcher.group() : url;
        } catch (Exception e) {
            return url;
        }
    }
}
