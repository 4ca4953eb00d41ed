package unnamed;

/** Number conversions. */
public class NumberUtil {
    // saturating cast: values outside the int range become MIN_VALUE or MAX_VALUE
    public static int toInt(long value) {
        // For example 3_000_000_000L gives 2147483647, where a plain cast would give -1294967296.
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) value;
    }
}
