/*
 * Robolectric tests for FloatPlayerController, whose constructors take a kind number with a
 * primary and a secondary object, or a context, and whose methods then act on those objects. Many
 * tests pass recorder proxies that append each invoked method name and its arguments to the shared
 * calls list, so the assertions check both what was forwarded and in what order. Global state is
 * touched along the way (FloatWindows.windowMap, MigrationUtil.currentActivity, Cache,
 * SourceConfig), and floatBuilder clears the window map before each float-window case.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.*;
import android.os.*;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.bean.SiteBean;
import com.github.tvbox.osc.ui.activity.*;
import com.lzf.easyfloat.data.FloatConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class FpControllerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> calls = new ArrayList<>();

    // Records each call's name and arguments and answers with fixed values.
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            calls.add(m.getName());
            if (a != null) calls.addAll(Arrays.asList(a));
            var r = m.getReturnType();
            // Primitive return types get fixed non-null answers, because a proxy returning null
            // for a boolean or long would throw NullPointerException on unboxing.
            return r == boolean.class ? true : r == long.class ? 7L : answer;
        });
    }

    private static FloatPlayerController fpc(Object primary, Object secondary) {
        // Kind 0 is the variant most tests use.
        return new FloatPlayerController(0, primary, secondary);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fragmentLifecycleDispatchGoesToParentThenHolders() {
        var parentFm = new FragmentManager(ctx, null);
        var parent = new Fragment();
        parent.fragmentManager = parentFm;
        var fm = new FragmentManager(ctx, parent);
        var f = new Fragment();
        // P0 and A are added disabled, P1 and B enabled, so the expected lists show which holders
        // each dispatch mode reaches.
        add(parentFm, "P0", false);
        add(parentFm, "P1", true);
        add(fm, "A", false);
        add(fm, "B", true);
        // With the flag false, the parent's enabled holders run first and then all of this
        // manager's own holders.
        fm.lifecycleCallbacksDispatcher.dispatchResumed(f, false);
        assertEquals(List.of("P1 resumed", "A resumed", "B resumed"), calls);
        calls.clear();
        // With the flag true, both managers are limited to enabled holders.
        fm.lifecycleCallbacksDispatcher.dispatchAttached(f, true);
        assertEquals(List.of("P1 attached", "B attached"), calls);
    }

    /**
     * Wraps a callback that logs its name into the dispatcher's holder list. The attached callback
     * logs "?" when the context is not the test's application, so the expected list also checks
     * the context passed.
     */
    @SuppressWarnings("unchecked")
    private void add(FragmentManager fm, String name, boolean enabled) {
        ((List<Object>) fm.lifecycleCallbacksDispatcher.primary).add(new FragmentLifecycleCallbacksHolder(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager m, Fragment f) {
                calls.add(name + " resumed");
            }

            @Override
            public void onFragmentAttached(FragmentManager m, Fragment f, Context c) {
                calls.add(c == ctx ? name + " attached" : "?");
            }
        }, enabled));
    }

    @Test
    public void playerControlWrapperSplitsCallsThenClears() {
        // Kind 7 forwards playback calls to the first proxy and window calls to the second;
        // getDuration yields the recorder's fixed 7.
        var w = new FloatPlayerController(7, recorder(MediaPlayer.class, null), recorder(FloatWindow.class, null));
        w.seekTo(5000);
        assertEquals(7L, w.getDuration());
        w.show();
        assertTrue(w.isFloatShowing());
        assertEquals(List.of("seekTo", 5000L, "getDuration", "show", "isFloatShowing"), calls);
        // After the references are cleared any forwarded call dereferences null.
        w.clearReferences();
        assertThrows(NullPointerException.class, w::getDuration);
    }

    @Test
    public void exitDialogButtons() {
        var home = Robolectric.setupActivity(HomeActivity.class);
        var d = new FloatDialog(home);
        d.show();
        // cancel only dismisses the dialog, while the exit request dismisses it and also finishes
        // the activity.
        fpc(d, home).cancel();
        assertFalse(d.isShowing() || home.isFinishing());
        d.show();
        fpc(d, home).onExitRequestedByUser();
        assertTrue(!d.isShowing() && home.isFinishing());
    }

    @Test
    public void listenerTimerStartsOnceAndFailsAll() {
        List<Message> sent = new ArrayList<>();
        var h = new Handler(Looper.getMainLooper(), m -> sent.add(Message.obtain(m)));
        var l1 = new EventListener(new TimerDefaults(), h);
        var l2 = new EventListener(new TimerDefaults(), h);
        var t = new FloatPlayerController();
        t.registerListener(l1);
        t.registerListener(l2);
        // Registration posts its start message to the looper, so idling is needed before the sent
        // list is read.
        idle();
        var e = (TimerEvent) sent.get(0).obj;
        // Only the first registered listener gets a timer, and exactly one start message with what
        // 1 is sent.
        assertTrue(sent.size() == 1 && sent.get(0).what == 1 && e.started && e.timer == l1.timer && l1.timer != null && l2.timer == null);
        var boom = new Exception();
        t.notifyError(boom, true);
        // A failure with the flag true reaches both listeners with code 1 and clears the secondary
        // reference.
        assertTrue(l1.error == boom && l1.errorCode == 1 && l2.errorCode == 1 && t.secondary == null);
        t.registerListener(l2);
        t.notifyError(boom, false);
        // With the flag false only the re-registered listener gets code 3, and l1 keeps code 1
        // from before.
        assertTrue(l2.errorCode == 3 && l1.errorCode == 1);
    }

    @Test
    public void diskCacheDirIsNamedNotMade() {
        // Kind 24 only names a directory under the cache dir, and the directory is not created.
        var dir = new FloatPlayerController(ctx, 24).getDiskCacheDirectory();
        assertEquals(new File(ctx.getCacheDir(), "image_manager_disk_cache"), dir);
        assertFalse(dir.exists());
    }

    @Test
    public void messengerSendCarriesWhatDataAndReply() throws Exception {
        List<Message> got = new ArrayList<>();
        var h = new Handler(Looper.getMainLooper(), m -> got.add(Message.obtain(m)));
        var reply = new Messenger(h);
        var b = new Bundle();
        b.putString("k", "v");
        // The controller wraps the binder in a Messenger and sends what 3 with arg1 1, the bundle
        // as data and the reply messenger.
        new FloatPlayerController(new Messenger(h).getBinder(), null).sendMessage(3, b, reply);
        idle();
        var m = got.get(0);
        assertTrue(m.what == 3 && m.arg1 == 1 && m.replyTo == reply && "v".equals(m.getData().getString("k")));
    }

    @Test
    public void instanceLookupSkipsOtherTypesAndSeen() {
        var f = new FloatPlayerController(new TaskSpec());
        var r = (InstanceRegistry) f.primary;
        r.entries.addAll(List.of("a", 1, "b"));
        r.seen.add("b");
        // Entries of other types are skipped, as is "b" because it is already in the seen set.
        assertEquals(List.of("a"), f.getInstancesOf(String.class));
    }

    @Test
    public void roundedProgressDrawables() {
        var bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        var layers = new LayerDrawable(new Drawable[] {new BitmapDrawable(ctx.getResources(), bmp),
                new BitmapDrawable(ctx.getResources(), Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        var f = fpc(new ProgressBar(ctx), null);
        // The background layer becomes a ShapeDrawable and the progress layer a ClipDrawable with
        // its id kept; the 4×4 bitmap from layer 0 ends up in secondary.
        var out = (LayerDrawable) f.roundCornerDrawable(layers, false);
        assertTrue(out.getDrawable(0) instanceof ShapeDrawable && out.getDrawable(1) instanceof ClipDrawable);
        assertTrue(out.getId(1) == android.R.id.progress && f.secondary == bmp);
        var wrapper = new ClipWrapper(new BitmapDrawable(ctx.getResources(), bmp));
        // For a wrapper and the clip flag the same wrapper comes back, with its inner drawable
        // replaced by a clip that follows later bounds and level changes.
        assertSame(wrapper, f.roundCornerDrawable(wrapper, true));
        assertTrue(wrapper.wrapped instanceof ClipDrawable);
        wrapper.setBounds(0, 0, 120, 8);
        wrapper.setLevel(5000);
        assertTrue(wrapper.wrapped.getBounds().width() == 120 && wrapper.wrapped.getLevel() == 5000);
        f.applyProgressStyle(Robolectric.buildAttributeSet().addAttribute(android.R.attr.indeterminateDrawable,
                "@android:drawable/progress_indeterminate_horizontal_holo").build(), 0);
        var anim = (AnimationDrawable) ((ProgressBar) f.primary).getIndeterminateDrawable();
        // Each frame of the indeterminate animation is wrapped in a ClipDrawable at level 10000.
        assertTrue(anim.getNumberOfFrames() > 1 && anim.getFrame(0) instanceof ClipDrawable && anim.getFrame(0).getLevel() == 10000);
    }

    @Test
    public void animatedImageDecodeRejectsStillImage() {
        var png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        var src = ImageDecoder.createSource(ByteBuffer.wrap(png.toByteArray()));
        // A still PNG does not decode to an animated drawable, so the call throws IOException.
        var e = assertThrows(IOException.class, () -> FloatPlayerController.prepareAnimatedDrawable(src, 2, 2, null));
        assertTrue(e.getMessage().startsWith("Received unexpected drawable type for animated image"));
    }

    @Test
    public void closeCursorQuietly() {
        var c = new MatrixCursor(new String[] {"a"});
        FloatPlayerController.closeCursorQuietly(c);
        assertTrue(c.isClosed());
        // Closing an already closed cursor, or null, must not throw.
        FloatPlayerController.closeCursorQuietly(c);
        FloatPlayerController.closeCursorQuietly(null);
    }

    @Test
    public void bitmapDrawableEncoderPassesTheBitmap() {
        var bmp = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        var f = fpc(new ImageContext(), recorder(VideoPlayerFactory.class, null));
        var file = new File("x");
        var opts = new ImageSource();
        assertTrue(f.encode(new ImageHolder(new BitmapDrawable(ctx.getResources(), bmp)), file, opts));
        // calls[0] is the method name and calls[1] the holder built around the drawable's bitmap,
        // followed by the file and the options.
        assertTrue(calls.get(1) instanceof BitmapDrawableHolder && ((ImageHolder) calls.get(1)).get() == bmp);
        f.getEncodeStrategy(opts);
        assertEquals(List.of(file, opts, "getEncodeStrategy", opts), calls.subList(2, 6));
    }

    @Test
    public void spanFilterTagsRange() {
        var f = fpc(null, new TextInput());
        var fc = new FilterContext();
        assertTrue(f.handleEmoji("abc", 1, 2, fc));
        var text = ((SpannableHolder) f.getResult()).text;
        var span = text.getSpans(0, 3, TagSpan.class)[0];
        // The span covers exactly offsets 1 to 2, carries the filter context and uses span flags
        // 33.
        assertTrue(span.context == fc && text.getSpanStart(span) == 1 && text.getSpanEnd(span) == 2 && text.getSpanFlags(span) == 33);
        fc.flags = 4;
        var g = fpc(null, null);
        // With filter flags 4 and no input, the call still returns true but leaves primary null.
        assertTrue(g.handleEmoji("abc", 0, 1, fc));
        assertNull(g.primary);
    }

    @Test
    public void toastsAndStoragePermissionDenied() {
        var a = Robolectric.setupActivity(DetailActivity.class);
        var h = new ActivityHolder();
        h.activity = a;
        fpc(null, h).showToastOnUi("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        var f = fpc(a, null);
        // Without the flag only a toast is shown; with it a different toast appears and the denied
        // permissions are requested again.
        f.onDenied(new ArrayList<>(List.of("p")), false);
        assertEquals("获取存储权限失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getLastRequestedPermission());
        f.onDenied(new ArrayList<>(List.of("p")), true);
        assertEquals("获取存储权限失败,请在系统设置中开启", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[] {"p"}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void processorResultWrapAddsList() {
        var r = recorder(Result2.class, null);
        var f = fpc(recorder(Processor.class, r), List.of());
        var c = (ContextConfig) f.createPlaylistParser(null, null);
        // Kind 16 pairs the processor's result with the secondary list, and the no-argument
        // overload wraps the same result.
        assertTrue(c.kind == 16 && c.primary == r && c.secondary == f.secondary);
        assertSame(r, ((ContextConfig) f.createPlaylistParser()).primary);
    }

    @Test
    public void autoChangeSourceToggle() {
        var sf = new SettingsFragment();
        sf.statusView = new TextView(ctx);
        var v = new View(ctx);
        var f = new FloatPlayerController(4, v, new SettingRow(new SettingItemWrapper(sf)));
        assertEquals("开启", f.describeValue(true));
        // Kind 4 turns the setting off: it writes the "关闭" label, stores false under
        // "auto_change_source" and hides the view.
        f.onSettingChanged(0, false);
        assertEquals("关闭", sf.statusView.getText().toString());
        assertFalse(Cache.get("auto_change_source", true));
        assertEquals(View.GONE, v.getVisibility());
    }

    @Test
    public void danmuSpeedChoiceLabelsAndSaves() {
        var f = new FloatPlayerController(8, List.of(0.5f, 1f, 1.5f, 2f), null);
        // Values are labelled by their position in the speed list; 3f is not in the list, so the
        // label lookup throws.
        assertEquals("适中", f.describeValue(1.5f));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> f.describeValue(3f));
        f.saveDanmuSpeed(1.5f);
        assertEquals(1.5f, Cache.get("danmu_speed", 0f), 0);
        var e = (SettingEvent) SettingsStore.get().last;
        // Saving stores the speed in the cache and records a settings event of type 43 with value
        // false.
        assertTrue(e.type == 43 && !e.value);
    }

    @Test
    public void homeSiteChoiceReloadsHome() throws Exception {
        var home = Robolectric.setupActivity(HomeActivity.class);
        var d = new SubtitleChooserDialog(home);
        d.show();
        var old = home.homeExecutor;
        var site = new SiteBean("k", "Site K");
        var f = fpc(d, home);
        assertEquals("Site K", f.describeValue(site));
        f.onSettingChanged(0, site);
        // Choosing a site shuts down the old home executor, dismisses the dialog and sets the home
        // site before any reload finishes.
        assertTrue(old.isShutdown() && !d.isShowing() && SourceConfig.get().getHomeSite() == site);
        // Shutting down and awaiting the new executor lets the reload finish before the main
        // looper posts the name.
        home.homeExecutor.shutdown();
        home.homeExecutor.awaitTermination(5, TimeUnit.SECONDS);
        idle();
        assertEquals("Site K", home.siteNameView.getText().toString());
    }

    @Test
    public void playLiveSourceLoadsThroughLocalProxy() throws Exception {
        var web = new MockWebServer();
        web.enqueue(new MockResponse().setBody("news,#genre#\nA,http://a/1\nB,http://a/2\n"));
        var live = Robolectric.setupActivity(LivePlayActivity.class);
        live.liveChannelGroupList.add(List.of("old"));
        var d = new FloatDialog(live);
        d.show();
        fpc(d, live).playLiveSource(web.url("/l.txt").toString());
        // Old groups are cleared and the dialog dismissed at once, while the list itself loads off
        // the main thread.
        assertTrue(live.liveChannelGroupList.isEmpty() && !d.isShowing());
        // Polls for up to 100 × 50 ms, idling the main looper each time, until the loaded groups
        // arrive.
        for (int i = 0; i < 100 && live.liveChannelGroupList.isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(List.of(List.of("http://a/1", "http://a/2")), live.liveChannelGroupList);
        assertEquals("/l.txt", web.takeRequest().getPath());
        web.shutdown();
    }

    @Test
    public void postStateChangeHandsValueOrCode() {
        var holder = new PostStateChangeHolder();
        var f = fpc(holder, new Handler(Looper.getMainLooper()));
        f.postStateChange(new StateResult(0, "v"));
        f.postStateChange(new StateResult(7, null));
        idle();
        // Code 0 hands the value to the holder, and a non-zero code shows "失败: " followed by the
        // code.
        assertTrue("v".equals(holder.value) && "失败: 7".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void openDetailActivityOnlyWhenConfirmed() {
        var a = Robolectric.setupActivity(DetailActivity.class);
        fpc(a, "123").openDetailActivity(false);
        assertNull(shadowOf(a).getNextStartedActivity());
        fpc(a, "123").openDetailActivity(true);
        var i = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), i.getComponent().getClassName());
        assertTrue("123".equals(i.getStringExtra("id")) && "push_agent".equals(i.getStringExtra("sourceKey")));
        // Confirming starts the detail screen with the id, the fixed source key and NEW_TASK plus
        // CLEAR_TOP flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, i.getFlags());
    }

    @Test
    public void scheduleRunnableRunsTaskOnHandler() {
        var lock = new SyncLock();
        lock.task = () -> calls.add("task");
        fpc(new Handler(Looper.getMainLooper()), null).scheduleRunnable(lock);
        // Without a handler nothing is posted, so the task appears only once.
        fpc(null, null).scheduleRunnable(lock);
        idle();
        assertEquals(List.of("task"), calls);
    }

    @Test
    public void adjustAnimationTimingSetsTimingsThenRuns() {
        var t = new TimingHolder();
        fpc((Runnable) () -> calls.add("run"), t).adjustAnimationTiming();
        // The timings are set to 40, 100 and 16 before the primary runnable runs.
        assertTrue(t.baseDuration == 40 && t.scaledDuration == 100 && t.minDuration == 16 && calls.equals(List.of("run")));
    }

    @Test
    public void cancelAnimationEndsAnimator() {
        var anim = ValueAnimator.ofInt(0, 10);
        anim.setDuration(1000);
        anim.start();
        fpc(anim, "operation").cancelAnimation();
        assertFalse(anim.isRunning());
        // The animator jumps to its end value of 10 rather than stopping midway.
        assertEquals(10, anim.getAnimatedValue());
    }

    private FloatPlayerController floatBuilder(Context a, boolean withLayout) {
        // Clears the global window map so a "default" tag from an earlier test cannot block
        // creation.
        FloatWindows.windowMap.clear();
        var b = new FloatPlayerController(a, 0);
        var c = (FloatConfig) b.secondary;
        // The creation callback logs its boolean result into calls.
        c.callbacks = new FloatCallbacks(calls::add);
        if (withLayout) c.layoutView = new View(a);
        return b;
    }

    @Test
    public void floatWindowShowsOverFrontActivityOncePerTag() {
        var a = Robolectric.setupActivity(DetailActivity.class);
        assertSame(a, MigrationUtil.currentActivity);
        var b = floatBuilder(a, true);
        b.show();
        assertEquals("default", ((FloatConfig) b.secondary).getFloatTag());
        var w = FloatWindows.getWindow("default");
        idle();
        // The window's layout attaches only after the main looper runs.
        assertTrue(w.parentLayout.isAttachedToWindow());
        b = new FloatPlayerController(a, 0);
        ((FloatConfig) b.secondary).callbacks = new FloatCallbacks(calls::add);
        ((FloatConfig) b.secondary).layoutView = new View(a);
        b.show();
        // A second show with the same tag keeps the existing window and logs false.
        assertSame(w, FloatWindows.getWindow("default"));
        var e = assertThrows(Exception.class, () -> floatBuilder(a, false).show());
        assertEquals("No layout exception. You need to set up the layout file.", e.getMessage());
        // The results logged are true for the first creation, then false for the duplicate tag and
        // for the missing layout.
        assertEquals(List.of(true, false, false), calls);
    }

    @Test
    public void floatWindowWaitsForWindowToken() {
        var ac = Robolectric.buildActivity(DetailActivity.class).create();
        MigrationUtil.currentActivity = ac.get();
        floatBuilder(ac.get(), true).show();
        // An activity that is only created has no window token yet, so the window is deferred
        // until it becomes visible.
        assertNull(FloatWindows.getWindow("default"));
        ac.start().resume().visible();
        idle();
        assertNotNull(FloatWindows.getWindow("default"));
    }

    @Test
    public void floatWindowOverAllAppsAsksForOverlayPermission() {
        var a = Robolectric.setupActivity(DetailActivity.class);
        var b = floatBuilder(a, true);
        ((FloatConfig) b.secondary).showPattern = ShowPattern.ALL_TIME;
        b.show();
        idle();
        // The ALL_TIME pattern first opens the overlay permission screen, and the window is
        // created once the result arrives with permission granted.
        var ask = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(a).receiveResult(ask, 0, null);
        assertNotNull(FloatWindows.getWindow("default"));
        MigrationUtil.currentActivity = null;
        ((FloatConfig) b.secondary).setFloatTag("other");
        ShadowSettings.setCanDrawOverlays(false);
        // With no front activity, a new tag and overlays refused, the show logs false.
        b.show();
        assertEquals(List.of(true, false), calls);
    }
}
