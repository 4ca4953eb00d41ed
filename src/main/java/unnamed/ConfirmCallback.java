package unnamed;

/** Told whether the user confirmed opening a pushed item. */
public interface ConfirmCallback {
    /**
     * false means the user declined, so nothing is opened.
     */
    void openDetailActivity(boolean open);
}
