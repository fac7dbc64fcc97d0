/*
 * Drives ResultReporterImpl end to end against a local StandInServer under Robolectric. reporter()
 * wires the real integration helper with fakes and the test's config, and config() points the
 * engine config at the server. runAndSubmit() replays the dispatcher's call order and pumps the
 * main looper until the Outcome listener hears back. The tests then read the server's JSON-lines
 * state files and the SpeedTestDatabase history. setUp and tearDown own the settings context, the
 * database and the two executors that every reporter built here runs on.
 */
package com.dranenor.speedtestengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.SparseIntArray;

import com.dranenor.androidcompat.SubscriptionCompat2;
import com.dranenor.framework.Optional;
import com.dranenor.mobile4.app.AppModule;
import com.dranenor.speedtest.app.BuildInfoManager;
import com.dranenor.speedtest.app.ZDBBEvents;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.utils.Salter;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.speedtestengine.reporting.IspInfo;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.reporting.bgreports.policy.FusedLocationProvider;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;
import com.dranenor.speedtestengine.reporting.models.LocaleReport;
import com.dranenor.speedtestengine.reporting.models.StorageReport2;
import com.dranenor.speedtestengine.reporting.subreports.FusedLocationReport;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;
import com.dranenor.speedtestengine.server.TraceRouteReportBuilder;
import com.dranenor.telephony.SignalStrengthMonitor;
import com.dranenor.speedtest.utils.Clock;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Submitting a finished result: ResultReporterImpl, built the way AppModule builds it, posts the
 * result form to the stand-in server (AppModule's engine config, pointed there by the results.url
 * setting), takes the server's id for the result (in the local history
 * too) and then posts the extended report; an error answer ends in the error callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultReporterTest {

    /** What the reporter told its caller. */
    private static class Outcome implements ResultReporter.ProgressListener {
        /**
         * Synchronized because the reporter calls back from worker threads while the test thread
         * polls isEmpty; the order of entries lets a test assert that exactly one callback
         * arrived, and which one.
         */
        final List<String> events = Collections.synchronizedList(new ArrayList<>());
        /**
         * Volatile so the polling test thread sees an id written by a callback on another thread.
         */
        volatile long resultId;
        volatile Exception error;

        /**
         * The success path: it records the id the reporter hands over.
         */
        @Override public void onProgress(long resultId) {
            this.resultId = resultId;
            events.add("success");
        }

        @Override public void onError(Exception e) {
            error = e;
            events.add("error");
        }

        /**
         * A partial error carries both an id and a cause, so it records both.
         */
        @Override public void onPartialError(long resultId, Exception e) {
            this.resultId = resultId;
            error = e;
            events.add("partial");
        }
    }

    /** The local history (SpeedTestDatabase), as the app's results repository keeps it. */
    private static class History implements SpeedTestResultPersistenceHandler {
        @Override public Single<String> saveSpeedTestResult(SpeedTestResult result) {
            // fromCallable defers the database write until the reporter subscribes, then emits the
            // string that saveResult returns.
            return Single.fromCallable(() -> SpeedTestDatabase.saveResult(result));
        }

        @Override public Completable updateSpeedTestResultWithId(String guid, long resultId) {
            // Writes the server's id onto the row with this guid later, when subscribed;
            // storedResultId reads it back.
            return Completable.fromAction(() -> SpeedTestDatabase.updateResultId(guid, resultId));
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Name of each SpeedTestHandlerMetrics method the reporter calls, in call order; synchronized
     * because the calls come from worker threads.
     */
    private final List<String> metrics = Collections.synchronizedList(new ArrayList<>());
    /**
     * Holds the size of each data list passed to speedTestsComplete, so its length counts the
     * calls.
     */
    private final List<Integer> zdbbReports = new ArrayList<>();
    /**
     * Single-thread executor given to the helper alongside pool; both are created per test in
     * setUp and interrupted in tearDown.
     */
    private ExecutorService serialWorker;
    private ExecutorService pool;

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        // Builds a JDK dynamic proxy for one interface, so a fake needs only a handler for the
        // methods it cares about.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    private static Object falseOrNull(java.lang.reflect.Method method) {
        // A primitive boolean return cannot take null when the proxy unboxes it, so such methods
        // answer false; every other method answers null.
        return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
    }

    @Before
    public void setUp() {
        // The settings context must be set before any SettingsDbShim built in reporter() reads or
        // writes settings.
        StaticSettingsDb.setContext(context);
        SpeedTestDatabase.initialize(context);
        // Only phone state is granted, which matches the permissions fake built in reporter().
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        serialWorker = Executors.newSingleThreadExecutor();
        pool = Executors.newFixedThreadPool(2);
    }

    @After
    public void tearDown() {
        // shutdownNow interrupts any upload still running so it cannot outlive the test; the
        // database it writes to is closed after that.
        serialWorker.shutdownNow();
        pool.shutdownNow();
        SpeedTestDatabase.close();
    }

    /**
     * Builds the reporter as the app graph does, with a fake for each dependency that would reach
     * hardware or outside services. Each call makes fresh fakes, but they share this test's
     * executors, metrics list and zdbbReports.
     */
    private ResultReporter reporter(SpeedTestConfig config) {
        // Phone state is granted (the onboarding's grant); every other permission is not.
        PermissionsChecker permissions = proxy(PermissionsChecker.class, (p, m, a) ->
                m.getName().equals("isTelephonyPermissionGranted") ? Boolean.TRUE : falseOrNull(m));
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // No last known location and no updates, so the fused location report never gets a fix.
        FusedLocationProvider noFix = new FusedLocationProvider() {
            @Override public Single<Optional<Location>> getLastKnownLocation() { return Single.just(Optional.create(null)); }
            @Override public Observable<Location> requestLocationUpdates(int priority, long interval) { return Observable.empty(); }
        };
        DeviceReport.Factory deviceReports = DeviceReport.createFactory(context, permissions, ctx -> "android-id-1",
                (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE),
                new StorageReport2.StorageReportCollector(context), () -> false,
                new LegacyDeviceIdDataSource(context), new BuildInfoManager(), new DeviceIdManager(),
                LocaleReport.factory(context), new AutomationUsageManager(new SettingsDbShim()));
        SignalStrengthMonitor signal = new SignalStrengthMonitor();
        // each subscription the device reports gets its telephony manager (the default one)
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        SparseIntArray subscriptions = SubscriptionCompat2.getSubIdToSlotMap(context.getSystemService(SubscriptionManager.class));
        // Robolectric's shadow maps each subscription id to the default manager; this is done
        // before startListening is called.
        for (int i = 0; i < subscriptions.size(); i++) {
            shadowOf(telephony).setTelephonyManagerForSubscriptionId(subscriptions.keyAt(i), telephony);
        }
        signal.startListening(context);
        // Extended reports are switched on, so the reporter posts the extended report after the
        // result upload, which both server-backed tests check.
        PartialFailedConfig reports = PartialFailedConfig.getDefaults();
        reports.setSendExtendedReports(true);
        ResultReporterImpl.IntegrationHelper helper = new ResultReporterImpl.IntegrationHelper(
                context,
                serialWorker,
                pool,
                proxy(SpeedTestHandlerMetrics.class, (p, m, a) -> {
                    metrics.add(m.getName());
                    return null;
                }),
                new ZDBBEvents() {
                    @Override public void initialize() { }
                    // Counts each completion report by the size of its data list.
                    @Override public void speedTestsComplete(List<? extends org.apache.http.NameValuePair> data) { zdbbReports.add(data.size()); }
                },
                new SettingsDbShim(),
                () -> false,
                new TraceRouteReportBuilder(Clock.getInstance()),
                new Salter("4.0.0", "android-id-1"),
                new CurrentLocationManager(pool, locationManager, permissions).getBackgroundLocationRefresher(),
                proxy(SpeedTestSimListener.class, (p, m, a) -> falseOrNull(m)),
                signal,
                new LocationReport(locationManager, new FusedLocationReport(noFix, Clock.getInstance(), permissions), permissions),
                permissions,
                deviceReports,
                () -> new Geocoder(context),
                proxy(ReportVpnInfo.class, (p, m, a) -> falseOrNull(m)),
                new DeviceIdManager(),
                proxy(ConfigurationProvider.class, (p, m, a) -> m.getName().equals("getConfig") ? config : falseOrNull(m)),
                () -> reports,
                // the device is on Wi-Fi
                new LegacyNetworkDataSource(context, proxy(ConnectivityChangeCoordinator.class, (p, m, a) -> falseOrNull(m))) {
                    // Fixed to Wi-Fi, which the first test expects back as the history row's
                    // connection type.
                    @Override public int getConnType() { return NetworkType.Wifi.getValue(); }
                },
                new LegacyDeviceIdDataSource(context),
                new History());
        return new ResultReporterImpl(helper);
    }

    /** The engine config as the app graph gives it, its result URL set to the server by "results.url". */
    private SpeedTestConfig config(StandInServer server) {
        System.setProperty("results.url", server.url("/api/android.php"));
        try {
            SpeedTestConfig config = new AppModule((Application) context).providesDefaultEngineConfig();
            // Extended reports go to a second path, whose posts the server records in
            // extended.jsonl.
            config.setMobileApiUrl(server.url("/api/android/extended"));
            return config;
        } finally {
            // Cleared in finally so the property cannot leak into later tests, even if building
            // the config throws.
            System.clearProperty("results.url");
        }
    }

    private static SpeedTestResult finishedResult(String guid) {
        // Sets each field the form assertions check; guid may be null, and the server refuses
        // that.
        SpeedTestResult result = new SpeedTestResult();
        result.setResultGuid(guid);
        // 1,562,500 bytes per second; the first test expects the form's download as 12500, which
        // is 1,562,500 × 8 / 1000 (upload: 781,250 gives 6250).
        result.setDownloadBytesPerSecond(12_500_000L / 8);  // download, bytes per second
        result.setUploadBytesPerSecond(6_250_000L / 8);     // upload
        result.setLatencyMs(18);               // latency, ms
        result.setServerId(1003);              // server id
        result.setServerHost("Stand-in 1003"); // server name
        result.setSponsorName("Stand-in sponsor");
        result.setClientInfo(IspInfo.of("Loopback ISP"));
        result.setStatus(LocationSource.Unknown);
        result.setTimestamp(new java.util.Date());
        return result;
    }

    /** Runs a test's reporting as the report dispatcher does, then submits it. */
    private static void runAndSubmit(ResultReporter reporter, SpeedTestResult result, SpeedTestConfig config,
            Outcome outcome) throws InterruptedException {
        // The dispatcher's order is onFailed with no error, then onServersLoaded, then
        // createResult builds the ServerResult that onResult uploads; the loop below waits for its
        // callback.
        reporter.onFailed(result, config, null);
        reporter.onServersLoaded(result, config);
        ResultReporter.ServerResult forUpload = reporter.createResult(result);
        reporter.onResult(forUpload, config, outcome);
        // Polls for up to 20 s until any callback lands, advancing the main looper 50 ms per pass
        // and sleeping 20 ms of real time so worker threads run. On timeout it just returns, and
        // the caller's assertion on events fails.
        long deadline = System.currentTimeMillis() + 20_000;
        while (outcome.events.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private interface Check {
        boolean holds() throws Exception;
    }

    /**
     * Unlike runAndSubmit, it re-checks the condition after the 10 s deadline and fails the test
     * if it still does not hold.
     */
    private static void waitFor(Check check) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!check.holds() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(check.holds());
    }

    /** The result id the local history keeps for a result. */
    private static long storedResultId(String guid) {
        TestResultCursor row = SpeedTestDatabase.getResultByGuid(guid);
        // Fails the test if the history has no row for this guid.
        assertTrue(row.getCursor().moveToFirst());
        return row.toResult().getResultId();
    }

    /**
     * Reads a JSON-lines state file written by the server, one object per line; a file that does
     * not exist yet gives an empty list rather than an error.
     */
    private static List<JSONObject> records(File file) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        if (file.exists()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                out.add(new JSONObject(line));
            }
        }
        return out;
    }

    @Test
    public void aFinishedResultIsUploadedAndTakesTheServersId() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            SpeedTestConfig config = config(server);
            // Distinct thread counts, so dtc and utc can each be traced to the TCP suite's
            // download or upload setting.
            config.getV3Config().setDownloadThreadCount(6);
            config.getV3Config().setUploadThreadCount(5);
            SpeedTestResult result = finishedResult("guid-1");
            result.setProtocol(SpeedTestResult.Protocol.Tcp);
            // The phone's software version is set on the shadow so it can be found as dsv in the
            // form.
            shadowOf(context.getSystemService(TelephonyManager.class)).setDeviceSoftwareVersion("sv-1");

            Outcome outcome = new Outcome();
            runAndSubmit(reporter(config), result, config, outcome);

            // The message argument is the error's text, so a failed run shows what went wrong.
            assertEquals(String.valueOf(outcome.error), Collections.singletonList("success"), outcome.events);
            List<JSONObject> results = records(server.stateFile("results.jsonl"));
            assertEquals(1, results.size());
            JSONObject form = results.get(0).getJSONObject("form");
            assertEquals("guid-1", form.getString("guid"));
            // 12500 and 6250 follow from the byte rates in finishedResult, each × 8 / 1000.
            assertEquals("12500", form.getString("download"));
            assertEquals("6250", form.getString("upload"));
            assertEquals("18", form.getString("ping"));
            assertEquals("1003", form.getString("serverid"));
            assertEquals("2", form.getString("preConnType"));
            // a TCP test reports the TCP suite's thread counts, and the phone's software version
            assertEquals("6", form.getString("dtc"));
            assertEquals("5", form.getString("utc"));
            assertEquals("sv-1", form.getString("dsv"));
            // the form travels with its salted checksum (hex HMAC-SHA256)
            assertEquals(64, results.get(0).getString("checksum").length());
            // the server's answer is the result's id: the caller's result and the history hold it
            assertEquals(1, outcome.resultId);
            assertEquals(1, result.getResultId());
            assertEquals(1, storedResultId("guid-1"));
            // filed under the network it ran on
            TestResultCursor row = SpeedTestDatabase.getResultByGuid("guid-1");
            assertTrue(row.getCursor().moveToFirst());
            // The connection type comes from the overridden getConnType in reporter().
            assertEquals(NetworkType.Wifi, row.toResult().getConnectionType());
            // then the extended report went up, encoded, naming the id
            List<JSONObject> extended = records(server.stateFile("extended.jsonl"));
            assertEquals(1, extended.size());
            assertEquals("application/octet-stream", extended.get(0).getString("contentType"));
            assertEquals("base64", extended.get(0).getString("transferEncoding"));
            // speedTestsComplete was called once, for the single upload.
            assertEquals(1, zdbbReports.size());
            assertTrue(metrics.toString(), metrics.contains("onResultUploaded"));
            // Exactly one extended upload finished; a duplicate report would raise this count to
            // two.
            assertEquals(metrics.toString(), 1, Collections.frequency(metrics, "extendedResultUploadDone"));
        }
    }

    @Test
    public void anErrorAnswerEndsInTheErrorCallback() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            SpeedTestConfig config = config(server);
            // a result without its guid is refused by the server (400)
            SpeedTestResult result = finishedResult(null);

            Outcome outcome = new Outcome();
            runAndSubmit(reporter(config), result, config, outcome);

            assertEquals(Collections.singletonList("error"), outcome.events);
            // The exception's message begins with the HTTP status the server answered.
            assertTrue(outcome.error.getMessage(), outcome.error.getMessage().startsWith("Response code 400"));
            // The refused post left no record in results.jsonl.
            assertTrue(records(server.stateFile("results.jsonl")).isEmpty());
            // the answer named no id, so the result holds none
            assertEquals(0, result.getResultId());
            // the extended report still follows (its outcome is not reported again)
            waitFor(() -> !records(server.stateFile("extended.jsonl")).isEmpty());
            assertEquals(Collections.singletonList("error"), outcome.events);
        }
    }

    @Test
    public void anUnreachableServerEndsInTheErrorCallback() throws Exception {
        // No StandInServer here: the default config is aimed at port 1 on loopback, where the
        // upload is expected to fail to connect.
        SpeedTestConfig config = SpeedTestConfig.createDefault();
        config.setApiUrl("http://127.0.0.1:1/api/android.php");
        Outcome outcome = new Outcome();
        runAndSubmit(reporter(config), finishedResult("guid-2"), config, outcome);

        assertEquals(Collections.singletonList("error"), outcome.events);
        // The failed upload is counted through SpeedTestHandlerMetrics.
        assertTrue(metrics.toString(), metrics.contains("onResultUploadFailed"));
        // saved in the history before the upload, still without a server id
        assertEquals(-1, storedResultId("guid-2"));
    }
}
