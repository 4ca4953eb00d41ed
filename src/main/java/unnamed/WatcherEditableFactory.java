package unnamed;

import android.text.Editable;

/** The one editable factory shared by inputs, made under LOCK; watcherClass is the layout's change watcher if found. */
public final class WatcherEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    /**
     * volatile so that a factory published under LOCK is seen whole by other threads.
     */
    public static volatile WatcherEditableFactory instance;
    public static Class watcherClass;
}
