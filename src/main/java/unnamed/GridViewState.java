/*
 * Plain mutable holder that groups a grid adapter, its recycler view and container with column
 * count, selection state and title.
 */
package unnamed;

import android.view.View;

import com.github.tvbox.osc.ui.adapter.GridAdapter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class GridViewState {
    public GridAdapter adapter;
    public View container;
    public int columnCount;
    public boolean isSelected;
    public int selectedIndex;
    public String title;
    public TvRecyclerView recyclerView;
}
