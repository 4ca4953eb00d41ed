package unnamed;

/** The state a span filter runs in; flag 4 accepts text without marking it. */
public class FilterContext {
    /**
     * A bit set: test flag 4 with (flags & 4) != 0, not with equality.
     */
    public int flags;
}
