/*
 * Robolectric tests for small helpers: a charset stream, a multimap entry view, executors,
 * per-thread randoms, comparators, factories, listeners, a CAS helper, and the subtitle list's
 * download flow. The shared played and source helpers let the main looper finish preparing media.
 * They then read, by reflection, the player library's video view and the MediaPlayer inside it;
 * PlayerSettingsControllerTest uses them too. await polls a condition while draining the main
 * looper, which the network and file-loading tests need because their results arrive
 * asynchronously.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.MediaPlayer;
import android.os.Looper;
import android.service.media.MediaBrowserService;
import android.view.View;
import android.widget.LinearLayout;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.bean.Subtitle;
import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;
import java.util.zip.*;

import okhttp3.mockwebserver.*;
import okio.Buffer;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SmallFilesTest {
    final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void trimmingStream() throws Exception {
        TrimmingCharsetStream out = new TrimmingCharsetStream(new EncodingConfig(StandardCharsets.UTF_8), 8);
        out.write("ab\r".getBytes());
        // A single trailing carriage return is dropped from the text.
        assertEquals("ab", out.toString());
        out.write('\r');
        // After a second CR the buffer holds ab\r\r, and only the last one is trimmed.
        assertEquals("ab\r", out.toString());
    }

    @Test
    public void multimapEntries() {
        ListMultimap map = new ListMultimap();
        map.put("a", 1);
        map.put("a", 2);
        map.put("b", 3);
        MultimapEntries entries = map.entries();
        // Size counts key-value pairs, 2 + 1 = 3, not keys.
        assertEquals(3, entries.size());
        assertTrue(entries.contains(Map.entry("a", 1)));
        assertFalse(entries.contains(Map.entry("a", 3)));
        // Membership needs an entry whose value matches; a bare key is not contained.
        assertFalse(entries.contains("a"));
        assertEquals(3, MigrationUtil.countRemaining(entries.iterator()));
        assertTrue(entries.iterator().next() instanceof EntryWrapper);
    }

    @Test
    public void executors() throws Exception {
        Thread caller = Thread.currentThread();
        CountDownLatch elsewhere = new CountDownLatch(4);
        for (int kind = 0; kind < 3; kind++) {
            // Kinds 0 to 2 and the posting executor count down only off the calling thread, so the
            // latch of 4 proves all four ran elsewhere.
            new DispatchExecutor(kind).execute(() -> { if (Thread.currentThread() != caller) elsewhere.countDown(); });
        }
        PostingExecutor.instance.execute(null, elsewhere::countDown);
        assertTrue(elsewhere.await(5, TimeUnit.SECONDS));
        boolean[] ran = new boolean[2];
        // Kind 4 posts to the main looper and waits for idle, while kind 9 runs inline on the
        // caller.
        new DispatchExecutor(4).execute(() -> ran[0] = true);
        new DispatchExecutor(9).execute(() -> ran[1] = true);
        assertFalse(ran[0]);
        assertTrue(ran[1]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }

    @Test
    public void threadRandom() throws Exception {
        ThreadRandomProvider provider = new ThreadRandomProvider();
        Random mine = provider.getRandom();
        // One instance per thread: repeated calls on a thread share it, and another thread gets
        // its own.
        assertSame(mine, provider.getRandom());
        Random[] other = new Random[1];
        Thread t = new Thread(() -> other[0] = provider.getRandom());
        t.start();
        t.join();
        assertNotSame(mine, other[0]);
    }

    /** Lets the main looper play any media, then reads a protected field of the player library's video view (URL, headers). */
    static Object played(Object view, String name) throws Exception {
        // Every data source reports 1000 ms and no preparation delay, so prepare completes when
        // the looper idles.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(d -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The fields are declared on the library's BaseVideoView, so the lookup is on that class,
        // not the runtime subclass.
        java.lang.reflect.Field f = xyz.doikki.videoplayer.player.BaseVideoView.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(view);
    }

    /** The source the view's media player plays. */
    static DataSource source(Object view) throws Exception {
        // The view's mMediaPlayer is the library wrapper, and that wrapper's own mMediaPlayer is
        // the platform player whose shadow records the data source.
        java.lang.reflect.Field f = AndroidMediaPlayer.class.getDeclaredField("mMediaPlayer");
        f.setAccessible(true);
        return shadowOf((MediaPlayer) f.get(played(view, "mMediaPlayer"))).getDataSource();
    }

    @Test
    public void liveList() throws Exception {
        // A kind-15 runnable over an activity that never went through setup must run without
        // throwing.
        new DispatchRunnable(15, Robolectric.buildActivity(LivePlayActivity.class).get(), "u").run();
        LivePlayActivity activity = Robolectric.buildActivity(LivePlayActivity.class).setup().get();
        activity.liveChannelGroupList.add(Arrays.asList("u0", "u1", "u2"));
        LivePlayClickListener listener = new LivePlayClickListener(activity, 0);
        // Index 5 is past the end of the group, so nothing is played.
        listener.onSelectChannel(5, null);
        assertNull(played(activity.videoView, "mUrl"));
        listener.onSelectChannel(0, null);
        assertEquals(DataSource.toDataSource("u0"), source(activity.videoView));
        listener.onSelectChannel(1, null);
        assertEquals(DataSource.toDataSource("u1"), source(activity.videoView));
        listener.onChannelSwitch(2, null);
        assertEquals(DataSource.toDataSource("u2"), source(activity.videoView));
        // reload and refreshView only need to complete without throwing here.
        listener.reload();
        listener.refreshView();
    }

    @Test
    public void rectComparator() {
        PositionedItem a = new PositionedItem(new Rect(10, 0, 30, 10));
        PositionedItem b = new PositionedItem(new Rect(20, 0, 30, 10));
        PositionedItem below = new PositionedItem(new Rect(0, 5, 5, 8));
        RectPositionComparator reverse = new RectPositionComparator(true, new RectOwner());
        // In forward order, a's left of 10 comes before b's 20.
        assertEquals(-1, new RectPositionComparator(false, new RectOwner()).compare(a, b));
        assertEquals(1, reverse.compare(a, b));
        // Reverse flips only the horizontal order: a, at top 0, still comes before below, at top
        // 5.
        assertEquals(-1, reverse.compare(a, below));
    }

    @Test
    public void providerFactory() {
        assertTrue(new ProviderFactory(app, 0).get() instanceof ServiceHolder);
        assertTrue(new ProviderFactory(app, 1).get() instanceof ConfigLoader);
        assertTrue(new ProviderFactory(app, 2).get() instanceof ContextHandler);
        Singleton shared = (Singleton) new ProviderFactory(app, 3).get();
        // Kinds 3 and 7 share one instance, which holds the application context.
        assertSame(shared, new ProviderFactory(app, 7).get());
        assertSame(app, shared.context);
    }

    @Test
    public void listenersHandOn() throws Exception {
        SimpleSubtitleView view = new SimpleSubtitleView(app);
        java.io.File file = new java.io.File(app.getFilesDir(), "a.srt");
        // The file mixes CRLF and LF line endings, and the second cue spans two text lines.
        com.github.catvod.utils.Io.write(file, "1\r\n00:00:01,000 --> 00:00:02,500\r\nhi\r\n\r\n2\n00:01:03,000 --> 00:01:04,000\nyo\nthere\n");
        new SubtitlePathListener(new SubtitleOwner(view)).onChoosePath(file.getPath(), null);
        await(() -> view.engine.captions != null);
        List<TimedText.Caption> got = view.engine.captions;
        // Times are in milliseconds, so 00:01:03 gives 63000, and multi-line text is joined with a
        // newline.
        assertEquals(List.of(1000, 2500, "hi", 63000, "yo\nthere"), List.of(got.get(0).start, got.get(0).end, got.get(0).content, got.get(1).start, got.get(1).content));
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(SRT + "web"));
        // Setting a URL path downloads the subtitle instead of reading a file.
        view.setPath(server.url("/b.srt").toString());
        await(() -> caption(view).equals("web"));
        server.shutdown();

        AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build();
        RoutingController routing = new RoutingController();
        // A proxy whose every method returns the speaker device stands in for the routing source.
        new AudioRoutingForwarder(routing).onRoutingChanged((AudioRouting) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[] {AudioRouting.class}, (p, m, args) -> device));
        assertSame(device, routing.routedDevice);

        TvRecyclerView recycler = new TvRecyclerView(app);
        new RecyclerViewObserver(recycler).onChanged();
        assertTrue(recycler.dataSetChanged);

        LinearLayout layout = new LinearLayout(app);
        assertSame(layout, new LayoutRootProvider(layout, 7).getRoot());
    }

    @Test
    public void mediaBrowserLoader() throws Exception {
        // Result has no public constructor, so one is made by reflection for a null service.
        Constructor<MediaBrowserService.Result> make =
                MediaBrowserService.Result.class.getDeclaredConstructor(MediaBrowserService.class, Object.class);
        make.setAccessible(true);
        MediaBrowserService.Result result = make.newInstance(null, "item");
        DriveFolderHost host = new DriveFolderHost();
        MediaBrowserLoader loader = new MediaBrowserLoader(host, app);
        assertThrows(NullPointerException.class, () -> loader.onLoadItem("item", result));
        host.selectedFile = new DriveFolderFile("a.mp4", true);
        loader.onLoadItem("item", result);
        // The loader has already sent the result, and a Result may be sent only once.
        assertThrows(IllegalStateException.class, () -> result.sendResult(null));
    }

    @Test
    public void elementCollector() {
        Element[] elements = new Element[2];
        IndexHolder index = new IndexHolder();
        ElementCollector collector = new ElementCollector(elements, index);
        Element e1 = new Element(new HtmlTag("p"), "", null);
        Element e2 = new Element(new HtmlTag("b"), "", null);
        // Each call stores the element at the current index and then advances it.
        collector.invoke(UnitValue.UNIT, e1);
        collector.invoke(UnitValue.UNIT, e2);
        assertArrayEquals(new Element[] {e1, e2}, elements);
        assertEquals(2, index.value);
    }

    static class Slot {
        volatile ReferenceValue value;
    }

    @Test
    public void casField() throws Exception {
        Slot slot = new Slot();
        long offset = UnsafeHolder.unsafe.objectFieldOffset(Slot.class.getDeclaredField("value"));
        ReferenceValue first = new ReferenceValue();
        // Compare-and-set from null: the first swap wins, and the second finds the slot taken and
        // leaves first in place.
        assertTrue(CasHelper.casField(slot, offset, first));
        assertFalse(CasHelper.casField(slot, offset, new ReferenceValue()));
        assertSame(first, slot.value);
    }

    @Test
    public void folderListing() {
        DriveFolderFile parent = new DriveFolderFile(null, false);
        DriveFolderFile file = new DriveFolderFile("a.mp4", true);
        DriveFolderFile z = new DriveFolderFile("Z", false);
        DriveFolderFile b = new DriveFolderFile("b", false);
        List<DriveFolderFile> list = new ArrayList<>(Arrays.asList(parent, file, z, b));
        // The parent entry comes first, then folders in case-insensitive name order (b before Z,
        // although Z sorts first in ASCII), then files.
        new DriveFolderHost().sortFolderFirst(list);
        assertEquals(Arrays.asList(parent, b, z, file), list);
    }

    @Test
    public void playbackSnapshot() {
        PlaybackSnapshot snapshot = new PlaybackOptions().snapshot();
        // The start time defaults to C.TIME_UNSET and maxSpeed to -Float.MAX_VALUE.
        assertEquals(-9223372036854775807L, snapshot.startTimeUs);
        assertEquals(-Float.MAX_VALUE, snapshot.maxSpeed, 0);
        assertTrue(ReflectCache.isApi27Plus);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Checks at most 100 times, 50 ms apart (about five seconds), idling the main looper each
        // time.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * One cue from 1 s to 2 s; tests append its text.
     */
    static final String SRT = "1\n00:00:01,000 --> 00:00:02,000\n";

    static String caption(SimpleSubtitleView view) {
        List<TimedText.Caption> got = view.engine.captions;
        // Returns an empty string until captions exist, so await can call equals before loading
        // finishes.
        return got == null ? "" : got.get(0).content;
    }

    @Test
    public void subtitleClick() throws Exception {
        MockWebServer server = new MockWebServer();
        PlayerFragment player = new PlayerFragment();
        Robolectric.setupActivity(android.app.Activity.class).getFragmentManager().beginTransaction().add(android.R.id.content, player).commitNow();
        player.showSubtitleList();
        SubtitleListFragment dialog = (SubtitleListFragment) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List data = dialog.adapter.getData();
        data.add(new Gson().fromJson("{url:'" + server.url("/a.srt") + "'}", Subtitle.class));
        data.add(new Gson().fromJson("{url:'" + server.url("/b.zip") + "',isZip:true}", Subtitle.class));
        var listener = dialog.adapter.getOnItemClickListener();
        SubtitleCallback callback = dialog.callback;
        // With the callback removed, a click must not fetch anything.
        dialog.callback = null;
        listener.onItemClick(dialog.adapter, null, 0);
        assertEquals(0, server.getRequestCount());

        dialog.callback = callback;
        server.enqueue(new MockResponse().setBody(SRT + "hi"));
        listener.onItemClick(dialog.adapter, null, 0);
        // A plain .srt click closes the dialog first, then downloads with Referer and User-Agent
        // headers.
        assertFalse(dialog.isShowing());
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("https://secure.assrt.net", request.getHeader("Referer"));
        assertNotNull(request.getHeader("User-Agent"));
        await(() -> caption(player.subtitleView).equals("hi"));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The zip's first entry is an empty text file, and the subtitle sits in a subfolder as
        // d/b.srt.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("a.txt"));
            zip.putNextEntry(new ZipEntry("d/b.srt"));
            zip.write((SRT + "zip").getBytes());
        }
        dialog.show();
        server.enqueue(new MockResponse().setBody(new Buffer().write(bytes.toByteArray())));
        // A zip item shows the loading view and clears ready until the download is unpacked.
        listener.onItemClick(dialog.adapter, null, 1);
        assertFalse(dialog.ready);
        assertEquals(View.VISIBLE, dialog.loadingView.getVisibility());
        assertEquals(View.GONE, dialog.contentView.getVisibility());
        await(() -> caption(player.subtitleView).equals("zip") && !dialog.isShowing());
        assertTrue(dialog.ready);

        ByteArrayOutputStream gbk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(gbk, java.nio.charset.Charset.forName("GBK"))) {
            zip.putNextEntry(new ZipEntry("字幕.srt"));
        }
        // A 404, and a zip whose only entry is an empty .srt with a GBK-encoded name, are both
        // expected to fall back to the list, with content shown again and loading hidden.
        for (MockResponse failed : new MockResponse[] {new MockResponse().setResponseCode(404), new MockResponse().setBody(new Buffer().write(gbk.toByteArray()))}) {
            dialog.show();
            server.enqueue(failed);
            listener.onItemClick(dialog.adapter, null, 1);
            await(() -> dialog.contentView.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, dialog.loadingView.getVisibility());
        }
        server.shutdown();
    }
}
