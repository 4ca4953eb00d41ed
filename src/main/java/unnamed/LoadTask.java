package unnamed;

import java.io.IOException;

/** Work that a LoadRunner runs on its thread. */
public interface LoadTask {
    /**
     * Under LoadRunner, a RuntimeException also counts as a failed load.
     */
    void load() throws IOException;
}
