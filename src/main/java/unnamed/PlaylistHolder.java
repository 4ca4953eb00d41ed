package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** A parsed DASH manifest: its periods, whether it is live (dynamic), its publish time (period), new location and UTC timing. */
public final class PlaylistHolder {
    public final List<Period> items = new ArrayList<>();
    public boolean dynamic;
    public long period;
    public Uri location;
    public Location utcTiming;

    /**
     * Each start time becomes one period, in the order given; no arguments give a manifest with no
     * periods.
     */
    public PlaylistHolder(long... periodStartTimes) {
        for (long startTime : periodStartTimes) {
            items.add(new Period(startTime));
        }
    }

    /**
     * An index outside 0 to items.size() - 1 throws IndexOutOfBoundsException.
     */
    public Period getItem(int index) {
        return items.get(index);
    }

    /** One period of the manifest. */
    public static final class Period {
        public final long startTime;

        public Period(long startTime) {
            this.startTime = startTime;
        }
    }
}
