/*
 * One listener serves the live player's channel list in its selection, focus and click roles, and
 * forwards channel events to the LivePlayActivity it was created with. A selection event asks the
 * activity whether the position is selectable before switching. A channel switch event plays the
 * position directly.
 */
package unnamed;

import android.view.View;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

// 频道列表监听器，viewType 区分用途
public final class LivePlayClickListener implements LiveItemSelectListener, LiveItemFocusListener, LiveItemClickListener {
    public final int viewType;
    public final LivePlayActivity activity;

    public LivePlayClickListener(LivePlayActivity liveActivity, int type) {
        this.viewType = type;
        this.activity = liveActivity;
    }

    /**
     * 频道列表项事件处理：频道可选时切换到该频道
     * @param position 位置索引
     * @param sourceView 来源视图
     */
    @Override
    public void onSelectChannel(int position, View sourceView) {
        if (this.activity.isChannelSelectable(position)) {
            LivePlayActivity.selectChannel(this.activity, position, -1);
        }
    }

    public void reload() {
        switch (viewType) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public void onPlayerEvent(int position, View view) {
    }

    public void refreshView() {
        switch (viewType) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public void onChannelSwitch(int position, View view) {
        // Unlike onSelectChannel, this path skips the selectability check and passes true straight
        // through to playChannel.
        activity.playChannel(position, -1, true);
    }
}
