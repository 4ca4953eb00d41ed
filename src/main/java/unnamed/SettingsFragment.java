/*
 * Builds the settings screen in code as a vertical column of six text views, keeping each under
 * its own field so callers can fill them after onCreateView has run.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The settings screen, one row per setting; binding and primary both name the screen itself. */
public class SettingsFragment extends Fragment {
    public final SettingsFragment binding = this;
    public final SettingsFragment primary = this;
    public TextView siteText;
    public TextView dohText;
    public TextView playerTypeText;
    public TextView languageText;
    public TextView statusView;
    public TextView hint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView[] rows = new TextView[6];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new TextView(getActivity());
            root.addView(rows[i]);
        }
        // Fields are taken by row index, so the on-screen order is site, DoH, player type,
        // language, status, hint; all stay null until onCreateView runs.
        siteText = rows[0];
        dohText = rows[1];
        playerTypeText = rows[2];
        languageText = rows[3];
        statusView = rows[4];
        hint = rows[5];
        return root;
    }
}
