package com.github.tvbox.osc.ui.adapter;

import com.github.tvbox.osc.bean.ParseBean;

import java.util.ArrayList;
import java.util.List;

/** The list of parses to choose from. */
public class ParseAdapter {
    private final List<ParseBean> data = new ArrayList<>();

    public List<ParseBean> getData() {
        return data;
    }
}
