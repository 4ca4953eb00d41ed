package unnamed;

import android.view.View;

/** Told when a live list item gets selected. */
public interface LiveItemSelectListener {
    /**
     * position and view describe the item that was just selected.
     */
    void onSelectChannel(int position, View view);
}
