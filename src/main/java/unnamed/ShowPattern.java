package unnamed;

/** Where a float window shows: over the current activity only, or over everything. */
public enum ShowPattern {
    /**
     * CURRENT_ACTIVITY limits the window to one activity; ALL_TIME keeps it shown everywhere.
     */
    CURRENT_ACTIVITY, ALL_TIME
}
