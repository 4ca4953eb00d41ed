package unnamed;

/** Holds a result that was posted and not yet taken. */
public final class PostResultHolder {
    public Object result;
    /**
     * Lets a posted null result be told apart from no result at all.
     */
    public boolean posted;
}
