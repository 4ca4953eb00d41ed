package unnamed;

import android.net.Uri;

import java.util.Locale;

/**
 * An RTSP message: state is the status code, target the headers, body the body. As a session's
 * sender (body is the session), state is the next CSeq and target the last request.
 */
public final class RtspMessage {
    public int state;
    public Object target;
    public final Object body;

    public RtspMessage(int state, Object target, Object body) {
        this.state = state;
        this.target = target;
        this.body = body;
    }

    public void sendOptionsRequest(Uri uri, String sessionId) {
        // 4 is OPTIONS in RtspUtil's method list.
        send(4, uri, sessionId, null);
    }

    /** Sends the last request again with a new CSeq (and the credentials the server asked for). */
    public void retryLastRequest() {
        // target must hold the last PendingRequest; before any send it is null, and this throws.
        PendingRequest last = (PendingRequest) target;
        // The saved headers pass through as extra, so the old CSeq and Authorization are dropped
        // and made anew.
        send(last.method, last.uri, ((RtspSession) body).sessionId, last.headers);
    }

    /** Sends a request with the standard headers, extra's other headers, and Authorization once asked for. */
    public void send(int method, Uri uri, String sessionId, HeaderSet extra) {
        RtspSession session = (RtspSession) body;
        // Read, then incremented, so CSeqs start at state (0 for a session's sender) and rise by
        // one per request, retries included.
        int cSeq = state++;
        HeadersBuilder builder = new HeadersBuilder(session.userAgent, sessionId, cSeq);
        if (extra != null) {
            extra.asMultimap().forEach((name, values) -> {
                // Names are compared in lower case against the headers this method sets itself, so
                // extra can't duplicate or override them.
                if (!"|cseq|user-agent|session|authorization|".contains("|" + name.toLowerCase(Locale.US) + "|")) {
                    for (String value : values) builder.add(name, value);
                }
            });
        }
        // Added only when both the server's auth details and user info from the URI are present.
        if (session.authenticationInfo != null && session.userInfo != null) {
            builder.add("Authorization", session.authenticationInfo.header(session.userInfo, method, uri));
        }
        PendingRequest request = new PendingRequest(method, uri, builder.build());
        // Stored before sending, so retryLastRequest can resend it.
        target = request;
        // Keyed by CSeq, so the reply, which carries the same CSeq, can be matched to its request.
        RtspSession.pendingRequests(session).put(cSeq, request);
        LineListBuilder lines = new LineListBuilder().add(RtspUtil.methodName(method) + " " + uri + " RTSP/1.0");
        request.headers.asMultimap().forEach((name, values) -> {
            for (String value : values) lines.add(name + ": " + value);
        });
        // The two empty lines mark the end of the headers; the message has no body.
        ReadOnlyList<String> message = lines.add("").add("").build();
        RtspSession.logMessage(session, message);
        session.messageChannel.send(message);
    }
}
