package unnamed;

/** A source whose time a renderer factory may be asked for. */
public interface ContactGroup {
}
