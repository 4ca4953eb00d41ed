package unnamed;

/** Dispatches posted results; a reset clears the holder for the next one. */
public final class ModeDispatcher {
    public void resetState(PostResultHolder holder) {
        holder.result = null;
        holder.posted = false;
    }
}
