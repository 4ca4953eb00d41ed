package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.base.BaseActivity;

import unnamed.SourceViewModel;

/** Searches a title on many sites at once. */
public class FastSearchActivity extends BaseActivity {
    public final SourceViewModel viewModel = new SourceViewModel();
    public String searchTitle;
}
