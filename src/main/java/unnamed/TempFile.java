package unnamed;

import java.io.Closeable;
import java.io.File;

/** A temporary file and the stream (name) open on it. */
public final class TempFile {
    public final Closeable name;
    public final File file;

    public TempFile(Closeable name, File file) {
        this.name = name;
        this.file = file;
    }
}
