package unnamed;

/** Shows short messages. */
public interface TextCallback {
    void showToast(String message);

    /**
     * May be called off the screen thread; the toast itself is shown there.
     */
    void showToastOnUi(String message);
}
