package unnamed;

/** The shared helper instance kept in MigrationUtil.sHelper. */
public class DatabaseHelper {
}
