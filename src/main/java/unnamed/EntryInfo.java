package unnamed;

/** An entry's level and flag. */
public class EntryInfo {
    /**
     * Both start at zero and false until they are set.
     */
    public int level;
    public boolean flag;
}
