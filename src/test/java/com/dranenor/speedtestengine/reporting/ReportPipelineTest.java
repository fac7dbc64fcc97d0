/*
 * Drives in-progress reports through merge, process and delete against an in-memory SQLite
 * database, then reads back what reached the upload queue. setUp hands one single-thread executor
 * to the queue processor, the pipeline's scheduler and the report factory, so all database work
 * and the test's own reads run one after another on that thread. Processing finishes
 * asynchronously, so the tests poll the stored rows until enough of them are in the saved state.
 * The geocoder is a Robolectric shadow, so each test decides what address lookups return.
 */
package com.dranenor.speedtestengine.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.speedtestengine.DaoAccessor;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportBuilderDelegateImpl;
import com.dranenor.speedtestengine.reporting.dao.Report;
import com.dranenor.speedtestengine.reporting.dao.ReportingDao;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * A report built in parts: merged while in progress, reverse geocoded by the report pipeline when
 * processed, then queued (greenDAO) for upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportPipelineTest {
    private SQLiteDatabase db;
    private DaoAccessor daoAccessor;
    private ExecutorService worker;
    private Geocoder geocoder;
    private InProgressReportFactory factory;

    @Before
    public void setUp() {
        // create(null) opens a fresh in-memory database, so each test starts from the empty tables
        // made on the next line and nothing survives db.close().
        db = SQLiteDatabase.create(null);
        ReportingDao.createTables(db);
        daoAccessor = new DaoAccessor(db);
        // This is the only worker thread: it becomes the pipeline's scheduler and the executor of
        // the queue processor and the report factory, and onWorker submits to it too.
        worker = Executors.newSingleThreadExecutor();
        ActiveReportFactory activeReports = new ActiveReportFactory(daoAccessor);
        PartialFailedConfig config = PartialFailedConfig.getDefaults();
        ReportQueue queue = new ReportQueue(config, daoAccessor);
        ReportManager manager = new ReportManagerImpl(
                new ReportQueueProcessor(config, new OkHttpClient(), worker, queue, null), queue, activeReports);
        geocoder = new Geocoder(ApplicationProvider.getApplicationContext(), Locale.US);
        ReportPipeline pipeline = new ReportPipeline(Schedulers.from(worker), manager, () -> geocoder);
        factory = new InProgressReportFactory(worker, activeReports, pipeline);
    }

    @After
    public void tearDown() throws Exception {
        // Draining the worker before the database closes keeps queued tasks from running against a
        // closed connection; the wait is capped at 10 s.
        worker.shutdown();
        worker.awaitTermination(10, TimeUnit.SECONDS);
        db.close();
    }

    private <T> T onWorker(Callable<T> work) throws Exception {
        // Blocks for up to 30 s, so a stuck task fails the test with TimeoutException; an
        // exception thrown by the task arrives wrapped in ExecutionException.
        return worker.submit(work).get(30, TimeUnit.SECONDS);
    }

    /** The reports handed to the upload queue (saved, no longer active). */
    private List<Report> queuedReports(int expected) throws Exception {
        // After 20 s the wait gives up and returns whatever it found, so a shortfall shows up in
        // the caller's size assertion instead of a hung test.
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            List<Report> reports = onWorker(() -> daoAccessor.getReportDao().loadAll());
            // Rows in any other status, such as a report still being built, do not count toward
            // the wait.
            reports.removeIf(report -> report.getStatus() != ReportRecord.STATE_SAVED);
            // With expected 0 the first pass returns at once, so the deletion test checks the
            // current state rather than waiting.
            if (reports.size() >= expected || System.currentTimeMillis() > deadline) {
                return reports;
            }
            Thread.sleep(50);
        }
    }

    /**
     * The JSON is parsed at call time, so malformed text throws here before merge ever sees it.
     */
    private static Single<JSONObject> part(String json) throws Exception {
        return Single.just(new JSONObject(json));
    }

    @Test
    public void processedReportCarriesItsPartsAndAddressAndIsQueued() throws Exception {
        Address address = new Address(Locale.US);
        address.setCountryCode("DE");
        address.setLocality("Berlin");
        address.setAddressLine(0, "Unter den Linden 1");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));

        InProgressReport report = factory.create("guid-1", 1);
        // Each merge is awaited before the next starts, so the location part is in the report
        // before the config part is merged.
        report.merge(part("{\"start\":{\"location\":{\"latitude\":52.517,\"longitude\":13.389}}}")).blockingAwait();
        report.merge(part("{\"config\":{\"trigger\":\"timer\"}}")).blockingAwait();
        ConsumerReportBuilderDelegateImpl consumers = new ConsumerReportBuilderDelegateImpl();
        JSONObject app = new JSONObject("{\"build\":\"local\"}");
        JSONObject user = new JSONObject("{\"id\":\"u1\"}");
        consumers.setAppDataProvider(() -> Maybe.just(app));
        consumers.setUserDataProvider(() -> Maybe.just(user));
        // The deny list names "user", so the user section supplied above is withheld while the app
        // section goes in; the assertions below check both.
        consumers.onStartDataCompleted(report, new ReportDenyListImpl(Set.of("user"), Collections.emptyMap()));
        // This timed wait returns false on timeout instead of throwing, so the polling in
        // queuedReports does the real check.
        report.process().blockingAwait(20, TimeUnit.SECONDS);

        List<Report> queued = queuedReports(1);
        assertEquals(1, queued.size());
        assertEquals("guid-1", queued.get(0).getGuid());
        JSONObject data = new JSONObject(queued.get(0).getData());
        assertEquals("timer", data.getJSONObject("config").getString("trigger"));
        assertEquals("local", data.getJSONObject("app").getString("build"));
        assertFalse(data.has("user"));
        // The looked-up address is written next to the coordinates it came from, as
        // start.location.address with countryCode and an addressLines array.
        JSONObject located = data.getJSONObject("start").getJSONObject("location").getJSONObject("address");
        assertEquals("DE", located.getString("countryCode"));
        assertEquals("Unter den Linden 1", located.getJSONArray("addressLines").getString(0));
    }

    @Test
    public void geocoderRefusalIsReportedInTheAddressAndAReportWithoutLocationGetsNone() throws Exception {
        InProgressReport located = factory.create("with-location", 1);
        // A latitude of 95.5 is outside the ±90 range; the assertion below expects the refused
        // lookup to be recorded as an IllegalArgumentException under end.location.address.error.
        located.merge(part("{\"end\":{\"location\":{\"latitude\":95.5,\"longitude\":2.5}}}")).blockingAwait();
        located.process().blockingAwait(20, TimeUnit.SECONDS);
        InProgressReport plain = factory.create("without-location", 1);
        // This report carries no location part, and the test expects it to gain no end section.
        plain.merge(part("{\"config\":{}}")).blockingAwait();
        plain.process().blockingAwait(20, TimeUnit.SECONDS);

        List<Report> queued = queuedReports(2);
        assertEquals(2, queued.size());
        for (Report report : queued) {
            JSONObject data = new JSONObject(report.getData());
            if (report.getGuid().equals("with-location")) {
                JSONObject error = data.getJSONObject("end").getJSONObject("location")
                        .getJSONObject("address").getJSONObject("error");
                assertEquals("java.lang.IllegalArgumentException",
                        error.getJSONArray("exceptions").getJSONObject(0).getString("class"));
            } else {
                assertFalse(data.has("end"));
            }
        }
    }

    @Test
    public void deletedReportIsNeitherMergedNorQueued() throws Exception {
        InProgressReport report = factory.create("gone", 1);
        report.merge(part("{\"a\":1}")).blockingAwait();
        report.delete().blockingAwait(20, TimeUnit.SECONDS);

        // Completable.blockingGet returns the error instead of throwing it, so both refused calls
        // can be checked as values.
        Throwable merge = report.merge(part("{\"b\":2}")).blockingGet();
        Throwable process = report.process().blockingGet();

        assertTrue(merge instanceof InProgressReport.AlreadyDeletedException);
        assertTrue(process instanceof InProgressReport.AlreadyDeletedException);
        // No row remains in any status, not merely none in the saved state.
        assertEquals(0, onWorker(() -> daoAccessor.getReportDao().loadAll()).size());
        assertEquals(0, queuedReports(0).size());
    }
}
