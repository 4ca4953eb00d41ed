package unnamed;

/** A parsed DESCRIBE reply: its headers and the session description its body held. */
public final class RtspResult {
    public final HeaderSet headers;
    public final SdpParser sessionDescription;

    /**
     * The description is what handleDescribeResponse reads for media and range.
     */
    public RtspResult(HeaderSet headers, int kind, SdpParser sessionDescription, boolean flag) {
        this.headers = headers;
        this.sessionDescription = sessionDescription;
    }
}
