package unnamed;

/** The server refused RTP over UDP; playback may retry over TCP. */
public final class UnsupportedUdpTransportException extends RtspException {
    public UnsupportedUdpTransportException(String message) {
        // Its own type lets callers tell this case apart and retry over TCP.
        super(message);
    }
}
