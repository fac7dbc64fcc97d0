package com.dranenor.speedtestengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranenor.framework.EventListener;
import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestengine.server.TraceRouteReportBuilder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The traceroute beside a test: TraceRouteManagerImpl, built as AppModule builds it, traces the
 * test server's host and then the config's extra endpoints, one after another, into the report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TraceRouteManagerTest {

    private static class LoadedLibraries implements NativeLibraryLoader {
        @Override public boolean isLoadSuccess() { return true; }
        @Override public void loadLibraries() { }
        @Override public void requestLoadedNotice(EventListener<NativeLibraryLoader> callback) { callback.onEvent(this); }
    }

    private ExecutorService callbacks;
    private SettingsDb settings;

    @Before
    public void setUp() {
        // Gives the static settings store an application context before the shim that reads it is
        // made.
        StaticSettingsDb.setContext(RuntimeEnvironment.getApplication());
        settings = new SettingsDbShim();
        // One thread, so callbacks run in order and an empty task submitted later runs after every
        // earlier one.
        callbacks = Executors.newSingleThreadExecutor();
    }

    @After
    public void tearDown() {
        callbacks.shutdownNow();
    }

    /**
     * Enabled, one-second timeout, two per hop and the given extra hosts; with no arguments the
     * host list is empty.
     */
    private static ServerSearchConfig config(String... extraHosts) {
        ServerSearchConfig config = new ServerSearchConfig();
        config.setEnabled(true);
        config.setTimeoutMillis(1000);
        config.setMaxConcurrent(2);  // probes per hop
        config.setHosts(Arrays.asList(extraHosts));
        return config;
    }

    private static TestServer server(String hostAndPort) {
        TestServer server = new TestServer();
        // The name holds a URL built from the same host and port.
        server.setName("http://" + hostAndPort + "/speedtest/upload.php");
        server.setHostAndPort(hostAndPort);
        return server;
    }

    /** The report's routes once every route has its elapsed time (finished), or after 10 s. */
    private JSONArray finishedRoutes(TraceRouteReportBuilder report, int count) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            JSONArray routes = report.getReport().buildReport().getJSONArray("routes");
            // A route counts as finished only with elapsed above zero; with count 2 and routes
            // with elapsed 15 and 0, done stays false and the loop sleeps 20 ms.
            boolean done = routes.length() == count;
            for (int i = 0; i < routes.length(); i++) {
                done &= routes.getJSONObject(i).optLong("elapsed") > 0;
            }
            if (done) {
                break;
            }
            Thread.sleep(20);
        }
        // Runs after every callback queued before it and waits at most 1 s, so the final read sees
        // their writes; a timeout throws.
        callbacks.submit(() -> { }).get(1, TimeUnit.SECONDS);
        return report.getReport().buildReport().getJSONArray("routes");
    }

    @Test
    public void tracesTheServerAndThenTheConfiguredEndpoints() throws Exception {
        TraceRouteReportBuilder report = new TraceRouteReportBuilder(Clock.getInstance());
        TraceRouteManager manager = new TraceRouteManagerImpl(new LoadedLibraries(), report, settings, callbacks);

        manager.start(config("localhost"), server("127.0.0.1:8080"));
        JSONArray routes = finishedRoutes(report, 2);

        assertEquals(2, routes.length());
        JSONObject first = routes.getJSONObject(0);
        assertEquals("127.0.0.1", first.getString("host"));
        assertEquals("127.0.0.1", first.getString("ip"));
        JSONArray hops = first.getJSONArray("hops");
        // Loopback answers at the first hop, so there is a single hop with ttl 1.
        assertEquals(1, hops.length());
        assertEquals(1, hops.getJSONObject(0).getLong("ttl"));
        assertEquals("localhost", routes.getJSONObject(1).getString("host"));
        // a trace that answered clears the "trace started" mark
        assertFalse(settings.getSettingBoolean("tracerouteStarted", true));

        manager.stop();
    }

    @Test
    public void aHostThatDoesNotResolveEndsItsRouteWithAnError() throws Exception {
        TraceRouteReportBuilder report = new TraceRouteReportBuilder(Clock.getInstance());
        TraceRouteManager manager = new TraceRouteManagerImpl(new LoadedLibraries(), report, settings, callbacks);

        // No extra hosts, so the only route is the server's.
        manager.start(config(), server("no-such-host.invalid:8080"));
        JSONArray routes = finishedRoutes(report, 1);

        JSONObject route = routes.getJSONObject(0);
        assertEquals("no-such-host.invalid", route.getString("host"));
        // The route's JSON is the failure message.
        assertTrue(route.toString(), route.getString("msg").startsWith("Cannot resolve"));
        manager.stop();
    }
}
