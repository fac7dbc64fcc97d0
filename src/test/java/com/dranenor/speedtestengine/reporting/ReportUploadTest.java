/*
 * Uploads queued reports to a StandInServer with ReportQueueProcessor.processBatches, then reads
 * back what the server stored. Reports are created through ActiveReportFactory and handed to the
 * queue on the single-thread executor. The processor gets that same executor, so the test's reads
 * and the processor's queue work never overlap. Each processor sends batches of 2 through a client
 * built with NetworkModule's factory methods. The server writes each report it keeps as a line of
 * reports.jsonl, which received() parses by guid.
 */
package com.dranenor.speedtestengine.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.mobile4.app.data.network.NetworkModule;
import com.dranenor.mobile4.app.data.network.NetworkModule_O2ObfuscatedHttpClientFactory;
import com.dranenor.mobile4.app.data.network.NetworkModule_ObfuscationInterceptorFactory;
import com.dranenor.speedtest.utils.Digester;
import com.dranenor.speedtest.utils.Salter;
import com.dranenor.speedtestengine.DaoAccessor;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.StandInServer;
import com.dranenor.speedtestengine.reporting.dao.Report;
import com.dranenor.speedtestengine.reporting.dao.ReportingDao;
import com.dranenor.speedtestengine.videostore.Result;
import com.dranenor.speedtestengine.videostore.ResultDao;
import com.dranenor.speedtestengine.videostore.ResultDatabase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Queued reports go up in batches to the reports endpoint of the stand-in server, which keeps them
 * and names the guids it accepted; accepted reports leave the queue, the rest stay for a retry.
 * They go through the client the graph gives the queue, which sends each batch encoded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportUploadTest {
    private SQLiteDatabase db;
    private DaoAccessor daoAccessor;
    private ReportQueue queue;
    private ActiveReportFactory reports;
    private ExecutorService executor;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        db = SQLiteDatabase.create(null);
        ReportingDao.createTables(db);
        daoAccessor = new DaoAccessor(db);
        queue = new ReportQueue(PartialFailedConfig.getDefaults(), daoAccessor);
        reports = new ActiveReportFactory(daoAccessor);
        executor = Executors.newSingleThreadExecutor();
        server = StandInServer.start();
    }

    @After
    public void tearDown() throws Exception {
        // The server is closed first; then the executor is drained so no processor task outlives
        // the database, which is closed last.
        server.close();
        executor.shutdown();
        executor.awaitTermination(10, TimeUnit.SECONDS);
        db.close();
    }

    /** Runs on the serial worker, as in the app: the queue's cached greenDAO queries are bound to it. */
    private <T> T onWorker(Callable<T> work) throws Exception {
        return executor.submit(work).get(30, TimeUnit.SECONDS);
    }

    private void queued(String guid, int type, JSONObject data) throws Exception {
        onWorker(() -> {
            // The cast requires the created report to implement ReportQueue.QueueCallback; once
            // handed to clearWith, the report is counted in the queue, as the empty-policy test
            // shows.
            ActiveReport report = reports.createReport(guid, type);
            report.setData(data);
            queue.clearWith((ReportQueue.QueueCallback) report);
            return null;
        });
    }

    private int upload(ReportQueueProcessor processor, IntegerSet policy) {
        // processBatches yields the number of reports uploaded. The 30 s timeout turns a hang into
        // an error, and blockingGet rethrows any failure as a RuntimeException, which the failure
        // tests catch.
        return processor.processBatches(policy).timeout(30, TimeUnit.SECONDS).blockingGet();
    }

    private int queueCount() throws Exception {
        return onWorker(() -> queue.count());
    }

    private ReportQueueProcessor processor(String url) {
        // Without a result store, the processor is given null for it.
        return processor(url, null);
    }

    private ReportQueueProcessor processor(String url, ResultDao videoStore) {
        PartialFailedConfig config = PartialFailedConfig.getDefaults();
        config.setUrl(url);
        // With a batch size of 2, three reports go up as a batch of 2 and a batch of 1, and both
        // reports of the unreachable-endpoint test fall into one batch.
        config.setBatchSize(2);
        NetworkModule module = new NetworkModule();
        // The client is assembled with the module's factory methods from a plain OkHttpClient and
        // an interceptor built over a Digester with fixed Salter inputs, rather than being the
        // bare OkHttpClient the other report tests use.
        OkHttpClient client = NetworkModule_O2ObfuscatedHttpClientFactory.o2ObfuscatedHttpClient(module,
                new OkHttpClient(), NetworkModule_ObfuscationInterceptorFactory.obfuscationInterceptor(module,
                        new Digester(new Salter("1.0", "5f3c1a2b4d6e7f80"))));
        // Sharing the executor with onWorker serializes the processor's queue access with the
        // test's own reads.
        return new ReportQueueProcessor(config, client, executor, queue, videoStore);
    }

    private Map<String, JSONObject> received() throws Exception {
        Map<String, JSONObject> byGuid = new HashMap<>();
        // Each line of the state file is one stored entry whose report object carries the guid; if
        // a guid appears twice, its last line wins.
        List<String> lines = Files.readAllLines(server.stateFile("reports.jsonl").toPath(), StandardCharsets.UTF_8);
        for (String line : lines) {
            JSONObject report = new JSONObject(line).getJSONObject("report");
            byGuid.put(report.getString("guid"), report);
        }
        return byGuid;
    }

    @Test
    public void queuedReportsAreUploadedInBatchesAndLeaveTheQueue() throws Exception {
        // Type 3 data uses flat keys that the upload converts. download 52.3 becomes
        // download.speed, download_bytes becomes download.bytes, dtc becomes
        // config.downloadThreadCount and serverId becomes config.server.id. The latitude and dsv
        // under pre.core become start.location.latitude and start.network.version.
        queued("speedtest-1", 3, new JSONObject()
                .put("download", 52.3).put("download_bytes", 1000)
                .put("dtc", 4).put("serverId", 7)
                .put("pre", new JSONObject().put("core", new JSONObject()
                        .put("timestamp", "2026-01-01").put("latitude", 52.5).put("dsv", "1.0"))));
        queued("speedtest-2", 3, new JSONObject().put("upload", 11.0));
        // The type 6 report is sent as stored, so the server files it under the guid field in its
        // own data.
        queued("video-lite", 6, new JSONObject().put("guid", "video-lite").put("kind", "stored as is"));

        int uploaded = upload(processor(server.url("/reports")), IntegerSet.of(3, 6));

        // Three reports in two batches: the returned count is the total over all batches.
        assertEquals(3, uploaded);
        assertEquals(0L, (long) onWorker(() -> daoAccessor.getReportDao().count()));
        Map<String, JSONObject> got = received();
        assertEquals(3, got.size());
        JSONObject converted = got.get("speedtest-1");
        // Conversion also adds schemaRevision 2 and, as checked further down, device.platform.
        assertEquals(2, converted.getInt("schemaRevision"));
        assertEquals(52.3, converted.getJSONObject("download").getDouble("speed"), 0);
        assertEquals(1000, converted.getJSONObject("download").getInt("bytes"));
        assertEquals(4, converted.getJSONObject("config").getInt("downloadThreadCount"));
        assertEquals(7, converted.getJSONObject("config").getJSONObject("server").getInt("id"));
        assertEquals(52.5, converted.getJSONObject("start").getJSONObject("location").getDouble("latitude"), 0);
        assertEquals("1.0", converted.getJSONObject("start").getJSONObject("network").getString("version"));
        assertEquals("android", converted.getJSONObject("device").getString("platform"));
        assertEquals("stored as is", got.get("video-lite").getString("kind"));
    }

    @Test
    public void anUploadedVideoReportLeavesItsStoredResultListedAndShareable() throws Exception {
        // The result database obtained from the application context gets one stored video result,
        // whose guid matches the report queued below.
        ResultDao videoStore = ResultDatabase.Companion.getDatabase(ApplicationProvider.getApplicationContext()).resultDao();
        onWorker(() -> {
            videoStore.insert(new Result("video-1", 1_000L, false, "ISP",
                    null, null, null, null, null, null, null, null, null, null, null, null, null));
            return null;
        });
        queued("video-1", 7, new JSONObject().put("guid", "video-1"));

        assertEquals(1, upload(processor(server.url("/reports"), videoStore), IntegerSet.of(7)));

        assertTrue(received().containsKey("video-1"));
        // After the upload the stored result is still there, and isSharable answers true for its
        // guid.
        assertEquals(1, videoStore.getAll().blockingGet().size());
        assertTrue(videoStore.isSharable("video-1").blockingGet());
    }

    @Test
    public void aReportTheServerDoesNotAcknowledgeStaysQueuedWithTheAttemptCounted() throws Exception {
        // This report is converted before sending, and the converted body carries its guid: the
        // server stores it as "acked", as the last assertion checks.
        queued("acked", 3, new JSONObject().put("upload", 11.0));
        // sent as stored, and its body carries no guid, so the server cannot name it
        queued("unacked", 6, new JSONObject().put("kind", "no guid"));

        try {
            upload(processor(server.url("/reports")), IntegerSet.of(3, 6));
            // When the server acknowledges only some of the guids, the whole run fails with a
            // RuntimeException that carries this message.
            fail("a partly refused batch fails the run");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("Could not save reports to server"));
        }

        // the accepted report is deleted on the worker after the failure was signalled
        List<Report> stored = onWorker(() -> daoAccessor.getReportDao().loadAll());
        assertEquals(1, stored.size());
        Report left = stored.get(0);
        assertEquals("unacked", left.getGuid());
        // The refused report is back in the saved state with one attempt recorded, ready for a
        // retry.
        assertEquals(1, left.getUploadAttempts());
        assertEquals(ReportRecord.STATE_SAVED, left.getStatus());
        assertTrue(received().containsKey("acked"));
    }

    @Test
    public void anUnreachableEndpointKeepsTheWholeBatch() throws Exception {
        int closedPort;
        // Binding port 0 on loopback picks a free port; closing the socket when the try ends
        // leaves that port with no listener in this test.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        queued("a", 3, new JSONObject().put("upload", 1.0));
        queued("b", 3, new JSONObject().put("upload", 2.0));

        try {
            upload(processor("http://127.0.0.1:" + closedPort + "/reports"), IntegerSet.of(3));
            fail("upload to a closed port fails");
        } catch (RuntimeException expected) {
            // the connection error
        }

        // Both reports stay queued, and the connection failure still counts one attempt against
        // each of them.
        assertEquals(2, queueCount());
        for (Report report : onWorker(() -> daoAccessor.getReportDao().loadAll())) {
            assertEquals(1, report.getUploadAttempts());
        }
    }

    @Test
    public void anEmptyPolicySendsNothing() throws Exception {
        queued("a", 3, new JSONObject());

        // An empty policy uploads nothing: the report stays queued and the server never creates
        // reports.jsonl, so no request reached it.
        assertEquals(0, upload(processor(server.url("/reports")), IntegerSet.empty()));
        assertEquals(1, queueCount());
        assertFalse(server.stateFile("reports.jsonl").exists());
    }
}
