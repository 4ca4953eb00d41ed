package unnamed;

/** Base of the flag constant holders. */
public abstract class AbstractBaseFlags {
}
