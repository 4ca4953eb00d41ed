package unnamed;

/** A DRM session taken ahead of playback for a format, until it is released. */
public final class PreacquiredSession {
    public final DrmManager manager;
    public final Object eventDispatcher;
    /**
     * Null until a session is taken for the format; released starts false.
     */
    public Object session;
    public boolean released;

    public PreacquiredSession(DrmManager manager, Object eventDispatcher) {
        this.manager = manager;
        this.eventDispatcher = eventDispatcher;
    }
}
