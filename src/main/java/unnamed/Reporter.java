package unnamed;

/** Callbacks of the site picker dialog: a site chosen or a history entry deleted. */
public interface Reporter {
    void onSiteChanged(String key);

    /**
     * Takes the key of the history entry to drop, not its position.
     */
    void removeHistory(String key);
}
