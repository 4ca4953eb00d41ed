package unnamed;

import sun.misc.Unsafe;

public abstract class CasHelper {

    // Sets the field from null to the given value; fails once another value is present.
    public static boolean casField(Object target, long offset, ReferenceValue value) {

        Unsafe unsafe = UnsafeHolder.unsafe;
        while (true) {
            // Succeeds only while the field is null, so a value already present is never
            // overwritten.
            if (unsafe.compareAndSwapObject(target, offset, null, value)) {
                return true;
            }

            // A failed swap with the field still null is retried; a non-null value ends the loop
            // with false.
            if (unsafe.getObject(target, offset) != null) {
                return false;
            }
        }

    }
}
