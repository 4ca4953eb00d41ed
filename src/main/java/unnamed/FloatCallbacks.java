package unnamed;

import java.util.function.Consumer;

/** Hears whether a float window was created. */
public class FloatCallbacks {
    private final Consumer<Boolean> listener;

    public FloatCallbacks(Consumer<Boolean> listener) {
        this.listener = listener;
    }

    /**
     * created is false when adding the window failed; the listener hears both outcomes.
     */
    public void notifyResult(boolean created) {
        listener.accept(created);
    }
}
