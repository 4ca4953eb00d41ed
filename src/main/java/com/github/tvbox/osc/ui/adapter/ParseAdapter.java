package com.github.tvbox.osc.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.ParseBean;

import java.util.ArrayList;
import java.util.List;

/** The list of parses to choose from; each row shows a parse's name. */
public class ParseAdapter {
    private final List<ParseBean> data = new ArrayList<>();

    public List<ParseBean> getData() {
        // The list itself, not a copy; changes show in the next rows built.
        return data;
    }

    /** Builds the row of the parse at position from the one-TextView row layout. */
    public View createRow(ViewGroup parent, int position) {
        // attachToRoot is false: the caller adds the row, and parent only supplies the layout
        // params.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_parse, parent, false);
        ((TextView) row.findViewById(R.id.tvParse)).setText(data.get(position).getName());
        return row;
    }
}
