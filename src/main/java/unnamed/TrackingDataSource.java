/*
 * Runs a blocking OkHttp GET for a request's URI on the factory's client and returns the body
 * stream. The final URL and headers are stored in volatile fields before the status is checked, so
 * other threads read the latest values.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/** Opens requests over HTTP and keeps the last opened URI (after redirects) and response headers. */
public final class TrackingDataSource {
    private final DataSourceFactory factory;
    public volatile Uri lastOpenedUri;
    public volatile Map<String, List<String>> lastResponseHeaders = Collections.emptyMap();

    public TrackingDataSource(DataSourceFactory factory) {
        this.factory = factory;
    }

    public InputStream open(DataRequest request) throws IOException {
        Response response = factory.client.newCall(new Request.Builder().url(request.uri.toString()).build()).execute();
        // response.request() is the request after redirects, so this is the URI that answered,
        // which can differ from request.uri.
        lastOpenedUri = Uri.parse(response.request().url().toString());
        lastResponseHeaders = response.headers().toMultimap();
        // On a failure status the response is closed and the code is thrown in
        // HttpDataSourceException, but that response's URI and headers stay recorded.
        if (!response.isSuccessful()) {
            response.close();
            throw new HttpDataSourceException(response.code());
        }
        // The caller owns this stream and must close it to free the connection.
        return response.body().byteStream();
    }
}
