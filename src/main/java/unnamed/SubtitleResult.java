package unnamed;

/** A loaded subtitle: its source path or URL, file name (kind), text (primary) and parsed TimedText (secondary). */
public final class SubtitleResult {
    public Object source;
    public Object kind;
    public Object primary;
    public Object secondary;
}
