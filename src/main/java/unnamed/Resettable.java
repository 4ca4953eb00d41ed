package unnamed;

import android.view.View;

/** Hears focus and clicks on the rows of the parse list. */
public interface Resettable {
    /**
     * Each callback gets the row's position and the row view it concerns.
     */
    void onClick(int position, View row);

    void updateParseItem(int position, View row);

    void resetParseItem(int position, View row);
}
