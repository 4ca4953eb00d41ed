package unnamed;

import com.github.catvod.Init;

/** Opens the record database once and hands out its DAO. */
public class DatabaseProvider {
    private static DatabaseProvider instance;
    /**
     * Built on the first getInstance, so the database opens on first use.
     */
    private final VodRecordDao dao = new VodRecordDao(new RecordDatabase(Init.context()));

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized DatabaseProvider getInstance() {
        if (instance == null) {
            instance = new DatabaseProvider();
        }
        return instance;
    }

    public VodRecordDao getDatabase() {
        return dao;
    }
}
