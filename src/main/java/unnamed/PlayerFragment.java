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
        context = getActivity();
        subtitleView = new SimpleSubtitleView(context);
        return subtitleView;
    }
}
