package unnamed;

import android.os.Handler;

/** A listener on a shared timer: its handler gets the timer events, and a failure is kept. */
public class EventListener {
    public final TimerDefaults owner;
    public final Handler handler;
    /**
     * Null until a timer is attached.
     */
    public TickTimer timer;
    public Exception error;
    public int errorCode;

    public EventListener(TimerDefaults owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    /**
     * Keeps only the latest failure; another call overwrites both the error and the code.
     */
    public void onFailed(Exception error, int code) {
        this.error = error;
        this.errorCode = code;
    }
}
