// Stand-in for AndroidX's ViewPager: only the members this app calls.
package androidx.viewpager.widget;

import android.content.Context;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }

    /**
     * Lays out nothing here; ViewPager positions its pages.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
