/*
 * Tests MigrationUtil's static helpers and the instance hooks of an anonymous subclass, one area
 * per test method. Each test builds its own inputs, such as Cache keys, temp files, views,
 * activities and byte buffers. It checks return values, exception types and, often, the exact
 * exception message, so message text is part of what these tests fix in place. Robolectric
 * supplies the application context, the activities and the VpnService shadow.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.MigrationUtil.*;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.lzf.easyfloat.data.FloatConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.X509TrustManager;

import unnamed.ViewAttribute.Type;

/** MigrationUtil's static helpers and instance hooks. */
@RunWith(RobolectricTestRunner.class)
public class MigrationUtilTest {
    /**
     * Application context used to build views, reach the cache directory and run the VPN
     * permission checks.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void settingsFlags() {
        for (String key : "language home_rec home_startup_mode".split(" ")) Cache.put(key, 2);
        for (String key : "home_site_show fast_search_mode mode_i99".split(" ")) Cache.put(key, true);
        Cache.put("show_preview", false);
        // Each getter reads back its Cache key: the three ints as 2, show_preview as false, and
        // the three boolean modes as true.
        assertEquals(Arrays.asList(2, 2, 2, false, true, true, true), Arrays.asList(getLanguage(), getHomeRecCount(), getHomeStartupMode(), isPreviewShown(), isHomeSiteShown(), isFastSearchMode(), isI99Mode()));
    }

    @Test
    public void iteratorHelpers() {
        // The search compares with null-safe equality, so a null element is found.
        assertTrue(containsElement(Arrays.asList("a", null, "b").iterator(), null));
        assertEquals(3, countRemaining(new EntryIterator(Arrays.asList(1, 2, 3).iterator(), 1)));
        assertEquals("x", nextOrDefault(Collections.emptyIterator(), "x"));
        List<String> list = new ArrayList<>(Arrays.asList("x", "y"));
        // pollNext returns the first element and removes it through the iterator, leaving ["y"] in
        // the backing list.
        assertEquals("x", pollNext(list.iterator()));
        assertEquals(Arrays.asList("y"), list);
        // addAll reports true because 2 was new, even though 1 was already present.
        assertTrue(addAll(new HashSet<>(Arrays.asList(1)), Arrays.asList(1, 2).iterator()));
        // Any list contains all of an empty collection.
        assertTrue(containsAll(list, Collections.emptyList()));
        removeAll(list.iterator());
        assertTrue(list.isEmpty());
        LookaheadIterator peeking = peekable(Arrays.asList(7).iterator());
        // Wrapping an iterator that is already a LookaheadIterator returns the same instance.
        assertSame(peeking, peekable(peeking));
    }

    @Test
    public void kotlinNullChecks() {
        try {
            checkNotNullParameter(null, "ctx");
            fail();
        } catch (NullPointerException e) {
            // The message names the calling test method, and the stack trace is cut so its top
            // frame is in the caller's class, not in MigrationUtil.
            assertEquals("Parameter specified as non-null is null: method " + getClass().getName() + ".kotlinNullChecks, parameter ctx", e.getMessage());
            assertEquals(getClass().getName(), e.getStackTrace()[0].getClassName());
        }
        assertThrows(IllegalArgumentException.class, () -> checkParameterIsNotNull(null, "p"));
        assertEquals("get(...) must not be null", assertThrows(NullPointerException.class, () -> checkNotNullExpressionValue(null, "get(...)")).getMessage());
        assertThrows(IllegalStateException.class, () -> checkNotNull(null, "x"));
        assertEquals("m", assertThrows(NullPointerException.class, () -> checkNotNullWithMessage(null, "m")).getMessage());
        assertEquals("lateinit property p has not been initialized", assertThrows(LateinitException.class, () -> throwUninitializedPropertyAccessException("p")).getMessage());
        // Two nulls compare equal, and a value never equals null.
        assertTrue(MigrationUtil.equals(null, null) && !MigrationUtil.equals("a", null));
    }

    @Test
    public void kotlinResult() {
        IOException io = new IOException();
        Failure failure = createFailure(io);
        assertSame(io, failure.exception);
        // throwOnFailure rethrows the wrapped exception itself, not a new one.
        assertSame(io, assertThrows(IOException.class, () -> throwOnFailure(failure)));
        // A plain non-Failure value passes through without throwing.
        throwOnFailure("ok");
    }

    @Test
    public void scriptAssets() {
        // When no listed script name matches the text, the result is the empty string.
        assertEquals("", readScriptIfMatch("load y.js", new String[]{"x.js"}));
        assertEquals("", readAssetText("assets://missing.txt"));
        assertTrue(readAssetText("assets://geoid_map/README.md").startsWith("These binary protos"));
    }

    @Test
    public void littleEndianBytes() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 513 is 0x0201, written low byte first as 1, 2.
        writeShort(out, 513);
        // Only the low 3 bytes of 0x0102030405 are written, low first: 5, 4, 3.
        writeLittleEndian(out, 0x0102030405L, 3);
        assertArrayEquals(new byte[]{1, 2, 5, 4, 3}, out.toByteArray());
        // Bytes 0x34, 0x12 read low first give 0x1234, which is 4660.
        assertEquals(4660, readLittleEndianLong(new ByteArrayInputStream(new byte[]{0x34, 0x12}), 2));
        assertEquals("Not enough bytes to read: 4", assertThrows(IllegalStateException.class, () -> readFully(new ByteArrayInputStream(new byte[3]), 4)).getMessage());
    }

    private static File file(byte[] bytes) throws IOException {
        File file = File.createTempFile("mig", ".bin");
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void compression() throws IOException {
        byte[] x = "hello hello hello hello".getBytes();
        // The zlib header makes the first two bytes 0x78 0x01.
        byte[] z = deflate(x);
        assertEquals(0x7801, (z[0] & 0xff) << 8 | z[1] & 0xff);
        File whole = file(z);
        assertArrayEquals(x, inflateStream(new FileInputStream(whole), z.length, x.length));
        // Claiming 5 more compressed bytes than the file holds fails with "Didn't read enough
        // bytes".
        assertTrue(assertThrows(IllegalStateException.class, () -> inflateStream(new FileInputStream(whole), z.length + 5, x.length)).getMessage().startsWith("Didn't read enough bytes"));
        File cut = file(Arrays.copyOf(z, 4));
        // A stream cut to 4 bytes fails with a message giving how far it got.
        assertTrue(assertThrows(IllegalStateException.class, () -> inflateStream(new FileInputStream(cut), z.length, x.length)).getMessage().startsWith("Invalid zip data. Stream ended after 4 bytes"));
    }

    @Test
    public void zipEocdSizeAndOffset() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("a.txt"));
            zip.write("abc".getBytes());
        }
        byte[] data = bytes.toByteArray();
        // Finds where the central directory starts by scanning for its header signature
        // 0x504b0102, to compare with the helper's result.
        int central = 0;
        while (ByteBuffer.wrap(data, central, 4).getInt() != 0x504b0102) central++;
        ScanCursorResult result = findEndOfCentralDirectory(new RandomAccessFile(file(data), "r"));
        assertEquals(central, result.offset);
        // With no archive comment, the end-of-central-directory record is 22 bytes and follows the
        // central directory, so its size is the length minus 22 minus its offset.
        assertEquals(data.length - 22 - central, result.size);
        assertEquals("End Of Central Directory signature not found", assertThrows(ZipException.class, () -> findEndOfCentralDirectory(new RandomAccessFile(file(new byte[30]), "r"))).getMessage());
        // Below the 22-byte minimum record, the file is rejected as too short before any signature
        // search.
        assertEquals("File too short to be a zip file: 21", assertThrows(ZipException.class, () -> findEndOfCentralDirectory(new RandomAccessFile(file(new byte[21]), "r"))).getMessage());
    }

    @Test
    public void javaSerialization() {
        assertEquals("hi", deserialize(serialize("hi")));
        // An Object is not Serializable, so serialize returns null instead of throwing.
        assertNull(serialize(new Object()));
        assertNull(deserialize(null));
    }

    @Test
    public void trustManagers() {
        boolean[] closed = new boolean[2];
        // Each input stream is read as one certificate and closed, and the resulting manager
        // accepts the certificate's subject CN=t as an issuer.
        X509TrustManager manager = (X509TrustManager) createTrustManagers(cert(closed, 0), cert(closed, 1))[0];
        assertEquals("CN=t", manager.getAcceptedIssuers()[0].getSubjectX500Principal().getName());
        assertTrue(closed[0] && closed[1]);
        // With no streams, and with bytes that do not parse, the result is null.
        assertNull(createTrustManagers());
        assertNull(createTrustManagers(new ByteArrayInputStream(new byte[]{1})));
    }

    /**
     * Wraps a fixed encoded certificate and records in closed[index] when close() is called.
     */
    private static InputStream cert(boolean[] closed, int index) {
        return new ByteArrayInputStream(Base64.getDecoder().decode("MIHUMIGHAhRHqUB6PhswV4FId1LlVG5mNkGm8zAFBgMrZXAwDDEKMAgGA1UEAwwBdDAgFw0yNjEy"
                + "MTMwMzUwMTNaGA8yMTI2MTExOTAzNTAxM1owDDEKMAgGA1UEAwwBdDAqMAUGAytlcAMhADo4rlMj6o/WlWEaSc2x/KFrLcHaVUZKsK3LNmxL9SqNMAUGAytl"
                + "cANBAL7vAcoRwobSvi9NQYblA0NMTTyJQ6clZhElX19eXYNXr/NcyB0kJ0aFU7vgv3/1SJV6jAcKpFL68L7DFg1zyAM=")) {
            @Override
            public void close() {
                closed[index] = true;
            }
        };
    }

    @Test
    public void lenientFormatAndStringHelpers() {
        assertEquals("abc", lowercaseTrimmed("  ABC "));
        assertEquals("", lowercaseEnglish(null));
        assertEquals("ep7", prefixWith(7, "ep"));
        // Arguments beyond the placeholders are appended in square brackets.
        assertEquals("x 1 [2]", formatLenient("x %s", 1, 2));
        // A placeholder with no argument stays as a literal %s.
        assertEquals("a 1 b %s", formatLenient("a %s b %s", 1));
        Object bad = new Object() {
            @Override
            public String toString() {
                throw new IllegalStateException();
            }
        };
        // null prints as "null", and a toString() that throws is replaced by the object's class
        // and hash plus the exception's class name.
        assertTrue(formatLenient("%s %s", null, bad).matches("null <unnamed.MigrationUtilTest\\$\\d+@\\w+ threw java.lang.IllegalStateException>"));
    }

    @Test
    public void seekTableStopsAtPlaceholder() {
        // The layout is a tag byte 9, an int 36, the longs 4096 and 1000, a short 0, then -1 where
        // the entries stop.
        Item item = new Item(ByteBuffer.allocate(41).put((byte) 9).putInt(36).putLong(4096).putLong(1000).putShort((short) 0).putLong(-1L).array());
        FloatPlayerController table = readSampleTable(item);
        assertEquals(17, table.kind);
        assertArrayEquals(new long[]{4096}, (long[]) table.primary);
        assertArrayEquals(new long[]{1000}, (long[]) table.secondary);
        // The position ends at 41, the 5 leading bytes plus the 36 given by the int, although only
        // one entry pair was read.
        assertEquals(41, item.position);
    }

    @Test
    public void scanCharsUsesOneStartTime() {
        Set<Long> times = new HashSet<>();
        ScanResult result = scanChars(new SampleSource() {
            public int length() {
                return 5;
            }

            public boolean matchesAt(int position, long startTime) {
                times.add(startTime);
                // Positions 1 and 3 of 0..4 match, giving a count of 2.
                return position % 2 == 1;
            }
        });
        // The set size of 1 shows every matchesAt call received the same start time.
        assertEquals(Arrays.asList(1, 0, 5, 2, 1), Arrays.asList(result.kind, result.start, result.length, result.count, times.size()));
    }

    @Test
    public void viewAttributeSetter() {
        View view = new View(ctx);
        setInterpolatedValue(new ViewAttribute("Alpha", Type.FLOAT_TYPE), view, new float[]{0.5f});
        assertEquals(0.5f, view.getAlpha(), 0f);
        setInterpolatedValue(new ViewAttribute("BackgroundColor", Type.COLOR_TYPE), view, new float[]{.5f, .5f, .5f, .5f});
        // Alpha 0.5 becomes 0x7F, but each color channel at 0.5 becomes 0xBA, so the color
        // channels are not scaled linearly like alpha.
        assertEquals(0x7FBABABA, ((ColorDrawable) view.getBackground()).getColor());
        // An attribute with no matching setter is ignored, while a STRING-typed value throws.
        setInterpolatedValue(new ViewAttribute("Nothing", Type.INT_TYPE), view, new float[]{1});
        assertThrows(RuntimeException.class, () -> setInterpolatedValue(new ViewAttribute("Text", Type.STRING_TYPE), view, new float[]{1}));
        // Values are clamped into 0..255.
        assertEquals(Arrays.asList(0, 100, 255), Arrays.asList(clampByte(-5), clampByte(100), clampByte(300)));
    }

    @Test
    public void findViewInChildrenSkipsRoot() {
        FrameLayout root = new FrameLayout(ctx);
        root.setId(5);
        // The root itself is not checked, only its descendants.
        assertNull(findViewInChildren(5, root));
        FrameLayout second = new FrameLayout(ctx);
        View target = new View(ctx);
        target.setId(5);
        second.addView(target);
        root.addView(new View(ctx));
        root.addView(second);
        // The search goes into nested groups: target sits inside the second child.
        assertSame(target, findViewInChildren(5, root));
        assertNull(findViewInChildren(5, target));
    }

    @Test
    public void intentResolvableAndVpnPermission() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).get();
        Intent home = new Intent(ctx, HomeActivity.class);
        assertTrue(isIntentResolvable(home, activity));
        // An action with no registered handler does not resolve.
        assertFalse(isIntentResolvable(new Intent("no.such.ACTION"), activity));
        MigrationUtil util = new MigrationUtil() {
            public void onReady() {
            }

            public void onInitialize() {
            }
        };
        assertFalse(util.isEnabled());
        util.onRefreshData();
        String vpn = "android.permission.BIND_VPN_SERVICE";
        // For a permission other than the VPN one, starting is allowed.
        assertTrue(util.canStartVpn(ctx, "android.permission.CAMERA"));
        assertFalse(util.canStartVpn(ctx, vpn));
        // When the VPN permission is not yet usable, the fallback is an intent for the VPN
        // settings screen.
        assertEquals("android.settings.VPN_SETTINGS", util.prepareVpnIntent(ctx, vpn).getAction());
        ShadowVpnService.setPrepareResult(home);
        // Once VpnService.prepare has an intent to return, that same intent is handed back.
        assertSame(home, util.prepareVpnIntent(ctx, vpn));
        assertEquals("android.settings.VPN_SETTINGS", util.prepareVpnIntent(ctx, "android.permission.CAMERA").getAction());
        ShadowVpnService.setPrepareResult(null);
        // With prepare returning null, the VPN permission counts as usable.
        assertTrue(util.canStartVpn(ctx, vpn));
    }

    @Test
    public void deleteRecursivelyChildrenFirst() throws IOException {
        File d = new File(ctx.getCacheDir(), "d");
        new File(d, "sub").mkdirs();
        new File(d, "a.txt").createNewFile();
        new File(d, "sub/b.txt").createNewFile();
        // File.delete fails on a non-empty directory, so the files and sub are deleted before d.
        deleteRecursively(d);
        assertFalse(d.exists());
    }

    @Test
    public void setFloatVisibleByTag() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // Clearing the global window map keeps windows from earlier tests out of the "default"
        // lookup.
        FloatWindows.windowMap.clear();
        FloatPlayerController builder = new FloatPlayerController(activity, 0);
        ((FloatConfig) builder.secondary).layoutView = new View(activity);
        builder.show();
        setFloatVisible("default", false);
        // A window shown without an explicit tag is registered as "default", and hiding it sets
        // its parent layout to GONE.
        assertEquals(View.GONE, FloatWindows.getWindow("default").parentLayout.getVisibility());
    }

    @Test
    public void intMath() {
        // 1, 4, 7 is the last step not past 9.
        assertEquals(7, getProgressionLastElement(1, 9, 3));
        // Counting down from 10 by 3 gives 10, 7, 4; the next step, 1, is below 2.
        assertEquals(4, getProgressionLastElement(10, 2, -3));
        assertEquals("Step is zero.", assertThrows(IllegalArgumentException.class, () -> getProgressionLastElement(1, 2, 0)).getMessage());
        // The result is -1 where a plain subtraction would overflow to a positive value.
        assertEquals(-1, compareInts(Integer.MIN_VALUE, 1));
    }
}
