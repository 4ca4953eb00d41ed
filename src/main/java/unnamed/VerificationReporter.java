package unnamed;

/** Receives the failures of verified values; DEFAULT is the shared one. */
public class VerificationReporter {
    /**
     * The one shared instance, for when no specific reporter is needed.
     */
    public static final VerificationReporter DEFAULT = new VerificationReporter();
}
