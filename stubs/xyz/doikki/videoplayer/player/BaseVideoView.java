// Stand-in for the video player library's BaseVideoView: only the members this app calls.
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.widget.FrameLayout;

/** A view that plays the video at its URL. */
public class BaseVideoView extends FrameLayout {
    public String url;
    public boolean playing;

    public BaseVideoView(Context context) {
        super(context);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void start() {
        playing = url != null;
    }
}
