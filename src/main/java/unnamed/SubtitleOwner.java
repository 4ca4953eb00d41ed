package unnamed;

import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;

/** A player part that shows subtitles in its subtitle view. */
public class SubtitleOwner {
    public final SimpleSubtitleView subtitleView;

    public SubtitleOwner(SimpleSubtitleView subtitleView) {
        // The view is fixed for the owner's whole lifetime.
        this.subtitleView = subtitleView;
    }
}
