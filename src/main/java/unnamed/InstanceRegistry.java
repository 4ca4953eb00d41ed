package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/** Registered instances, looked up by type; entries in seen (being resolved) are skipped. */
public class InstanceRegistry {
    /**
     * One shared instance, so a change to it is seen by every user.
     */
    public static final EntryList EMPTY = new EntryList();
    public ArrayList<Object> entries;
    public HashSet<Object> seen;
    public TaskSpec spec;
    public EntryList defaults;

    /**
     * Returns a fresh list in entries order, and subclass instances match too. Set entries and
     * seen before calling.
     */
    public ArrayList<Object> findInstances(Class<?> type) {
        ArrayList<Object> found = new ArrayList<>();
        for (Object entry : entries) {
            if (type.isInstance(entry) && !seen.contains(entry)) found.add(entry);
        }
        return found;
    }
}
