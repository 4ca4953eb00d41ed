package unnamed;

/** An entry of a drive. */
public final class DriveEntry {
}
