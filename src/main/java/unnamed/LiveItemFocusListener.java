package unnamed;

import android.view.View;

/** Told when a live list item is about to lose the selection. */
public interface LiveItemFocusListener {
    /**
     * Fires for the item that is leaving, before the new item is selected.
     */
    void onPlayerEvent(int position, View view);
}
