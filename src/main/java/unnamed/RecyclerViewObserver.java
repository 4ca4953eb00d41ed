/*
 * An adapter observer that sets the given TvRecyclerView's dataSetChanged flag to true whenever
 * the adapter reports a change; it never clears the flag.
 */
package unnamed;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class RecyclerViewObserver extends AdapterDataObserver {
    public final TvRecyclerView recyclerView;

    public RecyclerViewObserver(TvRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged() {
        this.recyclerView.dataSetChanged = true;
    }
}
