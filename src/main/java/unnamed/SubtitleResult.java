package unnamed;

/** A loaded subtitle: its source path or URL, file name, text and parsed TimedText. */
public final class SubtitleResult {
    /**
     * All fields are Object and stay null until assigned.
     */
    public Object source;
    public Object fileName;
    public Object text;
    public Object timedText;
}
