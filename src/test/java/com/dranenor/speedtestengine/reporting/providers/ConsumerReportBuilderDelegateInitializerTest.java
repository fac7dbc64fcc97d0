/*
 * Checks that the initializer hands the delegate two data providers: app data with the number of
 * queued reports, and user data with whether signal scans are enabled. The reports are seeded in
 * an in-memory SQLite database and the opt-in in the settings store before initialize is called.
 * The anonymous delegate records each provider in a map under "app" or "user". Both Runnable::run
 * executors make the manager and the initializer run their tasks on the calling thread.
 */
package com.dranenor.speedtestengine.reporting.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.speedtestengine.DaoAccessor;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.SettingsDbShim;
import com.dranenor.speedtestengine.StaticSettingsDb;
import com.dranenor.speedtestengine.reporting.DenyList;
import com.dranenor.speedtestengine.reporting.InProgressReport;
import com.dranenor.speedtestengine.reporting.ReportQueue;
import com.dranenor.speedtestengine.reporting.ReportRecord;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManagerPersistenceImpl;
import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportBuilderDelegate;
import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportDataProvider;
import com.dranenor.speedtestengine.reporting.dao.Report;
import com.dranenor.speedtestengine.reporting.dao.ReportingDao;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** The start-up step that gives the report builder its app data (queued reports) and user data (signal scans). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsumerReportBuilderDelegateInitializerTest {

    @Test
    public void delegateGetsQueueCountAsAppDataAndSignalOptInAsUserData() throws Exception {
        // A null path opens an in-memory database, which is discarded when it is closed at the end
        // of the test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // The tables must exist before the DAO inserts into them.
        ReportingDao.createTables(db);
        DaoAccessor dao = new DaoAccessor(db);
        for (String guid : new String[] {"a", "b"}) {
            // Two saved reports with different guids are inserted, which is why the app data later
            // reports 2 queued reports.
            dao.getReportDao().insert(new Report(null, guid, 1, new Date(), new Date(0), 0,
                    ReportRecord.STATE_SAVED, "{}"));
        }
        // The static settings store is given the application context before any settings object is
        // created or written.
        StaticSettingsDb.setContext(ApplicationProvider.getApplicationContext());
        BGReportManagerPersistenceImpl settings = new BGReportManagerPersistenceImpl(new SettingsDbShim(), null);
        // The opt-in written here is expected to come back as signalScansEnabled in the user data.
        settings.setUserOptedIn(true);
        BGReportManager bgReportManager = new BGReportManager(Runnable::run, settings, null, null, null);
        Map<String, ConsumerReportDataProvider> got = new HashMap<>();

        // The queue reads the same DAO, so it sees the two rows inserted above.
        new ConsumerReportBuilderDelegateInitializer(new ReportQueue(PartialFailedConfig.getDefaults(), dao),
                bgReportManager, Runnable::run).initialize(new ConsumerReportBuilderDelegate() {
            // This callback is left empty, because the test checks only the two providers.
            @Override public void onStartDataCompleted(InProgressReport reportData, DenyList denyList) { }
            @Override public void setAppDataProvider(ConsumerReportDataProvider p) { got.put("app", p); }
            @Override public void setUserDataProvider(ConsumerReportDataProvider p) { got.put("user", p); }
        });

        // blockingGet waits for the app-data Single, which works here because its work runs
        // inline.
        assertEquals(2, got.get("app").getData().blockingGet().getInt("reportsInQueue"));
        JSONObject[] user = new JSONObject[1];
        // The user data is read by subscribing, and the test idles the main looper before reading
        // the result, so delivery is expected on that looper. The one-element array lets the
        // lambda store the value for the assertion.
        got.get("user").getData().subscribe(json -> user[0] = json);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(user[0].getBoolean("signalScansEnabled"));
        db.close();
    }
}
