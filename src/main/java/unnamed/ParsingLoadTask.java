/*
 * Fetches a URI through a tracking data source and turns the body into a result with the given
 * parser.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Loads one URI and parses its body into result. */
public final class ParsingLoadTask implements LoadTask {
    /**
     * Each task takes the next value of a shared counter, so its ID differs from earlier tasks'.
     */
    public final long loadTaskId = LoadEvent.idSource.getAndIncrement();
    public final DataRequest dataSpec;
    public final TrackingDataSource dataSource;
    public final int type;
    public final TimeParser parser;
    /**
     * load writes this value on the loading thread. Another thread reads it, and volatile makes
     * the write visible to that thread.
     */
    public volatile Object result;

    public ParsingLoadTask(DataSourceFactory factory, Uri uri, int type, TimeParser parser) {
        dataSpec = new DataRequest(uri);
        dataSource = new TrackingDataSource(factory);
        this.type = type;
        this.parser = parser;
    }

    @Override
    public void load() throws IOException {
        // The stream is closed even when parsing throws. On a failure, result keeps its old value.
        try (InputStream in = dataSource.open(dataSpec)) {
            result = parser.parse(in);
        }
    }
}
