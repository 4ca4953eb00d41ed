/*
 * Builds a dialog that stacks a list view and a progress bar in one frame, with paging state
 * starting at page 1 of 1 and a zip task bound to this dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/** The subtitle search dialog: a loading view, then the found subtitles page by page. */
public class SubtitleListFragment extends Dialog {
    public final View loadingView;
    public final View contentView;
    public final BaseQuickAdapter adapter = new BaseQuickAdapter();
    public List subtitleList = new ArrayList();
    public int page = 1;
    public int maxPage = 1;
    public SubtitleCallback callback;
    public boolean ready = true;
    public final ZipSubtitleTask zipTask = new ZipSubtitleTask(this);

    public SubtitleListFragment(Context context) {
        super(context);
        loadingView = new ProgressBar(context);
        contentView = new ListView(context);
        FrameLayout root = new FrameLayout(context);
        root.addView(contentView);
        // Because it is added last, the progress bar is drawn above the list.
        root.addView(loadingView);
        setContentView(root);
        // Item taps go to a SubtitleItemClickListener holding this dialog.
        adapter.setOnItemClickListener(new SubtitleItemClickListener(this));
    }
}
