package unnamed;

/** An open session with a drive. */
public final class DriveSession {
}
