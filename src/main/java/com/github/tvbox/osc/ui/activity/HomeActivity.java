/*
 * The launcher screen, a single TextView. On create it stores the resources statically and runs a
 * kind-13 DispatchRunnable with the configured home site on the UI thread.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import com.github.tvbox.osc.base.BaseActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DispatchRunnable;
import unnamed.SourceConfig;

/** The launcher: shows the name of the home site. */
public class HomeActivity extends BaseActivity {

    /**
     * Static, so it is replaced by each new HomeActivity's resources and outlives the activity.
     */
    public static Resources res;
    public TextView siteNameView;
    public ExecutorService homeExecutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        res = getResources();
        siteNameView = new TextView(this);
        setContentView(siteNameView);
        homeExecutor = Executors.newSingleThreadExecutor();
        // Called with the new instance, so the home site is shown as soon as the screen opens.
        refresh(this, false);
    }

    public static void refresh(HomeActivity home, boolean reload) {
        // Re-reads SourceConfig on each call, so a changed home site is picked up.
        home.runOnUiThread(new DispatchRunnable(13, home, SourceConfig.get().getHomeSite()));
    }

    public void cancelExit() {
    }

    public void exit(boolean confirmed) {
        // The screen closes only when confirmed is true.
        if (confirmed) finish();
    }
}
