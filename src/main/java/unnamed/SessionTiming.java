package unnamed;

import androidx.media3.common.C;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The time range of a session, from a Range header or SDP range attribute ("npt=0-", "npt=10.5-20"). */
public final class SessionTiming {
    public static final SessionTiming DEFAULT = new SessionTiming(0, C.TIME_UNSET);
    /**
     * Accepts npt: or npt=, with one optional space on each side of the dash.
     */
    private static final Pattern RANGE = Pattern.compile("npt[:=]\\s?(now|[\\d.]+)\\s?-\\s?([\\d.]+)?");
    public final long startTimeMs;
    /** Unset for a live session. */
    public final long stopTimeMs;

    public SessionTiming(long startTimeMs, long stopTimeMs) {
        this.startTimeMs = startTimeMs;
        this.stopTimeMs = stopTimeMs;
    }

    /** A range must not end before it starts (a bad number fails too). */
    public static SessionTiming parse(String range) throws RtspParseException {
        Matcher matcher = RANGE.matcher(range);
        if (!matcher.matches()) throw RtspParseException.createForMalformedManifest("Invalid range: " + range, null);
        // now counts as 0; seconds become whole milliseconds, truncated, so 10.5 gives 10500.
        long start = matcher.group(1).equals("now") ? 0 : (long) (Double.parseDouble(matcher.group(1)) * 1000);
        // With no end, as in npt=0-, stop stays unset.
        long stop = matcher.group(2) == null ? DEFAULT.stopTimeMs : (long) (Double.parseDouble(matcher.group(2)) * 1000);
        // Skipped when no end is given, since the unset value would fail stop >= start.
        Checks.checkArgument(matcher.group(2) == null || stop >= start);
        return new SessionTiming(start, stop);
    }
}
