package com.github.tvbox.osc.base;

import android.app.Activity;

/** Base of the app's activities. */
public class BaseActivity extends Activity {

    public int getThemeColor() {
        // A fully opaque ARGB colour.
        return 0xFF1E88E5;
    }
}
