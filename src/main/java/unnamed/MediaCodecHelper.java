/*
 * Bundles many small callbacks and factories in one class, and the int mode chooses behaviour in
 * logResult, logDiagnostic, getLabel, notifyResult and saveSetting. The media path creates a
 * MediaCodec by name, configures it with the format, surface and crypto from a CodecInfo, starts
 * it and wraps it, releasing it if a step fails. The data-source methods take an
 * AssetFileDescriptor and pass its file slice to a retriever or extractor. initOnce fills a shared
 * timestamp once under two locks. The rest mostly return fixed values or do nothing, alongside
 * focus scale animations and builders for digests and image request managers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.animation.BounceInterpolator;

import androidx.core.widget.NestedScrollView;
import androidx.media3.common.C;
import androidx.media3.common.Format;

import com.bumptech.glide.Glide;
import com.github.catvod.utils.Cache;

import java.io.IOException;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class MediaCodecHelper implements CodecFactory, ParserFactory, FloatView, TrackSelector, DecoderCallbacks, RendererFactory, MediaCallbacks, Listener, ExtractorFactory, ChunkSource, Sink, Selector, Provider, Observer {
    public static MediaCodecHelper sDefault;

    // Selects which of the shared behaviours this instance provides.
    public final int mode;

    public MediaCodecHelper(int mode) {
        this.mode = mode;
    }

    private final void ignoreDiagnostic() {
    }

    // Wraps the value together with the given level and the default reporter.
    public static VerifiedValue startVerification(Object value, VerificationLevel verificationMode) {
        // The reporter is always DEFAULT; only the value and the level come from the caller, and
        // both are null-checked before the wrapper is built.
        VerificationReporter reporter = VerificationReporter.DEFAULT;
        NullChecks.checkParameter(value, "<this>");
        NullChecks.checkParameter(verificationMode, "verificationMode");
        return new VerifiedValue(value, verificationMode, reporter);
    }

    private final void ignoreResult(int code, Serializable data) {
    }

    /**
     * Looks the codec up by the name in codecInfo.codec and brackets the creation in a trace
     * section named createCodec: plus that name.
     */
    public static MediaCodec createCodec(CodecInfo codecInfo) throws IOException {
        String name = codecInfo.codec.name;
        Trace.beginSection("createCodec:" + name);
        MediaCodec codec = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return codec;
    }

    @Override
    public boolean supportsFormat(Format format) {
        // Reports every format as unsupported.
        return false;
    }

    @Override
    public long timeUs(ContactGroup source) {
        // Returns -1 whatever the source is.
        return -1L;
    }

    @Override
    public Handle createHandle() {
        // Builds a new DefaultHandle on each call.
        return new DefaultHandle();
    }

    @Override
    public void setDataSource(MediaMetadataRetriever retriever, Object source) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) source;
        retriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onItemSelected(int position, View view) {
    }

    @Override
    public CueParser createParser(Format format) {
        // Every call throws, whatever the format, which matches supportsFormat returning false for
        // all formats.
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public DecoderResult createDecoder(CodecInfo codecInfo) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(codecInfo);
            Trace.beginSection("configureCodec");
            // Flags of 0 configure the codec as a decoder rather than an encoder.
            codec.configure(codecInfo.mediaFormat, codecInfo.surface, codecInfo.crypto, 0);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            return new SubtitleHolder(codec);
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    @Override
    public TimeSource defaultTimeUs() {
        // Returns a new TimeValue holding C.TIME_UNSET on each call.
        return new TimeValue(C.TIME_UNSET);
    }

    public boolean isFlagSet(Object entry) {
        // The entry must be an EntryInfo, or the cast throws ClassCastException.
        return ((EntryInfo) entry).flag;
    }

    @Override
    public int getCueReplacementBehavior(Format format) {
        // Returns 1 for every format.
        return 1;
    }

    public int getLevel(Object entry) {
        // Same cast rule as isFlagSet: the entry must be an EntryInfo.
        return ((EntryInfo) entry).level;
    }

    @Override
    public void notifyResultDelegated(Activity activity, ArrayList all, ArrayList results, boolean allGranted, ResultCallback callback) {
        // Ignores mode, activity and all, and forwards only results and allGranted.
        ResultDispatcher.dispatch(results, allGranted, callback);
    }

    @Override
    public void logResult(int code, Serializable data) {
        // Mode 6 logs nothing. Other modes map the code to a ProfileInstaller result name, and
        // code 9 or any code outside 1 to 11 gets an empty message.
        switch (this.mode) {
            case 6:
                break;
            default: {
                String message;
                switch (code) {
                    case 1:
                        message = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        message = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        message = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        message = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        message = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        message = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        message = "";
                        break;
                }
                // Codes 6, 7 and 8 go to Log.e with data cast to Throwable as the cause, so data
                // must then be a Throwable or null. For example, code 7 logs RESULT_IO_EXCEPTION
                // at error level, while code 2 logs RESULT_ALREADY_INSTALLED at debug level.
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", message);
                    break;
                }
                Log.e("ProfileInstaller", message, (Throwable) data);
                break;
            }
        }
    }

    @Override
    public String getLabel(Object value) {
        // value must be a non-null Boolean; null fails on unboxing.
        boolean enabled = ((Boolean) value).booleanValue();
        // All three branches return the same pair of fixed labels, so the result depends on the
        // flag and never on mode.
        switch (this.mode) {
            case 3:
                return enabled ? "\u5f00\u542f" : "\u5173\u95ed";
            case 4:
                return enabled ? "\u5f00\u542f" : "\u5173\u95ed";
            default:
                return enabled ? "\u5f00\u542f" : "\u5173\u95ed";
        }
    }

    public boolean matchesQuery(CharSequence query) {
        // Returns false for every query.
        return false;
    }

    @Override
    public void onTimeUpdate(long timeUs) {
    }

    @Override
    public void animateUnfocus(int position, View view) {
        // Restores the view to scale 1.0 over 300 ms with a bouncing finish, undoing animateFocus;
        // position is not read.
        view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(300L).setInterpolator(new BounceInterpolator()).start();
    }

    @Override
    public void updateDigest(byte[] keyBytes, Object value, MessageDigest digest) {
    }

    @Override
    public ImageRequestManager buildManager(Glide glide, LifecycleSource lifecycle, ManagerTreeNode treeNode, Context context) {
        // Builds a new ImageRequestManager from the given Glide instance, lifecycle, tree node and
        // context on each call.
        return new ImageRequestManager(glide, lifecycle, treeNode, context);
    }

    // Computes the shared value only once; later calls return early.
    @Override
    public void initOnce() throws IOException {
        // INIT_LOCK is held for the whole method, so only one thread performs the read. LOCK
        // guards ready and value and is not held during read(), so code that takes only LOCK is
        // not blocked by the I/O. A second caller waits on INIT_LOCK, then sees ready as true and
        // returns.
        synchronized (SharedTimestamp.INIT_LOCK) {
            Object lock = SharedTimestamp.LOCK;
            synchronized (lock) {
                if (SharedTimestamp.ready) {
                    return;
                }
            }
            // If read throws IOException, ready stays false and a later call tries again.
            long value = SharedTimestamp.read();
            synchronized (lock) {
                // The value is stored before ready is set, inside the same LOCK block, so any
                // thread that sees ready as true under LOCK also sees the value.
                SharedTimestamp.value = value;
                SharedTimestamp.ready = true;
            }
        }
    }

    @Override
    public void animateFocus(int position, View view) {
        // Enlarges the focused view to 105% over 300 ms with a bounce; animateUnfocus brings it
        // back to 1.0.
        view.animate().scaleX(1.05F).scaleY(1.05F).setDuration(300L).setInterpolator(new BounceInterpolator()).start();
    }

    @Override
    public void setExtractorDataSource(MediaExtractor mediaExtractor, Object source) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) source;
        // Same rule as setDataSource: source must be an AssetFileDescriptor.
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public void notifyResult(Activity activity, ArrayList all, ArrayList results, boolean allGranted, ResultCallback callback) {
        switch (this.mode) {
            case 1:
                if (callback != null) {
                    callback.onResult(results, allGranted);
                }
                return;
            default:
                if (callback != null) {
                    callback.onResult(results, allGranted);
                }
                return;
        }
    }

    @Override
    public void saveSetting(int position, Object value) {
        // The value must be a non-null Boolean; each call overwrites the flag stored under the
        // chosen key.
        boolean enabled = ((Boolean) value).booleanValue();
        // Mode 3 stores ijk_cache_play, mode 4 stores exo_tunnel, and every other mode stores
        // danmu_open; position is ignored.
        switch (this.mode) {
            case 3:
                Cache.put("ijk_cache_play", Boolean.valueOf(enabled));
                return;
            case 4:
                Cache.put("exo_tunnel", Boolean.valueOf(enabled));
                return;
            default:
                Cache.put("danmu_open", Boolean.valueOf(enabled));
                return;
        }
    }

    @Override
    public void onScrollViewReady(NestedScrollView view) {
    }

    @Override
    public void logDiagnostic() {
        // As in logResult, mode 6 stays silent; every other mode logs the compressed-profile
        // diagnostic at debug level.
        switch (this.mode) {
            case 6:
                break;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                break;
        }
    }

    @Override
    public Object create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
