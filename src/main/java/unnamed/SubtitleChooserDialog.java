/*
 * Shows options as a scrolling column of text rows; the callback gives each row's label and is
 * called back with the tapped row's index and option.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/** A dialog listing options, one row each; tapping a row hands that option to the callback. */
public class SubtitleChooserDialog extends Dialog {
    public boolean cancelable;
    public final LinearLayout rows;

    public SubtitleChooserDialog(Context context) {
        super(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        setContentView(scroll);
    }

    public void setData(DecodeOptionListener callback, List options, int selected) {
        // Repeated calls replace the rows instead of adding to them.
        rows.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            int position = i;
            TextView row = new TextView(getContext());
            row.setText(callback.getOptionLabel(options.get(i)));
            row.setPadding(24, 16, 24, 16);
            // Only the row at selected is marked and tinted blue; an index outside the list, such
            // as -1, marks none.
            row.setSelected(i == selected);
            row.setBackgroundColor(i == selected ? 0xFF1E88E5 : Color.TRANSPARENT);
            row.setOnClickListener(v -> callback.onOptionSelected(position, options.get(position)));
            rows.addView(row);
        }
    }

    @Override
    public void show() {
        // Applies the cancelable field on every show, so it must be set before show is called.
        setCancelable(cancelable);
        super.show();
    }
}
