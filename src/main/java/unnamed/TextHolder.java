package unnamed;

import android.widget.TextView;

/** Holds the text view a wrapper works on. */
public final class TextHolder {
    /**
     * Final, so a holder always works on the view it was built with.
     */
    public final TextView textView;

    public TextHolder(TextView textView) {
        this.textView = textView;
    }
}
