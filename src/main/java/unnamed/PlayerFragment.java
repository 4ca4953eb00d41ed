package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;

/** The player screen: its subtitle view, the holder of its player and its context. */
public class PlayerFragment extends Fragment {
    public final PlayerFragment binding = this;
    public SimpleSubtitleView subtitleView;
    public final PlayerHolder player = new PlayerHolder();
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity, null until onCreateView runs. showSubtitleList before then builds the
        // dialog with null.
        context = getActivity();
        // The whole view is the subtitle view, made anew on each onCreateView.
        subtitleView = new SimpleSubtitleView(context);
        return subtitleView;
    }

    /** Opens the subtitle search dialog; a subtitle picked there is loaded into this screen's subtitle view. */
    public void showSubtitleList() {
        SubtitleListFragment dialog = new SubtitleListFragment(context);
        // The callback keeps the subtitle view as it was when the dialog opened. A view made later
        // by a new onCreateView gets no subtitle.
        dialog.callback = new SubtitleCallback(subtitleView);
        dialog.show();
    }
}
