/*
 * Bundles many small, unrelated tasks into one Runnable. The integer given at construction picks
 * one branch of run(), and target and argument carry the objects that branch needs, cast to fixed
 * types without checks. The branches cover sequential execution, player event delivery, DRM
 * session preacquisition, playlist loading, floating windows, file writes, parse results, video
 * surfaces and RTSP message handling. Because each branch casts blindly, the state value must
 * match the types stored: a mismatch surfaces as a ClassCastException when run() executes.
 * Instances hold only final fields and keep no state between runs.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.extractor.metadata.icy.IcyHeaders;

import com.bumptech.glide.Glide;
import com.github.catvod.utils.Io;
import com.github.catvod.utils.Json;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SiteBean;
import com.github.tvbox.osc.server.NotificationService;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.widget.ParentFrameLayout;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;

import org.json.JSONObject;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own case, and any other value falls
     * to the default branch, which sends a video size event.
     */
    public final int state;
    /**
     * Receiver object for the selected branch; its expected type depends on state.
     */
    public final Object target;
    /**
     * Payload for the selected branch, such as a URL, a file body, a format or a list of message
     * lines.
     */
    public final Object argument;

    /**
     * Stores the three values as given, with no validation of state against the types of target
     * and argument.
     */
    public DispatchRunnable(int state, Object target, Object argument) {
        this.state = state;
        this.target = target;
        this.argument = argument;
    }

    // Handles one RTSP message: either a response to a pending request or a request from the server.
    private final void processRtspResponse() {
        // Holds one whole message split into lines: the first line, the header lines, one empty
        // line, then the body lines.
        ReadOnlyList lines = (ReadOnlyList) this.argument;
        Responder responder = (Responder) this.target;
        RtspSession session = (RtspSession) responder.owner;
        // Logging happens before any parsing, so a message that later fails a check is still
        // recorded.
        RtspSession.logMessage(session, lines);
        CharSequence firstLine = (CharSequence) lines.get(0);
        // A match on the status-line pattern marks the message as a response. Anything else is
        // handled in the else branch as a request sent by the server.
        if (RtspUtil.STATUS_LINE_PATTERN.matcher(firstLine).matches()) {
            CharSequence statusLine = (CharSequence) lines.get(0);
            Matcher matcher = RtspUtil.STATUS_LINE_PATTERN.matcher(statusLine);
            // Group 1 of the status-line pattern carries the numeric code, which parseInt turns
            // into the status compared below.
            Checks.checkArgument(matcher.matches());
            String statusString = matcher.group(1);
            int statusCode = Integer.parseInt(statusString);
            // The first empty line separates headers from body. It must sit after index 0: with no
            // empty line at all, indexOf returns -1 and the check fails.
            int blankIndex = lines.indexOf("");
            Checks.checkArgument(blankIndex > 0);
            List headerLines = lines.subList(1, blankIndex);
            HeadersBuilder builder = new HeadersBuilder(7);
            builder.addAll(headerLines);
            HeaderSet headerSet = new HeaderSet(builder);
            // The body is rebuilt by joining every line after the separator with the RTSP line
            // separator. With nothing after the separator, the body is empty.
            String body = new LineJoiner(RtspUtil.LINE_SEPARATOR)
                    .join(lines.subList(blankIndex + 1, lines.size()));
            RtspMessage rtspMessage = new RtspMessage(statusCode, headerSet, body);
            // In this message object, target holds the headers and state holds the status code.
            HeaderSet responseHeaders = (HeaderSet) rtspMessage.target;
            String cSeqString = responseHeaders.get("CSeq");
            // A response without CSeq fails here. A non-numeric value makes parseInt throw, and
            // that happens outside the try below, so it is not turned into an RtspException.
            Checks.checkNotNull(cSeqString);
            int cSeq = Integer.parseInt(cSeqString);
            // Responses are matched to outstanding requests by CSeq. A CSeq with no pending entry,
            // such as a second response to the same request, is dropped without any callback.
            PendingRequest request = (PendingRequest) RtspSession.pendingRequests(session).get(cSeq);
            if (request != null) {
                // The entry is removed before handling, so each pending request is completed at
                // most once, even if the handling below fails.
                RtspSession.pendingRequests(session).remove(cSeq);
                int status = rtspMessage.state;
                int method = request.method;
                Exception e;
                try {
                    if (status != 200) {
                        RtspException error;
                        if (status != 401) {
                            // Status 461 ends the request with an error. For method 10 whose
                            // Transport header lacks "TCP", the error is the distinct
                            // UnsupportedUdpTransportException; for every other case it is a plain
                            // RtspException.
                            if (status == 461) {
                                String message = RtspUtil.methodName(method) + " " + status;
                                String transport = request.headers.get("Transport");
                                Checks.checkNotNull(transport);
                                RtspSession.dispatchError(session,
                                        method == 10 && !transport.contains("TCP")
                                                ? new UnsupportedUdpTransportException(message)
                                                : new RtspException(message));
                                return;
                            }
                            // A redirect keeps the session but replaces its target. The user info
                            // is split off the new URI and stored separately, and an options
                            // request goes to the new address with the current session id.
                            if (status == 301 || status == 302) {
                                // A state of -1 is kept as it is; any other state is reset to 0
                                // before the redirect request is sent.
                                if (session.rtspState != -1) {
                                    session.rtspState = 0;
                                }
                                String location = responseHeaders.get("Location");
                                // A redirect with no Location header is reported through
                                // onRequestFailed rather than dispatchError, and no request is
                                // sent.
                                if (location == null) {
                                    session.sessionListener.onRequestFailed("Redirection without new location.", null);
                                    return;
                                }
                                Uri uri = Uri.parse(location);
                                session.uri = RtspUtil.removeUserInfo(uri);
                                session.userInfo = RtspUtil.parseUserInfo(uri);
                                RtspSession.getMessageSender(session)
                                        .sendOptionsRequest(RtspSession.getUri(session), session.sessionId);
                                return;
                            }
                            error = new RtspException(RtspUtil.methodName(method) + " " + status);
                        } else {
                            // A 401 is retried only once, and only when credentials exist.
                            // authorizationRequested is set after the retry, so a second 401 falls
                            // through to the error path instead of looping.
                            if (session.userInfo != null && !session.authorizationRequested) {
                                ReadOnlyList authHeaders = responseHeaders.getAll("WWW-Authenticate");
                                if (authHeaders.isEmpty()) {
                                    throw RtspParseException.createForMalformedManifest(
                                            "Missing WWW-Authenticate header in a 401 response.", null);
                                }
                                // Headers are parsed in order, and the last one parsed stays in
                                // authenticationInfo unless mechanism 2 stops the loop early. For
                                // example, with headers of mechanisms 1 then 2, the second is
                                // kept; with two mechanism-1 headers, the second is also kept.
                                for (int i = 0; i < authHeaders.size(); i++) {
                                    session.authenticationInfo = RtspUtil.parseAuthenticateHeader((String) authHeaders.get(i));
                                    if (session.authenticationInfo.mechanism == 2) {
                                        break;
                                    }
                                }
                                RtspSession.getMessageSender(session).retryLastRequest();
                                session.authorizationRequested = true;
                                return;
                            }
                            error = new RtspException(RtspUtil.methodName(method) + " " + status);
                        }
                        RtspSession.dispatchError(session, error);
                        return;
                    }
                    // Reached only for status 200. Methods 1, 3, 7, 8, 9, 11 and 12 need nothing
                    // beyond removal of their pending entry.
                    switch (method) {
                        case 1:
                        case 3:
                        case 7:
                        case 8:
                        case 9:
                        case 11:
                        case 12:
                            return;
                        case 2:
                            // The body of a method-2 response is parsed as SDP. The values 9 and
                            // false are passed through as they stand.
                            responder.handleDescribeResponse(new RtspResult(responseHeaders, 9,
                                    SdpParser.parse((String) rtspMessage.body), false));
                            return;
                        case 4:
                            // The Public header is passed to parseMethods as read, even when it is
                            // absent and therefore null.
                            responder.handleOptionsResponse(new OptionsResponse(
                                    RtspUtil.parseMethods(responseHeaders.get("Public"))));
                            return;
                        case 5:
                            responder.handlePauseResponse();
                            return;
                        case 6: {
                            // With no Range header, the default timing is used instead of a parsed
                            // one.
                            String range = responseHeaders.get("Range");
                            SessionTiming timing = range == null ? SessionTiming.DEFAULT : SessionTiming.parse(range);
                            ReadOnlyList trackTimings;
                            // A malformed RTP-Info header is not fatal here: the play response
                            // still goes out, with an empty track-timing list.
                            try {
                                String rtpInfo = responseHeaders.get("RTP-Info");
                                trackTimings = rtpInfo == null
                                        ? ReadOnlyList.of()
                                        : RtpInfoParser.parse(RtspSession.getUri(session), rtpInfo);
                            } catch (RtspParseException parseException) {
                                trackTimings = ReadOnlyList.of();
                            }
                            responder.handlePlayResponse(new Responder(timing, trackTimings));
                            return;
                        }
                        case 10: {
                            String sessionValue = responseHeaders.get("Session");
                            String transport = responseHeaders.get("Transport");
                            // Both headers are mandatory. The parse exception thrown here is
                            // caught below and reported through dispatchError, wrapped in an
                            // RtspException.
                            if (sessionValue == null || transport == null) {
                                throw RtspParseException.createForMalformedManifest(
                                        "Missing mandatory session or transport header", null);
                            }
                            SessionHeader sessionHeader = RtspUtil.parseSessionHeader(sessionValue);
                            responder.handleSetupResponse(new SetupResponse(sessionHeader, 14));
                            return;
                        }
                        default:
                            // An unknown method code throws IllegalStateException. It is not
                            // caught here, so it propagates out of run().
                            throw new IllegalStateException();
                    }
                } catch (RtspParseException parseException) {
                    e = parseException;
                } catch (IllegalArgumentException argumentException) {
                    e = argumentException;
                }
                RtspSession.dispatchError(session, new RtspException(e));
            }
        } else {
            // A request from the server: it is answered with "405 Method Not Allowed".
            CharSequence requestLine = (CharSequence) lines.get(0);
            // Group 1 holds the method and group 2 the URI. Both are parsed only so malformed
            // input fails, and the results are discarded.
            Matcher matcher = RtspUtil.REQUEST_LINE_PATTERN.matcher(requestLine);
            Checks.checkArgument(matcher.matches());
            String methodString = matcher.group(1);
            RtspUtil.parseMethod(methodString);
            String uriString = matcher.group(2);
            Uri.parse(uriString);
            int blankIndex = lines.indexOf("");
            Checks.checkArgument(blankIndex > 0);
            List headerLines = lines.subList(1, blankIndex);
            HeadersBuilder builder = new HeadersBuilder(7);
            builder.addAll(headerLines);
            HeaderSet requestHeaders = builder.build();
            // The request body is joined but not used; the reply below does not depend on it.
            new LineJoiner(RtspUtil.LINE_SEPARATOR).join(lines.subList(blankIndex + 1, lines.size()));
            String cSeqString = requestHeaders.get("CSeq");
            // The server's CSeq is echoed in the reply so the server can pair the reply with its
            // request.
            int cSeq = Integer.parseInt(cSeqString);
            // The message sender keeps its owning session in its body field; the user agent,
            // session id and channel come from that session.
            RtspMessage sender = session.messageSender;
            RtspSession owner = (RtspSession) sender.body;
            // Every server request gets a 405 reply carrying the session's user agent, its session
            // id and the echoed CSeq, with an empty body.
            RtspMessage notAllowed = new RtspMessage(405,
                    new HeadersBuilder(owner.userAgent, owner.sessionId, cSeq).build(), "");
            HeaderSet notAllowedHeaders = (HeaderSet) notAllowed.target;
            Checks.checkArgument(notAllowedHeaders.get("CSeq") != null);
            LineListBuilder output = new LineListBuilder();
            int code = notAllowed.state;
            String reason;
            // Maps a status code to its reason phrase, and any code missing from the table throws.
            // In this path the code is always 405, so the phrase is "Method Not Allowed".
            switch (code) {
                case 200:
                    reason = "OK";
                    break;
                case 461:
                    reason = "Unsupported Transport";
                    break;
                case 500:
                    reason = "Internal Server Error";
                    break;
                case 505:
                    reason = "RTSP Version Not Supported";
                    break;
                case 301:
                    reason = "Move Permanently";
                    break;
                case 302:
                    reason = "Move Temporarily";
                    break;
                case 400:
                    reason = "Bad Request";
                    break;
                case 401:
                    reason = "Unauthorized";
                    break;
                case 404:
                    reason = "Not Found";
                    break;
                case 405:
                    reason = "Method Not Allowed";
                    break;
                case 454:
                    reason = "Session Not Found";
                    break;
                case 455:
                    reason = "Method Not Valid In This State";
                    break;
                case 456:
                    reason = "Header Field Not Valid";
                    break;
                case 457:
                    reason = "Invalid Range";
                    break;
                default:
                    throw new IllegalArgumentException();
            }
            // Builds the status line; for this reply it reads "RTSP/1.0 405 Method Not Allowed".
            output.add(PlatformUtil.format("%s %s %s", "RTSP/1.0", code, reason));
            // Each header name is written once per value as a "Name: value" line, in the
            // multimap's key order, so a name with two values yields two lines.
            HeaderMultimap multimap = notAllowedHeaders.asMultimap();
            Iterator iterator = multimap.keySet().iterator();
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                ReadOnlyList values = multimap.get(name);
                for (int i = 0; i < values.size(); i++) {
                    output.add(PlatformUtil.format("%s: %s", name, values.get(i)));
                }
            }
            // The empty line ends the header block. The empty body follows, so the message ends
            // with two empty entries.
            output.add("");
            output.add((String) notAllowed.body);
            ReadOnlyList message = output.build();
            RtspSession.logMessage(owner, message);
            owner.messageChannel.send(message);
            // The sender's counter is raised to at least one past the server's CSeq. For example,
            // a counter of 3 with CSeq 7 becomes 8, while a counter of 9 stays 9.
            sender.state = Math.max(sender.state, cSeq + 1);
        }
    }

    @Override
    public final void run() {
        // Each case reads target and argument as the types that branch expects and returns when
        // done.
        switch (this.state) {
            case 0: {
                Runnable runnable = (Runnable) this.argument;
                SequentialExecutor executor = (SequentialExecutor) this.target;
                try {
                    runnable.run();
                } finally {
                    // Runs in finally, so the executor moves on to its next task even when this
                    // one throws; the exception still propagates afterwards.
                    executor.scheduleNext();
                }
                return;
            }
            case 1: {
                ValuePair pair = (ValuePair) this.target;
                EventCollector collector = ((PlayerCallbacks) pair.second).player.collector;
                // The event time is taken before sending, and the same stamp goes both to
                // sendEvent and into the event carrying the decoder name.
                EventStamp eventTime = collector.generateEventTime();
                String decoderName = (String) this.argument;
                collector.sendEvent(eventTime, 1012, new AnalyticsEvent(eventTime, decoderName, 28));
                return;
            }
            case 2: {
                Integer resId = (Integer) this.argument;
                BaseActivity activity = (BaseActivity) this.target;
                try {
                    // Loads the drawable resource into the activity's background target. Only
                    // exceptions thrown while setting up the load are caught, and they leave the
                    // plain main background in place.
                    ImageRequest request = Glide.with(App.instance).asDrawable().load(resId);
                    request.into(new BackgroundTarget(activity), request);
                } catch (Exception e) {
                    activity.getWindow().setBackgroundDrawableResource(R.drawable.shape_main_bg);
                }
                return;
            }
            case 3:
                ((ModeDispatcher) this.target).resetState((PostResultHolder) this.argument);
                return;
            case 4: {
                PreacquiredSession reference = (PreacquiredSession) this.target;
                DrmManager manager = reference.manager;
                // A session is acquired only while the manager is prepared (non-zero prepare
                // count) and this reference has not been released; otherwise the call does
                // nothing. The reference is recorded in preacquiredSessions only after
                // acquisition.
                if (manager.prepareCallsCount != 0 && !reference.released) {
                    Looper looper = manager.playbackLooper;
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher,
                            (Format) this.argument, false);
                    manager.preacquiredSessions.add(reference);
                }
                return;
            }
            case 5: {
                PlaylistBundle bundle = (PlaylistBundle) this.target;
                // The pending flag is cleared before loading, so the load itself can schedule a
                // new one.
                bundle.loadPending = false;
                bundle.loadImmediately((Uri) this.argument);
                return;
            }
            case 6: {
                PlayerImpl player = (PlayerImpl) this.target;
                PlaybackUpdate update = (PlaybackUpdate) this.argument;
                // Subtracts the acks this update carries from the outstanding count. State is
                // applied only when the count reaches zero: with 3 pending, an update with 2 acks
                // leaves 1 and applies nothing, and the next update with 1 ack reaches 0 and
                // applies.
                int pendingAcks = player.pendingOperationAcks -= update.operationAcks;
                if (update.positionDiscontinuity) {
                    // The discontinuity reason is recorded even when this update is not applied,
                    // so it carries over to the update that brings the count to zero.
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (pendingAcks == 0) {
                    MediaTimeline newTimeline = update.playbackInfo.timeline;
                    // When the timeline turns empty, the masking window index is reset to -1 and
                    // the masking position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        // The new timeline is cast to a composite whose child count must equal the
                        // number of source snapshots, or checkState throws. Each snapshot then
                        // receives the child timeline at its own index.
                        List list = Arrays.asList(((CompositeTimeline) newTimeline).timelines);
                        Checks.checkState(list.size() == player.sourceSnapshots.size());
                        for (int i = 0; i < list.size(); i++) {
                            player.sourceSnapshots.get(i).timeline = (MediaTimeline) list.get(i);
                        }
                    }
                    int discontinuity = 1;
                    // TIME_UNSET is passed when no start position applies.
                    long discontinuityStartUs = C.TIME_UNSET;
                    if (player.pendingDiscontinuity) {
                        // The discontinuity is suppressed when the period is unchanged and the new
                        // start position equals the current position, since no jump took place.
                        if (update.playbackInfo.periodKey
                                .equals(player.playbackInfo.periodKey)
                                && update.playbackInfo.discontinuityStartPositionUs
                                == player.playbackInfo.positionUs) {
                            discontinuity = 0;
                        }
                        if (discontinuity != 0) {
                            // For a non-ad period in a non-empty timeline, the start is converted
                            // from period time to window time. For example, a start of 2,000,000
                            // us in a period offset by 500,000 us gives 2,500,000 us. Ad periods
                            // and empty timelines pass the raw start.
                            if (!newTimeline.isEmpty()
                                    && !update.playbackInfo.periodKey.isAd()) {
                                PlaybackSnapshot snapshot = update.playbackInfo;
                                PeriodKey periodKey = snapshot.periodKey;
                                long startUs = snapshot.discontinuityStartPositionUs;
                                Object periodUid = periodKey.periodUid;
                                PeriodInfo period = player.period;
                                newTimeline.getPeriodByUid(periodUid, period);
                                discontinuityStartUs = startUs + period.positionInWindowUs;
                            } else {
                                discontinuityStartUs = update.playbackInfo.discontinuityStartPositionUs;
                            }
                        }
                    } else {
                        // With no pending discontinuity, no start position applies and no
                        // discontinuity is reported.
                        discontinuityStartUs = C.TIME_UNSET;
                        discontinuity = 0;
                    }
                    // The flag is cleared before the update is applied, so the next batch of
                    // updates starts without a leftover discontinuity.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(update.playbackInfo,
                            1, discontinuity != 0, player.pendingDiscontinuityReason, discontinuityStartUs, -1);
                }
                return;
            }
            case 7: {
                QueuedMessage message = (QueuedMessage) this.argument;
                try {
                    if (false) {
                        throw (PlayerException) null;
                    }
                    synchronized (message) {}
                    try {
                        // The message is marked processed in finally, so it reaches that state
                        // even when its handler throws.
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (PlayerException e) {
                    Logger.e("ExoPlayerImplInternal",
                            "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            case 8: {
                String siteKey = (String) this.argument;
                FastSearchActivity activity = (FastSearchActivity) this.target;
                try {
                    // Each site key triggers one search using the activity's current search title.
                    activity.viewModel.search(siteKey, activity.searchTitle);
                } catch (Throwable e) {
                    // a failing source is skipped
                }
                return;
            }
            case 9: {
                ValuePair pair = (ValuePair) this.target;
                FloatWindowHolder holder = (FloatWindowHolder) this.argument;
                // The window is registered under its float tag only when createWindow returns
                // true. The holder stored is pair.second, not the argument holder.
                if (holder.createWindow()) {
                    String floatTag = ((FloatConfig) pair.first).getFloatTag();
                    FloatWindows.windowMap.put(floatTag, (FloatWindowHolder) pair.second);
                }
                return;
            }
            case 10: {
                FloatWindowHolder holder = (FloatWindowHolder) this.target;
                ParentFrameLayout layout = (ParentFrameLayout) this.argument;
                WindowTouchHelper touchUtils = holder.touchUtils;
                // touchUtils must be set before this runs; otherwise an uninitialized-property
                // error is thrown.
                if (touchUtils == null) {
                    NullChecks.throwUninitializedProperty("touchUtils");
                    throw null;
                }
                WindowManager.LayoutParams params = holder.getParams();
                WindowManager manager = holder.getWindowManager();
                // Distances are initialised before updateFloat, and both calls use the same layout
                // and params.
                touchUtils.initDistance(layout, params);
                touchUtils.updateFloat(layout, params, manager);
                return;
            }
            case 11: {
                PolicyViolation violation = (PolicyViolation) this.argument;
                // The violation is logged with the target's string form and then rethrown, which
                // ends the thread running this task.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + this.target,
                        violation);
                throw violation;
            }
            case 12: {
                PlaylistCallback callback = ((RefreshTask) this.target).callback;
                Uri uri = ((PlaylistEntry) this.argument).url;
                ((TrackerRef) callback.owner).tracker.playlistBundles.get(uri).load(true);
                return;
            }
            case 13:
                ((HomeActivity) this.target).siteNameView.setText(((SiteBean) this.argument).getName());
                return;
            case 14: {
                UrlCallback callback = (UrlCallback) this.target;
                String url = (String) this.argument;
                // Thread.interrupted() also clears the interrupt flag. If resolving throws, the
                // callback receives the original URL unchanged.
                if (!Thread.interrupted()) {
                    try {
                        UrlResolver.INSTANCE.setEnabled(Boolean.TRUE);
                        callback.onResult(UrlResolver.INSTANCE.resolve(url));
                    } catch (Exception e) {
                        callback.onResult(url);
                    }
                }
                return;
            }
            case 15: {
                LivePlayActivity activity = (LivePlayActivity) this.target;
                BaseVideoView view = activity.videoView;
                // Does nothing without a video view. Otherwise the player is released before the
                // new URL is set, and then started.
                if (view != null) {
                    view.release();
                    view.setUrl((String) this.argument);
                    activity.videoView.start();
                }
                return;
            }
            case 16: {
                // Writes the string to the file through Io; branch 17 below does the same for raw
                // bytes.
                Io.write((File) this.target, (String) this.argument);
                return;
            }
            case 17: {
                Io.write((File) this.target, (byte[]) this.argument);
                return;
            }
            case 18: {
                // Copies the current count from the command source into the counter holder.
                int count = ((CommandSource) this.target).getCount();
                ((CounterHolder) this.argument).setCount(count);
                return;
            }
            case 19: {
                NotificationService service = ((CoverLoadTask) this.target).service;
                // The cover is stored even when the permission is missing. A notification is
                // posted only when the check returns PERMISSION_GRANTED.
                service.coverBitmap = (Bitmap) this.argument;
                if (Permissions.check(service, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                    new NotificationHelper(service).show(service.buildNotification());
                }
                return;
            }
            case 20: {
                LinkedHashMap params = (LinkedHashMap) this.argument;
                ParseController controller = (ParseController) this.target;
                HashMap<String, String> headers = null;
                JSONObject result;
                try {
                    // The parse bean's URL, the given params and the web URL go to jsonExt. Any
                    // throwable there reports the parse as failed.
                    result = SourceConfig.get().jsonExt(controller.parseBean.getUrl(), params, controller.webUrl);
                } catch (Throwable e) {
                    controller.onParseFailed();
                    return;
                }
                // A result counts only when it has a non-empty "url"; anything else reports the
                // parse as failed.
                if (result != null && result.has("url") && !result.optString("url").isEmpty()) {
                    if (result.has("header")) {
                        try {
                            JSONObject headerJson = result.getJSONObject("header");
                            Iterator<String> iterator = headerJson.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                // The map is created lazily, so headers stays null when the result
                                // supplies none, and null is what is passed on.
                                if (headers == null) {
                                    headers = new HashMap<>();
                                }
                                headers.put(key, headerJson.getString(key));
                            }
                        } catch (Throwable e) {
                            // a malformed header object is ignored
                        }
                    }
                    // The "ua" value is trimmed and written after the header object, so it
                    // replaces any User-Agent given there.
                    if (result.has("ua")) {
                        String userAgent = result.optString("ua").trim();
                        if (headers == null) {
                            headers = new HashMap<>();
                        }
                        headers.put("User-Agent", userAgent);
                    }
                    // A "parse" of 1 means the URL needs another parsing pass, and any other value
                    // plays it directly. A missing "url" defaults to an empty string.
                    int parse = result.optInt("parse", 0);
                    String url = result.optString("url", "");
                    if (parse == 1) {
                        // The resolved URL goes into a type-0 ParseBean named after "jxFrom", with
                        // the headers serialized into its ext as JSON; Gson writes null headers as
                        // "null". The bean is then posted as a new parse task.
                        String resolved = ParseResolver.resolve(url);
                        ParseBean bean = new ParseBean();
                        bean.setType(0);
                        bean.setName(result.optString("jxFrom"));
                        ParseBean.Ext ext = new ParseBean.Ext();
                        ext.setHeader(Json.gson().toJson(headers));
                        bean.setExt(ext);
                        App.post(new ParseTask(controller, bean, resolved, 0));
                        return;
                    }
                    // Plays the URL directly, with "jxFrom" as the source name and the collected
                    // headers, which may be null.
                    controller.playUrl(url, result.optString("jxFrom"), headers);
                    return;
                }
                controller.onParseFailed();
                return;
            }
            case 21: {
                ParseController controller = (ParseController) this.target;
                ParseBean bean = (ParseBean) this.argument;
                // Starts parsing the bean, with a state-1 Responder bound to the same controller
                // and bean as its callback.
                controller.parse(bean, new Responder(1, controller, bean));
                return;
            }
            case 22: {
                Handler handler;
                // From API 28 the main-looper handler comes from AsyncHandlers.create; older
                // versions use a plain Handler.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = AsyncHandlers.create(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // nextInt(1000) yields 0 to 999, so the task runs 5000 to 5999 ms later; a draw of
                // 250, for example, gives 5250 ms.
                int delay = new Random().nextInt(Math.max(1000, 1));
                Context context = (Context) this.argument;
                handler.postDelayed(new ContextTask(context, 1), delay + 5000);
                return;
            }
            case 23: {
                ProgressivePeriod period = (ProgressivePeriod) this.target;
                IcyHeaders headers = period.icyHeaders;
                SeekInfo seekInfo = (SeekInfo) this.argument;
                // When ICY headers are present, the seek map becomes unseekable with an unset
                // duration; otherwise the given seek info is used. The duration is taken from the
                // seek info either way.
                period.seekMap = headers == null ? seekInfo
                        : new UnseekableInfo(C.TIME_UNSET);
                period.durationUs = seekInfo.getDurationUs();
                boolean live = false;
                // The period counts as live only when the stream length is unknown and the
                // duration is unset.
                if (!period.lengthKnown
                        && seekInfo.getDurationUs() == C.TIME_UNSET) {
                    live = true;
                }
                period.live = live;
                // Data type 7 is used for live periods and 1 for all others.
                period.dataType = live ? 7 : 1;
                // A prepared period reports the refreshed duration, seekability and live flag to
                // its listener; an unprepared one tries to finish preparation instead.
                if (period.prepared) {
                    period.listener.onSourceInfoRefreshed(period.durationUs, seekInfo.isSeekable(), period.live);
                } else {
                    period.maybeFinishPrepare();
                }
                return;
            }
            case 24:
                ((FontHolder) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 25:
                this.processRtspResponse();
                return;
            case 26: {
                ByteWriter writer = (ByteWriter) this.target;
                byte[] bytes = (byte[]) this.argument;
                try {
                    // The whole array is written in one call to the writer's output stream.
                    writer.outputStream.write(bytes);
                } catch (Exception e) {
                    // write failures are ignored
                }
                return;
            }
            case 27: {
                LayoutListener listener = (LayoutListener) this.target;
                LayoutInfo newLayoutInfo = (LayoutInfo) this.argument;
                // Forwards the new layout info to the listener's callback unchanged.
                listener.callback.accept(newLayoutInfo);
                return;
            }
            case 28: {
                SphericalGLSurfaceView view = (SphericalGLSurfaceView) this.target;
                // The old texture and surface are captured first. Every listener's player gets the
                // new surface before the old pair is released, so no player is left holding a
                // released surface.
                SurfaceTexture oldTexture = view.surfaceTexture;
                Surface oldSurface = view.surface;
                SurfaceTexture newTexture = (SurfaceTexture) this.argument;
                Surface newSurface = new Surface(newTexture);
                view.surfaceTexture = newTexture;
                view.surface = newSurface;
                // Iterating a CopyOnWriteArrayList works on a snapshot, so listeners added or
                // removed meanwhile do not break the loop.
                for (PlayerCallbacks callbacks : (CopyOnWriteArrayList<PlayerCallbacks>) view.videoSurfaceListeners) {
                    callbacks.player.setVideoOutput(newSurface);
                }
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }
            default: {
                // Every state not matched above sends the video size to the player's listeners as
                // event 25.
                Responder responder = (Responder) this.target;
                PlayerImpl player = ((PlayerCallbacks) responder.owner).player;
                VideoSizeInfo videoSize = (VideoSizeInfo) this.argument;
                VideoSizeEvent event = new VideoSizeEvent(videoSize);
                player.listeners.sendEvent(25, event);
                return;
            }
        }
    }

    /**
     * Builds a state-26 task that writes the bytes to the writer's output stream.
     */
    public DispatchRunnable(ByteWriter writer, byte[] bytes, ReadOnlyList lines) {
        this.state = 26;
        this.target = writer;
        this.argument = bytes;
    }
}
