package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.github.tvbox.osc.base.BaseActivity;

import unnamed.DohSettingsListener;
import unnamed.ParseController;
import xyz.doikki.videoplayer.player.BaseVideoView;

/** The video play screen, started with an episode's web address (extra "url"): it hosts the parse of that address and plays the result. */
public class PlayActivity extends BaseActivity {
    /** The settings key its floating player's size is saved under. */
    public String sizeTag = "vod_player_size";
    public BaseVideoView videoView;
    /** Shown until the parse host stops loading. */
    public ProgressBar loadingView;
    public DohSettingsListener parseHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.addView(videoView = new BaseVideoView(this));
        // Centred over the video at its own size.
        root.addView(loadingView = new ProgressBar(this), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        // Built last, since it takes both views; the "url" extra is null when the intent has none.
        parseHost = new DohSettingsListener(new ParseController(videoView, null, getIntent().getStringExtra("url")), loadingView);
    }
}
