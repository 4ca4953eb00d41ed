package unnamed;

/** How a load runs: whether it is on, whether its result may be cached, and who hears of it. */
public final class LoadOptions {
    /**
     * Plain fields, which stay false or null until the caller sets them.
     */
    public boolean enabled;
    public boolean cacheable;
    public Object listener;
}
