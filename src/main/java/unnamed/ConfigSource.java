package unnamed;

import java.lang.reflect.Constructor;

/** Looks up the constructor of an optional extension class. */
public interface ConfigSource {
    /**
     * Declared to throw any Exception, so callers must catch broadly.
     */
    Constructor createConstructor() throws Exception;
}
