package unnamed;

/** The key fetched data is cached under. */
public class DataKey {
}
