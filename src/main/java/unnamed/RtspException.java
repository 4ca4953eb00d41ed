/*
 * An IOException for failed RTSP exchanges, built from either a message or a cause.
 */
package unnamed;

import java.io.IOException;

/** A failed RTSP exchange. */
public class RtspException extends IOException {
    public RtspException(String message) {
        super(message);
    }

    public RtspException(Throwable cause) {
        super(cause);
    }
}
