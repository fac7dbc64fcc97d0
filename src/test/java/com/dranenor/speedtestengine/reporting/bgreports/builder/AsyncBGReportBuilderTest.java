/*
 * One test wraps a recording report builder in the async wrapper over a single named worker
 * thread, then checks where and in what order the inner builder's calls run. createReport is
 * awaited through a latch because its listener fires on the worker. finishReport is then queued,
 * and shutting down and awaiting the worker ensures both calls have run before the lists are read.
 */
package com.dranenor.speedtestengine.reporting.bgreports.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dranenor.framework.ConfigurationListener;
import com.dranenor.speedtestengine.reporting.DenyList;
import com.dranenor.speedtestengine.reporting.bgreports.ReportBuilder;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** A background report's work runs on the worker, and its caller only ever sees the wrapper. */
public class AsyncBGReportBuilderTest {

    /** Records the thread and trigger of each call, and says it is done at once. */
    private static final class Recorder implements ReportBuilder {
        /**
         * Calls and thread names are appended together under one lock, so entries at the same
         * index belong to the same call.
         */
        final List<String> calls = new ArrayList<>();
        final List<String> threads = new ArrayList<>();

        @Override
        public String getReportId() {
            return "guid-1";
        }

        @Override
        public void createReport(String trigger, String tag, DenyList deny,
                ConfigurationListener<ReportBuilder> listener) {
            record("create " + trigger + " " + tag);
            // Reports itself as configured, and the test expects the wrapper to pass itself to the
            // caller instead.
            listener.onConfigured(this);
        }

        @Override
        public void createReport(String trigger, String tag, ConfigurationListener<ReportBuilder> listener) {
            // The short form supplies the default deny list and delegates to the full form.
            createReport(trigger, tag, DenyList.createDefault(), listener);
        }

        @Override
        public void finishReport() {
            record("finish");
        }

        private synchronized void record(String call) {
            calls.add(call);
            threads.add(Thread.currentThread().getName());
        }
    }

    @Test
    public void createAndFinishRunOnTheWorkerAndTheListenerGetsTheWrapper() throws Exception {
        // A single thread runs tasks in submission order, and its name lets the test see which
        // thread ran each call.
        ExecutorService worker = Executors.newSingleThreadExecutor(r -> new Thread(r, "report-worker"));
        try {
            Recorder inner = new Recorder();
            AsyncBGReportBuilder builder = AsyncBGReportBuilder.wrap(worker, inner);
            assertEquals("guid-1", builder.getReportId());

            CountDownLatch created = new CountDownLatch(1);
            AtomicReference<ReportBuilder> told = new AtomicReference<>();
            builder.createReport("timer", "night", done -> {
                told.set(done);
                created.countDown();
            });
            // Waits up to five seconds for the listener, and a false result fails the test.
            assertTrue(created.await(5, TimeUnit.SECONDS));
            builder.finishReport();
            // Shutdown still runs work already queued, so the finish call has run once termination
            // is confirmed.
            worker.shutdown();
            assertTrue(worker.awaitTermination(5, TimeUnit.SECONDS));

            // The listener receives the wrapper, not the inner recorder that configured it.
            assertSame(builder, told.get());
            assertEquals(List.of("create timer night", "finish"), inner.calls);
            assertEquals(List.of("report-worker", "report-worker"), inner.threads);
        } finally {
            // Stops the worker if an assertion fails before the normal shutdown.
            worker.shutdownNow();
        }
    }
}
