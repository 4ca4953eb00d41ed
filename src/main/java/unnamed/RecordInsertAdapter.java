package unnamed;

import com.github.tvbox.osc.bean.VodRecord;

/** Writes a VodRecord: an id of 0 inserts a new row, another id replaces that row. */
public class RecordInsertAdapter {
    private final RecordDatabase database;

    public RecordInsertAdapter(RecordDatabase database) {
        this.database = database;
    }

    public void insert(VodRecord record) {
        // nullif turns an id of 0 into NULL, so SQLite picks a fresh row id; any other id replaces
        // the row with that key. This goes through execute, so a main-thread call throws.
        database.execute("INSERT OR REPLACE INTO `vodRecord` (`id`,`vodId`,`vodTitle`,`updateTime`,`sourceKey`,`i99`,`dataJson`)"
                + " VALUES (nullif(?, 0),?,?,?,?,?,?)", record.getId(), record.vodId, record.vodTitle, record.updateTime,
                record.sourceKey, record.i99, record.dataJson);
    }
}
