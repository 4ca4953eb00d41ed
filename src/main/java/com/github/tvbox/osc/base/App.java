package com.github.tvbox.osc.base;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.github.catvod.Init;

/** The application: sets up the shared context and the main-thread handler. */
public class App extends Application {

    public static App instance;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Init.set(this);
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
