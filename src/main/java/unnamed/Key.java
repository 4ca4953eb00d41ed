package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Names a cached thing by an id; equal ids give equal keys and the same digest. */
public class Key {
    public final Object id;

    /**
     * id must not be null, because equals, hashCode and updateDigest all dereference it.
     */
    public Key(Object id) {
        this.id = id;
    }

    /**
     * Ids with the same toString text feed the digest identical bytes.
     */
    public void updateDigest(MessageDigest digest) {
        digest.update(id.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Key && id.equals(((Key) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
