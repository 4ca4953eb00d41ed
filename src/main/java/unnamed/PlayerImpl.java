package unnamed;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/** The player: playback state, listeners, analytics and video output. */
public final class PlayerImpl {
    public final EventCollector collector = new EventCollector();
    public final EventCollector listeners = new EventCollector();
    public final List<SourceSnapshot> sourceSnapshots = new ArrayList<>();
    /**
     * Starts with a null uid at position 0.
     */
    public final PeriodInfo period = new PeriodInfo(null, 0);
    public PlaybackSnapshot playbackInfo;
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public Surface videoOutput;

    public PlayerImpl(PlaybackSnapshot playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    public void setVideoOutput(Surface surface) {
        videoOutput = surface;
    }

    /** Takes the new playback info; a discontinuity is told to listeners (event 11) with its start. */
    public void updatePlaybackInfo(PlaybackSnapshot info, int changeReason, boolean discontinuity,
            int discontinuityReason, long discontinuityStartUs, int transitionReason) {
        playbackInfo = info;
        // Sent after playbackInfo is replaced, so a listener that reads the player sees the new
        // info.
        if (discontinuity) listeners.sendEvent(11, discontinuityStartUs);
    }

    /** A message to the player: type 1 sets the video output. */
    public void handleMessage(int type, Object payload) throws PlayerException {
        // Any other type throws before the payload is touched.
        if (type != 1) throw new PlayerException("Unknown message type: " + type);
        // The payload must be a Surface or null, or this throws ClassCastException.
        setVideoOutput((Surface) payload);
    }
}
