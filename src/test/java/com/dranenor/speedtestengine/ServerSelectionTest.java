/*
 * Checks which server the selectors put first, against the local StandInServer, whose per-id paths
 * answer at different speeds. server() builds a TestServer whose name is the latency URL and whose
 * optional host:port allows a TCP measurement. select() starts a ServerSelector2 and pumps the
 * main looper until the Selection listener hears a pick or a failure. The ServerSelector cases
 * cover HTTP-only servers, a TCP-only success and a refused TCP port; the
 * SharedSuiteServerSelector cases cover ordering by latency and failure when no server answers.
 */
package com.dranenor.speedtestengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dranenor.speedtestengine.config.SpeedTestConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The server the test runs against: the candidate with the lowest measured latency. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerSelectionTest {

    private static final class Selection implements ServerSelector2.SelectionListener {
        /**
         * Stays null until onSelected and is compared by reference in select(); the source label
         * is ignored.
         */
        List<TestServer> selected;
        boolean failed;

        @Override
        public void onFailed() {
            failed = true;
        }

        @Override
        public void onSelected(List<TestServer> servers, String source) {
            selected = servers;
        }
    }

    private static TestServer server(StandInServer standIn, long id, String hostAndPort) {
        TestServer server = new TestServer();
        server.setId(id);
        // The path carries the server id, so each id gets its own latency answer from the server.
        server.setName(standIn.url("/speedtest/" + id + "/upload.php"));
        // A null host and port leaves only the HTTP measurement.
        server.setHostAndPort(hostAndPort);
        return server;
    }

    private static Selection select(ExecutorService executor, TestServer... servers) throws InterruptedException {
        SpeedTestConfig config = SpeedTestConfig.createDefault();
        // This selector reads its sample count from the suite config; the shared-suite test sets
        // the V3 config's count instead.
        config.getSuiteConfig().setSelectServerLatencySampleCount(3);
        return select(new ServerSelector(executor, config, Arrays.asList(servers)));
    }

    /** Starts the selection and runs the main looper until it selects or fails (30 s at most). */
    private static Selection select(ServerSelector2 selector) throws InterruptedException {
        Selection selection = new Selection();
        selector.setListener(selection);
        selector.start();
        long deadline = System.currentTimeMillis() + 30_000;
        // Waits up to 30 s; on timeout the returned Selection has neither outcome set.
        while (selection.selected == null && !selection.failed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return selection;
    }

    @Test
    public void theServerAnsweringSoonestIsSelected() throws Exception {
        ExecutorService executor = Executors.newCachedThreadPool();
        try (StandInServer standIn = StandInServer.start()) {
            // 1003 answers 120 ms late, 1001 at once (HTTP latency, no TCP address)
            Selection selection = select(executor, server(standIn, 1003, null), server(standIn, 1001, null));

            assertFalse(selection.failed);
            assertEquals(1001, selection.selected.get(0).getId());
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    public void theSharedSuiteSelectionPingsEachServerAndPutsTheSoonestFirst() throws Exception {
        try (StandInServer standIn = StandInServer.start()) {
            SpeedTestConfig config = SpeedTestConfig.createDefault();
            config.setConnectionCount(2);
            config.getV3Config().setSelectServerLatencySampleCount(3);
            // Both candidates use the server's own port, so only their ids and latency paths
            // differ.
            String tcp = "127.0.0.1:" + standIn.port();
            // 1003 answers 120 ms late, 1001 at once
            SharedSuiteServerSelector selector = new SharedSuiteServerSelector(config,
                    Arrays.asList(server(standIn, 1003, tcp), server(standIn, 1001, tcp)));
            Selection selection = select(selector);

            assertFalse(selection.failed);
            assertEquals(1001, selection.selected.get(0).getId());
            assertEquals(1003, selection.selected.get(1).getId());
            // One result for each candidate, and each must be successful.
            assertEquals(2, selector.getResults().size());
            for (ServerResult result : selector.getResults()) {
                assertTrue(result.getResult().isOk());
            }
        }
    }

    @Test
    public void theSharedSuiteSelectionFailsWhenNoServerAnswers() throws Exception {
        int closedPort;
        // Binding port 0 yields a free port; closing the socket leaves nothing listening there, so
        // connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        SpeedTestConfig config = SpeedTestConfig.createDefault();
        TestServer refusing = new TestServer();
        refusing.setId(1002);
        refusing.setHostAndPort("127.0.0.1:" + closedPort);
        // The only candidate has a TCP address and no name, so nothing else can be measured and
        // selection must fail.
        SharedSuiteServerSelector selector = new SharedSuiteServerSelector(config, Arrays.asList(refusing));
        Selection selection = select(selector);

        assertTrue(selection.failed);
        assertNull(selection.selected);
    }

    @Test
    public void aServerWithATcpAddressIsMeasuredThroughTheNativeSuite() throws Exception {
        ExecutorService executor = Executors.newCachedThreadPool();
        try (StandInServer standIn = StandInServer.start()) {
            // its HTTP latency file does not exist, so only the TCP measurement can succeed
            TestServer tcpOnly = server(standIn, 1004, "127.0.0.1:" + standIn.port());
            // The name is replaced with a path the server does not serve, which fails over HTTP as
            // in ServerLatencyTest.
            tcpOnly.setName(standIn.url("/elsewhere/upload.php"));

            Selection selection = select(executor, tcpOnly);

            assertFalse(selection.failed);
            assertNotNull(selection.selected);
            assertEquals(1004, selection.selected.get(0).getId());
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    public void aServerWhoseTcpPortRefusesIsMeasuredOverHttp() throws Exception {
        ExecutorService executor = Executors.newCachedThreadPool();
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try (StandInServer standIn = StandInServer.start()) {
            // The TCP measurement is refused, yet the server must still be selected, which can
            // only happen through its HTTP latency file.
            Selection selection = select(executor, server(standIn, 1002, "127.0.0.1:" + closedPort));

            assertFalse(selection.failed);
            assertNotNull(selection.selected);
            assertEquals(1002, selection.selected.get(0).getId());
        } finally {
            executor.shutdownNow();
        }
    }
}
