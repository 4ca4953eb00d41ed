package unnamed;

/** Told when a running animation is canceled. */
public interface CancelListener {
    /**
     * Only cancellation reaches this listener.
     */
    void cancelAnimation();
}
