package unnamed;

/** The holder whose items a position comparator orders. */
public final class RectOwner {
}
