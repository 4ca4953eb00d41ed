package unnamed;

/** A parsed RTSP reply: its headers and what its body held. */
public final class RtspResult {
    public final HeaderSet headers;
    public final Object value;

    public RtspResult(HeaderSet headers, int kind, Object value, boolean flag) {
        this.headers = headers;
        this.value = value;
    }
}
