/*
 * Checks latency over HTTP by running a single-use LatencyTestTask against "latency.txt", resolved
 * against the server name as a URI. It reports whichever of task completion or task error comes
 * first to the listener, which is cleared before each notification so that only one outcome is
 * ever delivered.
 */
package com.dranenor.speedtestengine;

import android.util.Log;

import com.dranenor.error.SpeedTestError;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtestengine.tasks.LatencyTestTask;

import java.net.URI;
import java.net.URL;
import java.util.concurrent.ExecutorService;

public class ServerLatencyCheckerV2
        implements PingRequest, TaskListener {
    private static final String TAG = "ServerLatencyCheckerV2";

    private boolean started = false;
    private PingRequest.Listener listener;
    private com.dranenor.speedtest.suite.SuiteConfig config;
    private ExecutorService executor;

    public ServerLatencyCheckerV2(ExecutorService executor,
                                  com.dranenor.speedtest.suite.SuiteConfig config) {
        this.executor = executor;
        this.config = config;
    }

    /**
     * Reads and clears the listener, so at most one of failure or success reaches it. Later
     * outcomes find null and are dropped.
     */
    private void notifyFailure(Exception e) {
        PingRequest.Listener listener = this.listener;
        this.listener = null;
        if (listener == null) {
            return;
        }
        listener.onFailure(e);
    }

    /* TaskListener */
    @Override
    public void onTaskError(SpeedTestError error) {
        // A null error is passed on as a null exception.
        notifyFailure(error == null ? null : error.getException());
    }

    @Override
    public void onTaskProgress(PingResult sample) {
        // Not used but required by the interface
    }

    @Override
    public void onTaskNotice(String noticeText) {
        // Not used but required by the interface
    }

    @Override
    public void onTaskComplete(PingResult result) {
        // Same read-and-clear as notifyFailure, so success and failure are mutually exclusive.
        PingRequest.Listener listener = this.listener;
        this.listener = null;
        if (listener == null) {
            return;
        }
        listener.onSuccess(result);
    }

    @Override
    public void onTaskStart() {
        // Not used but required by the interface
    }

    /* PingRequest */
    @Override
    public void cancel() {

    }

    @Override
    public void setListener(PingRequest.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void start(TestServer server) {
        // Single-use: the task and its listener wiring are built only once.
        if (started) {
            throw new IllegalStateException("Already run");
        }
        started = true;
        try {
            LatencyTestTask task = new LatencyTestTask(executor, config, this);
            task.setConnectTimeout(1000);
            task.setReadTimeout(1000);
            // The sample count comes from the suite config's server-selection setting, not from
            // the regular latency sample count.
            task.setSampleCount(config.getSelectServerLatencySampleCount());
            URI uri = URI.create(server.getName());
            URL url = uri.resolve("latency.txt").toURL();
            Log.d(TAG, String.format("Preparing Latency Test. Url: %s", url.toString()));
            task.start(url);
        } catch(Exception e){
            Log.e(TAG, "Error pinging closest servers", e);
            notifyFailure(e);
            return;
        }
    }
}
