/*
 * Returns where a URL's redirects end by sending a HEAD request on the shared OkHttp client, or
 * returns the URL unchanged while disabled.
 */
package unnamed;

import com.github.catvod.net.OkHttp;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/** Follows a URL's redirects to the address it ends at, when enabled. */
public final class UrlResolver {
    public static final UrlResolver INSTANCE = new UrlResolver();
    private volatile boolean enabled;

    /**
     * Passing null throws NullPointerException when the Boolean is unboxed.
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String resolve(String url) throws IOException {
        if (!enabled) return url;
        try (Response response = OkHttp.client().newCall(new Request.Builder().url(url).head().build()).execute()) {
            // Only the final request URL is read; try-with-resources closes the response.
            return response.request().url().toString();
        }
    }
}
