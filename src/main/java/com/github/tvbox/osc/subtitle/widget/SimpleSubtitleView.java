package com.github.tvbox.osc.subtitle.widget;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Io;
import com.github.tvbox.osc.base.App;

import java.io.FileInputStream;
import java.io.IOException;

import unnamed.ContextConfig;
import unnamed.DispatchExecutor;
import unnamed.SubtitleResult;
import unnamed.SubtitleSession;
import unnamed.SubtitleSlot;
import unnamed.TimedText;

/** The text view that shows subtitle captions; engine is its subtitle session. */
public class SimpleSubtitleView extends TextView implements SubtitleSlot {
    public SubtitleSession engine;

    public SimpleSubtitleView(Context context) {
        super(context);
        engine = new SubtitleSession();
        // The session keeps this view as the slot it shows captions in.
        engine.view = this;
    }

    public void setSubtitleDelay(int time) {
        engine.setDelay(time);
    }

    /** Reads a local file or an http(s) address off the main thread and loads it. */
    public void setPath(String path) {
        // The network or file read runs on the executor, never on the main thread.
        new DispatchExecutor(1).execute(() -> {
            try {
                // Only http and https addresses go over the network; anything else is opened as a
                // local file path.
                String text = path.startsWith("http://") || path.startsWith("https://") ? OkHttp.string(path) : Io.read(new FileInputStream(path));
                // The last path segment is the name; it can be null for an address with no path.
                load(path, Uri.parse(path).getLastPathSegment(), text);
            } catch (IOException e) {
                // A failed read is only logged; no caption is shown and nothing is retried.
                e.printStackTrace();
            }
        });
    }

    /** Parses SRT text and hands it to the subtitle-loaded role of this view's session on the main thread. */
    public void load(String source, String name, String text) {
        SubtitleResult result = new SubtitleResult();
        result.source = source;
        result.fileName = name;
        result.text = text;
        result.timedText = TimedText.parseSrt(text);
        // Parsing stays on the caller's thread; only the hand-off to the session is posted to the
        // main thread.
        App.post(() -> new ContextConfig(1, source, engine).onSubtitleLoaded(result));
    }
}
