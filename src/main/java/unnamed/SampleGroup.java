package unnamed;

import androidx.media3.common.Format;

/** A group of tracks holding the same content in different formats. */
public final class SampleGroup {
    public final Format[] formats;

    public SampleGroup(Format... formats) {
        // The array is kept, not copied, so a caller's changes show here.
        this.formats = formats;
    }
}
