package unnamed;

import java.io.IOException;

/** A failed read of a data source, with its reason code (2008: position out of range). */
public class DataSourceException extends IOException {
    public final int reason;

    public DataSourceException(int reason, String message) {
        super(message);
        this.reason = reason;
    }

    public static boolean isCausedByPositionOutOfRange(IOException e) {
        // Walks the whole cause chain, so a wrapped position error still counts.
        for (Throwable t = e; t != null; t = t.getCause()) {
            // Only reason 2008 matches; any other reason leaves the search going.
            if (t instanceof DataSourceException && ((DataSourceException) t).reason == 2008) {
                return true;
            }
        }
        return false;
    }
}
