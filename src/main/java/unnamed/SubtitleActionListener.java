package unnamed;

/** Opens the subtitle chooser. */
public interface SubtitleActionListener {
    /**
     * Takes no arguments; the implementer decides which chooser to show.
     */
    void showSubtitleChooser();
}
