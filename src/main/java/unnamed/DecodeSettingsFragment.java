package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.tvbox.osc.R;

/** The decode settings page: the decode, IJK cache and Exo tunnel rows; host leads back to the settings screen. */
public class DecodeSettingsFragment extends LinearLayout {
    public final SettingsHost host;

    public DecodeSettingsFragment(Context context, SettingsHost host) {
        super(context);
        this.host = host;
        setOrientation(VERTICAL);
        int[] ids = {R.id.llDecode, R.id.llIjkCache, R.id.llExoTunnel};
        int[] labels = {R.string.decode, R.string.ijk_cache, R.string.exo_tunnel};
        for (int i = 0; i < ids.length; i++) {
            TextView row = new TextView(context);
            row.setId(ids[i]);
            row.setText(labels[i]);
            addView(row);
        }
    }

    public void updateLayout() {
        requestLayout();
    }
}
