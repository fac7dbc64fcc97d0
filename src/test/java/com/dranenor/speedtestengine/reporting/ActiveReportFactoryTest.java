/*
 * Tests ActiveReportFactory against an in-memory SQLite database that setUp builds fresh and
 * tearDown closes. A report the factory creates is written to the report table straight away with
 * status new, and data set on it is stored with it. ReportQueue takes the report only after
 * clearWith hands it over. delete removes the row. resetAllReportsToQueued on a new factory
 * deletes the type-0 row and marks the type-3 row as saved.
 */
package com.dranenor.speedtestengine.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.dranenor.speedtestengine.DaoAccessor;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.reporting.dao.Report;
import com.dranenor.speedtestengine.reporting.dao.ReportingDao;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** Reports being built: stored at once, queued when handed over, reset or dropped at start-up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActiveReportFactoryTest {
    private SQLiteDatabase db;
    private DaoAccessor daoAccessor;
    private ReportQueue queue;

    @Before
    public void setUp() {
        // A null path gives an in-memory database, so each test starts with no rows; the tables
        // must exist before DaoAccessor is used.
        db = SQLiteDatabase.create(null);
        ReportingDao.createTables(db);
        daoAccessor = new DaoAccessor(db);
        // The queue reads through the same DaoAccessor, so it sees the rows the factory writes.
        queue = new ReportQueue(PartialFailedConfig.getDefaults(), daoAccessor);
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Fails unless exactly one report row exists, then returns that row.
     */
    private Report stored() {
        List<Report> all = daoAccessor.getReportDao().loadAll();
        assertEquals(1, all.size());
        return all.get(0);
    }

    @Test
    public void aBuiltReportIsStoredAndOnlyQueuedOnceHandedToTheQueue() throws Exception {
        ActiveReport report = new ActiveReportFactory(daoAccessor).createReport("guid-1", 3);
        report.setData(new JSONObject().put("download", 12.5));

        assertEquals(ReportRecord.STATE_NEW, stored().getStatus());
        assertEquals(12.5, new JSONObject(stored().getData()).getDouble("download"), 0);
        // The stored report is not yet in the queue's batch for type 3, even though its row
        // exists.
        assertTrue(queue.takeBatch(5, Collections.singletonList(3)).isEmpty());

        // The ActiveReport is used as the queue's callback; after clearWith the same report, with
        // its guid and data, comes back in a type-3 batch.
        queue.clearWith((ReportQueue.QueueCallback) report);

        List<ReportWrapper> batch = queue.takeBatch(5, Collections.singletonList(3));
        assertEquals("guid-1", batch.get(0).getGuid());
        assertEquals(12.5, batch.get(0).getData().getDouble("download"), 0);
    }

    @Test
    public void anAbandonedReportIsDeleted() {
        new ActiveReportFactory(daoAccessor).createReport("guid-1", 3).delete();

        assertEquals(0, daoAccessor.getReportDao().count());
    }

    @Test
    public void startUpDropsUnfinishedConfigReportsAndRequeuesTheRest() {
        ActiveReportFactory before = new ActiveReportFactory(daoAccessor);
        before.createReport("config", 0);
        before.createReport("speedtest", 3);

        // A second factory on the same database does the reset, as a new process would at
        // start-up: the type-0 report is deleted and the type-3 one stays with status saved.
        new ActiveReportFactory(daoAccessor).resetAllReportsToQueued();

        assertEquals("speedtest", stored().getGuid());
        assertEquals(ReportRecord.STATE_SAVED, stored().getStatus());
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownTypeIsRefused() {
        // Type 11 is refused with IllegalArgumentException.
        new ActiveReportFactory(daoAccessor).createReport("guid-1", 11);
    }
}
