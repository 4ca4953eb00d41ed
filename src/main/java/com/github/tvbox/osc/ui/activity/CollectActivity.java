package com.github.tvbox.osc.ui.activity;

import android.widget.EditText;

import com.github.tvbox.osc.base.BaseActivity;

/** The favourites screen, with a search input that a key press can focus. */
public class CollectActivity extends BaseActivity {
    public EditText searchInput;
}
