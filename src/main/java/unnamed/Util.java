/*
 * Holds the platform API level, a lookup from track-type ints to names, a null-tolerant equality
 * check and an xs:dateTime parser that returns epoch milliseconds.
 */
package unnamed;

import android.os.Build;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Platform level and small helpers of the media code. */
public final class Util {
    /** The API level the media code branches on. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    /**
     * Groups 1 to 6 are the date and time fields, 8 the fraction digits, 10 the zone sign, and 11
     * and 12 the offset hours and minutes.
     */
    private static final Pattern XS_DATE_TIME = Pattern.compile(
        "(\\d{4})-(\\d\\d)-(\\d\\d)[Tt](\\d\\d):(\\d\\d):(\\d\\d)([.,](\\d+))?([Zz]|([+-])(\\d\\d):?(\\d\\d))?");
    private static final String[] TRACK_TYPES = {"none", "unknown", "default", "audio", "video", "text", "image", "metadata", "camera motion"};

    public static String trackTypeString(int trackType) {
        // The index is shifted by 2, so -2 gives "none", 3 gives "text" and 6 gives "camera
        // motion"; anything outside -2..6 gives "?".
        return trackType >= -2 && trackType <= 6 ? TRACK_TYPES[trackType + 2] : "?";
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** An xs:dateTime as epoch ms; without a zone it is read as UTC. */
    public static long parseXsDateTime(String value) throws ParserException {
        Matcher m = XS_DATE_TIME.matcher(value.trim());
        if (!m.matches()) {
            throw new ParserException("Invalid date/time format: " + value);
        }
        // clear() removes the current time's fields, milliseconds included, before they are set in
        // GMT; the month is 0-based, hence the minus one.
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        calendar.clear();
        calendar.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)),
            Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)), Integer.parseInt(m.group(6)));
        long ms = calendar.getTimeInMillis();
        if (m.group(8) != null) {
            // The fraction is padded and cut to three digits: ".5" becomes 500 ms, ".123456"
            // becomes 123 ms.
            ms += Long.parseLong((m.group(8) + "00").substring(0, 3));
        }
        if (m.group(10) != null) {
            long offsetMin = Integer.parseInt(m.group(11)) * 60L + Integer.parseInt(m.group(12));
            // A positive offset means local time is ahead of UTC, so it is subtracted: 10:00+02:00
            // gives 08:00 UTC; with "-" the sign flips.
            ms -= (m.group(10).equals("-") ? -offsetMin : offsetMin) * 60000;
        }
        return ms;
    }
}
