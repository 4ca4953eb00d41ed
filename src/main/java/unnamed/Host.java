package unnamed;

import androidx.activity.result.ActivityResultCallback;

/** Holds a value: as it is, as a result callback, or built anew on each get(). */
public interface Host {
    /**
     * getTarget gives the value as it is held, while get() may build a new one on each call.
     */
    Object getTarget();

    ActivityResultCallback getTargetCallback();

    Object get();
}
