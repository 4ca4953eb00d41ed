package com.github.tvbox.osc.subtitle.widget;

import android.content.Context;
import android.widget.TextView;

import unnamed.SubtitleSession;
import unnamed.SubtitleSlot;

/** The text view that shows subtitle captions; kind is its engine. */
public class SimpleSubtitleView extends TextView implements SubtitleSlot {
    public SubtitleSession kind;
    /** The subtitle file shown. */
    public String path;

    public SimpleSubtitleView(Context context) {
        super(context);
    }

    public void setSubtitleDelay(int time) {
        kind.setDelay(time);
    }

    public void setPath(String path) {
        this.path = path;
    }
}
