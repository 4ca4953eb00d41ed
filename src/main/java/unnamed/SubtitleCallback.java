package unnamed;

import com.github.tvbox.osc.bean.Subtitle;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Hands a fetched subtitle's text on to the chooser's callback, which keeps it as content. */
public class SubtitleCallback implements Callback {
    public final Subtitle subtitle;
    public final SubtitleCallback next;
    public volatile String content;

    public SubtitleCallback(Subtitle subtitle, int kind, SubtitleCallback next, boolean zip) {
        this.subtitle = subtitle;
        this.next = next;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (Response r = response) {
            next.content = r.body().string();
        }
    }
}
