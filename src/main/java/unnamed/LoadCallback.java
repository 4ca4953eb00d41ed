package unnamed;

/** Stand-in for the image library's decode job (not in this app), as a load's callback: it records the fetched data or the failure, and counts the requests to run again. */
public class LoadCallback {
    public Object data;
    public DataSource dataSource;
    public Exception error;
    public int reschedules;

    /**
     * This only counts; nothing is run again from here.
     */
    public void reschedule() {
        reschedules++;
    }

    /**
     * Each call overwrites the previous data, and an earlier error stays set.
     */
    public void onDataReady(Key sourceKey, Object data, Fetcher fetcher, DataSource dataSource, DataKey dataKey) {
        this.data = data;
        this.dataSource = dataSource;
    }

    public void onDataFetcherFailed(DataKey dataKey, Exception e, Fetcher fetcher, DataSource dataSource) {
        this.error = e;
    }
}
