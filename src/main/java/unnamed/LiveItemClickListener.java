package unnamed;

import android.view.View;

/** Told when a live list item is clicked. */
public interface LiveItemClickListener {
    /**
     * position and view describe the same clicked item.
     */
    void onChannelSwitch(int position, View view);
}
