package unnamed;

/** The reply to SETUP: the session it opened. */
public final class SetupResponse {
    /**
     * The id and timeout of the session that the SETUP reply opened.
     */
    public final SessionHeader sessionHeader;

    public SetupResponse(SessionHeader sessionHeader, int kind) {
        this.sessionHeader = sessionHeader;
    }
}
