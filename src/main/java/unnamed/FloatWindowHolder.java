/*
 * Builds one float window and keeps its window manager and layout params for later moves and
 * visibility changes. createWindow sets up the params and picks the host context and window type
 * from the config's show pattern. It wraps the config's view, or its inflated layout, in a
 * ParentFrameLayout with touch handling and adds it to the window manager. setVisible and the
 * getters then work on what createWindow left.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.widget.ParentFrameLayout;

/** One float window: the config's layout in a ParentFrameLayout, added to the window manager. */
public class FloatWindowHolder {
    public final Context context;
    public final FloatConfig config;
    public ParentFrameLayout parentLayout;
    public WindowTouchHelper touchUtils;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;

    public FloatWindowHolder(Context context, FloatConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Over the current activity the window is a panel on the activity's window token; otherwise
     * an overlay. The callbacks hear the outcome.
     */
    public boolean createWindow() {
        boolean created = false;
        try {
            Context host = context;
            // TYPE_APPLICATION_OVERLAY from API 26 and TYPE_PHONE before it. Not focusable, so key
            // input stays with the window below, and no layout limits, so the window may extend
            // past the screen.
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.RGBA_8888);
            if (config.getShowPattern() == ShowPattern.CURRENT_ACTIVITY) {
                host = MigrationUtil.currentActivity;
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
                params.token = MigrationUtil.currentActivity.getWindow().getDecorView().getWindowToken();
            }
            windowManager = (WindowManager) host.getSystemService(Context.WINDOW_SERVICE);
            parentLayout = new ParentFrameLayout(host);
            View view = config.getLayoutView();
            // A ready view in the config wins over its layout id; inflating with attachToRoot
            // false leaves addView to attach it.
            parentLayout.addView(view != null ? view : LayoutInflater.from(host).inflate(config.getLayoutId(), parentLayout, false));
            touchUtils = new WindowTouchHelper(host, config);
            parentLayout.touchListener = new MultiTypeWrapper(this, 0);
            windowManager.addView(parentLayout, params);
            created = true;
        } catch (RuntimeException e) {
            parentLayout = null;
        }
        if (config.getCallbacks() != null) config.getCallbacks().notifyResult(created);
        return created;
    }

    // shows (0) or hides (8) the window's layout, keeping needShow in the config
    public void setVisible(int visibility, boolean needShow) {
        config.needShow = needShow;
        // Needs a successful createWindow, since parentLayout is null before it or after a failed
        // one.
        parentLayout.setVisibility(visibility);
    }

    public WindowManager.LayoutParams getParams() {
        return params;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }
}
