package unnamed;

import android.widget.Toast;

/** Work posted to the screen thread; kind 13 shows the message handed on by ContextConfig.showToastOnUi as a toast. */
public final class UiRunnable implements Runnable {
    private final int kind;
    private final Object target;
    private final Object value;

    public UiRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 13) {
            // target must be a ContextConfig whose secondary is an ActivityHolder, and value a
            // String; other kinds do nothing.
            Toast.makeText(((ActivityHolder) ((ContextConfig) target).secondary).activity, (String) value, Toast.LENGTH_SHORT).show();
        }
    }
}
