/*
 * Delegates to Cursor, which throws IllegalArgumentException when the named column is absent.
 */
package unnamed;

import android.database.Cursor;

/** Cursor column lookups. */
public class CursorUtil {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
