package unnamed;

/** A breach of the fragment strict-mode policy. */
public class PolicyViolation extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; the message names the breach.
     */
    public PolicyViolation(String message) {
        super(message);
    }
}
