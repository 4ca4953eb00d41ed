/*
 * An IOException for RTSP text that breaks the format. The constructor is private, so instances
 * come only from the static factory.
 */
package unnamed;

import java.io.IOException;

/** RTSP text that doesn't follow the format. */
public final class RtspParseException extends IOException {
    private RtspParseException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * cause may be null when no underlying exception exists.
     */
    public static RtspParseException createForMalformedManifest(String message, Throwable cause) {
        return new RtspParseException(message, cause);
    }
}
