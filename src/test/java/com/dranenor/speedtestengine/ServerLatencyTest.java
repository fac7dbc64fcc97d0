/*
 * Measures latency to a path on the local StandInServer with ServerLatencyCheckerV2. ping() builds
 * a one-server check with three samples, runs it on the given executor and pumps the main looper
 * until the Outcome listener records a success or a failure. One test compares a server that
 * answers at once with one that answers 120 ms late; the other shows an unknown path failing.
 */
package com.dranenor.speedtestengine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtest.suite.SuiteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Latency to candidate servers, measured over HTTP as server selection does (ServerLatencyCheckerV2). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerLatencyTest {

    private static final class Outcome implements PingRequest.Listener {
        PingResult result;
        Exception failure;
        /**
         * Set by either callback; it ends the wait in ping().
         */
        boolean done;

        @Override
        public void onSuccess(PingResult result) {
            this.result = result;
            done = true;
        }

        @Override
        public void onFailure(Exception e) {
            failure = e;
            done = true;
        }
    }

    private static Outcome ping(ExecutorService executor, String url) throws InterruptedException {
        SuiteConfig config = new SuiteConfig();
        config.setSelectServerLatencySampleCount(3);
        TestServer server = new TestServer();
        // The checker is given the URL as the server's name, so the path chosen here decides which
        // answer the server gives.
        server.setName(url);
        ServerLatencyCheckerV2 checker = new ServerLatencyCheckerV2(executor, config);
        Outcome outcome = new Outcome();
        checker.setListener(outcome);
        checker.start(server);
        // Waits up to 15 s, idling the main looper 10 ms per pass; a timeout returns an Outcome
        // with done still false and both fields null.
        long deadline = System.currentTimeMillis() + 15_000;
        while (!outcome.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return outcome;
    }

    @Test
    public void nearerServerMeasuresLowerLatency() throws Exception {
        ExecutorService executor = Executors.newCachedThreadPool();
        try (StandInServer server = StandInServer.start()) {
            Outcome near = ping(executor, server.url("/speedtest/1001/upload.php"));
            Outcome far = ping(executor, server.url("/speedtest/1003/upload.php"));
            assertNull(near.failure);
            assertNull(far.failure);
            // server 1003 answers 120 ms late, 1001 at once
            assertTrue(far.result.getLatency() >= 120_000);
            assertTrue(near.result.getLatency() < far.result.getLatency());
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    public void serverAnsweringWithAnErrorFailsThePing() throws Exception {
        ExecutorService executor = Executors.newCachedThreadPool();
        try (StandInServer server = StandInServer.start()) {
            // the stand-in knows no latency file under this path
            Outcome outcome = ping(executor, server.url("/elsewhere/upload.php"));
            // The error answer reached onFailure, and no result was set.
            assertNotNull(outcome.failure);
            assertNull(outcome.result);
        } finally {
            executor.shutdownNow();
        }
    }
}
