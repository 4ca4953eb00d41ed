package unnamed;

/** Reads a program map table for its stream reader. */
public class ChildWriter implements Listener {
    public final ItemHolder owner;
    /**
     * The packet id this table arrives on, fixed at creation.
     */
    public final int pid;

    public ChildWriter(ItemHolder owner, int pid) {
        this.owner = owner;
        this.pid = pid;
    }
}
