package unnamed;

import android.os.Handler;

import java.util.List;

/** The subtitle engine of a view: its captions, delay, bound player and timing handler (message 2184 restarts it). */
public final class SubtitleSession implements SubtitleEngine {
    /** The track whose subtitle path is cached. */
    public static String track;
    public List captions;
    public long delay;
    public SubtitleSlot view;
    public Object mediaPlayer;
    public Handler handler;

    /**
     * Stores the delay only; this call does not move or reschedule any caption.
     */
    public void setDelay(long delay) {
        this.delay = delay;
    }
}
