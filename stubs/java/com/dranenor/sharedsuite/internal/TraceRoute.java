// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * A trace route to one host, measured for real as far as plain Java can: the native library sends
 * probes with rising TTLs over raw sockets, which Java cannot, so the routers on the way stay
 * unseen. The replacement resolves the host, reports it (onBegin), then probes the destination
 * itself as the one hop it can see: each probe is an echo (InetAddress.isReachable: ICMP where
 * allowed, else a TCP connection to the echo port, whose refusal also proves the host answered),
 * timed; a probe without an answer within the hop timeout is reported as timed out. It ends with
 * onComplete, or onError when the host does not resolve. Callbacks come from the trace's own thread;
 * after cancel none follow.
 */
public class TraceRoute {
    private final String host;
    private final int hopTimeoutMillis;
    private final int probesPerHop;
    private final NameResolver resolver;
    private final SuiteClock clock;
    private final ThreadFactory threads;
    private volatile ITraceListener listener;
    private volatile boolean cancelled;
    private volatile long beginMicros = -1;
    private volatile long endMicros = -1;

    private TraceRoute(String host, int hopTimeoutMillis, int probesPerHop, NameResolver resolver,
            SuiteClock clock, ThreadFactory threads) {
        this.host = host;
        this.hopTimeoutMillis = hopTimeoutMillis;
        this.probesPerHop = probesPerHop;
        this.resolver = resolver;
        this.clock = clock;
        this.threads = threads;
    }

    /** Null when there is no host to trace. A timeout or probe count below 1 counts as 1. */
    public static TraceRoute create(String host, int hopTimeoutMillis, int probesPerHop, NameResolver resolver,
            SuiteClock clock, ThreadFactory threads) {
        if (host == null || host.isEmpty()) {
            return null;
        }
        return new TraceRoute(host, Math.max(1, hopTimeoutMillis), Math.max(1, probesPerHop), resolver, clock, threads);
    }

    public void setListener(ITraceListener listener) {
        this.listener = listener;
    }

    public void begin() {
        beginMicros = clock.nowMicros();
        threads.start("traceroute " + host, this::run);
    }

    public void cancel() {
        cancelled = true;
    }

    /** Since begin; frozen when the trace ended. 0 before begin. */
    public long getElapsedTimeMicros() {
        if (beginMicros < 0) {
            return 0;
        }
        return (endMicros < 0 ? clock.nowMicros() : endMicros) - beginMicros;
    }

    private ITraceListener live() {
        ITraceListener l = listener;
        return cancelled || l == null ? null : l;
    }

    private void run() {
        InetAddress address;
        try {
            address = resolver.resolve(host);
        } catch (IOException e) {
            endMicros = clock.nowMicros();
            ITraceListener l = live();
            if (l != null) {
                l.onError(getElapsedTimeMicros(), new Error(DranenorErrorType.ErrorConnect,
                        "Cannot resolve " + host + ": " + e.getMessage()));
            }
            return;
        }
        String ip = address.getHostAddress();
        ITraceListener l = live();
        if (l == null) {
            return;
        }
        l.onBegin(host, ip);

        List<TraceHop.Probe> probes = new ArrayList<>();
        for (int i = 0; i < probesPerHop && !cancelled; i++) {
            long start = clock.nowMicros();
            boolean answered;
            Error error = null;
            try {
                answered = address.isReachable(hopTimeoutMillis);
            } catch (IOException e) {
                answered = false;
                error = new Error(DranenorErrorType.ErrorIo, e.getMessage());
            }
            long time = clock.nowMicros() - start;
            probes.add(answered
                    ? new TraceHop.Probe(ip, time, TraceHop.Probe.STATE_DESTINATION, null)
                    : new TraceHop.Probe(null, time, TraceHop.Probe.STATE_TIMEOUT,
                            error != null ? error : new Error(DranenorErrorType.ErrorIo, "No reply")));
        }
        if ((l = live()) == null) {
            return;
        }
        l.onTraceHopCreated(new TraceHop(1, probes));
        endMicros = clock.nowMicros();
        if ((l = live()) != null) {
            l.onComplete(getElapsedTimeMicros());
        }
    }
}
