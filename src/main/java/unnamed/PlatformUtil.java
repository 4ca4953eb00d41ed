package unnamed;

import java.util.Locale;

/** Formatting that doesn't change with the device's language. */
public final class PlatformUtil {
    public static String format(String format, Object... args) {
        // Locale.US keeps the output the same on every device: "%.1f" of 1.5 gives "1.5", not
        // "1,5".
        return String.format(Locale.US, format, args);
    }
}
