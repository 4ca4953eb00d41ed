/*
 * Reads a timestamp stored as a single long in a file named timestamp in the app's files
 * directory.
 */
package unnamed;

import com.github.catvod.Init;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** A timestamp kept in a file, loaded once and shared. */
public class SharedTimestamp {
    public static final Object INIT_LOCK = new Object();
    public static final Object LOCK = new Object();
    public static boolean ready;
    public static long value;

    public static long read() throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(new File(Init.context().getFilesDir(), "timestamp")))) {
            // readLong reads eight big-endian bytes, and a shorter file throws EOFException; the
            // stream closes either way.
            return in.readLong();
        }
    }
}
