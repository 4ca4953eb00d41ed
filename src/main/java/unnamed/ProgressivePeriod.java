/*
 * Collects what is found about a progressive stream: its ICY headers, seek map, duration, liveness
 * and data type. Once a seek map is set, it reports duration, seekability and liveness to its
 * source a single time.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.extractor.metadata.icy.IcyHeaders;

/** The period of a progressive stream, prepared once its seek map is known. */
public final class ProgressivePeriod {
    public final ProgressiveSource listener;
    public IcyHeaders icyHeaders;
    public SeekInfo seekMap;
    /**
     * Stays unset until a duration is known. While unset, the source keeps the duration it already
     * had.
     */
    public long durationUs = C.TIME_UNSET;
    public boolean lengthKnown;
    public boolean live;
    public int dataType = 1;
    public boolean prepared;

    public ProgressivePeriod(ProgressiveSource listener) {
        this.listener = listener;
    }

    public void maybeFinishPrepare() {
        // Returns early until a seek map exists, and also after the first report, so the source
        // hears only once.
        if (prepared || seekMap == null) return;
        prepared = true;
        listener.onSourceInfoRefreshed(durationUs, seekMap.isSeekable(), live);
    }
}
