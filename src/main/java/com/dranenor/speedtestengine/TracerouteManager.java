/*
 * Runs traceroutes to a test server's host and then to each extra host from the config, one at a
 * time. start abandons any earlier run, stores the config and target, and begins once the native
 * library is loaded, either at once or through requestLoadedNotice. Each host gets a
 * TraceRouteRunner whose TracerouteCallback forwards events to that host's report listener only
 * while the runner is still activeTrace; completion or error clears it and starts the next queued
 * host. A "tracerouteStarted" preference is set while tracing so logAbandonedTrace can later spot
 * a run that never cleared it.
 */
package com.dranenor.speedtestengine;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.sharedsuite.SuiteError2;
import com.dranenor.sharedsuite.TraceRouteListener;
import com.dranenor.sharedsuite.TraceRouteRunner;
import com.dranenor.sharedsuite.VideoStageParams;
import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtestengine.server.TraceRouteReportBuilder;
import com.dranenor.tools.logging.Logger;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class TracerouteManager implements TraceRouteManager
{
    /**
     * startNextHost calls setTrace before begin, so the runner is known when its events arrive.
     */
    protected class TracerouteCallback implements TraceRouteListener
    {
        private final TraceRouteListener listener;
        private final SettingsDb preferences;
        /**
         * Shared with the manager and never reset, so once any callback sets it, setTracerouteFlag
         * stops writing the preference for the manager's lifetime.
         */
        private final AtomicBoolean stopped;
        private TraceRouteRunner trace;

        public TracerouteCallback(TraceRouteListener listener, SettingsDb preferences,
                                  AtomicBoolean stopped)
        {
            this.listener = listener;
            this.preferences = preferences;
            this.stopped = stopped;
        }
        
        // Clears the started flag once and stops further flag updates
        private void clearTracerouteFlag() {
            if (!stopped.get()) {
                preferences.putBoolean("tracerouteStarted", false);
                stopped.set(true);
            }
        }
        
        @Override
        public void onBegin(String host, String traceString)
        {
            if (!isActive(trace))
            {
                // Ignore callbacks from a trace that is no longer active
                return;
            }
            listener.onBegin(host, traceString);
        }

        @Override
        public void onTraceHopCreated(VideoStageParams result)
        {
            if (!isActive(trace))
            {
                // Ignore callbacks from a trace that is no longer active
                return;
            }
            // The first hop is enough to clear the started flag.
            clearTracerouteFlag();
            listener.onTraceHopCreated(result);
        }

        @Override
        public void onComplete(long error)
        {
            if (!isActive(trace))
            {
                // Ignore callbacks from a trace that is no longer active
                return;
            }
            clearTracerouteFlag();
            // clearTrace starts the next queued host before this host's listener receives
            // onComplete.
            clearTrace(trace);
            listener.onComplete(error);
        }

        @Override
        public void onError(long error, SuiteError2 errorMsg)
        {
            if (!isActive(trace))
            {
                // Ignore callbacks from a trace that is no longer active
                return;
            }
            clearTracerouteFlag();
            clearTrace(trace);
            listener.onError(error, errorMsg);
        }
        
        void setTrace(TraceRouteRunner trace)
        {
            this.trace = trace;
        }
        
    }

    private final TraceRouteReportBuilder serverRepo;
    private ServerSearchConfig traceConfig;
    private TestServer target;
    /**
     * Hosts still to trace, main host first; startNextHost removes from the front.
     */
    private List<String> hostQueue = new LinkedList<String>();
    private final NativeLibraryLoader connectivity;
    private SettingsDb preferences;
    /**
     * The only runner whose callbacks are honored; null when no trace is running.
     */
    private TraceRouteRunner activeTrace;
    private final AtomicBoolean stopped = new AtomicBoolean(false);
    private final Executor executor;

    public TracerouteManager(
            NativeLibraryLoader connectivity,
            TraceRouteReportBuilder serverRepo,
            SettingsDb preferences,
            Executor executor)
    {
        this.connectivity = connectivity;
        this.serverRepo = serverRepo;
        this.preferences = preferences;
        this.executor = executor;
    }

    private boolean isActive(TraceRouteRunner trace)
    {
        // Identity comparison against the current runner.
        return activeTrace == trace;
    }
    
    private void abandonTrace()
    {
        // Emptying the queue first keeps a later clearTrace from starting another host.
        hostQueue.clear();
        setTracerouteFlag(false);
        TraceRouteRunner trace = activeTrace;
        // activeTrace is nulled before cancel, so any callback the cancelled runner still sends
        // fails isActive and is ignored.
        activeTrace = null;
        if (trace != null)
        {
            trace.cancel();
        }
    }
    
    // Log abandoned trace
    public static void logAbandonedTrace(SettingsDb p)
    {
        // Nothing happens unless the flag is true; then device build details are logged as an
        // event and the flag is reset in the given settings.
        if(p.getBoolean("tracerouteStarted", false))
        {
            Logger.logEvent("Traceroute Abandoned!",
                    Build.DEVICE,
                    String.format("%s, %s, %s, %s, %s, %s",
                            Build.BRAND,
                            Build.MANUFACTURER,
                            Build.MODEL,
                            Build.PRODUCT,
                            Build.VERSION.RELEASE,
                            String.valueOf(Build.VERSION.SDK_INT)));
            p.putBoolean("tracerouteStarted", false);
        }
    }

    private void beginTraceroute()
    {
        // A null or disabled config starts nothing and leaves the flag untouched.
        if (traceConfig != null && traceConfig.isEnabled()) {
            serverRepo.onBeginTraceRoute(traceConfig);
            hostQueue = buildHostList(this.target);
            startNextHost();
        }
    }
    
    private void startNextHost()
    {
        if (hostQueue.isEmpty())
        {
            // Nothing to do...
            return;
        }

        // Set before the runner is created and begun, so a run that never reaches a hop,
        // completion or error leaves it true for logAbandonedTrace.
        setTracerouteFlag(true);
        String currentHost = hostQueue.remove(0);
        TracerouteCallback callback = new TracerouteCallback(serverRepo.createRouteReportForHost(currentHost), preferences, stopped);

        // Assigned before begin so the first callbacks pass isActive.
        activeTrace = startTrace(currentHost, callback);
        callback.setTrace(activeTrace);
        activeTrace.begin();
    }

    private void setTracerouteFlag(boolean value)
    {
        if (!stopped.get()) {
            preferences.putBoolean("tracerouteStarted", value);
        }
    }

    private String resolveHost(TestServer server)
    {
        Pair<String, Integer> hostPort =
                TestServer.parseHostPort(server.getHostAndPort());

        String host;
        // Without a host-and-port, the server name is parsed as a URI and its host used; that host
        // can be null, which buildHostList skips.
        if (hostPort != null)
        {
            host = hostPort.first;
        }
        else
        {
            // Fall back to the host of the server URL
            Uri url = Uri.parse(server.getName());
            host = url.getHost();
        }

        return host;
    }
    
    private List<String> buildHostList(TestServer server)
    {
        List<String> hosts = new LinkedList<>();

        String mainHost = resolveHost(server);
        if (!TextUtils.isEmpty(mainHost))
        {
            hosts.add(mainHost);
        }

        // Extra hosts keep config order and empty ones are skipped; duplicates are not removed, so
        // the main host can be traced twice.
        for (String host : traceConfig.getHosts())
        {
            if (!TextUtils.isEmpty(host))
            {
                hosts.add(host);
            }
        }

        return hosts;
    }
    
    private void clearTrace(TraceRouteRunner trace)
    {
        // Only the active trace may be cleared
        TraceRouteRunner localTrace = activeTrace;
        // A runner other than the active one only logs an exception; the queue and activeTrace
        // stay as they are.
        if (localTrace != trace)
        {
            Logger.logException(new Exception("Not active trace to host"));
            return;
        }

        activeTrace = null;
        if (localTrace != null)
        {
            localTrace.cancel();
        }
        // Advances through the queue; an empty queue ends the run.
        startNextHost();
    }

    private TraceRouteRunner startTrace (String host, TraceRouteListener listener)
    {
        // The timeout is cast from long to int before reaching the runner.
        return createTrace(host,(int) traceConfig.getTimeoutMillis(),traceConfig.getMaxConcurrent(),listener);
    }

    @VisibleForTesting
    protected TraceRouteRunner createTrace (String host, int pr, int pc, TraceRouteListener listener)
    {
        return TraceRouteRunner.create(host,pr,pc,listener, executor);
    }
    
    @VisibleForTesting
    protected TraceRouteRunner getActiveTrace()
    {
        return activeTrace;
    }
    
    @VisibleForTesting
    protected List<String> getHostList()
    {
        // An unmodifiable view that reflects later changes to the queue.
        return Collections.unmodifiableList(hostQueue);
    }

    private void onConnectivityChanged(NativeLibraryLoader state)
    {
        // A failed load starts nothing; on success beginTraceroute reads the config and target
        // stored at that moment.
        if (state.isLoadSuccess()) {
            beginTraceroute();
        }
    }

    /*
     * TracerouteController
     */

    @Override
    public void start(ServerSearchConfig config, TestServer target)
    {
        // The previous run is abandoned even if the new one never begins.
        abandonTrace();
        this.traceConfig = config;
        this.target = target;

        if (this.connectivity.isLoadSuccess()) {
            beginTraceroute();
            return;
        }

        final TracerouteManager m = this;
        // If the notice arrives after stop, traceConfig is null and beginTraceroute does nothing.
        this.connectivity.requestLoadedNotice((state) -> m.onConnectivityChanged(state));
    }

    @Override
    public void stop()
    {
        // Only an enabled config is stopped; with a disabled one the stored fields and any queue
        // are left as they are.
        if (traceConfig != null && traceConfig.isEnabled()) {
            traceConfig = null;
            target = null;
            serverRepo.stopTraceRouteReporting();
            abandonTrace();
        }
    }
}
