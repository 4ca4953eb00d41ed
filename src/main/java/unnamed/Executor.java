package unnamed;

/** Resizes a view by a drag. */
public interface Executor {
    void resizeView(float dx);
}
