package unnamed;

/** Shows a message as a toast on the screen's thread. */
public interface Bridge {
    /**
     * The message is shown as given; implementations do the switch to the UI thread.
     */
    void showToastOnUi(String message);
}
