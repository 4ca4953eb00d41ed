package unnamed;

import android.content.Context;
import android.view.View;

/** The duration shown beside the subtitle timeline; refresh() redraws it. */
public class SubtitleState extends View {
    public long duration;
    public boolean hasDuration;
    public boolean isUnset;
    public boolean pending;

    public SubtitleState(Context context) {
        super(context);
    }

    /**
     * Only schedules a redraw through invalidate(); call it after changing any field.
     */
    public void refresh() {
        invalidate();
    }
}
