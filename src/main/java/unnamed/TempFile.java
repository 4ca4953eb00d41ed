package unnamed;

import java.io.Closeable;
import java.io.File;

/** A temporary file and the stream open on it. */
public final class TempFile {
    /**
     * This class never closes the stream; whoever holds it must.
     */
    public final Closeable stream;
    public final File file;

    public TempFile(Closeable stream, File file) {
        this.stream = stream;
        this.file = file;
    }
}
