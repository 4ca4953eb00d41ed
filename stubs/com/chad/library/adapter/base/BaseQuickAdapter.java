// Stand-in for the list-adapter library's BaseQuickAdapter: only the members this app calls.
package com.chad.library.adapter.base;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BaseQuickAdapter<T> {
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public List<T> getData() {
        return data;
    }

    /**
     * Null throws here; the library treats null as empty.
     */
    public void setNewData(List<T> newData) {
        data.clear();
        data.addAll(newData);
    }

    public void addData(Collection<T> newData) {
        data.addAll(newData);
    }

    public void loadMoreComplete() {
        // The library's load-more footer is not part of this stand-in.
    }

    public void loadMoreEnd() {
    }

    public void setEnableLoadMore(boolean enable) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
