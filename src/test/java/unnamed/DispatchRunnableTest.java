/*
 * Robolectric tests drive DispatchRunnable, whose run() performs one of many small steps chosen by
 * an integer code and applied to a target and an argument. Each test builds a real or stub target,
 * calls run through the static helper, then checks the side effects on that target. The RTSP tests
 * share one session built from the fields out, writer and listener: reply feeds response lines
 * into it, and sent waits for queued writes before it reads and clears the output. A MockWebServer
 * field serves the HTTP-backed cases and is shut down after each test, and controller builds a
 * PlayActivity whose parse controller points at that server.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.extractor.metadata.icy.IcyHeaders;

import com.github.catvod.utils.Json;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SiteBean;
import com.github.tvbox.osc.server.NotificationService;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.lzf.easyfloat.data.FloatConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh runnable for every call, so one dispatch never carries state into the next;
     * the code picks which step runs on target and argument.
     */
    private static void run(int state, Object target, Object argument) {
        new DispatchRunnable(state, target, argument).run();
    }

    @Test
    public void serialStepSchedulesNextAfterThrow() {
        // The list stands in for the underlying executor, so queued steps can be run by hand in a
        // chosen order.
        List<Runnable> queue = new ArrayList<>();
        SequentialExecutor executor = new SequentialExecutor(queue::add);
        executor.execute(() -> { throw new IllegalStateException(); });
        // The second task is held back while the first is still pending, which is why exactly one
        // entry is queued at this point.
        executor.execute(() -> queue.clear());
        assertEquals(1, queue.size());
        // Running the queued wrapper rethrows the task's exception, yet it has already queued the
        // next step, so index 1 exists on the following line.
        assertThrows(IllegalStateException.class, () -> queue.get(0).run());
        queue.get(1).run();
        // The second task cleared the list, which proves it ran after the failing first one.
        assertTrue(queue.isEmpty());
    }

    @Test
    public void playerEvents() {
        PlayerImpl player = new PlayerImpl(null);
        // Code 1 reads the callbacks from the pair's second slot and hands the decoder name to the
        // analytics collector, which files it under key 1012 with kind 28.
        run(1, new ValuePair(null, new PlayerCallbacks(player)), "c2.android.aac.decoder");
        AnalyticsEvent event = (AnalyticsEvent) player.collector.events.get(1012);
        assertEquals("c2.android.aac.decoder", event.value);
        assertEquals(28, event.kind);
        // Code 99 goes through a Responder with index 3 and reaches the listener set, which stores
        // the size event under key 25.
        run(99, new Responder(3, new PlayerCallbacks(player), null), new VideoSizeInfo(1920, 1080));
        assertEquals(1920, ((VideoSizeEvent) player.listeners.events.get(25)).videoSize.width);
    }

    @Test
    public void playbackInfoUpdate() {
        SourceSnapshot source = new SourceSnapshot();
        PeriodKey key = new PeriodKey("q", -1);
        PlayerImpl player = new PlayerImpl(new PlaybackSnapshot(new MediaTimeline(), key, 0, 0));
        player.sourceSnapshots.add(source);
        // Two pending acknowledgements must be consumed before the player applies the queued
        // snapshot.
        player.pendingOperationAcks = 2;
        MediaTimeline child = new MediaTimeline(new PeriodInfo("q", 500_000));
        PlaybackSnapshot info = new PlaybackSnapshot(new CompositeTimeline(child), key, 0, 2_000_000);
        run(6, player, new PlaybackUpdate(info, 1, true, 2));
        run(6, player, new PlaybackUpdate(info, 1, false, 0));
        // After both updates the child timeline unwrapped from the composite reaches the source
        // snapshot. The expected 2_500_000 is the snapshot's 2_000_000 plus the 500_000 of period
        // "q".
        assertSame(child, source.timeline);
        assertEquals(2_500_000L, player.listeners.events.get(11));
        PlaybackSnapshot empty = new PlaybackSnapshot(new MediaTimeline(), key, 7, 7);
        // A stale masking index is set here so the next update can be seen resetting it to -1.
        player.maskingWindowIndex = 3;
        run(6, player, new PlaybackUpdate(empty, 0, true, 1));
        assertEquals(-1, player.maskingWindowIndex);
        assertEquals(7L, player.listeners.events.get(11));
        player.listeners.events.clear();
        // Repeating the identical empty update sends no event under key 11, so that event only
        // fires when the value changes.
        run(6, player, new PlaybackUpdate(empty, 0, true, 1));
        assertNull(player.listeners.events.get(11));
    }

    @Test
    public void externalMessageError() {
        QueuedMessage message = new QueuedMessage(new PlayerImpl(null), 5, null);
        // Code 7 wraps the player failure in a RuntimeException, but the message is still marked
        // processed before the exception leaves run.
        RuntimeException e = assertThrows(RuntimeException.class, () -> run(7, null, message));
        assertTrue(e.getCause() instanceof PlayerException);
        assertTrue(message.processed);
    }

    @Test
    public void activityBackgroundAndSiteName() {
        SourceConfig.get().setHomeSite(new SiteBean("a", "Site A"));
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        assertEquals("Site A", activity.siteNameView.getText().toString());
        // Code 2 with a drawable resource id sets a bitmap background on the decor view; -1 falls
        // back to a gradient.
        run(2, activity, android.R.drawable.ic_media_play);
        assertTrue(activity.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
        run(2, activity, -1);
        assertTrue(activity.getWindow().getDecorView().getBackground() instanceof GradientDrawable);
    }

    @Test
    public void smallTasks() throws Exception {
        PostResultHolder holder = new PostResultHolder();
        holder.result = "r";
        // Code 3 clears the result held for posting.
        run(3, new ModeDispatcher(), holder);
        assertNull(holder.result);
        PolicyViolation violation = new PolicyViolation("v");
        // Code 11 rethrows the very violation object it was given, not a wrapper.
        assertSame(violation, assertThrows(PolicyViolation.class, () -> run(11, "MyFragment", violation)));
        File file = new File(app.getCacheDir(), "a.json");
        run(16, file, "{}");
        assertEquals("{}", new String(Files.readAllBytes(file.toPath())));
        // Code 17 overwrites the file written by code 16 with raw bytes, so its length drops to 1.
        run(17, file, new byte[] {1});
        assertEquals(1, file.length());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The three-argument constructor with a writer and bytes takes no code and copies the
        // bytes to the writer's stream.
        new DispatchRunnable(new ByteWriter(out), new byte[] {1, 2}, null).run();
        assertArrayEquals(new byte[] {1, 2}, out.toByteArray());
        // The stream is closed on purpose: code 26 must not let the write failure escape run, and
        // the test passes only if nothing is thrown.
        FileOutputStream closed = new FileOutputStream(file);
        closed.close();
        run(26, new ByteWriter(closed), new byte[] {1});
        CommandSource source = new CommandSource();
        source.commands.add("x");
        CounterHolder counter = new CounterHolder();
        // Code 18 counts the single queued command into the holder.
        run(18, source, counter);
        assertEquals(1, counter.count);
        TextView view = new TextView(app);
        run(24, new FontHolder(view), Typeface.MONOSPACE);
        assertSame(Typeface.MONOSPACE, view.getTypeface());
        List<LayoutInfo> layouts = new ArrayList<>();
        run(27, new LayoutListener(layouts::add), new LayoutInfo(List.of()));
        assertEquals(1, layouts.size());
    }

    @Test
    public void drmPreacquire() {
        DrmManager manager = new DrmManager();
        Format format = new Format();
        format.drmInitData = "widevine";
        PreacquiredSession reference = new PreacquiredSession(manager, null);
        // With no prepare call counted yet the reference stays empty. After prepareCallsCount is
        // set to 1, the same call acquires the session and registers the reference with the
        // manager.
        run(4, reference, format);
        assertNull(reference.session);
        manager.prepareCallsCount = 1;
        run(4, reference, format);
        assertEquals("widevine", reference.session);
        assertEquals(Set.of(reference), manager.preacquiredSessions);
    }

    @Test
    public void siteSearch() throws Exception {
        serve("{\"list\":[{\"vod_id\":1,\"vod_name\":\"A\"},{\"vod_id\":2,\"vod_name\":\"B\"}]}");
        List<SiteBean> sites = SourceConfig.get().sites;
        // The site's api points at the mock server, so the search request below can be read back.
        sites.add(Json.gson().fromJson("{\"key\":\"s1\",\"api\":\"" + server.url("/api") + "\"}", SiteBean.class));
        FastSearchActivity activity = Robolectric.buildActivity(FastSearchActivity.class, new Intent().putExtra("title", "T")).setup().get();
        // Waits on a no-op task submitted after the search, and the test relies on this for the
        // search to be done before the main looper is idled.
        activity.searchExecutor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        // The site list belongs to a shared singleton, so it is emptied here for later tests.
        sites.clear();
        assertEquals("A\nB\n", activity.resultView.getText().toString());
        assertEquals("/api?wd=T", server.takeRequest().getPath());
    }

    @Test
    public void floatCreateAndReposition() {
        DetailActivity activity = Robolectric.setupActivity(DetailActivity.class);
        FloatConfig config = (FloatConfig) new FloatPlayerController(activity, 0).secondary;
        FloatWindowHolder holder = new FloatWindowHolder(activity, config);
        // Code 10 before any layout is set reads an uninitialized Kotlin property and throws.
        assertThrows(kotlin.UninitializedPropertyAccessException.class, () -> run(10, holder, null));
        config.layoutView = new View(activity);
        config.floatTag = "player";
        // Code 9 registers the holder in the global window map under the config's tag; the
        // assertion removes it so other tests start from an empty map.
        run(9, new ValuePair(config, holder), holder);
        assertSame(holder, FloatWindows.windowMap.remove("player"));
        holder.getParams().x = -50;
        // A negative x is clamped back to 0 when code 10 repositions the window.
        run(10, holder, holder.parentLayout);
        assertEquals(0, holder.getParams().x);
    }

    @Test
    public void notificationCoverNeedsPermission() {
        NotificationService service = Robolectric.setupService(NotificationService.class);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Bitmap cover = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // Code 19 stores the cover even without permission, but posts a notification only after
        // POST_NOTIFICATIONS is granted.
        run(19, new CoverLoadTask(service), cover);
        assertSame(cover, service.coverBitmap);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        run(19, new CoverLoadTask(service), cover);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void delayedContextTask() {
        run(22, null, app);
        // Code 22 posts delayed work to the main looper. Nothing is logged after 4999 ms but it is
        // logged by 5999 ms, so the delay falls between these two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertTrue(ShadowLog.getLogsForTag("ProfileInstaller").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("RESULT_BASELINE_PROFILE_NOT_FOUND", ShadowLog.getLogsForTag("ProfileInstaller").get(0).msg);
    }

    @Test
    public void seekMapSet() {
        ProgressiveSource source = new ProgressiveSource();
        ProgressivePeriod period = new ProgressivePeriod(source);
        // Code 23 stores the seek info: for a seekable 10_000_000 duration the period's data type
        // becomes 1 and the source takes that duration.
        run(23, period, new SeekInfo(10_000_000, true));
        assertEquals(1, period.dataType);
        assertEquals(10_000_000, source.durationUs);
        period.icyHeaders = new IcyHeaders();
        // With ICY headers present the step swaps in an unseekable seek map, sets data type 7 and
        // marks the source live, while the earlier duration stays.
        run(23, period, new SeekInfo(-9223372036854775807L, true));
        assertEquals(7, period.dataType);
        assertFalse(period.seekMap.isSeekable());
        assertTrue(source.live);
        assertEquals(10_000_000, source.durationUs);
    }

    @Test
    public void surfaceSwap() {
        SphericalGLSurfaceView view = new SphericalGLSurfaceView();
        PlayerImpl player = new PlayerImpl(null);
        view.videoSurfaceListeners.add(new PlayerCallbacks(player));
        view.surfaceTexture = new SurfaceTexture(1);
        Surface old = view.surface = new Surface(view.surfaceTexture);
        // Code 28 makes a surface from the new texture, hands it to every video surface listener
        // and releases the old surface.
        run(28, view, new SurfaceTexture(2));
        assertSame(view.surface, player.videoOutput);
        assertFalse(old.isValid());
    }

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteWriter writer = new ByteWriter(out);
    private final SessionListener listener = new SessionListener();
    /**
     * The user info "u:p" in the URI is kept for authentication, and the requests below never show
     * it in their request lines.
     */
    private final RtspSession s = new RtspSession(Uri.parse("rtsp://u:p@h/live"), "UA", writer, listener);

    private void reply(String... lines) {
        // Code 25 through a Responder with index 0 hands the lines to the session as one received
        // message.
        run(25, new Responder(0, s, null), ReadOnlyList.of(lines));
    }

    private String sent() throws Exception {
        // Waits on the writer's executor so writes queued before this point are in the buffer; the
        // reset then makes each call return only the new text.
        writer.executor.submit(() -> { }).get();
        String text = out.toString();
        out.reset();
        return text;
    }

    @Test
    public void rtspOptionsThenDescribe() throws Exception {
        s.messageSender.sendOptionsRequest(s.uri, null);
        assertEquals("OPTIONS rtsp://h/live RTSP/1.0\r\nCSeq: 0\r\nUser-Agent: UA\r\n\r\n", sent());
        reply("RTSP/1.0 200 OK", "CSeq: 0", "Public: OPTIONS, DESCRIBE", "", "");
        // The Public header is mapped to method codes in listed order, and the session then sends
        // DESCRIBE on its own with the next CSeq.
        assertEquals(List.of(4, 2), s.supportedMethods);
        assertEquals("DESCRIBE rtsp://h/live RTSP/1.0\r\nAccept: application/sdp\r\nCSeq: 1\r\nUser-Agent: UA\r\n\r\n", sent());
        reply("RTSP/1.0 200 OK", "cseq: 1", "", "v=0", "s=Live", "a=range:npt=0-120.5", "m=video 0 RTP/AVP 96", "a=control:trackID=1");
        assertEquals("trackID=1", s.description.media.get(0).get("control"));
        // The SDP range "npt=0-120.5" gives 120.5 s, stored as 120500 ms.
        assertEquals(120500, s.timing.stopTimeMs);
        // A second reply with the already answered CSeq 1 is ignored without an exception.
        reply("RTSP/1.0 200 OK", "CSeq: 1", "", "v=1");
        // A header line without a colon is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> reply("RTSP/1.0 200 OK", "CSeq 1", "", ""));
    }

    @Test
    public void rtspAuthRetriedOnce() throws Exception {
        s.messageSender.sendOptionsRequest(s.uri, null);
        // Of the two challenges, the retry answers the Digest one, taking the username from the
        // URI's user info and using CSeq 1.
        reply("RTSP/1.0 401 Unauthorized", "CSeq: 0", "WWW-Authenticate: Basic realm=\"r\"",
                "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\"", "", "");
        assertTrue(sent().endsWith("OPTIONS rtsp://h/live RTSP/1.0\r\nAuthorization: Digest username=\"u\", realm=\"r\", "
                + "nonce=\"n\", uri=\"rtsp://h/live\", response=\"971172daeaf2077910f5f52e7e0a17b4\"\r\nCSeq: 1\r\nUser-Agent: UA\r\n\r\n"));
        // A second 401 is not retried again: the listener gets "OPTIONS 401" and nothing more is
        // written.
        reply("RTSP/1.0 401 Unauthorized", "CSeq: 1", "WWW-Authenticate: Basic realm=\"r\"", "", "");
        assertEquals("OPTIONS 401", listener.message);
        assertEquals("", sent());
    }

    @Test
    public void rtspRedirect() throws Exception {
        s.rtspState = 2;
        s.messageSender.sendOptionsRequest(s.uri, null);
        // The redirect takes the host and path from Location, keeps its user info separately,
        // resets rtspState from 2 to 0 and resends OPTIONS with the next CSeq.
        reply("RTSP/1.0 302 Move Temporarily", "CSeq: 0", "Location: rtsp://v:w@h2/x", "", "");
        assertEquals("rtsp://h2/x", s.uri.toString());
        assertEquals("v:w", s.userInfo);
        assertEquals(0, s.rtspState);
        assertTrue(sent().endsWith("OPTIONS rtsp://h2/x RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: UA\r\n\r\n"));
        // A 301 without a Location header is reported to the listener as an error.
        reply("RTSP/1.0 301 Moved", "CSeq: 1", "", "");
        assertEquals("Redirection without new location.", listener.message);
    }

    @Test
    public void rtspServerRequestRefused() throws Exception {
        s.sessionId = "abc";
        s.messageSender.state = 3;
        // Server-sent requests are refused with 405, echoing the request's CSeq and the session
        // id. The sender's state moves from 3 to 8, one past CSeq 7.
        reply("GET_PARAMETER rtsp://h/live RTSP/1.0", "CSeq: 7", "", "");
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nCSeq: 7\r\nSession: abc\r\nUser-Agent: UA\r\n\r\n", sent());
        assertEquals(8, s.messageSender.state);
        // A later server request with the lower CSeq 2 leaves the state at 8.
        reply("OPTIONS rtsp://h/live RTSP/1.0", "CSeq: 2", "", "");
        assertEquals(8, s.messageSender.state);
    }

    @Test
    public void rtspSetupAndPlay() throws Exception {
        HeaderSet udp = new HeadersBuilder(0).add("Transport", "RTP/AVP;unicast").build();
        s.messageSender.send(10, s.uri, null, udp);
        // A 461 reply reaches the listener as UnsupportedUdpTransportException.
        reply("RTSP/1.0 461 Unsupported Transport", "CSeq: 0", "", "");
        assertTrue(listener.cause instanceof UnsupportedUdpTransportException);
        s.messageSender.send(10, s.uri, null, udp);
        // A 200 without a Session header fails with a wrapped cause naming the missing header.
        reply("RTSP/1.0 200 OK", "CSeq: 1", "Transport: RTP/AVP;unicast", "", "");
        assertEquals("Missing mandatory session or transport header", listener.cause.getCause().getMessage());
        s.messageSender.send(10, s.uri, null, udp);
        // Parameters after ';' in the Session header are dropped, so the id is "abc", and a
        // successful setup moves rtspState to 1.
        reply("RTSP/1.0 200 OK", "CSeq: 2", "Session: abc;timeout=30", "Transport: RTP/AVP;unicast", "", "");
        assertEquals("abc", s.sessionId);
        assertEquals(1, s.rtspState);
        s.messageSender.send(6, s.uri, s.sessionId, null);
        // "npt=10-" gives a 10 s start, stored as 10000 ms. The relative track url is resolved
        // against the session URI, and rtspState moves to 2.
        reply("RTSP/1.0 200 OK", "CSeq: 3", "Range: npt=10-", "RTP-Info: url=trackID=1;seq=5;rtptime=9", "", "");
        assertEquals(2, s.rtspState);
        assertEquals(10000, s.timing.startTimeMs);
        assertEquals("rtsp://h/live/trackID=1", s.trackTimings.get(0).uri.toString());
        assertEquals(5, s.trackTimings.get(0).sequenceNumber);
        s.messageSender.send(6, s.uri, s.sessionId, null);
        // An RTP-Info entry without a url yields no track timings.
        reply("RTSP/1.0 200 OK", "CSeq: 4", "RTP-Info: seq=5", "", "");
        assertTrue(s.trackTimings.isEmpty());
    }

    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        // Shuts the per-test mock server down, including for tests that never enqueued a response.
        server.shutdown();
    }

    private void serve(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    private PlayActivity play;

    private ParseController controller(String path) {
        play = Robolectric.buildActivity(PlayActivity.class, new Intent().putExtra("url", "http://site/ep1")).setup().get();
        ParseBean bean = play.parseHost.controller.parseBean = new ParseBean();
        // Type 1 selects the branch exercised by jsonExtParse and startParse, with the bean's url
        // pointing at the mock server.
        bean.setType(1);
        bean.setUrl(server.url(path).toString());
        return play.parseHost.controller;
    }

    private Object played(String field) throws Exception {
        // Reads the named field from the activity's video view through the shared helper.
        return SmallFilesTest.played(play.videoView, field);
    }

    @Test
    public void playlistRefreshQueuesOneLoad() {
        serve("#EXTM3U");
        Uri uri = Uri.parse(server.url("/a.m3u8").toString());
        PlaylistTracker tracker = new PlaylistTracker();
        PlaylistBundle bundle = new PlaylistBundle(uri, new Handler(Looper.getMainLooper()));
        tracker.playlistBundles.put(uri, bundle);
        RefreshTask task = new RefreshTask(new PlaylistCallback(new TrackerRef(tracker)));
        run(12, task, new PlaylistEntry(uri));
        // A second refresh for the same URI while a load is pending queues nothing new, so the
        // server sees one request.
        run(12, task, new PlaylistEntry(uri));
        assertTrue(bundle.loadPending);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bundle.loadPending);
        assertEquals("#EXTM3U", bundle.playlist);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void urlResolve() {
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "/b"));
        server.enqueue(new MockResponse());
        List<String> results = new ArrayList<>();
        UrlCallback callback = results::add;
        // Code 14 follows the 302 and reports the final url, while a string that is not a url is
        // passed back unchanged.
        run(14, callback, server.url("/a").toString());
        run(14, callback, "not a url");
        // With the interrupt flag set the call reports nothing and clears the flag, which is why
        // Thread.interrupted() is false afterwards.
        Thread.currentThread().interrupt();
        run(14, callback, "skipped");
        assertFalse(Thread.interrupted());
        assertEquals(List.of(server.url("/b").toString(), "not a url"), results);
    }

    @Test
    public void jsonExtParse() throws Exception {
        serve("{\"url\":\"http://x/a.m3u8\",\"ua\":\" UA1 \",\"header\":{\"User-Agent\":\"x\",\"Referer\":\"r\"},\"jxFrom\":\"j\"}");
        ParseController controller = controller("/ext");
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("k", "v");
        run(20, controller, params);
        // The episode url is form-encoded as the "url" parameter, and the extra map entries follow
        // in insertion order.
        assertEquals("/ext?url=http%3A%2F%2Fsite%2Fep1&k=v", server.takeRequest().getPath());
        assertEquals("http://x/a.m3u8", played("mUrl"));
        // The trimmed "ua" value replaces the User-Agent header, and Referer is kept.
        assertEquals(Map.of("User-Agent", "UA1", "Referer", "r"), played("mHeaders"));
        // An empty url in the reply makes the controller show its failure toast.
        serve("{\"url\":\"\"}");
        run(20, controller, params);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("解析失败", ShadowToast.getTextOfLatestToast());
        // With "parse":1 the returned url is fetched as a page, and the video src found in its
        // HTML is played with only the ua header.
        serve("{\"url\":\"" + server.url("/page") + "\",\"parse\":1,\"ua\":\"UA1\",\"jxFrom\":\"j\"}");
        serve("<video src=\"http://cdn/v.m3u8?t=1\"></video>");
        run(20, controller, params);
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for the controller's executor to run the page fetch before the played fields are
        // read.
        controller.executor.submit(() -> { }).get();
        assertEquals("http://cdn/v.m3u8?t=1", played("mUrl"));
        assertEquals(Map.of("User-Agent", "UA1"), played("mHeaders"));
    }

    @Test
    public void startParse() throws Exception {
        ParseController controller = controller("/api?url=");
        serve("{\"url\":\"http://cdn/b.mp4\"}");
        run(21, controller, controller.parseBean);
        // Code 21 appends the episode url to the bean's url as it stands, without encoding, then
        // plays the returned address.
        assertEquals("/api?url=http://site/ep1", server.takeRequest().getPath());
        assertEquals("http://cdn/b.mp4", played("mUrl"));
        assertTrue(play.videoView.isPlaying());
    }
}
