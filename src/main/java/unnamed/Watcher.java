package unnamed;

/** A role shared by several wrappers; its implementers add their own callbacks. */
public interface Watcher {
}
