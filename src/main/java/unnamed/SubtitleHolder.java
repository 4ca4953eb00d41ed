package unnamed;

import android.media.MediaCodec;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Holds a started codec, a player's subtitle tracks, or a screen's root view (the storage-permission screen). */
public class SubtitleHolder implements DecoderResult {
    public final MediaCodec codec;
    public final ArrayList<Track> subtitles = new ArrayList<>();
    /**
     * Not final; set by the screen that uses it.
     */
    public View rootView;

    public SubtitleHolder(MediaCodec codec) {
        this.codec = codec;
    }

    /** The selected track's position in the list; -1 if none is selected. */
    public static int selectedIndex(List<Track> tracks, boolean byTrackId) {
        // Returns the index of the first selected track; any later selected tracks are ignored.
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).selected) {
                return i;
            }
        }
        // An empty list also gives -1.
        return -1;
    }

    /** One subtitle track of a player. */
    public static class Track {
        public String name;
        public boolean selected;
    }
}
