/*
 * Abstract base that combines the drive event source and drive state listener roles.
 */
package unnamed;

public abstract class AbstractDriveHandler implements DriveEventSource, DriveStateListener {
}
