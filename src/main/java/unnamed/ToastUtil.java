/*
 * Shows a short toast using the context from Init.context(); showMessage and showShort do nothing
 * but pass their message to show.
 */
package unnamed;

import android.widget.Toast;

import com.github.catvod.Init;

/** Shows short messages. */
public class ToastUtil {
    public static void show(String message) {
        Toast.makeText(Init.context(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showShort(String message) {
        show(message);
    }
}
