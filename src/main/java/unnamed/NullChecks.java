/*
 * Throws the same exceptions and messages that compiled Kotlin code throws for uninitialized
 * lateinit properties and null parameters.
 */
package unnamed;

import kotlin.UninitializedPropertyAccessException;

/** Null checks with the messages of compiled Kotlin code. */
public final class NullChecks {
    public static void throwUninitializedProperty(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static void checkParameter(Object value, String name) {
        // This throws when value is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
