package unnamed;

/** Holds a value: as it is, as a result callback, or built anew on each get(). */
public interface Host {
    Object getTarget();

    androidx.activity.result.u5b9du76d2u5b8cu5168u514du8d39 getTargetCallback();

    Object get();
}
