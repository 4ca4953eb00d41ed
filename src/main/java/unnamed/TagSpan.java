package unnamed;

/** A span marking a matched range, with the filter context it was matched in. */
public class TagSpan {
    /**
     * Fixed at construction, so the span keeps the context it matched in.
     */
    public final FilterContext context;

    public TagSpan(FilterContext context) {
        this.context = context;
    }
}
