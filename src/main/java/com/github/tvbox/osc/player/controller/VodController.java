package com.github.tvbox.osc.player.controller;

import android.content.Context;
import android.widget.FrameLayout;

/** The controls over the video player. */
public class VodController extends FrameLayout {
    /** The settings key the player's floating size is saved under. */
    public String sizeTag = "vod_player_size";

    /**
     * sizeTag matches PlayActivity's sizeTag, so both share one saved size.
     */
    public VodController(Context context) {
        super(context);
    }
}
