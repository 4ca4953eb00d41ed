/*
 * Reads, deletes and trims rows of the vodRecord table through RecordDatabase; the read binds a
 * query acquired from SqlQuery and maps one cursor row into a VodRecord by column name.
 */
package unnamed;

import android.database.Cursor;

import com.github.tvbox.osc.bean.VodRecord;

/** Reads and writes the vodRecord table. */
public class VodRecordDao {
    public final RecordDatabase database;
    public final RecordInsertAdapter insertAdapter;

    public VodRecordDao(RecordDatabase database) {
        this.database = database;
        this.insertAdapter = new RecordInsertAdapter(database);
    }

    public VodRecord queryRecord(String sourceKey, String vodId) {
        // Acquired for two arguments, matching the two placeholders bound next at positions 1 and
        // 2; bind positions start at 1.
        SqlQuery query = SqlQuery.acquire(2, "select * from vodRecord where `sourceKey`=? and `vodId`=? limit 1");
        query.bindString(1, sourceKey);
        query.bindString(2, vodId);
        database.assertNotMainThread();
        // try-with-resources closes the cursor, and finally releases the query even when a step
        // throws.
        try (Cursor cursor = database.query(query, null)) {
            // No matching row returns null, not an empty record.
            if (!cursor.moveToFirst()) {
                return null;
            }
            VodRecord record = new VodRecord();
            // Columns are found by name, so a missing column throws rather than reading the wrong
            // index.
            record.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
            record.vodId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "vodId"));
            record.vodTitle = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "vodTitle"));
            record.updateTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "updateTime"));
            record.sourceKey = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sourceKey"));
            record.i99 = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "i99"));
            record.dataJson = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "dataJson"));
            return record;
        } finally {
            query.release();
        }
    }

    public void deleteRecord(VodRecord record) {
        // Deletes by primary id, so the record must carry the id read from the table.
        database.execute("delete from vodRecord where `id`=?", record.getId());
    }

    // keeps the count newest rows
    public void trimRecords(int count) {
        // Rows are ranked by updateTime descending: count 50 on 60 rows deletes the 10 oldest, and
        // count 0 deletes every row.
        database.execute("delete from vodRecord where `id` not in (select `id` from vodRecord order by updateTime desc limit ?)", count);
    }
}
