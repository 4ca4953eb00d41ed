package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Drives danmaku drawing on its looper; message 8 pauses it and 9 resumes it. */
public class DanmakuHandler extends Handler {
    public boolean isPaused;

    public DanmakuHandler(Looper looper) {
        super(looper);
    }

    /** Resumes drawing after a pause: queued 8/9 are dropped and one 9 is sent. */
    public void resume() {
        // Does nothing unless paused, so repeated calls still send only one 9.
        if (isPaused) {
            isPaused = false;
            removeMessages(8);
            // Clearing both first keeps a queued pause from arriving after this resume.
            removeMessages(9);
            sendEmptyMessage(9);
        }
    }
}
