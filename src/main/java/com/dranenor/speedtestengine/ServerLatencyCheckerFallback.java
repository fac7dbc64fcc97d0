/*
 * Runs a server latency check that tries a TCP-based checker first and, if that fails, retries
 * once with an HTTP-based checker, passing only the final outcome to the caller's listener. If the
 * server has no host and port, HTTP is used from the start. Each attempt gets a fresh
 * FallbackListener, and wrapperListener holds the current one. Callbacks from any other wrapper,
 * whether from an earlier attempt or after cancel, are ignored. start may be called only once.
 */
package com.dranenor.speedtestengine;

import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtest.suite.SuiteConfig;
import com.dranenor.speedtest.v3suite.SuiteConfigV3;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

import java.util.concurrent.ExecutorService;

public class ServerLatencyCheckerFallback implements PingRequest {

    private final ExecutorService executor;
    private final SpeedTestConfig config;

    private PingRequest.Listener listener;
    private PingRequest activeChecker;
    /**
     * Set once the TCP attempt fails. From then on startCheck picks HTTP, and a later success
     * clears the server's IP.
     */
    private boolean tcpFailed = false;
    private PingRequest.Listener wrapperListener;
    private SpeedTestResult.Protocol protocol = SpeedTestResult.Protocol.Http;
    private TestServer server;
    private boolean started = false;

    public ServerLatencyCheckerFallback(ExecutorService executor,
                                        SpeedTestConfig config) {
        this.executor = executor;
        this.config = config;
    }

    private void cancelActive() {
        if (activeChecker != null) {
            activeChecker.cancel();
            activeChecker = null;
        }
    }

    private void startCheck() {
        String serverIp = server.getHostAndPort();
        // Stops and drops any earlier checker before it is replaced, so at most one checker runs
        // at a time.
        cancelActive();
        if (tcpFailed || serverIp == null) {
            protocol = SpeedTestResult.Protocol.Http;
            activeChecker = createHttpChecker(executor, config.getSuiteConfig());
        } else {
            protocol = SpeedTestResult.Protocol.Tcp;
            activeChecker = createTcpChecker(config.getV3Config());
        }
        // Create one-shot wrapper so that when cancel/abort are called, that
        // single listener doesn't get callback.
        wrapperListener = new FallbackListener(activeChecker);
        activeChecker.setListener(wrapperListener);
        activeChecker.start(server);
    }

    /**
     * Protected factory, so a subclass can supply its own HTTP checker.
     */
    @SuppressWarnings("WeakerAccess")
    protected PingRequest createHttpChecker(ExecutorService executor,
                                            SuiteConfig config) {
        return new ServerLatencyCheckerV2(executor, config);
    }

    /**
     * Protected factory, so a subclass can supply its own TCP checker.
     */
    @SuppressWarnings("WeakerAccess")
    protected PingRequest createTcpChecker(SuiteConfigV3 config) {
        return new ServerLatencyCheckerV3(config);
    }

    @Override
    public void cancel() {
        // Clearing the wrapper before cancelling makes any callback the cancelled checker still
        // delivers fail the identity check, so it is dropped.
        wrapperListener = null;
        cancelActive();
    }

    @Override
    public void setListener(PingRequest.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void start(TestServer server) {
        // Single-use: a second start throws instead of restarting the fallback sequence.
        if (started) {
            throw new IllegalStateException("Already run");
        }
        started = true;
        this.server = server;
        startCheck();
    }

    private class FallbackListener implements PingRequest.Listener {

        private final PingRequest checker;

        private FallbackListener(PingRequest checker) {
            this.checker = checker;
        }

        @Override
        public void onFailure(Exception e) {
            // Only the wrapper installed by the latest startCheck acts. Clearing it first makes
            // each wrapper react at most once.
            if (wrapperListener == this) {
                wrapperListener = null;
                // protocol still describes the attempt that just failed, because startCheck sets
                // it before each start. A TCP failure starts the HTTP attempt, and an HTTP failure
                // is final.
                if (protocol == SpeedTestResult.Protocol.Tcp) {
                    // Retry attempts using the HTTP based checker
                    tcpFailed = true;
                    startCheck();
                } else if (listener != null) {
                    // Final test failed, signal the listener
                    listener.onFailure(e);
                }
            }
        }

        @Override
        public void onSuccess(PingResult result) {
            if (wrapperListener == this) {
                wrapperListener = null;
                // tcpFailed is true only when this success came from the HTTP retry.
                if (tcpFailed) {
                    // Fell back to HTTP, so clear the server's address
                    server.setIp(null);
                }
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }
        }

    }

}
