package unnamed;

/** Marks matched ranges of a text with spans. */
public interface SpanCallback {
    /**
     * start and end mark the matched range within text.
     */
    boolean handleEmoji(CharSequence text, int start, int end, FilterContext context);

    Object getResult();
}
