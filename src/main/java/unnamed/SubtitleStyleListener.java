package unnamed;

/** Styles the subtitle view. */
public interface SubtitleStyleListener {
    void setSubtitleTextColor(int color);

    /**
     * Size is in sp, the scaled pixels that follow the font setting.
     */
    void setSubtitleTextSize(int sp);

    void setSubtitleDelay(int time);
}
