package unnamed;

/** A load job's callback: it takes the fetched data or the failure, or is asked to run again. */
public class LoadCallback {
    public Object data;
    public DataSource dataSource;
    public Exception error;
    public int reschedules;

    public void reschedule() {
        reschedules++;
    }

    public void onDataReady(Key sourceKey, Object data, Fetcher fetcher, DataSource dataSource, DataKey dataKey) {
        this.data = data;
        this.dataSource = dataSource;
    }

    public void purchase(DataKey dataKey, Exception e, Fetcher fetcher, DataSource dataSource) {
        this.error = e;
    }
}
