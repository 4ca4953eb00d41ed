/*
 * Holds one RTSP client session: the URI without credentials, the credentials split off it, the
 * session id, its state, authentication data and what replies brought. Its RtspMessage sender
 * numbers requests and records each in the pending map under its CSeq. The static accessors give
 * other classes the map, the sender, the URI and error dispatch.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;

import java.util.List;

/** The client side of an RTSP session: its state, credentials, and the requests awaiting replies. */
public final class RtspSession {
    /**
     * Keyed by CSeq and filled by the sender as each request goes out.
     */
    private final SparseArray<PendingRequest> pending = new SparseArray<>();
    /**
     * Numbering starts at CSeq 0, with this session as the sender's body.
     */
    public final RtspMessage messageSender = new RtspMessage(0, null, this);
    public final ByteWriter messageChannel;
    public final SessionListener sessionListener;
    public final String userAgent;
    public Uri uri;
    public String userInfo;
    public String sessionId;
    /** -1 not set up, 0 initial, 1 ready, 2 playing. */
    public int rtspState = -1;
    public boolean authorizationRequested;
    public AuthInfo authenticationInfo;
    public List<Integer> supportedMethods;
    public SdpParser description;
    public SessionTiming timing;
    public List<RtpInfoParser> trackTimings;

    public RtspSession(Uri uri, String userAgent, ByteWriter messageChannel, SessionListener sessionListener) {
        // Credentials are stripped from the request URI but kept apart in userInfo, which is null
        // unless the URI has user:password.
        this.uri = RtspUtil.removeUserInfo(uri);
        this.userInfo = RtspUtil.parseUserInfo(uri);
        this.userAgent = userAgent;
        this.messageChannel = messageChannel;
        this.sessionListener = sessionListener;
    }

    public static void logMessage(RtspSession session, List<String> lines) {
        Log.d("RtspClient", String.join("\n", lines));
    }

    public static SparseArray<PendingRequest> pendingRequests(RtspSession session) {
        return session.pending;
    }

    public static void dispatchError(RtspSession session, RtspException error) {
        // The listener gets both the exception's message and the exception itself.
        session.sessionListener.onRequestFailed(error.getMessage(), error);
    }

    public static RtspMessage getMessageSender(RtspSession session) {
        return session.messageSender;
    }

    public static Uri getUri(RtspSession session) {
        return session.uri;
    }
}
