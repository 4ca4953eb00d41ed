/*
 * Holds the one data source given at construction and returns that same reference.
 */
package unnamed;

/** Fetches data from one source. */
public class Fetcher {
    private final DataSource dataSource;

    public Fetcher(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public DataSource getDataSource() {
        return dataSource;
    }
}
