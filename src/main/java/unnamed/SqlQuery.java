package unnamed;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

/** A SQL statement and its arguments, each bound with its own type when the query runs. */
public class SqlQuery {
    public final String sql;
    private final Object[] args;

    private SqlQuery(int argCount, String sql) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(argCount, sql);
    }

    public void bindNull(int index) {
        // Indexes are 1-based like SQLite parameters, so index 1 fills args[0].
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    public void bindTo(SQLiteProgram program) {
        // Slots that were never bound are null, so they bind as SQL NULL.
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else if (args[i] instanceof Long) {
                program.bindLong(i + 1, (Long) args[i]);
            } else {
                // Any other value is cast to String; the bind methods store only strings and
                // longs.
                program.bindString(i + 1, (String) args[i]);
            }
        }
    }

    // drops the bound values once the query has run
    public void release() {
        Arrays.fill(args, null);
    }
}
