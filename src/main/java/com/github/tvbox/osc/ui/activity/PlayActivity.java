package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.base.BaseActivity;

/** The video play screen. */
public class PlayActivity extends BaseActivity {
    /** The settings key its floating player's size is saved under. */
    public String sizeTag = "vod_player_size";
}
