/*
 * Sets up process-wide state when the application starts. It publishes itself as instance, gives
 * the library its context through Init, and tracks the activity in front. It also offers post(),
 * which queues work on the main thread from any thread.
 */
package com.github.tvbox.osc.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.github.catvod.Init;

import unnamed.MigrationUtil;

/** The application: sets up the shared context and the main-thread handler. */
public class App extends Application {

    public static App instance;
    /**
     * Bound to the main looper, so every posted Runnable runs on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must come before any Cache or Path call, since both read Init.context().
        Init.set(this);
        // The activity in front is the one float windows and permission requests attach to.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {}
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) {
                MigrationUtil.currentActivity = activity;
            }
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is still the recorded one. A newer
                // activity may already have resumed, and it must not be wiped.
                if (MigrationUtil.currentActivity == activity) MigrationUtil.currentActivity = null;
            }
        });
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
