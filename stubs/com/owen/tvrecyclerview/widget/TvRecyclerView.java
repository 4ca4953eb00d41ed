// Stand-in for the TvRecyclerView library's TvRecyclerView: only the members this app calls.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.view.View;

public class TvRecyclerView extends View {
    /** Set when the adapter's whole data set has changed. */
    public boolean dataSetChanged;

    /**
     * Extends View here; the library's class extends RecyclerView.
     */
    public TvRecyclerView(Context context) {
        super(context);
    }
}
