package unnamed;

import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;

/** A player part that shows subtitles in its subtitle view. */
public class SubtitleOwner {
    public final SimpleSubtitleView holder;

    public SubtitleOwner(SimpleSubtitleView holder) {
        this.holder = holder;
    }
}
