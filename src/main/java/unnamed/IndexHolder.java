package unnamed;

/** A mutable index shared with a lambda. */
public final class IndexHolder {
    /**
     * Lambdas can't reassign a captured local, so they update this field instead.
     */
    public int value;
}
