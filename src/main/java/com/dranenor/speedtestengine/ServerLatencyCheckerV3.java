/*
 * Checks latency over TCP with the shared SpeedTestRunner. It builds a base suite config that
 * holds only the given server, creates a runner session with this object as its listener, and
 * advances it. The first stage completion is reported as success and a stage error as failure;
 * every other suite callback is ignored. The listener is cleared before each notification, so the
 * caller hears one outcome.
 */
package com.dranenor.speedtestengine;

import android.util.Log;

import com.dranenor.framework.concurrent.ExecutorFactory;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.sharedsuite.RunnerListener;
import com.dranenor.sharedsuite.SharedSuiteListener;
import com.dranenor.sharedsuite.SpeedTestRunner;
import com.dranenor.sharedsuite.StageEvent;
import com.dranenor.sharedsuite.StageStats;
import com.dranenor.speedtest.v3suite.SuiteConfigV3;

import java.util.Collections;
import java.util.concurrent.Executor;

public class ServerLatencyCheckerV3
        implements PingRequest, SharedSuiteListener {

    private static final String TAG = "ServerLatencyCheckerV3";

    private final SuiteConfigV3 config;
    private final Executor executor;

    private SpeedTestRunner session;
    private PingRequest.Listener listener;
    private boolean started = false;

    public ServerLatencyCheckerV3(SuiteConfigV3 config) {
        // Defaults to the main executor from ExecutorFactory, which is then handed to
        // SpeedTestRunner.create.
        this(config, ExecutorFactory.mainExecutor());
    }

    /**
     * Package-private, so code in this package can supply a different Executor.
     */
    ServerLatencyCheckerV3(SuiteConfigV3 config, Executor executor) {
        this.config = config;
        this.executor = executor;
    }

    private void notifyFailure(Exception e) {
        PingRequest.Listener listener = this.listener;
        this.listener = null;
        if (listener == null) {
            return;
        }
        listener.onFailure(e);
    }

    /* RunnerListener */
    @Override
    public void onStageComplete(int stage, PingResult result) {
        // The first completed stage wins. Clearing the listener drops any later completion or
        // error.
        PingRequest.Listener listener = this.listener;
        this.listener = null;
        if (listener == null) {
            return;
        }
        listener.onSuccess(result);
    }

    @Override
    public void onStageStart(int stage) {}

    @Override
    public void onStageNotice(int stage, String message) {}

    @Override
    public void onStageError(int stage, int errorCode, Exception e) {
        // The error code is not passed on, only the exception.
        notifyFailure(e);
    }

    @Override
    public void onSuiteComplete() {}

    @Override
    public void onStageEvent(StageEvent.Kind kind, StageEvent event) {}

    @Override
    public void onSuiteStart() {}

    @Override
    public void onStageProgress(int stage, PingResult result) {}

    @Override
    public void onStageStats(int i, String s, StageStats stageStats) {}

    /* PingRequest */
    @Override
    public void cancel() {
        // A no-op before start or on a second call, because session is null then. Clearing it
        // makes repeated cancels call the runner only once.
        if (session != null) {
            session.cancel();
            session = null;
        }
    }

    @Override
    public void setListener(PingRequest.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void start(TestServer server) {
        // Single-use: a second start throws.
        if (started) {
            throw new IllegalStateException("Already run");
        }
        started = true;
        try {
            // singletonList makes this server the only target of the suite config.
            session = SpeedTestRunner.create(executor,
                                             SpeedTestSuite.SharedSuiteHandle
                                                     .buildBaseSuiteConfig(this.config,
                                                                           Collections.singletonList(server)),
                                             this, null);
            Log.d(TAG, String.format("Preparing Latency Test. Uri: %s", server.getHostAndPort()));
            session.advance();
        } catch (Exception e) {
            // Failures from creating or advancing the session go to the listener instead of being
            // thrown.
            Log.e(TAG, "Error pinging closest servers", e);
            notifyFailure(e);
        }
    }
}
