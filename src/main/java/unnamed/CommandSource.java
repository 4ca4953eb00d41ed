package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A source of queued commands. */
public final class CommandSource {
    public final List<Object> commands = new ArrayList<>();

    public int getCount() {
        // The count at this moment; the list is public, so it can change between calls.
        return commands.size();
    }
}
