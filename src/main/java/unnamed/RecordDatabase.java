/*
 * An SQLiteOpenHelper over record.db at schema version 1. onCreate builds the vodRecord table from
 * column descriptions and runs its CREATE TABLE statement. The other methods pass queries,
 * statements and transaction calls to the writable database. Only execute checks that it is off
 * the main thread; query and the transaction methods do not.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;
import android.os.Looper;

/** The app's record database; the vodRecord table is created when it is first opened. */
public class RecordDatabase extends SQLiteOpenHelper {
    public RecordDatabase(Context context) {
        // No cursor factory is given. At version 1, onUpgrade runs only when this number is raised
        // above the version stored in the file.
        super(context, "record.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        AssetMediaDataSource table = new AssetMediaDataSource("vodRecord");
        table.addColumn(new Column("id", "INTEGER", true, true, true));
        table.addColumn(new Column("vodId", "TEXT", false, false, false));
        table.addColumn(new Column("vodTitle", "TEXT", false, false, false));
        table.addColumn(new Column("updateTime", "INTEGER", true, false, false));
        table.addColumn(new Column("sourceKey", "TEXT", false, false, false));
        table.addColumn(new Column("i99", "INTEGER", true, false, false));
        table.addColumn(new Column("dataJson", "TEXT", false, false, false));
        // onCreate runs only when record.db does not yet exist and never again for an existing
        // file, so column changes here reach only new installs.
        db.execSQL(table.buildCreateTable());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // a query could block the UI, so the main thread may not use the database
    public void assertNotMainThread() {
        // Compares the main looper's thread with the calling thread.
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public Cursor query(SqlQuery query, CancellationSignal signal) {
        // The cursor factory binds the query's arguments into the compiled program before wrapping
        // it in a cursor, so the null selection arguments are never used. signal lets a caller
        // cancel the query.
        return getWritableDatabase().rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null, signal);
    }

    public void execute(String sql, Object... args) {
        // The check runs before the database is opened, so a main-thread call fails without
        // touching the file.
        assertNotMainThread();
        getWritableDatabase().execSQL(sql, args);
    }

    public void beginTransaction() {
        // beginTransaction, setTransactionSuccessful and endTransaction are paired on one thread.
        // Ending without marking success rolls the work back.
        getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getWritableDatabase().endTransaction();
    }
}
