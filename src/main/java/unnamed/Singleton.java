/*
 * Holds a context, an entries map, a mode, a delegate and an enabled flag, all fixed at
 * construction, plus a static slot for a shared instance.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

/** The one shared instance built from SingletonBuilder's defaults. */
public final class Singleton {
    public static final SingletonCompanion companion = new SingletonCompanion();
    /**
     * Starts null, and the constructor does not fill it.
     */
    public static Singleton instance;
    public final Context context;
    public final HashMap entries;
    public final int mode;
    public final SingletonDelegate delegate;
    public final boolean enabled;

    public Singleton(Context context, HashMap entries, int mode, SingletonDelegate delegate, boolean enabled) {
        this.context = context;
        this.entries = entries;
        this.mode = mode;
        this.delegate = delegate;
        this.enabled = enabled;
    }
}
