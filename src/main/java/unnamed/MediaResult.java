package unnamed;

import java.util.List;

/** Resolved media that can be narrowed to a list of stream keys. */
public interface MediaResult {
    /**
     * Raw types: neither keys nor the result carries an element type.
     */
    Object copy(List keys);
}
