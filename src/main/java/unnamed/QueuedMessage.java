/*
 * A message carrying a target player, a type and a payload. Marking it processed wakes every
 * thread waiting on its monitor.
 */
package unnamed;

/** A message for the player, delivered on another thread. */
public final class QueuedMessage {
    public final PlayerImpl target;
    public final int type;
    public final Object payload;
    public boolean processed;

    public QueuedMessage(PlayerImpl target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    /**
     * notifyAll needs the monitor held, which the synchronized method provides. Waiters should
     * recheck processed after they wake.
     */
    public synchronized void markAsProcessed(boolean isDelivered) {
        processed = true;
        notifyAll();
    }
}
