package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/** Applies a font to a text view once it is retrieved. */
public final class FontHolder {
    private final TextView view;

    public FontHolder(TextView view) {
        this.view = view;
    }

    public void onFontRetrieved(Typeface typeface) {
        // Like any view change, this must run on the UI thread.
        view.setTypeface(typeface);
    }
}
