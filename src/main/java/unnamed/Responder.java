/*
 * One class serving several roles by kind. For a parse result, the owner is a ParseController and
 * value a ParseBean. For RTSP replies, the owner is an RtspSession whose fields the handlers
 * update, moving its state to ready (1) and playing (2) and sending DESCRIBE after OPTIONS. As a
 * PLAY reply (kind 2), it carries the session timing in owner and the track timings in value.
 */
package unnamed;

import com.github.tvbox.osc.bean.ParseBean;

import java.util.HashMap;
import java.util.List;

/** Answers for its owner: an RTSP session's replies, or (kind 1) a parse for a controller; kind 2 is a PLAY reply. */
public final class Responder {
    public final int kind;
    public final Object owner;
    public final Object value;

    public Responder(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    public Responder(SessionTiming timing, ReadOnlyList<RtpInfoParser> trackTimings) {
        // Packs a PLAY reply as kind 2, with timing as owner and the list as value;
        // handlePlayResponse unpacks them.
        this(2, timing, trackTimings);
    }

    /** An empty URL means the parse failed. */
    public void onParseResult(String url, HashMap<String, String> headers) {
        ParseController controller = (ParseController) owner;
        // url must be non-null. An empty url calls onParseFailed and plays nothing.
        if (url.isEmpty()) controller.onParseFailed();
        else controller.playUrl(url, ((ParseBean) value).getName(), headers);
    }

    /** DESCRIBE follows if the server has it. */
    public void handleOptionsResponse(OptionsResponse response) {
        RtspSession session = (RtspSession) owner;
        // Stored before the check, so the supported methods are kept even when DESCRIBE is
        // missing.
        session.supportedMethods = response.methods;
        // 2 is DESCRIBE in RtspUtil's method list. Without it, the error goes to the session
        // listener and no request is sent.
        if (!response.methods.contains(2)) {
            RtspSession.dispatchError(session, new RtspException("DESCRIBE not supported."));
            return;
        }
        // Sends DESCRIBE to the session URI with the current session id, asking for an SDP body.
        session.messageSender.send(2, session.uri, session.sessionId, new HeadersBuilder(0).add("Accept", "application/sdp").build());
    }

    /** A description without media can't be played. */
    public void handleDescribeResponse(RtspResult result) throws RtspParseException {
        RtspSession session = (RtspSession) owner;
        SdpParser description = result.sessionDescription;
        // Checked before any session field changes, so a rejected reply leaves timing and
        // description as they were.
        if (description.media.isEmpty()) throw RtspParseException.createForMalformedManifest("No media in the session description.", null);
        String range = description.attributes.get("range");
        // Without a range attribute, the default timing is used.
        session.timing = range == null ? SessionTiming.DEFAULT : SessionTiming.parse(range);
        session.description = description;
    }

    public void handleSetupResponse(SetupResponse response) {
        RtspSession session = (RtspSession) owner;
        // The server's session id is kept so later requests carry it.
        session.sessionId = response.sessionHeader.sessionId;
        // State 1 is ready; PLAY moves it to 2 and PAUSE back to 1.
        session.rtspState = 1;
    }

    @SuppressWarnings("unchecked")
    public void handlePlayResponse(Responder response) {
        RtspSession session = (RtspSession) owner;
        // response must be a kind-2 Responder from the two-argument constructor. Another kind's
        // owner fails this cast.
        session.timing = (SessionTiming) response.owner;
        session.trackTimings = (List<RtpInfoParser>) response.value;
        session.rtspState = 2;
    }

    public void handlePauseResponse() {
        ((RtspSession) owner).rtspState = 1;
    }
}
