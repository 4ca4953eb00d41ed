package unnamed;

/** A value to verify, with its level and reporter. */
public class VerifiedValue {
    public final Object value;
    public final VerificationLevel level;
    public final VerificationReporter reporter;

    /**
     * No argument is checked; a null level or reporter is stored as given.
     */
    public VerifiedValue(Object value, VerificationLevel level, VerificationReporter reporter) {
        this.value = value;
        this.level = level;
        this.reporter = reporter;
    }
}
