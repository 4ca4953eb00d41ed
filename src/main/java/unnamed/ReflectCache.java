/*
 * Holds shared static reflection state, with a flag computed once at class load for Android 8.1
 * (API 27) and later.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectCache {
    public static final boolean isApi27Plus;
    public static boolean enabled;
    public static Method reflectedMethod;

    static {
        isApi27Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }
}
