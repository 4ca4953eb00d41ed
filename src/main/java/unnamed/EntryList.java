package unnamed;

import java.util.ArrayList;

/** A list of registry entries. */
public class EntryList extends ArrayList<Object> {
}
