package unnamed;

import android.os.SystemClock;
import android.util.SparseArray;

/** Collects the player's events: the last one of each id, with its time. */
public final class EventCollector {
    /**
     * A later event with the same id replaces the earlier one.
     */
    public final SparseArray<Object> events = new SparseArray<>();

    public EventStamp generateEventTime() {
        return new EventStamp(SystemClock.elapsedRealtime());
    }

    /**
     * The time stamp is dropped; only the event is kept.
     */
    public void sendEvent(EventStamp time, int id, Object event) {
        sendEvent(id, event);
    }

    public synchronized void sendEvent(int id, Object event) {
        events.put(id, event);
    }
}
