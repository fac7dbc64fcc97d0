// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
// The native suite speaks its own TCP protocol to host:port; that protocol is not in the tree, so
// this replacement measures over HTTP/1.1 on plain TCP connections to the same host:port, using
// the test server's HTTP endpoints (latency.txt, random<W>x<H>.jpg, upload.php); the packet-loss
// pings are UDP datagrams to the same host:port, which the server sends back; the loaded latency
// is timed with latency.txt on one more connection to host:port while a transfer runs. The IP
// lookup takes the client's address as the server saw it from the X-Client-Ip of its first answer.
package com.dranenor.sharedsuite.internal;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs a suite's stages one at a time against the first server under test: each
 * startNextStage() runs the next stage on a worker thread and reports progress, then complete (or
 * error) to the progress listener; after the last stage, or on cancelStage(), suiteComplete.
 * With a packet-loss config, its pings (count, delay apart) start with the first stage; every
 * reading carries the pings sent and answered so far, and the download and upload stages complete
 * once the pings are done, so their readings carry the whole count. While a download or upload
 * runs, the latency to the server is timed on a connection of its own (the loaded latency); its
 * aggregate goes with the stage's readings and to loadedLatencySample. Each stage's statistics list
 * the round trips it timed, in milliseconds, as "pings".
 */
public class Suite {
    private static final int TIMEOUT_MS = 10_000;
    private static final int PROGRESS_INTERVAL_MS = 100;
    private static final int UPLOAD_CHUNK = 1 << 20;

    private final SuiteConfig config;
    private final SocketFactory sockets;
    private final SuiteClock clock;
    private final ThreadFactory threads;
    private final DnsQueryRecorder dnsRecorder;
    private final Server server;
    private final Map<StageType, String> stageStats = new EnumMap<>(StageType.class);
    private final StringMap discoveredDevices = new StringMap();
    private final AtomicInteger packetsSent = new AtomicInteger();
    private final AtomicInteger packetsReceived = new AtomicInteger();
    private final CountDownLatch packetLossDone = new CountDownLatch(1);
    private volatile IProgressListener listener;
    private volatile StageType currentStage = StageType.StageTypeNone;
    private volatile boolean cancelled;
    private volatile boolean finished;
    private volatile boolean stageRunning;
    private volatile IpInfo interfaceInfo;
    private int nextStage;
    private long[] stagePings = new long[0];
    private boolean softwareAes;

    private Suite(SuiteConfig config, SocketFactory sockets, SuiteClock clock, ThreadFactory threads,
                  DnsQueryRecorder dnsRecorder, Server server) {
        this.config = config;
        this.sockets = sockets;
        this.clock = clock;
        this.threads = threads;
        this.dnsRecorder = dnsRecorder;
        this.server = server;
    }

    /** Null when the config names no server or no stage. */
    public static Suite create(SuiteConfig config, SocketFactory sockets, SuiteClock clock, ThreadFactory threads,
                               DnsQueryRecorder dnsRecorder, IFactory httpFactory) {
        if (config == null || config.getServersUnderTest().isEmpty() || config.stageList().isEmpty()) {
            return null;
        }
        return new Suite(config, sockets, clock, threads, dnsRecorder, config.getServersUnderTest().get(0));
    }

    /**
     * In this stub the handle is the object's identity hash code, so two live suites can share a
     * value and no native object stands behind it; a SWIG-generated proxy instead returns the C
     * pointer it holds in its swigCPtr field.
     */
    public static long getCPtr(Suite suite) {
        return suite == null ? 0 : System.identityHashCode(suite);
    }

    public void enableSoftwareAESEncryptor() {
        softwareAes = true;
    }

    public void setProgressListener(IProgressListener listener) {
        this.listener = listener;
    }

    public IProgressListener getProgressListener() {
        return listener;
    }

    public StageType getCurrentStageType() {
        return currentStage;
    }

    public IpInfo getInterfaceInfo() {
        return interfaceInfo;
    }

    public void addDiscoveredDevices(StringMap devices) {
        synchronized (discoveredDevices) {
            for (Map.Entry<String, String> e : devices.asMap().entrySet()) {
                discoveredDevices.put(e.getKey(), e.getValue());
            }
        }
    }

    /** Starts the next stage; does nothing while one runs, after the last or after a cancel. */
    public synchronized void startNextStage() {
        if (stageRunning || cancelled || finished || nextStage >= config.stageList().size()) {
            return;
        }
        stageRunning = true;
        if (nextStage == 0) {
            startPacketLoss();
        }
        final StageConfig stage = config.stageList().get(nextStage++);
        final boolean last = nextStage >= config.stageList().size();
        currentStage = stage.getType();
        threads.start("suite-" + stage.getType(), () -> runStage(stage, last));
    }

    public void cancelStage() {
        cancelled = true;
    }

    public String getConfigJson() {
        StringBuilder stages = new StringBuilder();
        for (StageConfig s : config.stageList()) {
            if (stages.length() > 0) {
                stages.append(',');
            }
            stages.append(String.format(Locale.US,
                    "{\"type\":\"%s\",\"connections\":%d,\"durationMicros\":%d,\"samples\":%d}",
                    s.getType(), s.getConnections(), s.getDurationMicros(), s.getSamples()));
        }
        return String.format(Locale.US, "{\"uuid\":\"%s\",\"server\":{\"id\":%d,\"host\":\"%s\",\"port\":%d},"
                        + "\"enableRotN\":%b,\"softwareAes\":%b,\"stages\":[%s]}",
                config.getUuid(), server.getId(), server.getHost(), server.getPort(), config.getEnableRotN(),
                softwareAes, stages);
    }

    public String getSuiteStatsJson() {
        StringBuilder out = new StringBuilder("{");
        synchronized (stageStats) {
            for (Map.Entry<StageType, String> e : stageStats.entrySet()) {
                if (out.length() > 1) {
                    out.append(',');
                }
                String name = e.getKey().name();
                out.append('"').append(Character.toLowerCase(name.charAt(9))).append(name.substring(10))
                        .append("\":").append(e.getValue());
            }
        }
        return out.append('}').toString();
    }

    public String getStageStatsJson(StageType type) {
        synchronized (stageStats) {
            String json = stageStats.get(type);
            return json == null ? "{}" : json;
        }
    }

    private void runStage(StageConfig stage, boolean last) {
        try {
            Reading reading;
            switch (stage.getType()) {
                case StageTypeLatency:
                    reading = measureLatency(stage);
                    break;
                case StageTypeDownload:
                    reading = measureTransfer(stage, false);
                    break;
                case StageTypeUpload:
                    reading = measureTransfer(stage, true);
                    break;
                default:
                    throw new IOException("stage not supported: " + stage.getType());
            }
            StringBuilder pings = new StringBuilder();
            for (long rtt : stagePings) {
                pings.append(pings.length() > 0 ? "," : "").append(rtt / 1000.0);
            }
            synchronized (stageStats) {
                stageStats.put(stage.getType(), String.format(Locale.US,
                        "{\"bytes\":%d,\"bandwidth\":%d,\"elapsedMicros\":%d,\"latencyMicros\":%d,\"jitterMicros\":%d,\"connections\":%d,\"pings\":[%s]}",
                        reading.getBytes(), reading.getBandwidth(), reading.getElapsedMicros(),
                        reading.getLatencyMicros(), reading.getJitterMicros(), reading.getConnections(), pings));
                AggregatedMeasurement loaded = reading.getLatencyDetails();
                if (loaded != null) {
                    String old = stageStats.get(StageType.StageTypeLoadedLatencyTcp);
                    stageStats.put(StageType.StageTypeLoadedLatencyTcp, (old == null ? "{" : old.substring(0, old.length() - 1) + ",")
                            + String.format(Locale.US, "\"%s\":{\"count\":%d,\"minMicros\":%d,\"meanMicros\":%d,\"maxMicros\":%d,\"iqmMicros\":%d,\"jitterMicros\":%d}}",
                            stage.getType() == StageType.StageTypeUpload ? "upload" : "download", loaded.getCount(),
                            loaded.getMinMicros(), loaded.getMeanMicros(), loaded.getMaxMicros(), loaded.getIqmMicros(),
                            loaded.getJitterMicros()));
                }
            }
            if (stage.getType() != StageType.StageTypeLatency) {
                awaitPacketLoss();
            }
            if (cancelled) {
                finish(true);
                return;
            }
            stageRunning = false;
            IProgressListener l = listener;
            if (l != null) {
                l.complete(this, withPacketLoss(reading));
            }
            if (last) {
                finish(false);
            }
        } catch (IOException | RuntimeException e) {
            if (cancelled) {
                finish(true);
                return;
            }
            IProgressListener l = listener;
            if (l != null) {
                l.error(this, new Error(DranenorErrorType.ErrorIo, String.valueOf(e.getMessage())));
            }
            finish(false);
        }
    }

    private synchronized void finish(boolean canceled) {
        if (finished) {
            return;
        }
        finished = true;
        currentStage = StageType.StageTypeNone;
        IProgressListener l = listener;
        if (l != null) {
            l.suiteComplete(this, canceled);
        }
    }

    private String path(String file) {
        return "/speedtest/" + server.getId() + "/" + file;
    }

    private Socket connect() throws IOException {
        dnsRecorder.record(server.getHost());
        Socket socket = sockets.connect(server.getHost(), server.getPort(), TIMEOUT_MS);
        if (interfaceInfo == null) {
            String name = "";
            try {
                java.net.NetworkInterface nif = java.net.NetworkInterface.getByInetAddress(socket.getLocalAddress());
                if (nif != null) {
                    name = nif.getName();
                }
            } catch (java.net.SocketException ignored) {
                // the name stays empty
            }
            String local = socket.getLocalAddress().getHostAddress();
            interfaceInfo = new IpInfo("", local, name);
        }
        return socket;
    }

    private void progress(Reading reading) {
        IProgressListener l = listener;
        if (l != null && !cancelled) {
            l.progress(this, withPacketLoss(reading));
        }
    }

    private Reading withPacketLoss(Reading reading) {
        reading.setPacketLoss(packetsSent.get(), packetsReceived.get());
        return reading;
    }

    /** Starts the packet-loss pings on their own thread; without a packet-loss config it is done at once. */
    private void startPacketLoss() {
        final PacketLossConfig packetLoss = config.getPacketLoss();
        if (packetLoss == null || packetLoss.getCount() <= 0) {
            packetLossDone.countDown();
            return;
        }
        threads.start("suite-packetloss", () -> {
            try {
                measurePacketLoss(packetLoss);
            } catch (IOException | RuntimeException e) {
                // the counts stay as far as they got
            } finally {
                packetLossDone.countDown();
            }
        });
    }

    /** Waits for the packet-loss pings (at most their whole span plus a timeout), unless cancelled. */
    private void awaitPacketLoss() {
        PacketLossConfig packetLoss = config.getPacketLoss();
        long spanMillis = packetLoss == null ? 0 : packetLoss.getCount() * packetLoss.getDelayMicros() / 1000L;
        long deadline = System.currentTimeMillis() + spanMillis + TIMEOUT_MS;
        try {
            while (!cancelled && System.currentTimeMillis() < deadline
                    && !packetLossDone.await(PROGRESS_INTERVAL_MS, TimeUnit.MILLISECONDS)) {
                // waits on
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Sends the configured count of numbered datagrams, the configured delay apart, and counts the
     * distinct ones the server sends back until a second after the last.
     */
    private void measurePacketLoss(PacketLossConfig packetLoss) throws IOException {
        final int count = (int) Math.min(Integer.MAX_VALUE, packetLoss.getCount());
        final java.util.BitSet answered = new java.util.BitSet(count);
        try (final DatagramSocket socket = new DatagramSocket()) {
            socket.connect(new InetSocketAddress(server.getHost(), server.getPort()));
            socket.setSoTimeout(PROGRESS_INTERVAL_MS);
            Thread receiver = threads.start("suite-packetloss-answers", () -> {
                byte[] buffer = new byte[512];
                while (!socket.isClosed()) {
                    try {
                        DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
                        socket.receive(answer);
                        String text = new String(answer.getData(), 0, answer.getLength(), StandardCharsets.US_ASCII);
                        int seq = Integer.parseInt(text.substring(0, text.indexOf(' ')));
                        synchronized (answered) {
                            if (seq >= 0 && seq < count && !answered.get(seq)) {
                                answered.set(seq);
                                packetsReceived.incrementAndGet();
                            }
                        }
                    } catch (java.net.SocketTimeoutException e) {
                        // listens on
                    } catch (IOException | RuntimeException e) {
                        if (socket.isClosed()) {
                            return;
                        }
                    }
                }
            });
            long delayNanos = packetLoss.getDelayMicros() * 1000L;
            long next = System.nanoTime();
            for (int seq = 0; seq < count && !cancelled; seq++) {
                byte[] ping = (seq + " " + config.getUuid()).getBytes(StandardCharsets.US_ASCII);
                try {
                    socket.send(new DatagramPacket(ping, ping.length));
                } catch (IOException e) {
                    // a ping that could not leave is lost all the same
                }
                packetsSent.incrementAndGet();
                next += delayNanos;
                long wait = next - System.nanoTime();
                if (wait > 0) {
                    try {
                        Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
            long end = System.currentTimeMillis() + 1000L;
            while (!cancelled && packetsReceived.get() < packetsSent.get() && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            socket.close();
            try {
                receiver.join(TIMEOUT_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Round trips of a small request on one kept-alive connection. */
    private Reading measureLatency(StageConfig stage) throws IOException {
        int count = stage.getSamples();
        long[] rtts = new long[count];
        long start = clock.nowMicros();
        int taken = 0;
        try (Socket socket = connect()) {
            OutputStream out = socket.getOutputStream();
            InputStream in = new BufferedInputStream(socket.getInputStream());
            byte[] request = request("GET", path("latency.txt"), 0);
            for (int i = 0; i < count && !cancelled; i++) {
                long t0 = System.nanoTime();
                out.write(request);
                out.flush();
                readResponse(in, null);
                rtts[i] = (System.nanoTime() - t0) / 1000L;
                taken = i + 1;
                long[] sofar = java.util.Arrays.copyOf(rtts, taken);
                progress(new Reading(StageType.StageTypeLatency, 0, 0, clock.nowMicros() - start,
                        stage.getLatencyMethod().reduce(sofar), jitter(sofar), (float) taken / count, 1,
                        new DequeThroughputSample()));
            }
        }
        long[] done = java.util.Arrays.copyOf(rtts, taken);
        stagePings = done;
        return new Reading(StageType.StageTypeLatency, 0, 0, clock.nowMicros() - start,
                stage.getLatencyMethod().reduce(done), jitter(done), 1f, 1, new DequeThroughputSample());
    }

    private static long jitter(long[] rtts) {
        if (rtts.length < 2) {
            return 0;
        }
        long sum = 0;
        for (int i = 1; i < rtts.length; i++) {
            sum += Math.abs(rtts[i] - rtts[i - 1]);
        }
        return sum / (rtts.length - 1);
    }

    /** Parallel connections moving data for the stage's duration; the rate is bytes over time. */
    private Reading measureTransfer(StageConfig stage, boolean upload) throws IOException {
        final StageType type = upload ? StageType.StageTypeUpload : StageType.StageTypeDownload;
        final long start = clock.nowMicros();
        final long end = start + stage.getDurationMicros();
        final AtomicLong bytes = new AtomicLong();
        final List<IOException> failures = new ArrayList<>();
        final List<Thread> workers = new ArrayList<>();
        for (int c = 0; c < stage.getConnections(); c++) {
            workers.add(threads.start("suite-" + type + "-" + c, () -> {
                try (Socket socket = connect()) {
                    OutputStream out = socket.getOutputStream();
                    InputStream in = new BufferedInputStream(socket.getInputStream());
                    byte[] chunk = new byte[UPLOAD_CHUNK];
                    java.util.Arrays.fill(chunk, (byte) 'a');
                    while (!cancelled && clock.nowMicros() < end) {
                        if (upload) {
                            out.write(request("POST", path("upload.php"), chunk.length));
                            for (int off = 0; off < chunk.length && !cancelled; off += 65536) {
                                int n = Math.min(65536, chunk.length - off);
                                out.write(chunk, off, n);
                                bytes.addAndGet(n);
                            }
                            out.flush();
                            readResponse(in, null);
                        } else {
                            out.write(request("GET", path("random4000x4000.jpg?size=8000000"), 0));
                            out.flush();
                            readResponse(in, bytes);
                        }
                    }
                } catch (IOException e) {
                    if (!cancelled && clock.nowMicros() < end) {
                        synchronized (failures) {
                            failures.add(e);
                        }
                    }
                }
            }));
        }
        final List<Long> loaded = new ArrayList<>();
        Thread prober = threads.start("suite-" + type + "-latency", () -> timeLoadedLatency(end, loaded));
        DequeThroughputSample samples = new DequeThroughputSample();
        while (anyAlive(workers)) {
            try {
                Thread.sleep(PROGRESS_INTERVAL_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            long elapsed = clock.nowMicros() - start;
            long moved = bytes.get();
            samples.add(new Sample(elapsed, moved));
            AggregatedMeasurement latency = aggregate(loaded);
            progress(withLatency(new Reading(type, moved, rate(moved, elapsed), elapsed,
                    latency == null ? 0 : latency.getIqmMicros(), latency == null ? 0 : latency.getJitterMicros(),
                    Math.min(1f, (float) elapsed / stage.getDurationMicros()), stage.getConnections(),
                    new DequeThroughputSample(snapshot(samples))), latency));
        }
        try {
            prober.join(cancelled ? 0 : TIMEOUT_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (failures) {
            if (!failures.isEmpty() && failures.size() == workers.size()) {
                throw failures.get(0);
            }
        }
        long elapsed = Math.min(clock.nowMicros() - start, Math.max(1, stage.getDurationMicros()));
        long moved = bytes.get();
        AggregatedMeasurement latency = aggregate(loaded);
        synchronized (loaded) {
            stagePings = loaded.stream().mapToLong(Long::longValue).toArray();
        }
        IProgressListener l = listener;
        if (latency != null && l != null && !cancelled) {
            l.loadedLatencySample(upload ? Type.Upload : Type.Download, latency);
        }
        return withLatency(new Reading(type, moved, rate(moved, elapsed), elapsed,
                latency == null ? 0 : latency.getIqmMicros(), latency == null ? 0 : latency.getJitterMicros(), 1f,
                stage.getConnections(), samples), latency);
    }

    private static Reading withLatency(Reading reading, AggregatedMeasurement latency) {
        reading.setLatencyDetails(latency);
        return reading;
    }

    /** Times latency.txt round trips on a connection of its own until {@code end}, a progress interval apart. */
    private void timeLoadedLatency(long end, List<Long> rtts) {
        try (Socket socket = connect()) {
            OutputStream out = socket.getOutputStream();
            InputStream in = new BufferedInputStream(socket.getInputStream());
            byte[] request = request("GET", path("latency.txt"), 0);
            while (!cancelled && clock.nowMicros() < end) {
                long t0 = System.nanoTime();
                out.write(request);
                out.flush();
                readResponse(in, null);
                synchronized (rtts) {
                    rtts.add((System.nanoTime() - t0) / 1000L);
                }
                Thread.sleep(PROGRESS_INTERVAL_MS);
            }
        } catch (IOException | InterruptedException e) {
            // the loaded latency keeps the round trips timed so far
        }
    }

    /** Count, minimum, mean, maximum, interquartile mean and jitter of the round trips; null for none. */
    private static AggregatedMeasurement aggregate(List<Long> rtts) {
        long[] values;
        synchronized (rtts) {
            values = rtts.stream().mapToLong(Long::longValue).toArray();
        }
        if (values.length == 0) {
            return null;
        }
        long[] sorted = values.clone();
        java.util.Arrays.sort(sorted);
        int quarter = sorted.length / 4;
        return new AggregatedMeasurement(sorted.length, sorted[0], LatencyMethod.LatencyMethodMean.reduce(sorted),
                sorted[sorted.length - 1],
                LatencyMethod.LatencyMethodMean.reduce(java.util.Arrays.copyOfRange(sorted, quarter, sorted.length - quarter)),
                jitter(values));
    }

    private static List<Sample> snapshot(DequeThroughputSample samples) {
        List<Sample> out = new ArrayList<>();
        for (int i = 0; i < samples.size(); i++) {
            out.add(samples.getitem(i));
        }
        return out;
    }

    private static boolean anyAlive(List<Thread> workers) {
        for (Thread t : workers) {
            if (t.isAlive()) {
                return true;
            }
        }
        return false;
    }

    private static long rate(long bytes, long elapsedMicros) {
        return elapsedMicros <= 0 ? 0 : bytes * 1_000_000L / elapsedMicros;
    }

    private byte[] request(String method, String target, int contentLength) {
        StringBuilder sb = new StringBuilder();
        sb.append(method).append(' ').append(target).append(" HTTP/1.1\r\n")
                .append("Host: ").append(server.getHost()).append(':').append(server.getPort()).append("\r\n")
                .append("Accept-Encoding: identity\r\n");
        if (config.getUuid() != null && !config.getUuid().isEmpty()) {
            sb.append("X-Session: ").append(config.getUuid()).append("\r\n");
        }
        if ("POST".equals(method)) {
            sb.append("Content-Type: application/octet-stream\r\nContent-Length: ").append(contentLength).append("\r\n");
        }
        sb.append("\r\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** Reads one response; its body bytes are added to {@code counter} as they arrive. */
    private void readResponse(InputStream in, AtomicLong counter) throws IOException {
        String status = readLine(in);
        if (status == null) {
            throw new IOException("connection closed by the server");
        }
        String[] parts = status.split(" ");
        if (parts.length < 2 || !parts[1].startsWith("2")) {
            throw new IOException("server answered: " + status);
        }
        long length = 0;
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                length = Long.parseLong(line.substring(colon + 1).trim());
            } else if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("X-Client-Ip")) {
                ipLookupComplete(line.substring(colon + 1).trim());
            }
        }
        byte[] buffer = new byte[65536];
        long left = length;
        while (left > 0) {
            if (cancelled) {
                throw new IOException("cancelled");
            }
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
            if (n < 0) {
                throw new IOException("connection closed mid-answer");
            }
            left -= n;
            if (counter != null) {
                counter.addAndGet(n);
            }
        }
    }

    /** Completes the IP lookup once (the external address is empty until then) with the local interface's. */
    private synchronized void ipLookupComplete(String externalIp) {
        IpInfo local = interfaceInfo;
        if (local == null || !local.getExternalIp().isEmpty()) {
            return;
        }
        interfaceInfo = new IpInfo(externalIp, local.getLocalIp(), local.getInterfaceName());
        IProgressListener l = listener;
        if (l != null && !cancelled) {
            l.ipLookupComplete(this, externalIp, interfaceInfo);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                int len = sb.length();
                if (len > 0 && sb.charAt(len - 1) == '\r') {
                    sb.setLength(len - 1);
                }
                return sb.toString();
            }
            sb.append((char) c);
        }
        return sb.length() == 0 ? null : sb.toString();
    }
}
