package com.obrazo.sdk.workers;

import android.content.Context;

import com.obrazo.sdk.database.MetricSource;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the crowd measurement SDK core's traceroute worker (not served by any registry):
 * probes the address with growing hop limits (minHops to maxHops, one ICMP/echo reachability probe
 * each) and records the first hop count at which it answers and that probe's time; results wait
 * in {@link #COLLECTED} for {@link SentTraceRouteWorker}.
 */
public class CollectTraceRouteWorker extends BaseMetricsWorker {
    static final Queue<Result> COLLECTED = new ConcurrentLinkedQueue<>();
    private static final int PROBE_TIMEOUT_MS = 1000;

    private final InetAddress address;
    private final int minHops;
    private final int maxHops;

    public int tracerouteAddressIndex;
    public String session;
    public boolean dataTransferred;
    public boolean isGoodConnection;
    public boolean isBackground;
    public boolean screenIsOn;
    public MetricSource metricSource;
    public int total;

    public CollectTraceRouteWorker(InetAddress address, int minHops, int maxHops) {
        this.address = address;
        this.minHops = minHops;
        this.maxHops = maxHops;
    }

    @Override
    public void runMeasurement(Context context) {
        super.runMeasurement(context);
        Result result = new Result(this);
        for (int hops = Math.max(1, minHops); hops <= maxHops && !Thread.currentThread().isInterrupted(); hops++) {
            long start = System.nanoTime();
            try {
                if (address.isReachable(null, hops, PROBE_TIMEOUT_MS)) {
                    result.hops = hops;
                    result.rttMs = (System.nanoTime() - start) / 1_000_000L;
                    break;
                }
            } catch (IOException e) {
                break;
            }
        }
        COLLECTED.add(result);
        measurementFinished = true;
    }

    /** One address's traceroute: hops is 0 when it did not answer within maxHops. */
    public static final class Result {
        public final String address;
        public final int index;
        public final int total;
        public final String session;
        public final MetricSource metricSource;
        public int hops;
        public long rttMs;

        Result(CollectTraceRouteWorker worker) {
            address = worker.address.getHostAddress();
            index = worker.tracerouteAddressIndex;
            total = worker.total;
            session = worker.session;
            metricSource = worker.metricSource;
        }
    }
}
