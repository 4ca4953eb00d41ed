package unnamed;

/** Starts string builders. */
public final class StringUtil {
    public static StringBuilder append(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder secondary(String start, String next) {
        return new StringBuilder(start).append(next);
    }
}
