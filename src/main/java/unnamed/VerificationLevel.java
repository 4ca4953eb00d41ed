package unnamed;

/** How strictly a verified value is checked. */
public enum VerificationLevel {
    STRICT, LOG, QUIET
}
