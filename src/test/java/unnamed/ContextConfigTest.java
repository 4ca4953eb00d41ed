/*
 * Tests ContextConfig, whose constructors (an int kind plus arguments, or a single object) each
 * pick one of many unrelated behaviours, including cache policy, key checks, scroll indicators,
 * subtitles, site changes, event forwarding, locking, LRU grouping and encoding. Each test builds
 * one variant and judges it only by its visible effects on views, Cache entries, recorded calls or
 * return values. The helpers share state through the calls and args lists: recorder produces
 * proxies that append to both, activity() builds a resumed Activity, and idle() runs work posted
 * to the main looper so the assertions see it.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import com.github.catvod.utils.Cache;
import com.github.catvod.utils.Path;
import com.github.tvbox.osc.bean.SiteBean;
import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.*;

/** The roles of ContextConfig, each through its own kind. */
@RunWith(RobolectricTestRunner.class)
public class ContextConfigTest {
    /**
     * The two lists are parallel: entry i of each describes the same proxied call. JUnit makes a
     * new test instance per method, so they start empty in every test.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();

    /**
     * Every method of the interface, including toString, equals and hashCode routed through the
     * proxy, is logged and returns the same answer, so the answer must suit the return types
     * actually called.
     */
    private <T> T recorder(Class<T> type, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> {
            calls.add(m.getName());
            args.add(a);
            return answer;
        });
    }

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs only tasks already due on the main looper; delayed tasks stay queued until time is
     * advanced.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestCachePolicy() throws Exception {
        RequestConfig config = new RequestConfig();
        var cc = new ContextConfig(config);
        // With no policy given, a CacheStrategy in mode 2 is used.
        assertEquals(2, ((CacheStrategy) cc.primary).mode);
        var copy = (ContextConfig) cc.clone();
        // A clone gets its own copy of the strategy rather than sharing it.
        assertNotSame(cc.primary, copy.primary);
        config.cachePolicy = new CachePolicy() {
        };
        assertSame(config.cachePolicy, new ContextConfig(config).primary);
        // Kind 26 does not support cloning.
        assertThrows(CloneNotSupportedException.class, () -> new ContextConfig(26).clone());
    }

    @Test
    public void keyIvLengthCheck() {
        KeyProvider keys = new KeyProvider() {
            public byte[] getKey() { return new byte[16]; }
            public byte[] getIv() { return new byte[16]; }
        };
        var cc = new ContextConfig(1, keys, new CipherSpec(16, 12));
        assertEquals(16, cc.getKey().length);
        // The 16-byte key passes the check, but the 16-byte IV fails against the required 12, with
        // this exact message.
        assertEquals("IV should be 12 bytes long but is 16", assertThrows(IllegalStateException.class, cc::getIv).getMessage());
    }

    @Test
    public void scrollIndicators() {
        Activity a = activity();
        View up = new View(a), down = new View(a);
        var sv = new NestedScrollView(a);
        View child = new View(a);
        child.setMinimumHeight(300);
        sv.addView(child);
        int spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        sv.measure(spec, spec);
        sv.layout(0, 0, 100, 100);
        var cc = new ContextConfig(1, up, down);
        List<Integer> seen = new ArrayList<>();
        // A 300 px child in a 100 px viewport scrolls from 0 to 200, so y = 0, 100 and 200 are the
        // top, middle and bottom.
        for (int y = 0; y <= 200; y += 100) {
            sv.scrollTo(0, y);
            cc.onScrollChanged(sv);
            seen.addAll(List.of(up.getVisibility(), down.getVisibility()));
        }
        // At the top only the down arrow shows, in the middle both show, and at the bottom only
        // the up arrow shows.
        assertEquals(List.of(View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE), seen);
    }

    @Test
    public void subtitleLoaded() {
        Cache.put("subtitle_time_delay", 300);
        SubtitleSession session = new SubtitleSession(), engine = new SubtitleSession();
        SimpleSubtitleView view = new SimpleSubtitleView(activity());
        view.engine = engine;
        engine.mediaPlayer = new Object();
        engine.handler = new Handler(Looper.getMainLooper());
        session.view = view;
        SubtitleSession.track = "t";
        TimedText text = new TimedText();
        text.captions = new TreeMap<>(Map.of(2, "c2", 1, "c1"));
        SubtitleResult result = new SubtitleResult();
        result.source = "https://h/s.srt";
        result.fileName = "s.srt";
        result.text = "1\nhi";
        result.timedText = text;
        var cc = new ContextConfig(1, "/local.srt", session);
        cc.onSubtitleLoaded(result);
        // Captions come out in TreeMap key order, 1 then 2, regardless of map literal order.
        assertEquals(Arrays.asList("c1", "c2"), session.captions);
        assertEquals(300, session.delay);
        assertTrue(engine.handler.hasMessages(2184));
        File file = new File(Path.zimu(), "s.srt");
        // For a remote source, the stored path is the file named by fileName inside Path.zimu(),
        // saved under the key for the current track.
        assertEquals(file.getPath(), Cache.get(Prefs.keyOf("t"), ""));
        result.source = "/sdcard/s.srt";
        cc.onSubtitleLoaded(result);
        // For a local source, the path given to the constructor is saved instead of one derived
        // from the result.
        assertEquals("/local.srt", Cache.get(Prefs.keyOf("t"), ""));
        // A null result must not throw.
        cc.onSubtitleLoaded(null);
    }

    @Test
    public void contextFactory() {
        var cc = new ContextConfig(activity());
        ViewFactoryWrapper first = (ViewFactoryWrapper) cc.createFactory();
        // The factory wraps the application context, not the activity it was built from.
        assertSame(RuntimeEnvironment.getApplication(), first.context);
        // Each call builds a new delegate rather than reusing one.
        assertNotSame(first.delegate, ((ViewFactoryWrapper) cc.createFactory()).delegate);
    }

    @Test
    public void siteChangedAtHome() {
        SourceConfig.get().sites.add(new SiteBean("k", "Site K"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FloatDialog dialog = new FloatDialog(home);
        dialog.show();
        SiteRegistry.get().siteList.add("old");
        new ContextConfig(22, dialog, home).onSiteChanged("k");
        // Some of the updates are posted, so the looper runs before the checks.
        idle();
        assertEquals("k", Prefs.currentSite().getKey());
        // Changing site empties the registry's site list, so "old" is gone.
        assertTrue(SiteRegistry.get().siteList.isEmpty());
        assertEquals("Site K", home.siteNameView.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void extensionExtractorLoader() throws Exception {
        int[] lookups = {0};
        ContextConfig missing = new ContextConfig((ConfigSource) () -> {
            lookups[0]++;
            throw new ClassNotFoundException();
        });
        assertNull(missing.createExtractor());
        assertNull(missing.createExtractor());
        // The failed class lookup ran once for two calls, so a missing extension is remembered as
        // absent.
        assertEquals(1, lookups[0]);
        assertTrue(new ContextConfig((ConfigSource) Found.class::getConstructor).createExtractor() instanceof Found);
        ConfigSource broken = () -> { throw new NoSuchMethodException(); };
        // Lookup errors other than a missing class are turned into a RuntimeException with this
        // message.
        assertEquals("Error instantiating extension", assertThrows(RuntimeException.class, () -> new ContextConfig(broken).createExtractor()).getMessage());
    }

    @Test
    public void forwardChildSourceEvents() throws Exception {
        TrackHolder holder = new TrackHolder();
        holder.firstWindowIndexInChild = 3;
        holder.uid = "U";
        holder.activeMediaPeriodIds.add(new LoadInfo(7, "n"));
        SourceList list = new SourceList();
        list.scheduler = new HandlerPoster(new Handler(Looper.getMainLooper()));
        list.listener = recorder(Connector.class, null);
        var cc = new ContextConfig(1, holder, list);
        for (Method m : Connector.class.getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            Object[] a = new Object[types.length];
            // Arguments from index 2 on get distinct filler values (4 for ints, true for booleans,
            // null otherwise) so the test can check they pass through unchanged.
            for (int i = 2; i < a.length; i++) a[i] = types[i] == int.class ? 4 : types[i] == boolean.class ? true : null;
            a[0] = 2;
            a[1] = new LoadInfo(7, "N");
            // Each Connector method is called on cc itself, so cc must implement every one of
            // them.
            m.invoke(cc, a);
            idle();
            assertEquals(m.getName(), calls.get(calls.size() - 1));
            Object[] got = args.get(args.size() - 1);
            // The child's window index 2 is shifted by firstWindowIndexInChild 3, giving 5.
            assertEquals(5, got[0]);
            // The period id is rebuilt as a pair of the holder's uid and the id's own value.
            assertEquals(Pair.create("U", "N"), ((LoadInfo) got[1]).periodUid);
            assertEquals(Arrays.asList(a).subList(2, a.length), Arrays.asList(got).subList(2, got.length));
        }
        int before = calls.size();
        // Period 9 is not among the active ids (only 7 is), so this event is dropped.
        cc.onLoadStarted(2, new LoadInfo(9, "N"), null);
        cc.onDataLoaded(1, null);
        idle();
        assertEquals(before + 1, calls.size());
        // An event with no period id is still forwarded, its window shifted from 1 to 4; it is the
        // only call recorded here.
        assertEquals(Arrays.asList(4, null), Arrays.asList(args.get(before)));
    }

    @Test
    public void showToastOnUi() {
        ActivityHolder holder = new ActivityHolder();
        holder.activity = activity();
        new ContextConfig(1, null, holder).showToastOnUi("x");
        // The toast is posted to the UI thread, so it is visible only after idling.
        idle();
        assertEquals("x", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void filteringResolver() throws Exception {
        MediaResult filtered = keys -> null;
        MediaResult r = keys -> keys.size() == 2 ? filtered : null;
        Result2 delegate = (uri, options) -> r;
        // With a key list, the result is filtered by those keys: r sees two keys and returns
        // filtered.
        assertSame(filtered, new ContextConfig(16, delegate, Arrays.asList("k1", "k2")).resolveMedia(null, null));
        // Without keys, the delegate's result is returned unchanged.
        assertSame(r, new ContextConfig(16, delegate, null).resolveMedia(null, null));
    }

    @Test
    public void actionModeCallbackWrapper() {
        Activity a = activity();
        MultiTypeWrapper wrapper = new MultiTypeWrapper(a.getWindow(), 0);
        wrapper.subDecor = new FrameLayout(a);
        wrapper.actionModeView = new View(a);
        wrapper.actionMode = new ActionContext() {
        };
        ActionContext[] finished = {null};
        wrapper.appCompatCallback = mode -> finished[0] = mode;
        wrapper.fadeAnim = new ViewAnimation(new View(a));
        boolean[] ran = {false};
        wrapper.showActionModePopup = () -> ran[0] = true;
        wrapper.actionModePopup = new PopupWindow(a);
        // A pending popup show is queued for 500 ms so the test can check that destroying the mode
        // cancels it.
        a.getWindow().getDecorView().postDelayed(wrapper.showActionModePopup, 500);
        var cc = new ContextConfig(1, recorder(MenuHandler.class, true), wrapper);
        assertTrue(cc.onPrepareActionMode(null, null));
        ActionContext mode = wrapper.actionMode;
        cc.onDestroyActionMode(mode);
        // Both calls reach the wrapped handler, and nothing else on the proxy is called.
        assertEquals(Arrays.asList("onPrepareActionMode", "onDestroyActionMode"), calls);
        assertSame(mode, finished[0]);
        assertNull(wrapper.actionMode);
        // The fade animation is registered against the action mode view while it runs.
        assertSame(ViewRegistry.cache.get(wrapper.actionModeView), wrapper.fadeAnim);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, wrapper.actionModeView.getVisibility());
        assertNull(wrapper.fadeAnim);
        // After a second, the view is gone, the animation reference is cleared, and the popup show
        // never ran.
        assertFalse(ran[0]);
    }

    /**
     * Adds a framework fragment to the content view and commits it at once, so its views exist
     * before the test reads them.
     */
    private SettingsFragment settings(Activity a) {
        SettingsFragment f = new SettingsFragment();
        a.getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    @Test
    public void siteChangedInSettingsAndHistory() {
        SourceConfig.get().sites.add(new SiteBean("k2", "Site 2"));
        Activity a = activity();
        SettingsFragment f = settings(a);
        FloatDialog dialog = new FloatDialog(a);
        dialog.show();
        new ContextConfig(1, dialog, f).onSiteChanged("k2");
        assertEquals("Site 2", f.siteText.getText().toString());
        assertFalse(dialog.isShowing());
        // Changing site from settings also finishes the hosting activity.
        assertTrue(a.isFinishing());
        Cache.put("api_history", "[\"a\",\"b\",\"c\"]");
        new ContextConfig(22, null, null).removeHistory("b");
        // Only "b" is removed from the JSON history list; the order of the rest is kept.
        assertEquals("[\"a\",\"c\"]", Cache.get("api_history", ""));
    }

    /**
     * Has a public no-argument constructor, which is what the loader obtains through
     * getConstructor.
     */
    public static class Found implements StreamExtractor {
    
    }

    @Test
    public void autoPreloadSetting() {
        Activity a = activity();
        FragmentHolder fragment = new FragmentHolder();
        fragment.settingsFragment = settings(a);
        PlaceHolder row = new PlaceHolder();
        row.holder = fragment;
        View view = new View(a);
        var cc = new ContextConfig(3, view, row);
        // formatValue turns a boolean into one of two display labels; true gives the first.
        assertEquals("开启", cc.formatValue(true));
        cc.onSettingChanged(0, false);
        assertEquals("关闭", ((SettingsFragment) fragment.settingsFragment).hint.getText().toString());
        assertFalse(Cache.get("auto_preload", true));
        // Turning the setting off updates the hint, stores false under "auto_preload" and hides
        // the row's view.
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void driveSortSetting() throws Exception {
        File root = Environment.getExternalStorageDirectory(), a = new File(root, "a.mp4"), c = new File(root, "c.mp4");
        new File(root, "b").mkdirs();
        a.createNewFile();
        c.createNewFile();
        // a.mp4 is older than c.mp4, so a sort by modification time can tell them apart.
        a.setLastModified(1000);
        c.setLastModified(2000);
        DriveActivity drive = Robolectric.buildActivity(DriveActivity.class).setup().get();
        SubtitleChooserDialog dialog = new SubtitleChooserDialog(drive);
        dialog.show();
        var cc = new ContextConfig(1, dialog, drive);
        dialog.setData(cc, List.of("n", "r", "t", "u"), 0);
        assertEquals("u", ((TextView) dialog.rows.getChildAt(3)).getText());
        dialog.rows.getChildAt(3).performClick();
        assertEquals(3, drive.sortType);
        assertEquals(3, (int) Cache.get("storage_drive_sort", 0));
        assertFalse(dialog.isShowing());
        // After sort type 3 the folder comes first, then c.mp4, the newer file, before a.mp4.
        assertEquals("[b, c.mp4, a.mp4]", drive.items.toString());
        // This variant casts the setting value, so an Integer passed where another type is
        // expected fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> cc.onSettingChanged(1, 5));
    }

    @Test
    public void unitResultScheduler() {
        Options options = new Options();
        Scheduler delegate = recorder(Scheduler.class, 42);
        // The delegate's answer, 42, is discarded and UNIT is returned, while the request is
        // passed on wrapped in a ProxyRequest carrying the options.
        assertSame(UnitValue.UNIT, new ContextConfig(1, delegate, options).execute(new Request(), null));
        assertSame(options, ((ProxyRequest) args.get(0)[0]).options);
        Scheduler waiting = (request, target) -> CoroutineState.COROUTINE_SUSPENDED;
        // The suspension marker is passed through instead of being replaced by UNIT.
        assertSame(CoroutineState.COROUTINE_SUSPENDED, new ContextConfig(1, waiting, options).execute(null, null));
    }

    @Test
    @Config(qualifiers = "w1000dp-h600dp-mdpi")
    public void resizeFloatingPlayer() {
        PlayerHolder holder = new PlayerHolder();
        holder.activity = Robolectric.buildActivity(LivePlayActivity.class).create().get();
        View view = new View(holder.activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(800, 450));
        var cc = new ContextConfig(1, view, holder);
        cc.resizeView(300);
        // The screen is 1000 by 600 px, so 800 + 300 is capped at 1000, and 1000 * 450 / 800 =
        // 562.5, truncated to 562.
        assertEquals("1000x562", Cache.get(holder.activity.playerSizeKey, ""));
        view.getLayoutParams().width = 800;
        cc.resizeView(-400);
        assertEquals(281, view.getLayoutParams().height);
        // 800 - 400 would be 400, but the width stops at 500, and 500 * 450 / 800 = 281.25 gives
        // height 281.
        assertEquals(500, view.getLayoutParams().width);
    }

    @Test
    public void tempFileCleanup() throws Exception {
        var cc = new ContextConfig(29);
        File stuck = new File((File) cc.primary, "dir" + System.nanoTime()), plain = File.createTempFile("tmp", null);
        new File(stuck, "child").mkdirs();
        boolean[] closed = {false};
        List<TempFile> files = (List<TempFile>) cc.secondary;
        files.add(new TempFile(() -> closed[0] = true, stuck));
        files.add(new TempFile(null, plain));
        cc.clearTempFiles();
        // The close action runs and the plain file is deleted, but the directory with a child
        // remains, and the list is emptied either way.
        assertTrue(closed[0] && stuck.exists() && !plain.exists() && files.isEmpty());
    }

    @Test
    public void writeLockRelease() {
        var cc = new ContextConfig(0);
        LockEntry entry = new LockEntry();
        entry.lock.lock();
        entry.lock.lock();
        entry.interestedThreads = 2;
        ((HashMap<String, LockEntry>) cc.primary).put("k", entry);
        // The lock was taken twice with two interested threads, so the first release keeps the
        // entry mapped.
        cc.releaseLock("k");
        assertSame(entry, ((HashMap<?, ?>) cc.primary).get("k"));
        cc.releaseLock("k");
        assertTrue(((HashMap<?, ?>) cc.primary).isEmpty());
        // The second release removes the key and returns the entry to the pool.
        assertTrue(((LockPool) cc.secondary).pool.contains(entry));
        // Releasing a key that is no longer mapped throws NullPointerException.
        assertThrows(NullPointerException.class, () -> cc.releaseLock("k"));
        ((HashMap<String, LockEntry>) cc.primary).put("z", entry);
        // Putting the used-up entry back under a new key and releasing it fails with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> cc.releaseLock("z"));
    }

    @Test
    public void groupedLruMap() {
        var cc = new ContextConfig(21);
        CacheKey a = new CacheKey(String.class, null, null), again = new CacheKey(String.class, null, null), b = new CacheKey(Long.class, null, null);
        cc.addEntry(a, 1);
        cc.addEntry(again, 2);
        cc.addEntry(b, 3);
        // Equal keys share one group: a and again together hold two values, while b holds one.
        assertEquals("GroupedLinkedMap( {" + a + ":2}, {" + b + ":1} )", cc.toString());
        // Polling returns the last value added for the key, 2, and makes that group the most
        // recently used.
        assertEquals(2, cc.pollEntry(new CacheKey(String.class, null, null)));
        // b is now the eldest group, so its 3 goes first; then a's remaining 1, leaving group a
        // empty but still listed.
        assertEquals(3, cc.removeEldest());
        assertEquals(1, cc.removeEldest());
        assertEquals("GroupedLinkedMap( {" + a + ":0} )", cc.toString());
    }

    @Test
    public void mapSnapshot() {
        var cc = new ContextConfig(23);
        ((Map<String, Integer>) cc.primary).put("a", 1);
        assertEquals(Map.of("a", 1), cc.snapshot());
        ((Map<String, Integer>) cc.primary).put("b", 2);
        // The second call still yields only a → 1, although b was added to the primary map.
        assertEquals(Map.of("a", 1), cc.snapshot());
    }

    @Test
    public void eventMessageEncoder() {
        byte[] bytes = new ContextConfig(15).serializeEvent(new EventMessage("ab", null, 1000, 7, new byte[]{1, 2, 3}));
        // The expected array pins the exact serialized layout, ending with the message's own three
        // bytes.
        assertArrayEquals(new byte[]{0x61, 0x62, 0, 0, 0, 0, 0, 0, 0, 0, 3, (byte) 0xE8, 0, 0, 0, 0, 0, 0, 0, 7, 1, 2, 3}, bytes);
    }

    @Test
    public void chunkTrackOutput() {
        TrackQueue[] queues = {new TrackQueue(), new TrackQueue()};
        var cc = new ContextConfig(1, new int[]{1, 2}, queues);
        // Track ids map to queues by position, so id 2 gets queues[1].
        assertSame(queues[1], cc.getTrackOutput(2));
        // An id with no queue gets a no-op track instead of null.
        assertTrue(cc.getTrackOutput(3) instanceof NoOpTrack);
    }
}
