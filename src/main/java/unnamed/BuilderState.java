package unnamed;

/** The tree builder's insertion mode. */
public enum BuilderState {
    /**
     * Inserting a constant before an existing one shifts the ordinals of those after it.
     */
    Initial, InBody, InTemplate
}
