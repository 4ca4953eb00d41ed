package unnamed;

import okhttp3.OkHttpClient;

/** The HTTP client that data sources open their requests with. */
public final class DataSourceFactory {
    public final OkHttpClient client;

    public DataSourceFactory(OkHttpClient client) {
        // The same client object is kept for every request through this factory.
        this.client = client;
    }
}
