package unnamed;

/** Something that gives drive events. */
public interface DriveEventSource {
}
