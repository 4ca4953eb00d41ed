/*
 * Robolectric tests for MultiTypeWrapper, which is built from a target object and an int kind and,
 * as the assertions show, behaves differently according to the wrapped object's type and that
 * kind. Most tests build one target, wrap it (usually through w, which passes kind 0), call a
 * single role's method and check the target or the returned value. The DASH tests share the source
 * field and change its counters, offsets and flags. They rely on JUnit creating a new test
 * instance for each test method, so none of that state leaks between tests. idle drains work
 * posted to the main looper, so asynchronous results are visible before the asserts run.
 */
package unnamed;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.media.*;
import android.net.Uri;
import android.os.*;
import android.provider.*;
import android.view.*;
import android.widget.*;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.media3.common.C;
import androidx.media3.common.Format;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.player.controller.LiveFlowController;
import com.github.tvbox.osc.ui.activity.*;
import com.lzf.easyfloat.data.FloatConfig;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

import java.io.IOException;
import java.net.*;
import java.nio.ByteBuffer;
import java.util.*;

import master.flame.danmaku.ui.widget.DanmakuView;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.*;

/** MultiTypeWrapper: a test per role, then its rules. */
@RunWith(RobolectricTestRunner.class)
public class MtwTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The manifest URI points at loopback and the callback does nothing; no test loads it, because
     * load presets each task's result.
     */
    final DashSource source = new DashSource(new DataSourceFactory(new OkHttpClient()), Uri.parse("http://127.0.0.1/m"), () -> { });

    static MultiTypeWrapper w(Object target) {
        return new MultiTypeWrapper(target, 0);
    }

    /**
     * Runs the tasks already queued on the main looper; tests call it after anything that posts to
     * a Handler.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void holder() {
        // A bare int argument with no target yields a BoundedList whose limit is expected to be 1.
        assertEquals(1, ((BoundedList<?>) new MultiTypeWrapper(7).getTarget()).limit);
    }

    @Test
    public void objectPool() {
        MultiTypeWrapper pool = new MultiTypeWrapper(16);
        // An empty pool still hands out an item rather than null.
        assertNotNull(pool.obtainPooledItem());
        PooledItem first = new PooledItem();
        // Eleven releases go into a pool expected to hold ten, with first released before the
        // others; the final assertSame shows the eleventh was dropped rather than evicting the
        // oldest, and that obtain returns items in release order.
        for (int i = 0; i < 11; i++) {
            pool.releaseToPool(i == 0 ? first : new PooledItem());
        }
        assertEquals(10, ((ArrayDeque<?>) pool.getTarget()).size());
        assertSame(first, pool.obtainPooledItem());
    }

    @Test
    public void audioAttributes() {
        PlaybackAudioAttributes a = new PlaybackAudioAttributes();
        a.contentType = 2;
        a.allowedCapturePolicy = 3;
        a.spatializationBehavior = 1;
        // Usage is never set on the holder, yet the built attributes report usage 1 alongside the
        // three copied fields.
        AudioAttributes built = (AudioAttributes) new MultiTypeWrapper(a).getTarget();
        assertEquals("2 1 3 1", built.getContentType() + " " + built.getUsage() + " " + built.getAllowedCapturePolicy() + " " + built.getSpatializationBehavior());
    }

    @Test
    public void mapSnapshot() {
        MapBuilder builder = new MapBuilder();
        builder.entries.put("a", 1);
        // getTarget copies the entries at call time: the later put of b is absent, and the copy
        // rejects writes.
        Map<Object, Object> map = (Map<Object, Object>) new MultiTypeWrapper(builder).getTarget();
        builder.entries.put("b", 2);
        assertEquals(Map.of("a", 1), map);
        assertThrows(UnsupportedOperationException.class, () -> map.put("c", 3));
    }

    @Test
    public void contentInfoAndViewRoot() {
        ContentInfo info = new ContentInfo.Builder(ClipData.newPlainText("l", "t"), 1).build();
        assertEquals(1, new MultiTypeWrapper(info).getSource());
        assertEquals("ContentInfoCompat{" + info + "}", new MultiTypeWrapper(info).toString());
        RelativeLayout layout = new RelativeLayout(app);
        assertSame(layout, w(layout).getRoot());
    }

    @Test
    public void trackNames() {
        MultiTypeWrapper names = new MultiTypeWrapper(app.getResources());
        Format f = new Format();
        assertEquals("Unknown", names.buildTrackName(f));
        f.width = 1920;
        f.height = 1080;
        f.bitrate = 2500000;
        // Resolution uses a multiplication sign and bitrate is in megabits with two decimals,
        // 2500000 / 1000000 = 2.50, the parts joined by comma and space.
        assertEquals("1920 × 1080, 2.50 Mbps", names.buildTrackName(f));
        f = new Format();
        f.language = "en";
        f.channelCount = 2;
        // The language name is followed by a full-width colon, then the channel layout; two
        // channels read as Stereo.
        assertEquals("English：, Stereo", names.buildTrackName(f));
        f.channelCount = 7;
        f.roleFlags = C.ROLE_FLAG_ALTERNATE | C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND;
        // Role labels Alternate and CC go after the language and before the colon, and seven
        // channels are expected to read as Surround 5.1.
        assertEquals("English, Alternate, CC：, Surround 5.1", names.buildTrackName(f));
    }

    @Test
    public void menuCallback() {
        ActionMenuPresenter presenter = new ActionMenuPresenter();
        MultiTypeWrapper callback = new MultiTypeWrapper(presenter, 2);
        MenuBuilder root = new MenuBuilder();
        SubMenuBuilder sub = new SubMenuBuilder(root, new RoboMenuItem(5));
        // With no callback on the presenter the call returns false, yet the submenu item's id 5 is
        // still recorded.
        assertFalse(callback.onOpenSubMenu(sub));
        assertEquals(5, presenter.openSubMenuId);
        MenuHost host = new MenuHost();
        host.window = Robolectric.buildActivity(Activity.class).get().getWindow();
        // Once the presenter's callback wraps a host that has a window, opening the submenu
        // reports true.
        presenter.callback = w(host);
        assertTrue(callback.onOpenSubMenu(sub));
        // Closing a submenu is expected to close its root menu.
        callback.onCloseMenu(sub, false);
        assertTrue(root.closed);
        presenter.menu = sub;
        // When the presenter's own menu is the submenu, opening it returns false.
        assertFalse(callback.onOpenSubMenu(sub));
    }

    @Test
    public void driveActions() {
        DriveActivity act = Robolectric.buildActivity(DriveActivity.class).get();
        boolean[] ran = {false};
        act.pendingTask = () -> ran[0] = true;
        act.handler.post(act.pendingTask);
        // openPath reads the activity from this static, which is cleared right after so later
        // tests see null.
        MigrationUtil.currentActivity = act;
        w(act).openPath("/sdcard/a.srt");
        idle();
        MigrationUtil.currentActivity = null;
        // The task never ran and its reference was cleared, so openPath removed it from the
        // handler.
        assertFalse(ran[0] || act.pendingTask != null);
        assertEquals("/sdcard/a.srt", shadowOf(act).getResultIntent().getStringExtra("path"));
        w(act).scheduleRefresh(true);
        // The refresh is left queued on the main looper instead of running at once.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void floatTouch() {
        // Only the content view, tag and show pattern matter; every other argument is a null,
        // false or zero default.
        FloatConfig config = new FloatConfig(null, new View(app), "t", false, false, false, false, false, false, null, ShowPattern.ALL_TIME,
            false, false, 0, null, null, 0, 0, 0, 0, null, null, null, null, null, null, false, 0, null, null, 0, null);
        FloatWindowHolder h = new FloatWindowHolder(app, config);
        assertTrue(h.createWindow());
        // A drag from (10,10) to (30,50) moves the window by the delta, 30-10=20 and 50-10=40, and
        // the asserted 20,40 matches a start at 0,0.
        h.parentLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        h.parentLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 30, 50, 0));
        assertEquals("20,40", h.getParams().x + "," + h.getParams().y);
    }

    @Test
    public void thumbnailQuery() {
        ContentResolver resolver = app.getContentResolver();
        // Each row is image id, then kind. Only the 42/1 row is counted for image 42: 42/3 differs
        // by kind and 7/1 by id.
        for (int[] row : new int[][] {{42, 1}, {42, 3}, {7, 1}}) {
            ContentValues values = new ContentValues();
            values.put("image_id", row[0]);
            values.put("kind", row[1]);
            resolver.insert(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, values);
        }
        assertEquals(1, w(resolver).queryThumbnailCursor(Uri.parse("content://media/external/images/media/42")).getCount());
    }

    @Test
    public void storagePermission() {
        DriveActivity act = Robolectric.buildActivity(DriveActivity.class).setup().get();
        // setup runs onCreate, which has already requested the permissions; the same array is fed
        // back in each result.
        String[] perms = shadowOf(act).getLastRequestedPermission().requestedPermissions;
        // -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED, so one denial among the results is
        // enough to fail.
        act.onRequestPermissionsResult(1024, perms, new int[] {-1, 0});
        assertEquals("获取存储权限失败,请在系统设置中开启", ShadowToast.getTextOfLatestToast());
        // Without a rationale, the activity also opens the app-details settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(act).getNextStartedActivity().getAction());
        // With a rationale available, only the shorter failure toast appears.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(perms[0], true);
        act.onRequestPermissionsResult(1024, perms, new int[] {-1, 0});
        assertEquals("获取存储权限失败", ShadowToast.getTextOfLatestToast());
        act.onRequestPermissionsResult(1024, perms, new int[] {0, 0});
        assertEquals("已获得存储权限", ShadowToast.getTextOfLatestToast());
        assertEquals(GONE, act.findViewById(R.id.storagePermission).getVisibility());
    }

    @Test
    public void settingChoice() {
        // Kind 8 formats the integer choices 0, 1 and 2 as three labels; w(null) formats booleans
        // as two labels.
        MultiTypeWrapper days = new MultiTypeWrapper(null, 8);
        assertEquals("禁用永不过期自定义", days.formatSettingValue(0) + days.formatSettingValue(1) + days.formatSettingValue(2));
        assertEquals("开启关闭", w(null).formatSettingValue(true) + w(null).formatSettingValue(false));
        PlayerHolder h = new PlayerHolder();
        h.view = new View(app);
        h.text = new TextView(app);
        h.setting = new CacheTimeSetting(new TextView(app));
        w(h).onSettingChanged(0, 2);
        // Choice 2 stores 1 under cache_time and shows the detail view; the default of 9 would
        // surface if nothing were stored.
        assertEquals(1, (int) Cache.get("cache_time", 9));
        assertEquals("1天", h.text.getText().toString());
        assertEquals(VISIBLE, h.view.getVisibility());
        // Choice 1 stores -1, puts the label that formatSettingValue(1) gives under kind 8 into
        // the setting's own text, and hides the detail view.
        w(h).onSettingChanged(0, 1);
        assertEquals(-1, (int) Cache.get("cache_time", 9));
        assertEquals("永不过期", ((CacheTimeSetting) h.setting).text.getText().toString());
        assertEquals(GONE, h.view.getVisibility());
    }

    @Test
    public void imageSupport() {
        MultiTypeWrapper m = w(null);
        Format f = new Format();
        f.sampleMimeType = "image/heic";
        // These are media3 capability codes: 4 is C.FORMAT_HANDLED for a HEIC image, and 0 is
        // C.FORMAT_UNSUPPORTED_TYPE for a video MIME type.
        assertEquals(4, m.getImageCodecSupport(f));
        f.sampleMimeType = "video/avc";
        assertEquals(0, m.getImageCodecSupport(f));
    }

    @Test
    public void codecAdapterFactory() throws IOException {
        // Registers a Robolectric decoder under the name the configuration asks for, with 64-byte
        // input and output buffers and a codec that does nothing.
        ShadowMediaCodec.addDecoder("c2.test.avc", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> { }));
        CodecConfiguration config = new CodecConfiguration();
        config.codec = new CodecInfo.Codec();
        config.codec.name = "c2.test.avc";
        config.mediaFormat = MediaFormat.createVideoFormat("video/avc", 320, 240);
        config.format = new Format();
        config.format.sampleMimeType = "video/avc";
        AsyncAdapter async = (AsyncAdapter) w(null).createAdapter(config);
        // The adapter runs in asynchronous mode and takes track type 2, media3's
        // C.TRACK_TYPE_VIDEO, from the video/avc format.
        assertTrue(async.asyncEnabled && async.trackType == 2);
        assertTrue(ShadowLog.getLogsForTag("DMCodecAdapterFactory").get(0).msg.endsWith("track type video"));
    }

    ParsingLoadTask load(PlaylistHolder playlist) {
        ParsingLoadTask task = new ParsingLoadTask(source.factory, source.manifestUri, 4, null);
        // Presetting the result lets onLoadCompleted read a manifest without any network load.
        task.result = playlist;
        return task;
    }

    PlaylistHolder live(String scheme, String value) {
        PlaylistHolder p = new PlaylistHolder(0);
        p.dynamic = true;
        p.utcTiming = new Location("urn:mpeg:dash:utc:" + scheme, value);
        return p;
    }

    @Test
    public void dashManifestCallbackStaleRetries() {
        // The stale manifest's period of 4000 is far below this last-update value.
        source.lastUpdate = 5000000;
        PlaylistHolder stale = live("", "");
        stale.period = 4000;
        // Each of the first three stale loads raises the failure count by one and schedules a
        // refresh, without setting an error.
        for (int i = 1; i <= 3; i++) {
            w(source).onLoadCompleted(load(stale), 100, 10);
            assertEquals(i, source.failures);
        }
        assertTrue(source.handler.hasCallbacks(source.refreshRunnable) && source.playlistError == null);
        w(source).onLoadCompleted(load(stale), 100, 10);
        assertNotNull(source.playlistError);
    }

    @Test
    public void dashTimingSchemes() throws Exception {
        PlaylistHolder direct = live("direct:2014", "1970-01-01T00:00:10Z");
        // The direct scheme reads server time from the value itself: 10000 ms minus the 1000
        // passed as completion time gives 9000.
        w(source).onLoadCompleted(load(direct), 1000, 10);
        assertEquals(9000, source.elapsedRealtimeOffsetMs);
        // Long.MIN_VALUE + 1 is media3's C.TIME_UNSET, so the next scheme must set a fresh offset.
        source.elapsedRealtimeOffsetMs = -9223372036854775807L;
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("1970-01-01T00:01:00Z"));
            source.prepared = false;
            w(source).onLoadCompleted(load(live("http-xsdate:2014", server.url("/t").toString())), 1000, 10);
            // Polls for about two seconds, idling the main looper so the fetched time can be
            // posted back.
            for (int i = 0; i < 100 && !source.prepared; i++) {
                Thread.sleep(20);
                idle();
            }
            // Server time is 60 s after the epoch, minus a positive elapsed time, so the offset
            // lands in (0, 60000].
            assertTrue(source.elapsedRealtimeOffsetMs > 0 && source.elapsedRealtimeOffsetMs <= 60000);
        }
        try (DatagramSocket server = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            // These statics send the NTP query to the local socket, and they stay set after this
            // test.
            DashSource.ntpHost = "127.0.0.1";
            DashSource.ntpPort = server.getLocalPort();
            source.elapsedRealtimeOffsetMs = -9223372036854775807L;
            source.prepared = false;
            w(source).onLoadCompleted(load(live("ntp:2014", "")), 1000, 10);
            DatagramPacket request = new DatagramPacket(new byte[48], 48);
            // Blocks until the 48-byte NTP request arrives; it is then echoed back as the reply.
            server.receive(request);
            // NTP counts seconds from 1900, so adding the 1900-to-1970 gap plus 3600 s to the
            // current Unix seconds gives a server time one hour ahead.
            long hourAhead = System.currentTimeMillis() / 1000 + 2208992400L;
            // Writes those seconds at offsets 32 and 40, the receive and transmit timestamp
            // seconds; the fraction words keep the request's bytes.
            for (int i = 32; i < 48; i += 8) {
                ByteBuffer.wrap(request.getData(), i, 4).putInt((int) hourAhead);
            }
            server.send(request);
            for (int i = 0; i < 100 && !source.prepared; i++) {
                Thread.sleep(20);
                idle();
            }
            // The expected offset is wall clock plus one hour minus elapsed realtime, with two
            // seconds of slack for the round trip.
            assertEquals(System.currentTimeMillis() + 3600000 - SystemClock.elapsedRealtime(), source.elapsedRealtimeOffsetMs, 2000);
        }
    }

    @Test
    public void dashLoadErrorRules() {
        ParsingLoadTask task = load(null);
        // An IOException on the third attempt retries after 2000 ms.
        LoadErrorAction retry = w(source).onLoadError(task, 0, 0, new IOException(), 3);
        assertTrue(retry.isRetry() && retry.retryDelayMs == 2000);
        assertSame(Helper24.DONT_RETRY, w(source).onLoadError(task, 0, 0, new ParserException("x"), 1));
        // An HTTP 416 is not retried, even when it is wrapped inside an IOException.
        assertSame(Helper24.DONT_RETRY, w(source).onLoadError(task, 0, 0, new IOException(new HttpDataSourceException(416)), 1));
        // Each error call is expected to record one event, so the third call's event sits at index
        // 2.
        assertEquals("failed", source.eventDispatcher.events.get(2).what);
        w(source).onLoadCanceled(task, 0, 5, false);
        assertEquals("canceled", source.eventDispatcher.events.get(3).what);
    }

    @Test
    public void periodPrepared() {
        List<Object> heard = new ArrayList<>();
        ScopeHolder.Callback callback = new ScopeHolder.Callback() {
            public void post(ScopeHolder h) {
                heard.add(h);
            }

            public void onContinueLoadingRequested(ContinuousLoader source) {
                heard.add(source);
            }
        };
        Segment a = new Segment();
        Segment b = new Segment();
        a.track = new SampleList(new SampleGroup(), new SampleGroup(), new SampleGroup());
        b.track = new SampleList(new SampleGroup(), new SampleGroup());
        ScopeHolder h = new ScopeHolder(callback, a, b);
        // The first release produces no output; the holder waits for both segments.
        w(h).releaseSegments();
        assertNull(h.output);
        w(h).releaseSegments();
        // The second release builds one list of 3 + 2 = 5 groups in segment order, so b's first
        // group lands at index 3.
        assertEquals(5, h.output.size);
        assertSame(b.track.get(0), h.output.get(3));
        w(h).onContinueLoadingRequested(a);
        // The callback heard the holder twice and never the segment, so continue-loading requests
        // are forwarded with the holder as their source.
        assertEquals(List.of(h, h), heard);
    }

    /**
     * A depth-first walk that calls head before a node's children and tail after them, always
     * passing depth 0.
     */
    static void walk(Node node, Overlay visitor) {
        visitor.head(node, 0);
        node.childNodes().forEach(child -> walk(child, visitor));
        visitor.tail(node, 0);
    }

    static String text(String tag, String html) {
        StringBuilder out = new StringBuilder();
        // Parses the html as a fragment in the given tag's context and walks each top-level node
        // with a wrapper over the builder as the visitor.
        for (Object node : new AssetMediaDataSource(new Parser()).parseFragment(html, new Element(new HtmlTag(tag), "", null), "")) {
            walk((Node) node, w(out));
        }
        return out.toString();
    }

    @Test
    public void htmlText() {
        // Block elements are separated by a single space, with none before or after.
        assertEquals("a b", text("body", "<p>a</p><p>b</p>"));
        assertEquals("a b", text("body", "<div>a</div>b"));
        // Inside a span, whitespace runs (newline included) collapse to one space, and the
        // trailing space is kept.
        assertEquals("x y ", text("span", "x \n  y  "));
        // pre keeps its whitespace as written, and so does CDATA inside svg.
        assertEquals(" x  y", text("pre", "<b> x  y</b>"));
        assertEquals(" x  y", text("svg", "<![CDATA[ x  y]]>"));
    }

    @Test
    public void searchKey() {
        CollectActivity act = new CollectActivity();
        act.searchInput = new EditText(app);
        act.searchInput.setFocusable(false);
        // Key 66, KEYCODE_ENTER, is not consumed and leaves the input unfocusable.
        assertFalse(w(act).onKeyDown(66) || act.searchInput.isFocusable());
        // Key 33, KEYCODE_E, is not consumed either, but it makes the input focusable.
        assertFalse(w(act).onKeyDown(33));
        assertTrue(act.searchInput.isFocusable());
    }

    @Test
    public void liveControls() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(act);
        View controls = new View(act);
        View shadow = new View(act);
        shadow.setVisibility(GONE);
        root.addView(controls, 100, 200);
        root.addView(shadow);
        act.setContentView(root);
        idle();
        LiveFlowController controller = new LiveFlowController(controls, shadow);
        // The message is handled synchronously: the controls move down by 100 and the shadow
        // appears at once.
        controller.handler.dispatchMessage(Message.obtain(controller.handler, 1002));
        assertEquals(100f, controls.getTranslationY(), 0);
        assertEquals(VISIBLE, shadow.getVisibility());
        // Once the posted work runs, both views end up GONE.
        idle();
        assertEquals(GONE, shadow.getVisibility());
        assertEquals(GONE, controls.getVisibility());
    }

    @Test
    public void danmakuToggle() {
        DanmakuView view = new DanmakuView(app);
        DanmakuHandler handler = new DanmakuHandler(Looper.getMainLooper());
        view.handler = handler;
        Scroller scroller = new Scroller();
        scroller.danmakuView = view;
        // It is called twice to show that a repeated scroll start keeps the paused state and the
        // pending message 8.
        w(scroller).onScrolled(true);
        w(scroller).onScrolled(true);
        assertTrue(view.paused && handler.isPaused && handler.hasMessages(8));
        // Scroll end resumes both and drops the pending message.
        w(scroller).onScrolled(false);
        assertFalse(view.paused || handler.isPaused || handler.hasMessages(8));
    }

    @Test
    public void composedProvider() {
        SupplierBundle bundle = new SupplierBundle();
        bundle.mainSupplier = (InstanceSupplier) () -> "main";
        // Each get builds a new ComposedInstance whose first part is the main supplier itself.
        ComposedInstance one = (ComposedInstance) w(bundle).get();
        assertNotSame(one, w(bundle).get());
        assertSame(bundle.mainSupplier, one.parts[0]);
    }
}
