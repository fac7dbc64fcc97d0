/*
 * Runs traceroutes one at a time: first to the host taken from a test server, then to each host in
 * the search config, feeding each run's events into a per-host report listener. start cancels
 * earlier work and waits for the native library to load before building the endpoint queue. Every
 * run's callbacks pass through InternalTraceRouteListener, which drops events from runs that are
 * no longer active and starts the next queued endpoint on completion or error. A persisted
 * "tracerouteStarted" setting marks a run as underway, and the shared mIsTraceSuccessful flag,
 * once true, stops this manager from writing that setting again.
 */
package com.dranenor.speedtestengine;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.sharedsuite.SuiteError2;
import com.dranenor.sharedsuite.VideoStageParams;
import com.dranenor.sharedsuite.TraceRouteListener;
import com.dranenor.sharedsuite.TraceRouteRunner;
import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtestengine.server.TraceRouteReportBuilder;
import com.dranenor.tools.logging.O2DevMetrics;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class TraceRouteManagerImpl implements TraceRouteManager {
    private final NativeLibraryLoader mNativeLibraryLoader;
    private final TraceRouteReportBuilder mReport;
    private final Executor mCallbackExecutor;
    private TestServer mTraceRouteHost;
    private ServerSearchConfig mConfig;
    /**
     * Endpoints not yet traced, in run order; performNextTrace takes from the head, and
     * enterJniCommandLoopReady replaces the whole list.
     */
    private List<String> mPendingTraces = new LinkedList<>();
    /**
     * The only runner whose callbacks are forwarded; listeners compare against it by identity, so
     * clearing it silences the old run.
     */
    private TraceRouteRunner mActiveTrace;
    private SettingsDb mSettingsDb;
    /**
     * The same instance is handed to every InternalTraceRouteListener, so the first hop,
     * completion or error of any run sets it for the whole manager.
     */
    private final AtomicBoolean mIsTraceSuccessful = new AtomicBoolean(false);

    public TraceRouteManagerImpl(NativeLibraryLoader nativeLibraryLoader,
            TraceRouteReportBuilder reportBuilder,
            SettingsDb settingsDb,
            Executor callbackExecutor) {
        mNativeLibraryLoader = nativeLibraryLoader;
        mReport = reportBuilder;
        mSettingsDb = settingsDb;
        mCallbackExecutor = callbackExecutor;
    }

    /**
     * mActiveTrace is cleared before cancel() so that any callback the cancelled runner still
     * delivers fails the isActiveTraceRoute check and is dropped.
     */
    private void cancelAllTraces() {
        mPendingTraces.clear();
        setTraceRouteStartedFlag(false);
        TraceRouteRunner trace = mActiveTrace;
        mActiveTrace = null;
        if (trace != null) {
            trace.cancel();
        }
    }

    /**
     * If the setting is still true, a run was started and never reached a hop, completion or error
     * before this check; device details are reported and the setting is cleared so the same case
     * is reported once.
     */
    public static void checkForIncompleteTraceroute(SettingsDb settingsDb){
        boolean abandoned = settingsDb.getSettingBoolean("tracerouteStarted", false);
        if (abandoned) {
            O2DevMetrics.watch("Traceroute Abandoned!", Build.DEVICE,
                    String.format("%s, %s, %s, %s, %s, %s",
                            Build.BRAND,
                            Build.MANUFACTURER,
                            Build.MODEL,
                            Build.PRODUCT,
                            Build.VERSION.RELEASE,
                            String.valueOf(Build.VERSION.SDK_INT)));
            settingsDb.setSettingBoolean("tracerouteStarted", false);
        }
    }

    /**
     * Needs mConfig to be set; the timeout is narrowed to int, and the config's max-concurrent
     * value is passed as the ping count.
     */
    private TraceRouteRunner createTraceRoute(String host, TraceRouteListener listener) {
        return createTraceRoute(host,
                (int) mConfig.getTimeoutMillis(),
                mConfig.getMaxConcurrent(),
                listener);
    }

    private void enterJniCommandLoopReady() {
        // This may run later from the library-load callback, so a stop() in between leaves mConfig
        // null and nothing is started.
        if (mConfig == null || !mConfig.isEnabled()) {
            return;
        }
        mReport.onBeginTraceRoute(mConfig);

        mPendingTraces = getTestEndpoints(mTraceRouteHost);
        performNextTrace();
    }

    /**
     * Uses the host part of getHostAndPort when it parses, otherwise the host of the server name
     * read as a URI; the result may be null or empty, which getTestEndpoints skips.
     */
    private String getEndpointFromServerConfig(TestServer tracerouteHost) {
        Pair<String, Integer> hostAndPort = TestServer.parseHostPort(tracerouteHost.getHostAndPort());
        if (hostAndPort != null) {
            return hostAndPort.first;
        }
        Uri uri = Uri.parse(tracerouteHost.getName());
        return uri.getHost();
    }

    /**
     * The server endpoint comes first, then the config hosts in their order; empty entries are
     * dropped but duplicates are kept.
     */
    private List<String> getTestEndpoints(TestServer tracerouteHost) {
        List<String> endpoints = new LinkedList<>();

        String v2Host = getEndpointFromServerConfig(tracerouteHost);
        if (!TextUtils.isEmpty(v2Host)) {
            endpoints.add(v2Host);
        }

        for (String endpoint : mConfig.getHosts()) {
            if (!TextUtils.isEmpty(endpoint)) {
                endpoints.add(endpoint);
            }
        }

        return endpoints;
    }

    private boolean isActiveTraceRoute(TraceRouteRunner trace) {
        return mActiveTrace == trace;
    }

    private void onTraceRouteComplete(TraceRouteRunner trace) {
        // A callback from a runner that has been replaced is reported and ignored, so it cannot
        // advance the queue twice.
        if (mActiveTrace != trace) {
            O2DevMetrics.alarm(new Exception("Not active trace to host"));
            return;
        }

        TraceRouteRunner activeTrace = mActiveTrace;
        mActiveTrace = null;
        if (activeTrace != null) {
            activeTrace.cancel();
        }

        performNextTrace();
    }

    /**
     * An empty queue returns without touching the started setting, which ends the sequence.
     */
    private void performNextTrace() {
        if (mPendingTraces.isEmpty()) {
            return;
        }
        setTraceRouteStartedFlag(true);
        String pendingTraceEndpoint = mPendingTraces.remove(0);

        TraceRouteListener routeListener = mReport.createRouteReportForHost(pendingTraceEndpoint);

        InternalTraceRouteListener listener = new  InternalTraceRouteListener(routeListener,
                mSettingsDb,
                mIsTraceSuccessful);
        mActiveTrace = createTraceRoute(pendingTraceEndpoint, listener);
        // The listener must know its runner before begin(), otherwise events raised during begin()
        // would fail the active-trace check and be lost.
        listener.setTraceRoute(mActiveTrace);
        mActiveTrace.begin();
    }

    private void setTraceRouteStartedFlag(boolean value) {
        // Once any run has produced a hop, completion or error, the setting is no longer written,
        // so later runs do not mark themselves as started.
        if (!mIsTraceSuccessful.get()) {
            mSettingsDb.setSettingBoolean("tracerouteStarted", value);
        }
    }

    @Override
    public void stop() {
        // Does nothing when traceroutes were disabled or stop already ran, since mConfig is null
        // or disabled in both cases.
        if (mConfig == null || !mConfig.isEnabled()) {
            return;
        }
        mConfig = null;
        mTraceRouteHost = null;
        mReport.stopTraceRouteReporting();
        cancelAllTraces();
    }

    @VisibleForTesting
    protected TraceRouteRunner peekActiveTrace() {
        return mActiveTrace;
    }

    @VisibleForTesting
    protected List<String> peekPendingTraces() {
        return Collections.unmodifiableList(mPendingTraces);
    }

    @Override
    public void start(ServerSearchConfig config, TestServer traceRouteHost) {
        // Any earlier sequence is cancelled first so that its callbacks are dropped before the new
        // config replaces the old one.
        cancelAllTraces();

        mConfig = config;
        mTraceRouteHost = traceRouteHost;

        if (mNativeLibraryLoader.isLoadSuccess()) {
            enterJniCommandLoopReady();
        } else {
            // If the load fails, the queue stays empty and no traceroute runs for this start call.
            mNativeLibraryLoader.requestLoadedNotice(loader -> {
                if (loader.isLoadSuccess()) {
                    enterJniCommandLoopReady();
                }
            });
        }
    }

    @VisibleForTesting
    protected TraceRouteRunner createTraceRoute(String host, int timeoutMillis, int pingCount, TraceRouteListener listener) {
        return TraceRouteRunner.create(host, timeoutMillis, pingCount, listener, mCallbackExecutor);
    }

    /**
     * Wraps a report listener for one runner and forwards events only while that runner is still
     * mActiveTrace.
     */
    protected class InternalTraceRouteListener implements TraceRouteListener {

        private final TraceRouteListener mWrapped;
        private TraceRouteRunner mTraceRoute;
        private final SettingsDb mSettingsDb;
        private final AtomicBoolean mIsTraceSuccessful;

        public InternalTraceRouteListener(TraceRouteListener wrapped,
                SettingsDb settingsDb,
                AtomicBoolean isTraceSuccessful) {
            mWrapped = wrapped;
            mSettingsDb = settingsDb;
            mIsTraceSuccessful = isTraceSuccessful;
        }

        private void resetTracerouteStarted(){
            if (!mIsTraceSuccessful.get()) {
                mSettingsDb.setSettingBoolean("tracerouteStarted", false);
                mIsTraceSuccessful.set(true);
            }
        }

        @Override
        public void onBegin(String originHostname, String originIPAddress) {
            if (!isActiveTraceRoute(mTraceRoute)) {
                return;
            }

            mWrapped.onBegin(originHostname, originIPAddress);
        }

        @Override
        public void onComplete(long totalHops) {
            if (!isActiveTraceRoute(mTraceRoute)) {
                return;
            }

            resetTracerouteStarted();

            // The next queued trace is started before the report listener hears of this
            // completion.
            onTraceRouteComplete(mTraceRoute);
            mWrapped.onComplete(totalHops);
        }

        @Override
        public void onError(long totalHops, SuiteError2 error) {
            if (!isActiveTraceRoute(mTraceRoute)) {
                return;
            }

            resetTracerouteStarted();

            onTraceRouteComplete(mTraceRoute);
            mWrapped.onError(totalHops, error);
        }

        @Override
        public void onTraceHopCreated(VideoStageParams traceRouteHop) {
            if (!isActiveTraceRoute(mTraceRoute)) {
                return;
            }

            // The first hop already counts as progress, so the started setting is cleared here and
            // not only at the end of the run.
            resetTracerouteStarted();

            mWrapped.onTraceHopCreated(traceRouteHop);
        }

        void setTraceRoute(TraceRouteRunner traceRouteRunner) {
            mTraceRoute = traceRouteRunner;
        }
    }

}
