package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A dialog shown over the app, such as the exit and live-source dialogs. */
public class FloatDialog extends Dialog {
    /**
     * Uses the context's default dialog theme.
     */
    public FloatDialog(Context context) {
        super(context);
    }
}
