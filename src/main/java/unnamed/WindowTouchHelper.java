package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.data.FloatConfig;

/** Moves a float window as it is dragged. */
public class WindowTouchHelper {
    public final Context context;
    public final FloatConfig config;

    public WindowTouchHelper(Context context, FloatConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Raw screen coordinates of the previous event. Every action updates them, not only moves, so
     * a drag measures from its ACTION_DOWN point.
     */
    private float lastX;
    private float lastY;

    /** Drags the window: each move shifts it by the finger's travel since the last event. */
    public void onTouch(View view, View touchView, MotionEvent event, WindowManager windowManager, WindowManager.LayoutParams params) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw coordinates stay fixed to the screen while the window moves under the finger.
            // The int cast drops the fraction of each step.
            params.x += (int) (event.getRawX() - lastX);
            params.y += (int) (event.getRawY() - lastY);
            windowManager.updateViewLayout(view, params);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
    }

    private int maxX;
    private int maxY;

    /** Measures how far the window may go before it leaves the screen. */
    public void initDistance(View layout, WindowManager.LayoutParams params) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Clamped at zero so a layout larger than the screen pins to the edge. For example, a 1080
        // px wide screen and a 300 px layout give maxX 780.
        maxX = Math.max(0, metrics.widthPixels - layout.getWidth());
        maxY = Math.max(0, metrics.heightPixels - layout.getHeight());
    }

    /** Moves the window to the params' place, kept on the screen. */
    public void updateFloat(View layout, WindowManager.LayoutParams params, WindowManager windowManager) {
        // Uses the bounds from initDistance. Until that runs, maxX and maxY are 0 and the window
        // is held at 0,0.
        params.x = Math.min(Math.max(params.x, 0), maxX);
        params.y = Math.min(Math.max(params.y, 0), maxY);
        windowManager.updateViewLayout(layout, params);
    }
}
