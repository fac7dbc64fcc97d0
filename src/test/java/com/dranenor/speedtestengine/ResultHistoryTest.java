/*
 * Checks that SpeedTestDbShim stores a SpeedTestResult in the database SpeedTestDatabase opens
 * before each test and closes after it, and reads it back by its guid. finishedTest builds one
 * result with server, client, time, stage and sample data. The tests round-trip it through
 * insertResultGetLocalId and getResultAsBinding, read its sample rows, and delete single and then
 * all results.
 */
package com.dranenor.speedtestengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.dranenor.speedtestengine.reporting.IspInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.UUID;

/** A finished test is kept in the local history and read back as it was stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultHistoryTest {

    private final SpeedTestDbShim db = new SpeedTestDbShim();

    @Before
    public void open() {
        // Runs before each test. The first test expects no stored results at this point.
        SpeedTestDatabase.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        SpeedTestDatabase.close();
    }

    private static SpeedTestResult finishedTest(String guid) {
        SpeedTestResult result = new SpeedTestResult();
        result.setResultGuid(guid);
        result.setServerId(1003);                   // server id
        result.setServerHost("Stand-in 1003");      // server name
        result.setSponsorName("Stand-in sponsor");     // sponsor
        result.setClientInfo(IspInfo.of("Local ISP"));
        result.setTimestamp(new Date(1_700_000_000_000L));
        result.setDownloadBytes(5_000_000L);     // download bytes
        result.setUploadBytes(2_000_000L);       // upload bytes
        result.setSingleConnection(true);            // single connection
        result.setLatencyComplete(true);                  // latency stage complete
        result.setDownloadComplete(true);                  // download stage complete
        result.setUploadComplete(false);                  // upload stage not complete
        result.setServerLatitude(40.71);              // server latitude
        result.setServerLongitude(-74.0);                // server longitude
        // 25, 23, 40 and 1.5f are the idle ping stats. The test reads back 25 as getFirstTime and
        // 1.5f as getRate.
        result.setIdlePingStats(25, 23, 40, 1.5f);
        // These two samples are the two rows getDownloadReadingsForResult returns. The first,
        // 93.4f, reads back as 93 from the value column.
        result.addPingSample(93.4f, 100);
        result.addPingSample(95.0f, 200);
        // This single sample is the one row getUploadReadingsForResult returns.
        result.addThroughputSample(12.0f, 100);
        return result;
    }

    @Test
    public void aSavedResultReadsBackWithItsReadings() {
        String guid = UUID.randomUUID().toString();
        assertFalse(db.hasTestResultsStored());

        // The local id returned is the result's own guid.
        assertEquals(guid, db.insertResultGetLocalId(finishedTest(guid)));

        assertTrue(db.hasTestResultsStored());
        TestResultCursor row = db.getResultAsBinding(guid);
        // A cursor starts before its first row, so it must be moved there before toResult reads
        // it. It is closed by hand afterwards.
        assertTrue(row.getCursor().moveToFirst());
        SpeedTestResult back = row.toResult();
        row.getCursor().close();
        assertEquals(guid, back.getResultGuid());
        assertEquals(1003, back.getServerId());
        assertEquals("Stand-in 1003", back.getServerHost());
        assertEquals("Stand-in sponsor", back.getSponsorName());
        // The IspInfo given as client info comes back as its id string.
        assertEquals("Local ISP", back.getClientInfoId());
        assertEquals(new Date(1_700_000_000_000L), back.getTimestamp());
        assertEquals(Long.valueOf(5_000_000L), back.getDownloadBytes());
        assertTrue(back.isSingleConnection());
        assertTrue(back.isLatencyComplete());
        assertTrue(back.isDownloadComplete());
        assertFalse(back.isUploadComplete());
        assertEquals(40.71, back.getServerLatitude(), 1e-9);
        assertEquals(25, back.getIdlePingStats().getFirstTime());
        assertEquals(1.5f, back.getIdlePingStats().getRate(), 1e-6);

        try (Cursor readings = db.getDownloadReadingsForResult(guid)) {
            assertEquals(2, readings.getCount());
            readings.moveToFirst();
            assertEquals(93, readings.getLong(readings.getColumnIndex("value")));
        }
        try (Cursor readings = db.getUploadReadingsForResult(guid)) {
            assertEquals(1, readings.getCount());
        }
    }

    @Test
    public void deletedResultsLeaveTheHistory() {
        String first = db.insertResultGetLocalId(finishedTest(UUID.randomUUID().toString()));
        db.insertResultGetLocalId(finishedTest(UUID.randomUUID().toString()));

        // insertResultGetLocalId returned the guid, so deleteResult gets the guid, and
        // getLocalIdFromGuid then finds no row for it.
        assertTrue(db.deleteResult(first));
        try (Cursor rows = db.getLocalIdFromGuid(first)) {
            assertEquals(0, rows.getCount());
        }
        // deleteAllResults removes the remaining second result, leaving nothing stored.
        assertTrue(db.deleteAllResults());
        assertFalse(db.hasTestResultsStored());
    }
}
