package unnamed;

/** Keeps the holder of the settings screen for a setting row. */
public final class PlaceHolder {
    public Object holder;
}
