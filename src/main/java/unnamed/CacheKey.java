package unnamed;

import java.util.Objects;

/** A key of three classes; keys of equal classes are equal. */
public class CacheKey {
    public Class first;
    public Class second;
    public Class third;
    /** The pool this key was lent from, if any. */
    public KeyPool pool;

    public CacheKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** Called when a map no longer needs this key; a pooled key goes back to its pool here. */
    public void release() {
        if (pool != null) {
            pool.offer(this);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && first == ((CacheKey) o).first && second == ((CacheKey) o).second && third == ((CacheKey) o).third;
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}
