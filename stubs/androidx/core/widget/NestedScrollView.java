// Stand-in for the AndroidX core library's NestedScrollView: only the members this app calls.
package androidx.core.widget;

import android.content.Context;
import android.widget.ScrollView;

/** A vertically scrolling layout. */
public class NestedScrollView extends ScrollView {
    /**
     * Extends ScrollView here; the AndroidX class extends FrameLayout.
     */
    public NestedScrollView(Context context) {
        super(context);
    }
}
