package unnamed;

/** The lifecycle an image request manager follows. */
public interface LifecycleSource {
}
