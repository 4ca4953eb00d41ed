package unnamed;

/** An HTTP response that is not a success; 416 means the position is out of range. */
public class HttpDataSourceException extends DataSourceException {
    public final int responseCode;

    public HttpDataSourceException(int responseCode) {
        // 416 gets its own error code, and every other status gets the general one.
        super(responseCode == 416 ? 2008 : 2004, "Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
