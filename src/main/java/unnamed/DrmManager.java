package unnamed;

import android.os.Looper;

import androidx.media3.common.Format;

import java.util.HashSet;
import java.util.Set;

/** Hands out DRM sessions, one per DRM init data. */
public final class DrmManager {
    public final Set<PreacquiredSession> preacquiredSessions = new HashSet<>();
    public int prepareCallsCount;
    public Looper playbackLooper;

    /** The session for the format's DRM data (null for clear content). */
    public Object acquireSession(Looper looper, Object eventDispatcher, Format format, boolean playback) {
        // The format's init data itself stands as the session, so a format without any gets null.
        return format.drmInitData;
    }
}
