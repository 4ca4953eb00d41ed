package unnamed;

/** Hears a scroll starting (true) or ending (false). */
public interface GestureHandler {
    /**
     * The argument is a Boolean passed as an Object, so cast it before use.
     */
    void onScrolled(Object scrolling);
}
