package unnamed;

/** A period merged from segments; once count segments have reported, output holds all their track groups. */
public final class ScopeHolder implements ContinuousLoader {
    public final Callback handler;
    public final Segment[] segments;
    public int count;
    public SampleList output;

    public ScopeHolder(Callback handler, Segment... segments) {
        this.handler = handler;
        this.segments = segments;
        // count starts at the number of segments given; an empty varargs call makes it zero, with
        // an empty segments array.
        count = segments.length;
    }

    /** Hears the merged period: prepared (post), or wanting to load more. */
    public interface Callback extends Scope {
        void post(ScopeHolder holder);
    }
}
