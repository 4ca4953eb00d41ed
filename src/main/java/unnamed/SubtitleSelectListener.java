package unnamed;

/** Starts an activity that picks a subtitle and returns it. */
public interface SubtitleSelectListener {
    /**
     * requestCode comes back with the result, telling this request apart from others.
     */
    void startActivityForResult(android.content.Intent intent, int requestCode);
}
