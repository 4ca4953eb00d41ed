package unnamed;

import java.util.TreeMap;

/** Parsed subtitle captions, keyed by start time. */
public final class TimedText {
    public TreeMap primary;
}
