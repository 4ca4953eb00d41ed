package unnamed;

/** Told of drive state changes. */
public interface DriveStateListener {
}
