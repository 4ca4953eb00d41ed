/*
 * Holds one shared, raw-typed, immutable empty list for any caller needing one.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Shared empty list. */
public class ListDefaults {
    public static final List LIST = Collections.emptyList();
}
