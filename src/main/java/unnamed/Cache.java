package unnamed;

import java.util.HashMap;
import java.util.List;

/** Lists remembered under a key of classes. */
public class Cache extends HashMap<CacheKey, List> {
}
