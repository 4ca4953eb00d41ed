/*
 * Builds a DigestHolder of the given maximum size around the given factory, with null as its first
 * argument.
 */
package unnamed;

/** Makes object pools. */
public final class PoolFactory {
    public static DigestHolder create(int maxSize, MediaCodecHelper factory) {
        return new DigestHolder(null, maxSize, factory);
    }
}
