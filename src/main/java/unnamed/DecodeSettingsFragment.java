package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.github.tvbox.osc.R;

/** The decode settings page: the decode, IJK cache and Exo tunnel rows; host leads back to the settings screen. */
public class DecodeSettingsFragment extends LinearLayout {
    public final SettingsHost host;

    public DecodeSettingsFragment(Context context, SettingsHost host) {
        super(context);
        this.host = host;
        setOrientation(VERTICAL);
        // Rows carry the layout's ids so lookups by id find them. The array order sets their order
        // from top to bottom.
        for (int id : new int[] {R.id.llDecode, R.id.llIjkCache, R.id.llExoTunnel}) {
            View row = new View(context);
            row.setId(id);
            addView(row);
        }
    }

    public void updateLayout() {
        // Only asks for a new layout pass; the rows are not rebuilt.
        requestLayout();
    }
}
