// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Picks servers by measured latency: each of the session's servers (at most the selection
 * config's count) is pinged by a one-stage latency Suite, as many at once as the config allows;
 * the reachable ones are the selection, lowest latency first. run() blocks until all are done or
 * cancel() is called.
 */
public class ServerSelection {
    private final Session session;
    private final List<Suite> running = new ArrayList<>();
    private volatile boolean cancelled;
    private ServerSelectionResults results;

    public ServerSelection(Session session) {
        this.session = session;
    }

    public ServerSelectionResults getResults() {
        return results;
    }

    public void cancel() {
        cancelled = true;
        synchronized (running) {
            for (Suite suite : running) {
                suite.cancelStage();
            }
        }
    }

    public void run() {
        ServerSelectionConfig config = session.getSuite().getServerSelection();
        if (config == null) {
            config = new ServerSelectionConfig(LatencyMethod.LatencyMethodMin, 5, 1, Integer.MAX_VALUE);
        }
        VectorServerConfig servers = session.getServers();
        int count = (int) Math.min(servers.size(), Math.max(1, config.getMaxServers()));
        int batch = Math.max(1, config.getConcurrency());
        PingDetails[] details = new PingDetails[count];
        for (int from = 0; from < count && !cancelled; from += batch) {
            int to = Math.min(count, from + batch);
            CountDownLatch done = new CountDownLatch(to - from);
            for (int i = from; i < to; i++) {
                ping(servers.get(i), config, details, i, done);
            }
            try {
                while (!done.await(100, TimeUnit.MILLISECONDS) && !cancelled) {
                    // waits for this batch's pings
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                cancel();
            }
        }
        VectorPingDetails all = new VectorPingDetails();
        List<PingDetails> reached = new ArrayList<>();
        for (PingDetails d : details) {
            if (d != null) {
                all.add(d);
                if (d.isSuccess()) {
                    reached.add(d);
                }
            }
        }
        reached.sort(Comparator.comparingLong(PingDetails::getLatencyMicros));
        List<Server> selected = new ArrayList<>();
        for (PingDetails d : reached) {
            selected.add(d.getServer());
        }
        results = new ServerSelectionResults(all, selected);
    }

    private void ping(final Server server, ServerSelectionConfig config, final PingDetails[] details,
                      final int index, final CountDownLatch done) {
        SuiteConfig suiteConfig = new SuiteConfig();
        suiteConfig.setServersUnderTest(new VectorServerConfig(new Server[]{server}));
        StageConfig latency = new StageConfig(StageType.StageTypeLatency);
        latency.setSamples(config.getSamples());
        latency.setLatencyMethod(config.getMethod());
        suiteConfig.addStage(latency);
        Suite suite = Suite.create(suiteConfig, new SocketFactory(), session.getClock(),
                session.getThreadFactory(), new DnsQueryRecorder(session.getThreadFactory()), null);
        suite.setProgressListener(new IProgressListener() {
            @Override
            public void complete(Suite s, Reading reading) {
                details[index] = new PingDetails(server, reading.getLatencyMicros(), reading.getJitterMicros(), null);
            }

            @Override
            public void error(Suite s, Error error) {
                details[index] = new PingDetails(server, 0, 0, error);
            }

            @Override
            public void suiteComplete(Suite s, boolean didComplete) {
                if (details[index] == null) {
                    details[index] = new PingDetails(server, 0, 0,
                            new Error(DranenorErrorType.ErrorIo, "cancelled"));
                }
                done.countDown();
            }
        });
        synchronized (running) {
            running.add(suite);
        }
        if (cancelled) {
            suite.cancelStage();
        }
        suite.startNextStage();
    }
}
