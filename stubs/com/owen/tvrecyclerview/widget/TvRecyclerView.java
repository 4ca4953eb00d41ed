// Stand-in for the TvRecyclerView library's TvRecyclerView: only the members this app calls.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.view.View;

public class TvRecyclerView extends View {
    public boolean 勿买宝完买勿全付;

    public TvRecyclerView(Context context) {
        super(context);
    }
}
