package unnamed;

import java.util.Objects;

/** A key of three classes; keys of equal classes are equal. */
public class CacheKey {
    /**
     * The fields are mutable. Changing one while the key sits in a map leaves the key under its
     * old hash.
     */
    public Class first;
    public Class second;
    public Class third;

    public CacheKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** Called when a map no longer needs this key. */
    public void release() {
    }

    @Override
    public boolean equals(Object o) {
        // Classes compare by identity, so same-named classes from different loaders differ.
        return o instanceof CacheKey && first == ((CacheKey) o).first && second == ((CacheKey) o).second && third == ((CacheKey) o).third;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts nulls, so keys with null parts still hash, consistent with equals.
        return Objects.hash(first, second, third);
    }
}
