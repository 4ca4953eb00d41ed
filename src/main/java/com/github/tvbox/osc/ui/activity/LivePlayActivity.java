package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;

import com.github.catvod.net.OkHttp;
import com.github.tvbox.osc.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DispatchRunnable;
import xyz.doikki.videoplayer.player.BaseVideoView;

/** The live TV screen: plays the channels of the selected group. */
public class LivePlayActivity extends BaseActivity {
    /**
     * Static: shared by every instance and kept after the activity closes.
     */
    public static int selectedGroupIndex;
    /** Per group, the URLs of its channels. */
    public final ArrayList<List<String>> liveChannelGroupList = new ArrayList<>();
    /** The settings key of the floating player's size. */
    public String playerSizeKey = "live_player_size";
    public BaseVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new BaseVideoView(this);
        setContentView(videoView);
    }

    /** A channel of the selected group. */
    public boolean isChannelSelectable(int position) {
        // Bounds the channel position within the selected group, so the get in playChannel stays
        // in range.
        return selectedGroupIndex < liveChannelGroupList.size() && position >= 0
                && position < liveChannelGroupList.get(selectedGroupIndex).size();
    }

    public static void selectChannel(LivePlayActivity activity, int position, int sourceIndex) {
        activity.playChannel(position, sourceIndex, false);
    }

    public void playChannel(int channelIndex, int sourceIndex, boolean changeSource) {
        // Throws when either index is out of range; check with isChannelSelectable first.
        runOnUiThread(new DispatchRunnable(15, this, liveChannelGroupList.get(selectedGroupIndex).get(channelIndex)));
    }

    /** Loads a TXT live list ("group,#genre#" lines, then "name,url" lines) into the channel groups, off the main thread. */
    public void loadLives(String url) {
        new Thread(() -> {
            try {
                ArrayList<List<String>> groups = new ArrayList<>();
                for (String line : OkHttp.string(url).split("\n")) {
                    String[] parts = line.trim().split(",", 2);
                    // Blank lines and lines without a comma are skipped.
                    if (parts.length < 2) continue;
                    // A "#genre#" line starts a new group; channel lines before any group are
                    // dropped.
                    if (parts[1].equals("#genre#")) groups.add(new ArrayList<>());
                    else if (!groups.isEmpty()) groups.get(groups.size() - 1).add(parts[1]);
                }
                // The list changes only on the UI thread; a second load adds its groups after the
                // first's.
                runOnUiThread(() -> liveChannelGroupList.addAll(groups));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
