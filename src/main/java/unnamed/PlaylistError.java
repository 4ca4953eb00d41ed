package unnamed;

import java.io.IOException;

/** The manifest still failed after its retries. */
public class PlaylistError extends IOException {
}
