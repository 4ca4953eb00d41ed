package unnamed;

import com.github.catvod.net.OkHttp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

/** Sniffs a web page for the media URL in it. */
public final class ParseResolver {
    private static final Pattern MEDIA = Pattern.compile("https?://[^\"'\\s<>]+?\\.(m3u8|mp4|flv)[^\"'\\s<>]*");

    /** A media URL stays; a page gives the first media URL in it, or stays when it has none. */
    public static String resolve(String url) {
        if (MEDIA.matcher(url).matches()) return url;
        try (Response response = OkHttp.client().newCall(new Request.Builder().url(url).build()).execute()) {
            Matcher matcher = MEDIA.matcher(response.body().string());
            return matcher.find() ? matcher.group() : url;
        } catch (Exception e) {
            return url;
        }
    }
}
