/*
 * Exercises MediaCodecHelper, whose int constructor argument picks which role an instance plays,
 * by calling each role's methods and checking what is observable afterwards. Most tests use the
 * role-0 field and build other roles only where a different number is needed. Several checks read
 * process-wide state rather than return values: Cache entries, ShadowLog's captured log lines, the
 * shadow media registries keyed by DataSource, and SharedTimestamp.value. Each of those tests
 * seeds the state it reads within the same method.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.media3.common.Format;

import com.bumptech.glide.Glide;
import com.github.catvod.Init;
import com.github.catvod.utils.Cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The roles of MediaCodecHelper. */
@RunWith(RobolectricTestRunner.class)
public class MediaCodecHelperTest {
    /**
     * Role 0 instance; JUnit builds a new test-class instance per test method, so this field
     * carries nothing from one test to the next.
     */
    private final MediaCodecHelper helper = new MediaCodecHelper(0);

    @Test
    public void startVerification() {
        var v = MediaCodecHelper.startVerification("abc", VerificationLevel.STRICT);
        // The value and level come back as passed in, and the reporter falls back to
        // VerificationReporter.DEFAULT when none is given.
        assertEquals(List.of("abc", VerificationLevel.STRICT, VerificationReporter.DEFAULT), List.of(v.value, v.level, v.reporter));
    }

    @Test
    public void syncCodecFactory() throws IOException {
        var info = new CodecInfo();
        info.codec = new CodecInfo.Codec();
        info.codec.name = "c2.android.avc.decoder";
        info.mediaFormat = MediaFormat.createVideoFormat("video/avc", 320, 240);
        // Role 22 builds a decoder for a 320x240 AVC format and wraps it in a SubtitleHolder whose
        // codec carries the requested name.
        assertEquals(info.codec.name, ((SubtitleHolder) new MediaCodecHelper(22).createDecoder(info)).codec.getName());
        info.mediaFormat = null;
        // Role 0 is given the same info with mediaFormat cleared, and createDecoder then fails
        // with a RuntimeException.
        assertThrows(RuntimeException.class, () -> helper.createDecoder(info));
    }

    @Test
    public void unsupportedParserFactory() {
        Format format = new Format();
        // A default-constructed Format is reported unsupported and gets cue replacement behavior
        // 1, and asking for a parser throws IllegalStateException instead of returning null.
        assertFalse(helper.supportsFormat(format));
        assertEquals(1, helper.getCueReplacementBehavior(format));
        assertThrows(IllegalStateException.class, () -> helper.createParser(format));
    }

    @Test
    public void assetFdInitializer() throws Exception {
        var file = File.createTempFile("afd", null);
        // The descriptor covers bytes 100 to 5099 of the temp file.
        var afd = new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 100, 5000);
        // Metadata and the track are registered under a DataSource with the same fd, offset 100
        // and length 5000, so the shadow lookups succeed when the helper forwards the descriptor's
        // start offset and length rather than the whole file.
        var slice = DataSource.toDataSource(afd.getFileDescriptor(), 100, 5000);
        ShadowMediaMetadataRetriever.addMetadata(slice, MediaMetadataRetriever.METADATA_KEY_TITLE, "t");
        ShadowMediaExtractor.addTrack(slice, new MediaFormat(), new byte[0]);
        var retriever = new MediaMetadataRetriever();
        helper.setDataSource(retriever, afd);
        assertEquals("t", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
        var extractor = new MediaExtractor();
        helper.setExtractorDataSource(extractor, afd);
        assertEquals(1, extractor.getTrackCount());
    }

    @Test
    public void resultCallbackForward() {
        var got = new ArrayList<>();
        ResultCallback cb = (granted, all) -> got.add(List.of(granted, all));
        var granted = new ArrayList<>(List.of("p1"));
        // Role 1 forwards granted and the boolean to the callback, giving the first expected
        // entry.
        new MediaCodecHelper(1).notifyResult(null, granted, granted, true, cb);
        // With a null callback, role 0 adds nothing and must not throw, which is why the expected
        // list has only two entries.
        helper.notifyResult(null, granted, granted, true, null);
        // The delegated path forwards false, giving the second entry.
        helper.notifyResultDelegated(null, granted, granted, false, cb);
        assertEquals(List.of(List.of(granted, true), List.of(granted, false)), got);
    }

    @Test
    public void profileInstallLogger() {
        var io = new IOException();
        // Role 0 maps codes to ProfileInstaller log lines: 1 is logged at priority 3 (Log.DEBUG)
        // as RESULT_INSTALL_SUCCESS, 7 at priority 6 (Log.ERROR) as RESULT_IO_EXCEPTION with the
        // exception attached, and 9 at debug with an empty message.
        helper.logResult(1, null);
        helper.logResult(7, io);
        helper.logResult(9, null);
        helper.logDiagnostic();
        // Role 6 writes nothing to the log, which is why only four entries are expected.
        var silent = new MediaCodecHelper(6);
        silent.logResult(1, null);
        silent.logDiagnostic();
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("ProfileInstaller")) logs.add(l.type + l.msg);
        assertEquals(List.of("3RESULT_INSTALL_SUCCESS", "6RESULT_IO_EXCEPTION", "3", "3DIAGNOSTIC_PROFILE_IS_COMPRESSED"), logs);
        assertSame(io, ShadowLog.getLogsForTag("ProfileInstaller").get(1).throwable);
    }

    @Test
    public void booleanSettingToggle() {
        // The key written depends on the role and index: role 4 with index 0 writes exo_tunnel,
        // role 3 with index 0 writes ijk_cache_play, and role 0 with index 5 writes danmu_open,
        // each storing the boolean passed.
        new MediaCodecHelper(4).saveSetting(0, true);
        new MediaCodecHelper(3).saveSetting(0, false);
        helper.saveSetting(5, true);
        assertEquals(List.of(true, false, true), List.of(Cache.get("exo_tunnel", null), Cache.get("ijk_cache_play", null), Cache.get("danmu_open", null)));
        // getLabel returns one fixed label for true and a different one for false.
        assertEquals(List.of("\u5f00\u542f", "\u5173\u95ed"), List.of(new MediaCodecHelper(4).getLabel(true), helper.getLabel(false)));
    }

    @Test
    public void focusScale() {
        var view = new View(Init.context());
        helper.animateFocus(0, view);
        // The scale animation advances only while the main looper runs, so idling it 400 ms lets
        // the focus animation finish at 1.05.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(1.05f, view.getScaleX(), 0.001f);
        helper.animateUnfocus(0, view);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(1.0f, view.getScaleY(), 0.001f);
    }

    @Test
    public void sharedTimestampInitOnce() throws IOException {
        var file = new File(Init.context().getFilesDir(), "timestamp");
        // Removing the file first makes the missing-file path deterministic: initOnce then throws
        // FileNotFoundException.
        file.delete();
        assertThrows(FileNotFoundException.class, helper::initOnce);
        var out = new DataOutputStream(new FileOutputStream(file));
        out.writeLong(1234);
        out.close();
        helper.initOnce();
        file.delete();
        // This call succeeds even though the file was deleted again, so once a read has succeeded
        // the stored 1234 is kept and the file is not read again.
        helper.initOnce();
        assertEquals(1234, SharedTimestamp.value);
    }

    @Test
    public void factoriesAndFixedAnswers() {
        assertEquals("SHA-256", ((DigestHolder) helper.create()).messageDigest.getAlgorithm());
        Glide glide = Glide.with(Init.context());
        // buildManager keeps the Glide instance it is given.
        assertSame(glide, helper.buildManager(glide, null, null, Init.context()).glide);
        assertEquals(-9223372036854775807L, ((TimeValue) helper.defaultTimeUs()).timeUs);
        var entry = new EntryInfo();
        entry.level = 700;
        entry.flag = true;
        // getLevel and isFlagSet read entry.level and entry.flag back unchanged.
        assertEquals(List.of(700, true), List.of(helper.getLevel(entry), helper.isFlagSet(entry)));
        // matchesQuery answers false for the query "abc".
        assertFalse(helper.matchesQuery("abc"));
    }
}
