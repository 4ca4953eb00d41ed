package unnamed;

import java.util.function.Consumer;

/** Hands window layout changes to its callback. */
public final class LayoutListener {
    public final Consumer<LayoutInfo> callback;

    /**
     * Fixed at construction, and every change this listener hands on goes here.
     */
    public LayoutListener(Consumer<LayoutInfo> callback) {
        this.callback = callback;
    }
}
