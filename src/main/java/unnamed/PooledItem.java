package unnamed;

/** A reusable item that a wrapper's pool hands out and takes back. */
public final class PooledItem {
}
