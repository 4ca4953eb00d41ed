package unnamed;

/** Keeps the settings screen (primary). */
public final class FragmentHolder {
    public Object primary;
}
