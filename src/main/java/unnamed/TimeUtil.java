package unnamed;

/** Time unit conversions. */
public class TimeUtil {
    public static long toSeconds(long timeUs) {
        // Truncates toward zero: 1999999 gives 1, and -1500000 gives -1.
        return timeUs / 1000000L;
    }
}
