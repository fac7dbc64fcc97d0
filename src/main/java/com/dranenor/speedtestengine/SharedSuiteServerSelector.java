/*
 * Picks test servers by latency using a ServerSelectionTask. start narrows the candidates with
 * ServerPicker, converts them to ServerInfo requests, builds a sequential or parallel ping config
 * and runs the task on the RxJava io scheduler, delivering the outcome on the Android main thread.
 * There the per-server ping results are appended to results, and the listener gets onSelected with
 * the chosen servers matched back to candidates, or onFailed. One instance runs at most once;
 * cancel disposes the subscription.
 */
package com.dranenor.speedtestengine;

import com.dranenor.framework.FailableResult;
import com.dranenor.sharedsuite.LatencyDetail;
import com.dranenor.sharedsuite.ServerSelectionConfig;
import com.dranenor.sharedsuite.ServerInfo;
import com.dranenor.sharedsuite.ServerSelectionTask;
import com.dranenor.sharedsuite.internal.LatencyMethod;
import com.dranenor.speedtest.v3suite.SuiteConfigV3;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.tools.logging.Logger;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SharedSuiteServerSelector implements ServerSelector2 {

    /**
     * Lets the package-private constructor inject task creation; the public constructor passes one
     * that builds a ServerSelectionTask directly.
     */
    public interface SuiteFactory {
        ServerSelectionTask createSuite(ServerSelectionConfig pingConf, List<ServerInfo> servers);
    }

    private static final String TAG = "SharedSuiteServerSelector";

    private SelectionListener listener;
    private ServerSelectionTask suite;
    private final SuiteConfigV3 config;
    private List<TestServer> candidates;
    /**
     * Taken from getConnectionCount and passed to ServerPicker as its first argument.
     */
    private final int selectionLimit;
    private boolean started = false;
    private CompositeDisposable disposables = new CompositeDisposable();
    private SuiteFactory factory;
    /**
     * Accumulates across collectResults calls; getResults returns this same list.
     */
    private final List<ServerResult> results = new ArrayList<>();

    public SharedSuiteServerSelector(SpeedTestConfig config,
                                     List<TestServer> candidates) {
        this(config, candidates, new SuiteFactory() {
            @Override
            public ServerSelectionTask createSuite(ServerSelectionConfig pingConf, List<ServerInfo> servers) {
                return new ServerSelectionTask(pingConf, servers);
            }
        });
    }

    SharedSuiteServerSelector(SpeedTestConfig config,
                              List<TestServer> candidates,
                              SuiteFactory factory)
    {
        this.candidates = candidates;
        this.config = config.getV3Config();
        this.selectionLimit = config.getConnectionCount();
        this.factory = factory;
    }

    /**
     * Linear search; returns null when no candidate has the id, and callers pass that null on
     * unchanged.
     */
    private TestServer findServerById(List<TestServer> candidates, int id) {
        for (TestServer server : candidates) {
            if (server.getId() == id) {
                return server;
            }
        }

        return null;
    }

    /**
     * Maps the config's ping algorithm code: 3 to median, 0 to minimum, 2 to trimmed mean, any
     * other value to mean.
     */
    private LatencyMethod latencyMethodFor(int thriftMethod) {
        switch (thriftMethod) {
            case 3:
                return LatencyMethod.LatencyMethodMedian;
            case 0:
                return LatencyMethod.LatencyMethodMin;
            case 2:
                return LatencyMethod.LatencyMethodTrimmedMean;
        }
        return LatencyMethod.LatencyMethodMean;
    }


    /**
     * Keeps the order of the suite's list and drops ids with no matching candidate, so the result
     * can be shorter than the input.
     */
    private List<TestServer> matchSharedSuiteServers(List<ServerInfo> servers) {
        List<TestServer> ret = new LinkedList<>();

        for (ServerInfo request : servers) {
            TestServer matched = findServerById(candidates, request.getId());
            if (matched != null) {
                ret.add(matched);
            }
        }

        return ret;
    }

    private void runSuite() throws Exception {
        suite.start();
    }

    private ServerSelectionConfig buildPingConfig(SuiteConfigV3 config) {
        ServerSelectionConfig pingConf;
        LatencyMethod method = latencyMethodFor(config.getServerSelectionPingAlgorithm());
        // The sequential variant takes an extra fixed argument of 1; both casts to short wrap
        // counts above 32767, and the count given is that of all candidates, not the ServerPicker
        // subset.
        if (!config.isParallelPingEnabled()) {
            pingConf = ServerSelectionConfig.sequential(
                    method,
                    (short)config.getSelectServerLatencySampleCount(),
                    (short)1,
                    (short)candidates.size());
        } else {
            pingConf = ServerSelectionConfig.parallel(
                    method,
                    (short)config.getSelectServerLatencySampleCount(),
                    (short)candidates.size());
        }

        return pingConf;
    }

    List<ServerInfo> buildRequests(List<TestServer> servers, SuiteConfigV3 config) {
        List<ServerInfo> requests = new LinkedList<>();
        for (TestServer server : servers) {
            requests.add(buildServerRequest(server, config));
        }

        return requests;
    }

    private ServerInfo buildServerRequest(TestServer server, SuiteConfigV3 config) {
        // parseHostPort splits the host-and-port string; first fills the host and second the port.
        final androidx.core.util.Pair<String, Integer> parts = TestServer.parseHostPort(server.getHostAndPort());

        final ServerInfo request = ServerInfo.builder()
                .serverId((int)server.getId())
                .host(parts.first)
                .port(parts.second)
                .name(server.getName())
                .locality(server.getLocality())
                .ip(server.getIp())
                .endpointMode(config.getSelectEndpointMode())
                .disableIpv6(config.isDisableIpv6())
                .build();

        return request;
    }

    private void collectResults(
        List<TestServer> servers,
        List<LatencyDetail> results)
    {
        for (final LatencyDetail result : results) {
            if (result.isSuccess()) {
                addSuccess(
                        findServerById(servers, result.getServer().getId()),
                        result);
            } else {
                // Only the message is carried over; the original error type is not kept.
                RuntimeException error = new RuntimeException(result.getError().getMessage());
                addFailure(
                        findServerById(servers, result.getServer().getId()),
                        error);
            }
        }
    }

    private void addFailure(TestServer server, Exception error) {
        results.add(new ServerResult(server, FailableResult.failure(error)));
    }

    private void addSuccess(TestServer server, LatencyDetail result) {
        // Latency and jitter are rounded to the nearest whole millisecond, so 12.5 becomes 13 and
        // 12.4 becomes 12.
        results.add(new ServerResult(
            server,
            FailableResult.success2(ServerResult.PingStats.of(
                Math.round(result.getLatencyMillis()),
                Math.round(result.getJitterMillis())))
        ));
    }


    @Override
    public void start() {
        // A second call throws, even after cancel.
        if (started) {
            throw new IllegalStateException("Already run");
        }
        started = true;

        ServerPicker beginPicker = new ServerPicker(selectionLimit, candidates);
        ArrayList<TestServer> servers = new ArrayList<>(beginPicker.collectServers());

        // suite is assigned before subscribing, so both observer methods can read its results.
        suite = factory.createSuite(buildPingConfig(config), buildRequests(servers, config));

        disposables.add(Completable
                .fromAction(() ->
                {
                    try {
                        runSuite();
                    } catch (Throwable thrown) {
                        // sneakyThrow rethrows the original throwable unwrapped, so onError
                        // receives exactly what start threw.
                        throw sneakyThrow(thrown);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // Results are looked up among all candidates, not only the picked subset;
                        // the listener is used without a null check, so setListener must come
                        // before the task finishes.
                        collectResults(candidates, suite.getPingResults());
                        if (suite.getSelectedServers2() == null) {
                            listener.onFailed();
                            return;
                        }
                        List<ServerInfo> result = suite.getSelectedServers2();
                        // An empty selection is logged and reported as failure; otherwise the
                        // servers are matched by id to candidates and sent with the suite's
                        // results JSON.
                        if (result == null || result.size() == 0) {
                            Logger.logException(new Exception("Could not match server returned by shared suite"));
                            listener.onFailed();
                        } else {
                            listener.onSelected(matchSharedSuiteServers(result), suite.getResultsJson());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Whatever ping results the suite holds are still recorded before
                        // onFailed.
                        collectResults(candidates, suite.getPingResults());
                        listener.onFailed();
                    }

                }));
    }

    /**
     * Registers the callback listener, replacing any previously registered one.
     * @param listener The object to notify of results
     */
    @Override
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void cancel() {
        // After disposal the observer no longer receives the task's outcome, so the listener is
        // not called.
        disposables.dispose();
    }

    public List<ServerResult> getResults() {
        return results;
    }

    // Rethrows a checked exception from inside a lambda without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is rethrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) and is never
        // returned.
        throw (T) thrown;
    }
}
