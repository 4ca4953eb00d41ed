/*
 * Drives the live player's controls through a main-thread Handler. Each message goes to a
 * presenter built around this controller, and hideRunnable asks for the hide by sending message
 * 1003.
 */
package com.github.tvbox.osc.player.controller;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import unnamed.MultiTypeWrapper;

/** The live player's controls: message 1002 slides them in, 1003 (sent by hideRunnable) slides them out. */
public class LiveFlowController {
    public final View controlsView;
    public final View shadowView;
    public final Handler handler;
    public final Runnable hideRunnable;

    public LiveFlowController(View controlsView, View shadowView) {
        this.controlsView = controlsView;
        this.shadowView = shadowView;
        MultiTypeWrapper presenter = new MultiTypeWrapper(this, 0);
        // Returning true tells the Handler the message was handled, so the Handler's own
        // handleMessage is skipped.
        handler = new Handler(Looper.getMainLooper(), message -> {
            presenter.handleMessage(message);
            return true;
        });
        hideRunnable = () -> handler.sendEmptyMessage(1003);
    }
}
