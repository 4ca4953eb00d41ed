// Stand-in for DanmakuFlameMaster's DanmakuView: only the fields this app reads.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.view.View;

import unnamed.DanmakuHandler;

public class DanmakuView extends View {
    /** Set while drawing is paused. */
    public boolean paused;
    public boolean clearFlag;
    /** Drives the drawing; null until drawing is prepared. */
    public DanmakuHandler handler;

    public DanmakuView(Context context) {
        super(context);
    }
}
