/*
 * Exercises AssetMediaDataSource, whose constructor overloads each select a different, unrelated
 * behaviour: reading a file slice, hashing keys, registering readers from packet bytes, caching
 * lists by class triples, building CREATE TABLE SQL, wrapping a future, routing load callbacks,
 * debug printing, merging pager insets, handling parse results, highlighting parse rows, drag
 * resizing, and parsing and writing HTML fragments. Each test builds one overload and checks it
 * only through observable results. The static helpers at the end build context elements and walk
 * node trees so the HTML tests stay short.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.res.AssetFileDescriptor;
import android.graphics.Insets;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.catvod.utils.Cache;
import com.github.catvod.utils.Json;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.github.tvbox.osc.ui.adapter.ParseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;

/** The roles of AssetMediaDataSource. */
@RunWith(RobolectricTestRunner.class)
public class AmdsTest {

    @Test
    public void assetBytesSource() throws Exception {
        // The file holds bytes 0..99, so every byte's value equals its offset and reads can be
        // checked by content.
        byte[] bytes = new byte[100];
        for (int i = 0; i < 100; i++) bytes[i] = (byte) i;
        File file = File.createTempFile("asset", "");
        Files.write(file.toPath(), bytes);
        AssetMediaDataSource source = new AssetMediaDataSource(new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, 100));
        byte[] buf = new byte[20];
        assertEquals(100, source.getSize());
        assertEquals(20, source.readAt(0, buf, 0, 20));
        // Only 10 bytes remain from offset 90, so the read is cut to 10 and buf[9] holds the last
        // byte, 99.
        assertEquals(10, source.readAt(90, buf, 0, 20));
        assertEquals(99, buf[9]);
        assertEquals(1, source.readAt(99, buf, 0, 20));
        // Reading at offset 100, the end of the 100-byte slice, returns -1 rather than 0.
        assertEquals(-1, source.readAt(100, buf, 0, 20));
    }

    @Test
    public void safeKey() throws Exception {
        AssetMediaDataSource keys = new AssetMediaDataSource(10);
        StringBuilder hex = new StringBuilder();
        // The expected key is computed independently: SHA-256 of the string, written as lowercase
        // hex with two digits per byte.
        for (byte b : MessageDigest.getInstance("SHA-256").digest("movie".getBytes())) hex.append(String.format("%02x", b));
        assertEquals(hex.toString(), keys.resolveKey(new Key("movie")));
        // The same hash is also found under the Key in the primary holder, so a resolved key is
        // kept for later lookups.
        assertEquals(hex.toString(), ((LockHolder) keys.primary).get(new Key("movie")));
    }

    @Test
    public void patReader() {
        ItemHolder holder = new ItemHolder();
        // Key 0 is seeded first so the test can see whether consuming an item replaces the
        // existing entry.
        holder.cache.put(0, null);
        AssetMediaDataSource pat = new AssetMediaDataSource(holder);
        pat.consume(new Item(new byte[]{0, -128, 0, 0, 0, 0, 0, 0, 0, 1, -31, 0, 0, 0, -32, 16, 0, 2, -31, 0, 9, 9}));
        assertEquals(1, holder.readerCount);
        assertEquals(256, holder.cache.get(256).reader.pid);
        // One reader now sits under 256 and the size is still 1, so the seeded entry 0 is no
        // longer counted.
        assertEquals(1, holder.cache.size());
        pat.consume(new Item(new byte[]{0, 127, 0, 0, 0, 0, 0, 0, 0, 1, -31, 1}));
        // The second item registers nothing, leaving the cache size unchanged.
        assertEquals(1, holder.cache.size());
    }

    @Test
    public void resourceClassCache() {
        AssetMediaDataSource cache = new AssetMediaDataSource(0);
        List<Class> list = List.of(String.class);
        cache.putCache(String.class, Integer.class, Long.class, list);
        // The lookup uses a freshly built CacheKey, so keys with the same three classes must
        // compare equal by value.
        assertSame(list, ((unnamed.Cache) cache.secondary).get(new CacheKey(String.class, Integer.class, Long.class)));
    }

    @Test
    public void createTableSql() {
        AssetMediaDataSource table = new AssetMediaDataSource("t");
        table.addColumn(new Column("id", "INTEGER", true, false, false));
        assertEquals("CREATE TABLE IF NOT EXISTS t(id INTEGER NOT NULL)", table.buildCreateTable());
        // A column with null name and type but with primaryKeys set renders as a table-level
        // PRIMARY KEY clause.
        Column key = new Column(null, null, false, false, false);
        key.primaryKeys = new String[]{"a", "b"};
        table.addColumn(new Column("n", "INT", false, true, true));
        table.addColumn(key);
        // Columns are joined by commas with no spaces, in the order they were added, and the key
        // clause comes last because it was added last.
        assertEquals("CREATE TABLE IF NOT EXISTS t(id INTEGER NOT NULL,n INT PRIMARY KEY AUTOINCREMENT,PRIMARY KEY (a,b))", table.buildCreateTable());
    }

    @Test
    public void futureResult() {
        RuntimeException e = new RuntimeException();
        AssetMediaDataSource failed = new AssetMediaDataSource(0, null, CompletableFuture.failedFuture(e));
        assertNull(failed.getResult());
        // The failure comes back wrapped, with the original exception as its cause.
        assertSame(e, failed.getException().getCause());
        // A failed future does not count as done here, so isFutureDone reports only normal
        // completion.
        assertFalse(failed.isFutureDone());
        AssetMediaDataSource ok = new AssetMediaDataSource(0, null, CompletableFuture.completedFuture("ok"));
        assertEquals("ok", ok.getResult());
        assertNull(ok.getException());
        assertTrue(ok.isFutureDone());
        AssetMediaDataSource cancelled = new AssetMediaDataSource(0, null, new CompletableFuture<>());
        ((CompletableFuture) cancelled.primary).cancel(true);
        assertThrows(CancellationException.class, cancelled::getResult);
        // Cancelling makes getResult throw instead of returning null, and still counts as not
        // done.
        assertFalse(cancelled.isFutureDone());
        AssetMediaDataSource none = new AssetMediaDataSource(0, null, null);
        assertFalse(none.isFutureDone());
        // With no future at all, getException hands back a NullPointerException instead of
        // throwing it.
        assertTrue(none.getException() instanceof NullPointerException);
    }

    @Test
    public void loadCallback() {
        LoadCallback callback = new LoadCallback();
        DataLoader loader = new DataLoader(new LoadHelper(new CacheStrategy(null, 0)), callback);
        loader.currentEntry = new LoadEntry(new Key("k"), new Fetcher(DataSource.REMOTE));
        // This source holds the loader's current entry, so its data is stored in the loader's
        // pendingData.
        new AssetMediaDataSource(loader.currentEntry, 0, loader, false).onDataReady("d");
        AssetMediaDataSource local = new AssetMediaDataSource(new LoadEntry(null, new Fetcher(DataSource.LOCAL)), 0, loader, false);
        assertEquals("d", loader.pendingData);
        local.onDataReady("stale");
        local.onLoadFailed(new Exception());
        // At this point exactly one reschedule has been requested, and neither the stale data nor
        // the failure from the non-current entry reached the callback.
        assertEquals(1, callback.reschedules);
        assertNull(callback.data);
        assertNull(callback.error);
        // Once the local entry becomes the loader's current one, the same two calls reach the
        // callback.
        loader.currentEntry = (LoadEntry) local.primary;
        local.onDataReady("x");
        local.onLoadFailed(new Exception());
        assertEquals("x", callback.data);
        assertNotNull(callback.error);
    }

    @Test
    public void goalDebugString() {
        AssetMediaDataSource goal = new AssetMediaDataSource(new GoalRow());
        // With no strengths and no options, toString prints an empty bracket pair and null.
        assertEquals("[ ] null", goal.toString());
        Options options = new Options();
        options.strengths[8] = 2;
        goal.primary = options;
        // Each strength prints as a float, so the 2 set at index 8 shows as 2.0 after eight zeros,
        // followed by the options' own toString.
        assertEquals("[ 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 2.0 ] " + options, goal.toString());
    }

    @Test
    public void pagerInsets() {
        ViewPager pager = new ViewPager(Robolectric.buildActivity(PlayActivity.class).get());
        View zeroLeft = new View(pager.getContext());
        // This child answers with left inset 0 and top 30, while the first child keeps the given
        // (40, 20, 40, 10).
        zeroLeft.setOnApplyWindowInsetsListener((v, in) -> in.replaceSystemWindowInsets(0, 30, 40, 10));
        pager.addView(new View(pager.getContext()));
        pager.addView(zeroLeft);
        android.view.WindowInsets given = new android.view.WindowInsets.Builder().setSystemWindowInsets(Insets.of(40, 20, 40, 10)).build();
        WindowInsets out = new AssetMediaDataSource(pager).onApplyWindowInsets(pager, new WindowInsets(given));
        // The result is the smallest value per side across the children: left 0 from the second
        // child, top 20 from the first, right 40 and bottom 10 from both.
        assertEquals(Insets.of(0, 20, 40, 10), out.impl.platform.getSystemWindowInsets());
        out = new AssetMediaDataSource(pager).onApplyWindowInsets(pager, new WindowInsets(android.view.WindowInsets.CONSUMED));
        // Already consumed insets come back consumed.
        assertTrue(out.impl.isConsumed());
    }

    @Test
    public void parseResultOnceAndReload() throws Exception {
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
        ParseBean bean = new ParseBean();
        bean.setType(1);
        AssetMediaDataSource parse = new AssetMediaDataSource(0, play.parseHost, bean);
        parse.onParseSuccess("x", "http://h/y", new HashMap());
        // A second success arrives before the first is handled; the assertions show only the first
        // URL is played.
        parse.onParseSuccess("x", "http://h/z", null);
        // Waiting on an empty task submitted to the controller's executor lets the queued parse
        // work run before the assertions.
        play.parseHost.controller.executor.submit(() -> { }).get();
        assertEquals(View.GONE, play.loadingView.getVisibility());
        assertEquals("http://h/y", SmallFilesTest.played(play.videoView, "mUrl"));
        assertEquals(0, ShadowToast.shownToastCount());
        parse.reloadParse();
        play.parseHost.controller.executor.submit(() -> { }).get();
        SmallFilesTest.played(play.videoView, "mUrl");
        // Reloading shows exactly one toast, where the first successful parse showed none.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void parseItemHighlight() {
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).get();
        ParseAdapter adapter = new ParseAdapter();
        adapter.getData().add(new ParseBean());
        // Only the second bean is the default one and carries the name "p", which the created row
        // displays.
        adapter.getData().add(Json.gson().fromJson("{\"isDefault\":true,\"name\":\"p\"}", ParseBean.class));
        TextView row = (TextView) adapter.createRow(new FrameLayout(activity), 1);
        assertEquals("p", row.getText().toString());
        AssetMediaDataSource highlight = new AssetMediaDataSource(0, new VodController(activity), adapter);
        highlight.updateParseItem(0, row);
        // Row 0 is not the default, so its text stays white, the colour int -1.
        assertEquals(-1, row.getCurrentTextColor());
        highlight.updateParseItem(1, row);
        // Row 1 is the default, so it takes the activity's theme colour; resetParseItem then puts
        // it back to white.
        assertEquals(activity.getThemeColor(), row.getCurrentTextColor());
        highlight.resetParseItem(1, row);
        assertEquals(-1, row.getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "w1920dp-h1080dp-mdpi")
    public void dragResize() {
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).get();
        View root = new View(activity);
        root.setLayoutParams(new FrameLayout.LayoutParams(1000, 0));
        // The screen is 1920 by 1080 px at mdpi, and the 1920:1080 ratio fixes the height derived
        // from each width.
        AssetMediaDataSource drag = new AssetMediaDataSource(root, 4, new ResizeState(new PlayerWindow(activity), new int[]{1920, 1080}), false);
        drag.adjustWidth(200);
        // 1000 + 200 = 1200 wide, and 1200 * 1080 / 1920 = 675 high, saved as "1200x675" under the
        // activity's size tag.
        assertEquals("1200x675", Cache.get(activity.sizeTag, ""));
        root.getLayoutParams().width = 800;
        drag.adjustWidth(-100);
        // 800 - 100 would be 700, but a height of 540 matches a width of 960 at 16:9, so the
        // narrower size is not kept.
        assertEquals(540, root.getLayoutParams().height);
        AssetMediaDataSource panel = new AssetMediaDataSource(root, 0, new ResizeState(new ViewPanel(new VodController(activity)), new int[]{1080, 1920}), false);
        panel.adjustWidth(2000);
        // With the 1080:1920 ratio, the width is capped at 1920 and the height is 1920 * 1920 /
        // 1080 = 3413.33, truncated to 3413; this kind saves under "vod_player_size".
        assertEquals("1920x3413", Cache.get("vod_player_size", ""));
        panel.adjustWidth(-1900);
        // Shrinking by 1900 would leave 20, but the width stops at 576, so a lower bound applies.
        assertEquals(576, root.getLayoutParams().width);
    }

    @Test
    public void fragmentParser() {
        Parser builder = new Parser();
        AssetMediaDataSource parser = new AssetMediaDataSource(builder);
        String html = "<b>x</b>&amp;";
        // Inside a textarea the markup stays text, but the entity is decoded, so a single text
        // node reads "<b>x</b>&".
        assertEquals("<b>x</b>&", text(parser.parseFragment(html, element("textarea"), "")));
        // Inside xmp, neither tags nor entities are processed, so the text equals the input.
        assertEquals(html, text(parser.parseFragment(html, element("xmp"), "")));
        FormElement form = new FormElement(new HtmlTag("form"), "", null);
        Element div = element("div");
        form.appendChild(div);
        List<Node> nodes = parser.parseFragment(html, div, "");
        // The div context sits inside a form, so the builder picks up that ancestor as its form
        // element.
        assertSame(form, builder.formElement);
        assertEquals("b", nodes.get(0).nodeName());
        assertEquals("&", ((TextNode) nodes.get(1)).text);
        // A tr context lets a bare td start the fragment, where a body context would drop it.
        assertEquals("td", first(parser.parseFragment("<td>1", element("tr"), "")));
        assertEquals("td", first(parser.parseFragment("<td>1", element("template"), "")));
        // A template context also yields the td and leaves the builder in its template state.
        assertEquals(BuilderState.InTemplate, builder.state);
        // With no context the input is parsed as a whole document, so the first node is html.
        assertEquals("html", first(parser.parseFragment("<td>1", null, "")));
    }

    @Test
    public void outerHtmlWriter() {
        StringBuilder sb = new StringBuilder();
        OutputOptions out = new OutputOptions();
        out.charset = StandardCharsets.US_ASCII;
        AssetMediaDataSource writer = new AssetMediaDataSource(sb, out);
        // The US-ASCII charset forces é to be escaped in both the attribute and the text, &lt;
        // must stay escaped, and the script body must be written raw; the input uses exactly those
        // forms, so the output matches it byte for byte.
        String html = "<p title=\"&#xe9;\">hi &#xe9;&lt;</p><script>a<b&&c</script>";
        for (Node node : (List<Node>) new AssetMediaDataSource(new Parser()).parseFragment(html, element("div"), "")) {
            write(node, writer);
        }
        assertEquals(html, sb.toString());
    }

    /**
     * Writes a node's head, then each child recursively, then its tail, always at depth 0.
     */
    private static void write(Node node, AssetMediaDataSource writer) {
        writer.writeHead(node, 0);
        node.childNodes().forEach(child -> write(child, writer));
        writer.writeTail(node, 0);
    }

    private static Element element(String tag) {
        return new Element(new HtmlTag(tag), "", null);
    }

    private static String first(List<Node> nodes) {
        return nodes.get(0).nodeName();
    }

    /**
     * Fails unless the fragment produced exactly one node, then returns that node's text.
     */
    private static String text(List<Node> nodes) {
        assertEquals(1, nodes.size());
        return ((TextNode) nodes.get(0)).text;
    }
}
