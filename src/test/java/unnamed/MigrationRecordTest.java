/*
 * Checks MigrationUtil's watch-history lookups, saves and trims against the VodRecordDao from
 * DatabaseProvider, seeding rows directly through the DAO's insert adapter. Every database call
 * goes through background(), which runs it on a new single-thread executor and blocks on the
 * Future. dao() calls trimRecords(0) before returning the DAO; the assertions rely on this to
 * start from only the rows each test inserts.
 */
package unnamed;

import static org.junit.Assert.*;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.bean.VodRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** The watch history in MigrationUtil, on the app's SQLite database. */
@RunWith(RobolectricTestRunner.class)
public class MigrationRecordTest {

    /**
     * Future.get() blocks until the task ends and rethrows any failure wrapped in an
     * ExecutionException, so a database error fails the test.
     */
    private static <T> T background(Callable<T> task) throws Exception {
        return Executors.newSingleThreadExecutor().submit(task).get();
    }

    private static void background(Runnable task) throws Exception {
        Executors.newSingleThreadExecutor().submit(task).get();
    }

    private static VodRecordDao dao() throws Exception {
        VodRecordDao dao = DatabaseProvider.getInstance().getDatabase();
        background(() -> dao.trimRecords(0));
        return dao;
    }

    /**
     * The explicit id lets assertions tell which physical row survived a merge.
     */
    private static void row(VodRecordDao dao, int id, String key, String vodId, String title, long time, int i99, String json) throws Exception {
        VodRecord record = new VodRecord();
        record.setId(id);
        record.sourceKey = key;
        record.vodId = vodId;
        record.vodTitle = title;
        record.updateTime = time;
        record.i99 = i99;
        record.dataJson = json;
        background(() -> dao.insertAdapter.insert(record));
    }

    @Test
    public void findAndSaveKeepOneRowPerTitle() throws Exception {
        VodRecordDao dao = dao();
        row(dao, 1, "siteB", "7", "Foo", 100, 0, "{\"name\":\"Foo\"}");
        row(dao, 3, "siteB", "8", "Foo", 200, 0, "{\"name\":\"Foo\"}");
        row(dao, 5, "siteC", "9", "Bar", 50, 0, "{bad");
        // The lookup is by title, not by site or vodId: "Foo" matches both rows and the newer one
        // (updateTime 200, id 3) is returned.
        assertEquals(3, background(() -> MigrationUtil.findRecord("siteA", "42", "Foo")).getId());
        // The older duplicate (id 1) is gone afterwards, so finding a title also removes extra
        // rows that share it.
        assertNull(background(() -> dao.queryRecord("siteB", "7")));

        VodInfo info = new VodInfo();
        info.id = "42";
        info.name = "Foo";
        background(() -> MigrationUtil.saveRecord("siteA", "Foo [密]", info));
        VodRecord saved = background(() -> dao.queryRecord("siteA", "42"));
        // The save for siteA/42 reuses row id 3 from the same-title record instead of inserting a
        // new one.
        assertEquals(3, saved.getId());
        // A title with the bracketed suffix sets i99 to 1.
        assertEquals(1, saved.i99);
        assertEquals("Foo", background(() -> MigrationUtil.loadVodInfo("siteA", "42", "Foo")).name);
        // The malformed dataJson "{bad" yields null, not an exception.
        assertNull(background(() -> MigrationUtil.loadVodInfo("siteC", "9", "Bar")));
    }

    @Test
    public void historyTrimmedNewestFirstWithoutI99() throws Exception {
        VodRecordDao dao = dao();
        for (int i = 1; i <= 25; i++) {
            // Row i gets updateTime i; row 25 is flagged i99 and row 23 has empty JSON.
            row(dao, i, "s" + i, "" + i, "T" + i, i, i == 25 ? 1 : 0, i == 23 ? "" : "{\"name\":\"T" + i + "\",\"sourceKey\":\"old\"}");
        }
        List<VodInfo> history = background(() -> MigrationUtil.getHistory(3, false));
        // The newest rows without i99 are 24, 23 and 22, and 23 is then dropped for its empty
        // JSON, so a limit of 3 returns 2: the limit counts rows before unreadable ones are
        // skipped.
        assertEquals(2, history.size());
        // sourceKey comes from the database row, not from the "old" value inside the JSON.
        assertEquals("s24", history.get(0).sourceKey);
        assertEquals("s22", history.get(1).sourceKey);
        // Called on the test thread instead of through background(), this throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> MigrationUtil.getHistory(1, true));
        assertEquals(19, (int) background(() -> MigrationUtil.getHistory(50, true).size()));
        // With trimming enabled, row 5 is removed while row 6 survives, and 19 entries are
        // returned.
        assertNull(background(() -> dao.queryRecord("s5", "5")));
        assertNotNull(background(() -> dao.queryRecord("s6", "6")));

        // The trim threshold is read from the history_size Cache key, so after raising it to 30, a
        // re-inserted row 1 is kept.
        Cache.put("history_size", 30);
        row(dao, 1, "s1", "1", "T1", 1, 0, "{}");
        background(() -> MigrationUtil.getHistory(1, true));
        assertNotNull(background(() -> dao.queryRecord("s1", "1")));
    }
}
