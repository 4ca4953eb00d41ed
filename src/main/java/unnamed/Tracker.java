package unnamed;

/** Hears a drag that resizes a floating player. */
public interface Tracker {
    /**
     * Empty by default, so implementers that ignore width drags need not override it.
     */
    default void adjustWidth(float dx) {
    }
}
