package unnamed;

/** Keeps the settings screen. */
public final class FragmentHolder {
    /**
     * Starts as null; it is typed Object, so callers cast it.
     */
    public Object settingsFragment;
}
