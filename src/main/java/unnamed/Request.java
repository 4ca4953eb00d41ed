package unnamed;

/** A request handed through a processor chain. */
public class Request {
}
