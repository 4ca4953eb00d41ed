// Stand-in for DanmakuFlameMaster's DanmakuView: only the fields this app reads (names kept as the code gives them).
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.view.View;

import unnamed.DanmakuHandler;

public class DanmakuView extends View {
    public boolean 完付宝勿购盒;
    public boolean 切完切购全;
    public DanmakuHandler 免免;

    public DanmakuView(Context context) {
        super(context);
    }
}
