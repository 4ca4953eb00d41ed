package unnamed;

import com.github.tvbox.osc.player.controller.VodController;

/** A floating player panel around the player's controls. */
public class ViewPanel {
    /**
     * Final, so the panel wraps one controller for its whole life.
     */
    public final VodController view;

    public ViewPanel(VodController view) {
        this.view = view;
    }
}
