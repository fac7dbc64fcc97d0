/*
 * Runs ConfigurationManager end to end against the HTTP server StandInServer starts. A Retrofit
 * O2NetworkService feeds ConfigDataSourceImpl, whose SettingsProcessor applies the fetched
 * document to the SpeedTestEngine, and ServerManager and AppConfigurationHandler also receive
 * their parts. The fetch starts when FetchAllowed calls onAbleToReconfigure on the listener set on
 * it, and it runs on a two-thread pool. The test pumps the Robolectric main looper until a
 * ConfigurationListener sees a load or an error, then checks servers, report and ping settings and
 * what the handler's listeners got.
 */
package com.dranenor.speedtestengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.framework.EventListener;
import com.dranenor.framework.IHandlerImpl;
import com.dranenor.mobile4.app.data.ConfigDataSourceImpl;
import com.dranenor.mobile4.app.data.network.O2NetworkService;
import com.dranenor.speedtest.app.AppConfigurationHandler;
import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.config.CoverageConfig;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.settings.SettingsProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;
import retrofit2.Retrofit;

/** The engine's config fetch: ConfigurationManager fetches the config from the stand-in server and applies it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigurationManagerTest {

    /** Lets fetches run, as the app's sentinel does once the app is visible and no test runs. */
    private static class FetchAllowed implements ConfigurationProvider.ConfigRefetchSentinel {
        /**
         * Holds the listener passed to setReconfigurationAllowedListener. It is null until then,
         * so fetchInitialConfig called earlier would throw NullPointerException.
         */
        ConfigurationProvider provider;
        @Override public boolean configFetchAllowed() { return true; }
        @Override public void fetchInitialConfig() { provider.onAbleToReconfigure(); }
        @Override public boolean hasTriggeredInitialConfig() { return true; }
        @Override public void onBGConnectServiceStateChange(boolean liveAndRunning) { }
        /**
         * Removing means setting null, and the previous listener is returned just as for a
         * replacement.
         */
        @Override public ConfigurationProvider removeReconfigurationAllowedListener() { return setReconfigurationAllowedListener(null); }
        @Override public ConfigurationProvider setReconfigurationAllowedListener(ConfigurationProvider listener) {
            ConfigurationProvider prev = provider;
            provider = listener;
            return prev;
        }
        @Override public void startMonitoring(AppVisibilityMonitor monitor) { }
        @Override public void stopMonitoring(AppVisibilityMonitor monitor) { }
    }

    private static class LoadedLibraries implements NativeLibraryLoader {
        @Override public boolean isLoadSuccess() { return true; }
        @Override public void loadLibraries() { }
        /**
         * Calls back at once on the caller's thread, reporting the libraries as already loaded.
         */
        @Override public void requestLoadedNotice(EventListener<NativeLibraryLoader> callback) { callback.onEvent(this); }
    }

    /**
     * A dynamic proxy that answers false to every boolean-returning method and null to all others,
     * so each permission check reads as denied.
     */
    private static PermissionsChecker noPermissions() {
        return (PermissionsChecker) Proxy.newProxyInstance(
                PermissionsChecker.class.getClassLoader(),
                new Class<?>[]{PermissionsChecker.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
    }

    @Test
    public void fetchesTheConfigFromTheStandInServerAndAppliesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StaticSettingsDb.setContext(context);
        // The location manager, server manager and configuration manager share these two threads.
        // The finally block shuts them down even when an assertion fails.
        ExecutorService pool = Executors.newFixedThreadPool(2);
        try (StandInServer server = StandInServer.start()) {
            SpeedTestEngine engine = new SpeedTestEngine();
            // Only the path is set here. The lat and lon values reach the manager through the
            // params map given below.
            engine.setUri(server.url("/api/android/config.php"));
            CurrentLocationManager location = new CurrentLocationManager(pool,
                    (LocationManager) context.getSystemService(Context.LOCATION_SERVICE), noPermissions());
            ServerManager serverManager = new ServerManager(pool, new LoadedLibraries(), new SettingsDbShim(),
                    new SpeedTestDbShim(), new IHandlerImpl(), location);
            AppConfigurationHandler handler = new AppConfigurationHandler(new IHandlerImpl());
            List<Pair<String, Integer>> providerNames = new ArrayList<>();
            handler.addProviderNameListener(providerNames::add);
            List<Boolean> loggerEnabled = new ArrayList<>();
            // Records the logger's enabled flag on each logger configuration report, so the last
            // entry reflects the latest document.
            handler.setLoggerConfigurationListener(h -> loggerEnabled.add(h.getLoggerConfig().getEnabled()));
            handler.setEnforceAgConfigurationListener(h -> { });
            handler.setVideoTabAutoplayConfigurationListener(h -> { });
            O2NetworkService api = new Retrofit.Builder().baseUrl(server.url("/")).build()
                    .create(O2NetworkService.class);
            SettingsProcessor processor = new SettingsProcessor(context, engine, location, new SettingsDbShim(),
                    SpeedTestConfig::createDefault);
            Map<String, String> params = new HashMap<>();
            params.put("lat", "40.7");
            params.put("lon", "-74.0");
            FetchAllowed sentinel = new FetchAllowed();
            // The supplier returns a ConfigCallParameterCollector lambda that always yields the
            // same params map.
            ConfigurationManager manager = new ConfigurationManager(context, pool, engine, serverManager, handler,
                    () -> (ConfigCallParameterCollector) () -> params, new ConfigDataSourceImpl(api, processor),
                    sentinel, location);
            List<SpeedTestConfig> loaded = new ArrayList<>();
            List<Exception> errors = new ArrayList<>();
            manager.addListener(new ConfigurationManager.ConfigurationListener() {
                @Override public void onConfigLoaded(SpeedTestConfig config) { loaded.add(config); }
                @Override public void onError(Exception e) { errors.add(e); }
                @Override public void onStart() { }
            });

            // The manager is built by now, so the sentinel holds a listener and
            // onAbleToReconfigure starts the fetch.
            sentinel.fetchInitialConfig();
            // Waits at most 20 seconds. Each round runs main-looper tasks due within 50 ms of
            // simulated time, then sleeps 20 ms of real time so the pool threads can post their
            // work. The loop stops at the first load or error.
            long deadline = System.currentTimeMillis() + 20_000;
            while (loaded.isEmpty() && errors.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            // Runs any main-looper tasks posted after the loop's last round, before anything is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();

            // The error list is the message, so a failed fetch shows its exception.
            assertTrue(String.valueOf(errors), errors.isEmpty());
            // Exactly one onConfigLoaded call is expected for the single fetch triggered above.
            assertEquals(1, loaded.size());
            assertTrue(manager.isConfigLoaded());
            // The servers nearest the client's position, in the order of distance.
            List<TestServer> servers = serverManager.getAvailableServers();
            assertEquals(4, servers.size());
            assertEquals(1003, servers.get(0).getId());
            // The engine config now carries the document's report settings (pf) and traceroute (tr).
            PartialFailedConfig reports = manager.getCurrentFailedPartialConfig();
            assertEquals(server.url("/reports"), reports.getUrl());
            assertEquals(20, reports.getBatchSize());
            assertEquals(100, reports.getQueueSize());
            // The engine's own config now holds the ping timeout from the fetched document.
            assertEquals(1000, engine.getConfig().getPingConfig().getTimeoutMillis());
            // The handler got the sections of this request.
            assertEquals(new Pair<>("Loopback ISP", 1), providerNames.get(providerNames.size() - 1));
            assertEquals(false, loggerEnabled.get(loggerEnabled.size() - 1));
            assertNotNull(handler.getBGReportConfig());
            // The coverage map's settings and the carriers of the client's country.
            assertEquals(new CoverageConfig(true, 0), handler.getCoverageConfig());
            assertEquals(3, handler.getUserCarriers().size());
        } finally {
            pool.shutdownNow();
        }
    }
}
