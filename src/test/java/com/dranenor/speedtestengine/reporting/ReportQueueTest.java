/*
 * Checks ReportQueue directly on the test thread, against an in-memory database seeded with
 * hand-built rows that are already in the saved state. setUp caps the queue at 5 rows and allows 2
 * upload attempts, so each limit is reached with a handful of rows. Each test then takes batches,
 * records attempts or failures, culls or deletes, and checks what the stored rows say afterwards.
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

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The greenDAO report queue: batches by type, in-flight marks, attempt limits and the size cap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportQueueTest {
    private SQLiteDatabase db;
    private DaoAccessor daoAccessor;
    private PartialFailedConfig config;

    @Before
    public void setUp() {
        db = SQLiteDatabase.create(null);
        ReportingDao.createTables(db);
        daoAccessor = new DaoAccessor(db);
        config = PartialFailedConfig.getDefaults();
        config.setQueueSize(5);
        config.setMaxUploadAttempts(2);
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Builds a saved row whose data is a JSON object holding only its guid, so a test can check
     * that the data comes back intact; createdAt sets the row's age, which decides batch order.
     */
    private Report queued(String guid, int type, long createdAt) throws Exception {
        Report report = new Report(null, guid, type, new Date(createdAt), new Date(0), 0,
                ReportRecord.STATE_SAVED, new JSONObject().put("guid", guid).toString());
        daoAccessor.getReportDao().insert(report);
        return report;
    }

    /**
     * Keeps the batch order, so comparing against a list also checks that the oldest row came
     * first.
     */
    private static List<String> guids(List<ReportWrapper> reports) {
        String[] out = new String[reports.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = reports.get(i).getGuid();
        }
        return Arrays.asList(out);
    }

    @Test
    public void takeBatchHandsOutQueuedReportsOfThePolicyTypesOldestFirstAndMarksThemInFlight() throws Exception {
        // The rows go in newest first. In the batch, "a" at 1000 comes before "b" at 2000, and
        // "video" is left out: it is the oldest at 500, but its type 7 is outside the policy list,
        // which holds only type 1.
        queued("b", 1, 2000);
        queued("a", 1, 1000);
        queued("video", 7, 500);
        ReportQueue queue = new ReportQueue(config, daoAccessor);

        List<ReportWrapper> batch = queue.takeBatch(10, Collections.singletonList(1));

        assertEquals(Arrays.asList("a", "b"), guids(batch));
        assertEquals("a", batch.get(0).getData().getString("guid"));
        // Being handed out counts as the first try, so the retry count reads 1.
        assertEquals(1, batch.get(0).getRetryCount());
        // in flight: no longer counted or handed out again
        assertEquals(1, queue.count());
        assertTrue(queue.takeBatch(10, Collections.singletonList(1)).isEmpty());
    }

    @Test
    public void failedBatchReturnsToTheQueueAndIsDroppedAfterTheLastAllowedAttempt() throws Exception {
        queued("a", 2, 1000);
        ReportQueue queue = new ReportQueue(config, daoAccessor);

        List<ReportWrapper> first = queue.takeBatch(10, Collections.singletonList(2));
        queue.markUploadAttempt(first);
        assertEquals(1, queue.count());
        // The attempt is stored on the row, and the row is back in the queue for the next take.
        assertEquals(1, daoAccessor.getReportDao().loadAll().get(0).getUploadAttempts());

        // With one attempt used and a limit of 2, the row is still handed out once more.
        List<ReportWrapper> second = queue.takeBatch(10, Collections.singletonList(2));
        assertEquals(1, second.size());
        queue.markUploadAttempt(second);

        // two attempts used: pruned
        assertEquals(0, daoAccessor.getReportDao().count());
    }

    @Test
    public void cancelledBatchGivesItsAttemptBack() throws Exception {
        queued("a", 2, 1000);
        ReportQueue queue = new ReportQueue(config, daoAccessor);

        // markFailed returns the batch without using up an attempt, so the count stays 0 and the
        // row is in the saved state again.
        queue.markFailed(queue.takeBatch(10, Collections.singletonList(2)));

        Report stored = daoAccessor.getReportDao().loadAll().get(0);
        assertEquals(0, stored.getUploadAttempts());
        assertEquals(ReportRecord.STATE_SAVED, stored.getStatus());
    }

    @Test
    public void uploadedReportsAreDeletedAndTheOldestBeyondTheCapAreCulled() throws Exception {
        for (int i = 0; i < 8; i++) {
            queued("r" + i, 3, 1000 + i);
        }
        ReportQueue queue = new ReportQueue(config, daoAccessor);

        // Eight rows against a cap of 5: the three oldest, r0 to r2 at 1000 to 1002, are removed,
        // so the next oldest are r3 and r4.
        queue.cullExcess();
        assertEquals(5, queue.count());
        List<ReportWrapper> left = queue.takeBatch(2, Collections.singletonList(3));
        assertEquals(Arrays.asList("r3", "r4"), guids(left));

        queue.deleteReports(left);
        // Deleting the two taken rows leaves 3 of the 5.
        assertEquals(3, daoAccessor.getReportDao().count());
    }
}
