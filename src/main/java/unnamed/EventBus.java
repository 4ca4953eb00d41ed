package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Carries player events to the main thread. */
public class EventBus {
    public static final EventBus bus = new EventBus();
    /**
     * Bound to the main looper, so posted work runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
}
