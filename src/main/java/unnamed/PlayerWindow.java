package unnamed;

import com.github.tvbox.osc.ui.activity.PlayActivity;

/** The floating player of the play screen. */
public class PlayerWindow {
    public final PlayActivity activity;

    public PlayerWindow(PlayActivity activity) {
        this.activity = activity;
    }
}
