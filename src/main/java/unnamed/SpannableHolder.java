package unnamed;

import android.text.Spannable;

/** A text that spans are added to in place. */
public class SpannableHolder {
    public final Spannable text;

    public SpannableHolder(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        // The span is added to the held text itself, not to a copy.
        text.setSpan(span, start, end, flags);
    }
}
