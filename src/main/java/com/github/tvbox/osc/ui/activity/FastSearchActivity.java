/*
 * Takes a title from the intent and queues one task per configured site on a single background
 * executor. Found videos are appended by name to a plain TextView.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.SiteBean;
import com.github.tvbox.osc.bean.VodInfo;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DispatchRunnable;
import unnamed.SourceConfig;
import unnamed.SourceViewModel;

/** Searches a title (extra "title") on every site at once and lists the names of the videos found. */
public class FastSearchActivity extends BaseActivity {
    public final SourceViewModel viewModel = new SourceViewModel(this);
    /**
     * One worker thread, so the site tasks run one at a time in the order of the site list.
     */
    public final ExecutorService searchExecutor = Executors.newSingleThreadExecutor();
    public String searchTitle;
    public TextView resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // null when the intent carries no "title" extra.
        searchTitle = getIntent().getStringExtra("title");
        setContentView(resultView = new TextView(this));
        // The site key, not the SiteBean, is handed to each task.
        for (SiteBean site : SourceConfig.get().sites) searchExecutor.execute(new DispatchRunnable(8, this, site.getKey()));
    }

    public void showResults(List<VodInfo> videos) {
        // Touches the view, so it must run on the UI thread; an empty list appends nothing.
        for (VodInfo video : videos) resultView.append(video.name + "\n");
    }
}
