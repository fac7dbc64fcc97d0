/*
 * Runs one traceroute per address on a fixed-size pool, started from its own background thread so
 * runTraceroutes returns at once. Each task builds a CollectTraceRouteWorker that carries the
 * shared session and connection flags. A single SentTraceRouteWorker runs last, once every task
 * has finished or been cancelled at the timeout.
 */
package com.obrazo.sdk.utils;

import android.content.Context;

import com.obrazo.sdk.database.MetricSource;
import com.obrazo.sdk.workers.BaseMetricsWorker;
import com.obrazo.sdk.workers.CollectTraceRouteWorker;
import com.obrazo.sdk.workers.SentTraceRouteWorker;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ParallelTracerouteRunner {

    public final List<InetAddress> addresses;
    public final int minHops, maxHops;
    public final int threadCount;
    public final long timeoutSeconds;
    public final MetricSource metricSource;

    public ParallelTracerouteRunner(List<InetAddress> addresses, int minHops, int maxHops, int maxThreads, long timeoutSeconds, MetricSource metricSource) {
        this.addresses = addresses;
        this.minHops = minHops;
        this.maxHops = maxHops;
        // The pool size is capped by the address count: 3 addresses with maxThreads 8 gives 3
        // threads. A zero or negative maxThreads makes threadCount non-positive, and
        // runTraceroutes then does nothing.
        this.threadCount = Math.min(addresses.size(), maxThreads);
        this.timeoutSeconds = timeoutSeconds;
        this.metricSource = metricSource;
    }

    public void runTraceroutes(Context context, String session, boolean backgroundParam, boolean dataTransferred, boolean isGoodConnection, boolean isBackground, boolean screenIsOn) {
        if (addresses == null || addresses.isEmpty() || threadCount <= 0) {
            return;
        }

        new Thread(() -> {
            ExecutorService executor = Executors.newFixedThreadPool(threadCount);
            try {
                // Each task takes a distinct index when it starts running, so indexes follow start
                // order rather than list order.
                AtomicInteger indexCounter = new AtomicInteger(0);
                for (InetAddress address : addresses) {
                    executor.submit(() -> {
                        CollectTraceRouteWorker worker = new CollectTraceRouteWorker(address, minHops, maxHops);
                        worker.tracerouteAddressIndex = indexCounter.getAndIncrement();
                        worker.session = session;
                        // This is a static field, so every task writes the same shared value
                        // instead of setting it per worker.
                        BaseMetricsWorker.background = backgroundParam;
                        worker.dataTransferred = dataTransferred;
                        worker.isGoodConnection = isGoodConnection;
                        worker.isBackground = isBackground;
                        worker.screenIsOn = screenIsOn;
                        worker.metricSource = this.metricSource;
                        worker.total = this.threadCount;
                        worker.execute(context);
                    });
                }
                // Stops new submissions while tasks already queued still run.
                executor.shutdown();

                // laukiam kol visi backgnd threads baigsis ar kol time out
                try {
                    // Once timeoutSeconds has passed, running tasks are interrupted and queued
                    // ones are dropped.
                    if (!executor.awaitTermination(timeoutSeconds, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    TimberUtils.logThrowable(e);
                    // Restores the interrupt flag so later blocking calls on this thread still see
                    // it.
                    Thread.currentThread().interrupt();
                }
            } finally {
                // Blocks until the pool has fully terminated, even after shutdownNow, so
                // SentTraceRouteWorker never overlaps a running traceroute.
                close(executor);
            }

            // baigiam po visu
            new SentTraceRouteWorker().execute(context);
        }).start();
    }

    /** ExecutorService.close() of Java 19+ (this build's Java 17 has none): shut down, wait for all tasks. */
    private static void close(ExecutorService executor) {
        boolean interrupted = false;
        executor.shutdown();
        // Loops because awaitTermination can return or be interrupted before termination. The
        // first interrupt escalates to shutdownNow, and later ones are ignored until the pool
        // stops.
        while (!executor.isTerminated()) {
            try {
                executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        // The caller's interrupt is re-asserted only after the wait ends, so the caller still
        // observes it.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
