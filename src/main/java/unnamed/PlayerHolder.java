package unnamed;

import android.view.View;
import android.widget.TextView;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

/** What the live player's controls reach: its activity. */
public final class PlayerHolder {
    public LivePlayActivity activity;
    public Object setting;
    public View view;
    public TextView text;
    public PlaybackState state;
    public BasePlayer mediaPlayer;

    /** The player, made on first use as the "play_type" setting names it (1 = IJK, else Exo). */
    public BasePlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            // Made once and kept, so a later change to play_type takes effect only in a new
            // holder. An unset setting reads as 1, giving IJK.
            mediaPlayer = Cache.get("play_type", 1) == 1 ? new IjkPlayerBridge() : new ExoPlayerBridge();
        }
        return mediaPlayer;
    }
}
