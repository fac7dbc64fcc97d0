/*
 * Picks the test server with the lowest ping by pinging candidates one at a time. start calls
 * selectNext, which asks ServerPicker for an untested server, records it in testedServers and
 * starts a ping. Each ping's listener records a ServerResult and calls selectNext again, so the
 * chain runs until the picker returns null; the best server, or a failure, then goes to the
 * listener. currentCallback ties callbacks to the latest request, and cancel stops the chain.
 */
package com.dranenor.speedtestengine;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;

import com.dranenor.framework.FailableResult;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

public class ServerSelector implements ServerSelector2 {
    private class PingListener implements PingRequest.Listener {
        private final PingRequest request;
        private final TestServer server;

        public PingListener(PingRequest request, TestServer server)
        {
            this.request = request;
            this.server = server;
        }

        @Override
        public void onFailure(Exception ex)
        {
            // Ignores callbacks from a request that is no longer current. Clearing the field
            // before recording means a second callback from the same request is also ignored.
            if (getCurrentCallback(ServerSelector.this) != this) {
                return;
            }
	        setCurrentCallback(ServerSelector.this, null);
            notifyFailure(ServerSelector.this, server, ex);
        }

        @Override
        public void onSuccess(PingResult result)
        {
            if (getCurrentCallback(ServerSelector.this) != this) {
                return;
            }
	        setCurrentCallback(ServerSelector.this, null);
            handleSuccess(ServerSelector.this, server, result);
        }
    }

	private static final String TAG = "ServerSelector";

	private final List<ServerResult> results;

	private final ServerPicker serverPicker;
	private final HashSet<TestServer> testedServers = new HashSet<>();
	private final SpeedTestConfig config;
	private final ExecutorService executor;
    private ServerSelector2.SelectionListener listener;

    private PingRequest currentRequest;
    private PingListener currentCallback;
    private boolean started = false;
    private boolean cancelled = false;
	/**
	 * Lowest bias-adjusted ping so far. It starts at Long.MAX_VALUE so the first success always
	 * wins.
	 */
	private long bestPing = Long.MAX_VALUE;
	private TestServer bestServer = null;
	private boolean verbose = false;

	static PingListener getCurrentCallback(ServerSelector h) {
		return h.currentCallback;
	}

	static void setCurrentCallback(ServerSelector h, PingListener callback) {
		h.currentCallback = callback;
	}

	static void notifyFailure(ServerSelector h, TestServer server, Exception ex) {
		h.addFailure(server, ex);
	}

	static void handleSuccess(ServerSelector h, TestServer server, PingResult result) {
		h.addSuccess(server, result);
	}

    private void cancelCurrentRequest()
    {
        if (currentRequest != null) {
            currentRequest.cancel();
            currentRequest = null;
        }
    }

    private void addFailure(TestServer server, Exception toThrow)
    {
        results.add(
                new ServerResult(server,
                                 FailableResult.<ServerResult.PingStats>failure(toThrow)));
        selectNext();
    }

    private void addSuccess(TestServer server, PingResult result)
    {
        // For ranking, the latency divided by 1000 is reduced by the server's rank when the server
        // is selected; e.g. latency 45000 and rank 5 give 40. The stored stats keep the unadjusted
        // 45, and the jitter is divided by 1000 and rounded.
        long ping = result.getLatency() / 1000;
        if (server.isSelected()) {
            int pingBias = server.getRank();
            ping -= pingBias;
        }
        long jitterMicro = result.getLatency() / 1000;
        long jitterMilli = Math.round(result.getJitter() / 1000.0f);

        results.add(
                new ServerResult(server,
                                 FailableResult.success2(ServerResult.PingStats.of(jitterMicro, jitterMilli))));
        // Strict less-than keeps the earlier server on a tie.
        if(ping < bestPing) {
	        bestPing = ping;
            bestServer = server;
	        Log.v(TAG, String.format("New server chosen based on ping: %s with ping %d",
                    server.getName(),
                    bestPing));
        }
        selectNext();
    }

	private void reportBestServer()
	{
        // After cancel, or with no listener set, nothing is reported.
        if (cancelled || listener == null) {
            return;
        }

        if (bestServer == null)
        {
            // Reached when no ping succeeded.
            listener.onFailed();
        } else {
            listener.onSelected(Arrays.asList(bestServer), null);
        }
	}

	private void selectNext()
	{
		if(cancelled) {
			if (verbose)
				Log.v(TAG, "pingForClosestServerNext cancelled");
			return;
		}

        TestServer server = serverPicker.nextServer(testedServers);
		if (server == null) {
			reportBestServer();
			return;
		}
		// The server is marked tested before its ping starts, so the picker will not offer it
		// again. The previous request is cancelled first.
		testedServers.add(server);
        cancelCurrentRequest();

        currentRequest = startPing(server);
        currentRequest.start(server);
    }

    private PingRequest startPing(final TestServer server)
    {
        final PingRequest request = createPingRequest(server);
        // The new listener becomes currentCallback here, before start, so its own callbacks pass
        // the check.
        request.setListener(currentCallback = new PingListener(request, server));
        return request;
    }

    @Override
    public void start()
    {
        if (started) {
            // Instances are single-use.
            throw new IllegalStateException("Already run");
        }
        started = true;

		if(verbose)
			Log.v(TAG, String.format("Select server based on ping"));
		selectNext();
	}

    @Override
    public void setListener(ServerSelector2.SelectionListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void cancel()
    {
        // The flag makes any later selectNext return, so a callback arriving afterwards cannot
        // start another ping or report a server.
        cancelled = true;
        cancelCurrentRequest();
    }

	public ServerSelector(ExecutorService executor, SpeedTestConfig config, List<TestServer> servers)
	{
		this.executor = executor;
		this.config = config;
		results = new ArrayList<>();
        // The picker gets the connection count from config along with the server list.
        serverPicker = new ServerPicker(config.getConnectionCount(), servers);
    }

    protected PingRequest createPingRequest(final TestServer server)
    {
        // Each ping uses a new request built from the executor and config; the server is given to
        // the request later, in start.
        return new ServerLatencyCheckerFallback(this.executor, this.config);
    }

    public List<ServerResult> getResults()
    {
        return results;
    }
}
