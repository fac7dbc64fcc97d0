/*
 * Drives SuiteReportManagerImpl through a test's setup and then either its completion or a failed
 * stage. It then polls the in-memory database until the report with that guid is saved and
 * inspects the report's JSON. setUp puts the real in-progress report stack on one worker thread.
 * The manager's other collaborators are small replacements: a server manager that returns one
 * fixed server, a tracker with no snapshots, dynamic proxies for native libraries and purchases,
 * and a builder factory whose reports merge only an initiation field at start and nothing at the
 * end. The events list records the order of upload pause and resume, saving, result submission and
 * result push.
 */
package com.dranenor.speedtestengine.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtestengine.CompletedTestResult;
import com.dranenor.speedtestengine.ConnectionTestOptions;
import com.dranenor.speedtestengine.DaoAccessor;
import com.dranenor.speedtestengine.EnvironmentReport;
import com.dranenor.speedtestengine.LiveVpnStatus;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.ResultReporter;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.ServerResult;
import com.dranenor.speedtestengine.ServerSelection2;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.TestServer;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.reporting.dao.Report;
import com.dranenor.speedtestengine.reporting.dao.ReportingDao;
import com.dranenor.speedtestengine.reporting.models.ConnectionSnapshot;
import com.dranenor.speedtestengine.reporting.models.telephony.ServiceStateReport;
import com.dranenor.speedtestengine.server.TraceRouteReportBuilder;

import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The report of one speed test: built from the test's events, saved with the result (its id in the
 * report), then handed through the report pipeline to the upload queue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuiteReportManagerImplTest {
    /**
     * Filled by the upload listener, the result callbacks and the result reporter proxy; the tests
     * assert its exact contents.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Server 7 serves as the current, the selected and the closest server, which is why
     * config.server.id and closestServerId both read 7.
     */
    private final TestServer paris = new TestServer(7, "paris.example", 2.35, 48.85, "host7", "Paris ISP");
    private final ConnectionTestOptions options = ConnectionTestOptions.builder()
            .setSingleThreadedTest(false).setUserSelectedThreadingMode(false).setVpn(false).build();
    private SQLiteDatabase db;
    private DaoAccessor daoAccessor;
    private ExecutorService worker;
    private SuiteReportManagerImpl manager;
    /**
     * Handed out as the selection source until resetSelectionSource sets it to null; its method
     * "ping" shows up in the report as serverSelection.method.
     */
    private String selection = "{\"serverSelection\":{\"method\":\"ping\"}}";

    @Before
    public void setUp() {
        db = SQLiteDatabase.create(null);
        ReportingDao.createTables(db);
        daoAccessor = new DaoAccessor(db);
        worker = Executors.newSingleThreadExecutor();
        ActiveReportFactory activeReports = new ActiveReportFactory(daoAccessor);
        ReportQueue queue = new ReportQueue(PartialFailedConfig.getDefaults(), daoAccessor);
        ReportManager reportManager = new ReportManagerImpl(new ReportQueueProcessor(PartialFailedConfig.getDefaults(),
                new OkHttpClient(), worker, queue, null), queue, activeReports);
        InProgressReportFactory reports = new InProgressReportFactory(worker, activeReports,
                new ReportPipeline(Schedulers.from(worker), reportManager, () -> null));

        // This proxy answers false from boolean methods and null from all others.
        NativeLibraryLoader libraries = (NativeLibraryLoader) Proxy.newProxyInstance(
                NativeLibraryLoader.class.getClassLoader(), new Class<?>[]{NativeLibraryLoader.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        // Built with null dependencies. The overrides supply the fixed server, the selection
        // string and one successful ping result, whose latency of 12 reappears in
        // closestPingDetails.
        ServerManager servers = new ServerManager(null, libraries, null, null, null, null) {
            @Override public TestServer getCurrentServer() { return paris; }
            @Override public List<ServerResult> getSelectedServers() {
                return Collections.singletonList(ServerResult.success(paris, ServerResult.PingStats.of(12, 3)));
            }
            @Override public String getSelectionSource() { return selection; }
            @Override public void resetSelectionSource() { selection = null; }
        };
        // Its start and finish calls bracket the saving and the submission in the expected event
        // order.
        LegacyReportUploadListener policy = new LegacyReportUploadListener() {
            @Override public void onUploadStarted() { events.add("reporting paused"); }
            @Override public void onUploadFinished() { events.add("reporting resumed"); }
        };
        // Runnable::run runs each task it is given at once, on the calling thread.
        ReportBuilderFactoryWithSuite factory = new ReportBuilderFactoryWithSuite(null, Runnable::run, worker,
                null, null, null, null, null, null, null, new TraceRouteReportBuilder(null), null, null, policy,
                servers, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null) {
            /** The report over a real in-progress report; its device start and end sections are left out. */
            @Override
            protected ReportBuilder buildReport(String guid, int kind, EnvironmentReport.ReportOptions o, boolean skipEnd) {
                // Each builder wraps a real in-progress report from the factory built above, so
                // everything it merges goes through the pipeline into the queue.
                return new ReportBuilder(null, null, null, null, null, null, null, null, null, null, null, null,
                        null, reports.create(guid, kind), guid, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, new CompositeReportSource(), false, null,
                        null) {
                    @Override public void startReportWithInitiation(LiveVpnStatus vpn, String reason) {
                        // Merges the start reason under config.initiation, which the first test
                        // expects to read "user".
                        mergeJson(JsonReportBuilder.buildJson(reason, "config", "initiation"));
                    }
                    @Override public void addEndData(LiveVpnStatus vpn) { }
                };
            }
        };
        // The tracker offers no connection snapshots and no service state report.
        ConnectionTracker tracker = new ConnectionTracker() {
            @Override public int getConnectionSnapshotCount() { return 0; }
            @Override public List<ConnectionSnapshot> getConnectionSnapshots() { return Collections.emptyList(); }
            @Override public ServiceStateReport getServiceStateReport() { return null; }
            @Override public void start() { }
            @Override public void stop() { }
            @Override public void clear() { }
        };
        // Every call on this proxy returns a one-element list holding purchase token-1, which the
        // report carries under user.purchases.
        PurchaseTokensReportManager purchases = (PurchaseTokensReportManager) Proxy.newProxyInstance(
                PurchaseTokensReportManager.class.getClassLoader(), new Class<?>[]{PurchaseTokensReportManager.class},
                (proxy, method, args) -> Collections.singletonList(new PurchaseReport("token-1", "premium", null, null, null)));
        manager = new SuiteReportManagerImpl(factory, tracker, purchases);
    }

    @After
    public void tearDown() throws Exception {
        // Draining the worker first lets queued pipeline and database tasks finish before the
        // database closes.
        worker.shutdown();
        worker.awaitTermination(10, TimeUnit.SECONDS);
        db.close();
    }

    private void setUpTest(String guid) throws Exception {
        // The callbacks record "saving" on a tick and "result pushed" on the result, placing both
        // among the events.
        manager.onTestSetup(SpeedTestConfig.createDefault(), new ServerSelection2(paris, 1), new IspInfo("Paris ISP", 0),
                SpeedTestResult.Protocol.Tcp, guid, options, new TestResultCallbacks() {
                    @Override public void onResult() { events.add("result pushed"); }
                    @Override public void onTick() { events.add("saving"); }
                });
        // The closest-server details are merged from the background worker.
        worker.submit(() -> null).get(10, TimeUnit.SECONDS);
    }

    private JSONObject queuedReport(String guid) throws Exception {
        // Polls every 50 ms for up to 20 s, reading on the worker; if the saved row never appears,
        // it fails with the guid in the message.
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            for (Report report : worker.submit(() -> daoAccessor.getReportDao().loadAll()).get(10, TimeUnit.SECONDS)) {
                // Rows with this guid that are still being built are skipped until their status
                // becomes saved.
                if (report.getGuid().equals(guid) && report.getStatus() == ReportRecord.STATE_SAVED) {
                    return new JSONObject(report.getData());
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("report " + guid + " was not queued");
    }

    @Test
    public void finishedTestIsSavedAndItsReportQueuedWithTheResultId() throws Exception {
        setUpTest("suite-1");
        // Every call on this reporter records "result submitted" and reports progress 4242 to the
        // listener in the third argument; the report is expected to carry that value as
        // save.resultId.
        ResultReporter saver = (ResultReporter) Proxy.newProxyInstance(ResultReporter.class.getClassLoader(),
                new Class<?>[]{ResultReporter.class}, (proxy, method, args) -> {
                    events.add("result submitted");
                    ((ResultReporter.ProgressListener) args[2]).onProgress(4242L);
                    return null;
                });
        manager.onTestComplete(new CompletedTestResult(saver, null, SpeedTestConfig.createDefault()), options);

        JSONObject report = queuedReport("suite-1");
        JSONObject config = report.getJSONObject("config");
        assertEquals("user", config.getString("initiation"));
        assertEquals(7, config.getJSONObject("server").getInt("id"));
        assertEquals("auto", config.getJSONObject("server").getString("selectionMethod"));
        assertEquals("tcp", config.getString("testMethod"));
        assertEquals(7, config.getInt("closestServerId"));
        assertEquals(12, config.getJSONArray("closestPingDetails").getJSONObject(0).getInt("latency"));
        assertEquals("ping", report.getJSONObject("serverSelection").getString("method"));
        assertEquals("Paris ISP", report.getJSONObject("start").getJSONObject("provider").getString("displayProvider"));
        assertEquals("token-1", report.getJSONObject("user").getJSONArray("purchases").getJSONObject(0).getString("token"));
        assertEquals(4242, report.getJSONObject("save").getLong("resultId"));
        // Upload is paused before saving and resumed after submission, and the result is pushed
        // last.
        assertEquals(Arrays.asList("reporting paused", "saving", "result submitted", "reporting resumed", "result pushed"),
                events);
    }

    @Test
    public void failedStageIsReportedUnderItsStageAndSentWithoutSaving() throws Exception {
        setUpTest("suite-2");
        manager.onStageStart(2);
        // A failure of stage 2 with an IOException is expected under download.error, with the
        // exception's class as the first entry.
        manager.onStageError(2, options, new IOException("connection reset"));

        JSONObject report = queuedReport("suite-2");
        assertEquals("java.io.IOException", report.getJSONObject("download").getJSONObject("error")
                .getJSONArray("exceptions").getJSONObject(0).getString("class"));
        assertFalse(report.has("save"));
        // A failed stage queues the report with no save section, and none of the recorded
        // callbacks fire.
        assertEquals(Collections.emptyList(), events);
    }
}
