package unnamed;

import android.os.Looper;

import androidx.media3.common.Format;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Hands out DRM sessions, one per DRM init data, counting their users. */
public final class DrmManager {
    public final Set<PreacquiredSession> preacquiredSessions = new HashSet<>();
    public final Map<Object, Integer> sessions = new HashMap<>();
    public int prepareCallsCount;
    public Looper playbackLooper;

    /** The session for the format's DRM data (null for clear content), now used once more. */
    public Object acquireSession(Looper looper, Object eventDispatcher, Format format, boolean playback) {
        if (format.drmInitData == null) return null;
        sessions.merge(format.drmInitData, 1, Integer::sum);
        return format.drmInitData;
    }
}
