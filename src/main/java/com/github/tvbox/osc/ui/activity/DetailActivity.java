package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.base.BaseActivity;

/** The detail screen of one video, opened with extras id and sourceKey. */
public class DetailActivity extends BaseActivity {
}
