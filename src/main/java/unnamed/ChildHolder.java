package unnamed;

/** Collects one packet id's table sections and hands them to its reader. */
public class ChildHolder {
    /**
     * Fixed at construction; a holder never switches readers.
     */
    public final ChildWriter reader;

    public ChildHolder(ChildWriter reader) {
        this.reader = reader;
    }
}
