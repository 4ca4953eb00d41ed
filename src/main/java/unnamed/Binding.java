package unnamed;

/** Hears key presses; true when the key was used up. */
public interface Binding {
    /**
     * Returns false when the key was not used, so it is not consumed.
     */
    boolean onKeyDown(int keyCode);
}
