package unnamed;

/** The companion of Singleton. */
public final class SingletonCompanion {
}
