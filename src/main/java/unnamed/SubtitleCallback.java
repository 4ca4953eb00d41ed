package unnamed;

import android.net.Uri;

import com.github.tvbox.osc.bean.Subtitle;
import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Hands a fetched subtitle's address, name and text on to the dialog's callback, which loads it into its subtitle view. */
public class SubtitleCallback implements Callback {
    public final Subtitle subtitle;
    public final SubtitleCallback next;
    public final SimpleSubtitleView view;

    public SubtitleCallback(Subtitle subtitle, int kind, SubtitleCallback next, boolean zip) {
        this.subtitle = subtitle;
        this.next = next;
        // This kind has no view of its own; it only forwards to next.
        this.view = null;
    }

    /** The dialog's callback, bound to the subtitle view it loads into. */
    public SubtitleCallback(SimpleSubtitleView view) {
        this.subtitle = null;
        this.next = null;
        this.view = view;
    }

    public void onSubtitle(String url, String name, String text) {
        // Needs a callback made with the view constructor; the other constructor leaves view null.
        view.load(url, name, text);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // try-with-resources closes the response once its body has been read.
        try (Response r = response) {
            // The name is the URL's last path segment, so .../subs/ep1.srt gives ep1.srt.
            next.onSubtitle(subtitle.getUrl(), Uri.parse(subtitle.getUrl()).getLastPathSegment(), r.body().string());
        }
    }
}
