/*
 * Contract pairing a string-based entry match with a session factory.
 */
package unnamed;

import java.util.HashMap;

public interface DriveCallback {
    boolean matchEntry(DriveEntry entry, String str);

    DriveSession openSession(String str, HashMap map);
}
