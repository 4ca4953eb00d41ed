package unnamed;

/** The holder of a media source list: the thread its events go on (scheduler) and the listener that hears them. */
public final class SourceList {
    /**
     * Both start null until the owner sets them.
     */
    public HandlerPoster scheduler;
    public Connector listener;
}
