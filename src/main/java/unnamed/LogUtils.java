package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/** The server's logger, and a close that logs instead of throwing. */
public final class LogUtils {
    public static final Logger LOGGER = Logger.getLogger("LogUtils");

    /**
     * A null closeable does nothing. Only IOException is caught; runtime exceptions still
     * propagate.
     */
    public static void clear(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException e) {
            LOGGER.log(Level.SEVERE, "Could not close", e);
        }
    }
}
