package unnamed;

/** A timer whose ticks the registered listeners share. */
public class TickTimer {
}
