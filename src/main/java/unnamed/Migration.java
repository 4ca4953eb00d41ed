package unnamed;

/** A database schema migration. */
public class Migration {
}
