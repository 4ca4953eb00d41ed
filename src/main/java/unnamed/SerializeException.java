package unnamed;

import java.io.IOException;

/** An unchecked wrapper for a failure to write HTML out. */
public class SerializeException extends RuntimeException {
    public SerializeException(IOException cause) {
        // The IOException stays available through getCause().
        super(cause);
    }
}
