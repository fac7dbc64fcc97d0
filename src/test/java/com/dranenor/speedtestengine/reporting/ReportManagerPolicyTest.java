/*
 * Tests ReportManagerPolicy against a RecordingManager that logs, in order, every call the policy
 * makes on it. The manager is reached through a ReportManagerProxy on the trampoline scheduler.
 * The policy is fed events directly: the native library being loaded, the launch type,
 * connectivity changes, test and server-selection steps, and config loads and errors. Configs are
 * kept by PartialFailedConfigStorage on a SettingsDbShim. The connectivity coordinator's monitor
 * emits a single disconnected state, so networks appear only through the onConnectivityChange
 * calls in each test.
 */
package com.dranenor.speedtestengine.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.error.ErrorType;
import com.dranenor.error.SpeedTestError;
import com.dranenor.error.Stage;
import com.dranenor.framework.EventListener;
import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtest.app.net.ConnectedNetwork;
import com.dranenor.speedtest.app.net.ConnectivityChange;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtest.app.net.ConnectivityMonitor;
import com.dranenor.speedtest.app.net.ConnectionState;
import com.dranenor.speedtest.app.net.NetworkState;
import com.dranenor.speedtest.app.net.Transport;
import com.dranenor.speedtest.app.net.UnknownIdentifier;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.SettingsDbShim;
import com.dranenor.speedtestengine.StaticSettingsDb;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The upload policy: the report manager resumes uploads only once the native library, a network
 * and a config are there and nothing holds uploads back, with the report types the connection
 * allows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportManagerPolicyTest {

    /** What the policy asks of the report manager, in order. */
    private static class RecordingManager implements ReportManager {
        /**
         * calls names each method in order; configs keeps every config passed in; lastSpec is the
         * report-type set of the latest resume.
         */
        final List<String> calls = new ArrayList<>();
        final List<PartialFailedConfig> configs = new ArrayList<>();
        IntegerSet lastSpec;

        @Override public void initialize() { calls.add("initialize"); }
        @Override public void updateConfiguration(PartialFailedConfig config) {
            calls.add("config");
            configs.add(config);
        }
        @Override public void addReport(ActiveReport report) { calls.add("add"); }
        @Override public void resume(IntegerSet spec) {
            calls.add("resume");
            lastSpec = spec;
        }
        @Override public void suspendAfterCurrent() { calls.add("suspend"); }
        @Override public void abort() { calls.add("abort"); }
    }

    /**
     * Reports a successful load and calls back at once with itself, so the policy never waits for
     * the library.
     */
    private static final NativeLibraryLoader LOADED = new NativeLibraryLoader() {
        @Override public boolean isLoadSuccess() { return true; }
        @Override public void loadLibraries() { }
        @Override public void requestLoadedNotice(EventListener<NativeLibraryLoader> callback) { callback.onEvent(this); }
    };

    private RecordingManager manager;
    private PartialFailedConfigStorage storage;
    private ReportManagerPolicy policy;

    /**
     * A network with the given transport and metered flag; the cast holds for these arguments, and
     * the other values are fixed.
     */
    private static ConnectedNetwork network(Transport transport, boolean metered) {
        return (ConnectedNetwork) NetworkState.create(transport, 0, metered, false, true, new UnknownIdentifier());
    }

    @Before
    public void setUp() {
        // The settings context must be set before the storage's shim is created.
        StaticSettingsDb.setContext((Application) ApplicationProvider.getApplicationContext());
        storage = new PartialFailedConfigStorage(new SettingsDbShim());
        manager = new RecordingManager();
        ConnectivityChangeCoordinator offline = ConnectivityChangeCoordinator.of(new ConnectivityMonitor() {
            @Override public Observable<ConnectionState> getConnectionState() { return Observable.just(ConnectionState.disconnected()); }
            @Override public void initialize() { }
        });
        // Calls reach the manager at once, in the order the policy makes them.
        policy = new ReportManagerPolicy(storage,
                new ReportManagerPolicy.ReportManagerProxy(Schedulers.trampoline(), manager), offline);
    }

    @Test
    public void uploadsResumeOnceEveryConditionHoldsWithTheTypesTheConnectionAllows() {
        // The first condition: the native library is loaded.
        policy.onEvent(LOADED);
        // Not a first launch: the stored config is applied at once.
        policy.onProcessLaunchTypeDetected(2);
        // Exactly one config, the stored one, is applied, but with no network yet nothing resumes.
        assertEquals(1, manager.configs.size());
        assertFalse("no network yet", manager.calls.contains("resume"));

        ConnectedNetwork cellular = network(Transport.TRANSPORT_CELLULAR, true);
        // A metered cellular connection resumes uploads for every type from 0 to 10 except 3.
        policy.onConnectivityChange(ConnectivityChange.create(cellular, null, null, null));
        assertEquals("resume", manager.calls.get(manager.calls.size() - 1));
        assertFalse("restricted type 3 waits for an unmetered connection", manager.lastSpec.getValues().contains(3));
        assertTrue(manager.lastSpec.getValues().containsAll(List.of(0, 1, 2, 4, 5, 6, 7, 8, 9, 10)));

        ConnectedNetwork wifi = network(Transport.TRANSPORT_WIFI, false);
        policy.onConnectivityChange(ConnectivityChange.create(wifi, null, cellular, null));
        // Moving to unmetered Wi-Fi resumes again with type 3 included.
        assertTrue(manager.lastSpec.getValues().contains(3));

        // Losing the network lets the current batch end; nothing resumes until a network is back.
        manager.calls.clear();
        policy.onConnectivityChange(ConnectivityChange.create(null, null, wifi, null));
        policy.onTestComplete();
        // The lost network suspends uploads, and the test ending afterwards does not resume them.
        assertEquals(List.of("suspend"), manager.calls);
    }

    @Test
    public void aTestServerSelectionOrLegacyUploadAbortsUploadsUntilItEnds() {
        policy.onEvent(LOADED);
        policy.onProcessLaunchTypeDetected(2);
        policy.onConnectivityChange(ConnectivityChange.create(network(Transport.TRANSPORT_WIFI, false), null, null, null));
        // Every condition already holds here; the calls are cleared so only what follows is
        // checked.
        manager.calls.clear();

        policy.onTestStarted(SpeedTestConfig.createDefault());
        policy.onSelectionStart();
        // The test failed, but the server selection still runs.
        policy.onTestError(SpeedTestError.builder()
                .setType(ErrorType.TEST_CANCELLED)
                .setStage(Stage.UNKNOWN)
                .setException(new Exception("cancelled"))
                .build());
        // The test start and the selection start each abort, and the test error adds nothing.
        assertEquals(List.of("abort", "abort"), manager.calls);

        policy.onState(0);
        policy.onUploadStarted();
        policy.onUploadFinished();
        // The selection ending through onState(0) resumes; the upload starting aborts again and
        // its end resumes.
        assertEquals(List.of("abort", "abort", "resume", "abort", "resume"), manager.calls);
    }

    @Test
    public void onAFirstLaunchTheEngineConfigIsAppliedOnceAndEachLaterOneOnlyStored() {
        policy.onEvent(LOADED);
        policy.onConnectivityChange(ConnectivityChange.create(network(Transport.TRANSPORT_WIFI, false), null, null, null));
        policy.onProcessLaunchTypeDetected(1);
        // Library and network are there, but a first launch still does not resume.
        assertFalse("a first launch waits for the engine's config", manager.calls.contains("resume"));

        SpeedTestConfig first = SpeedTestConfig.createDefault();
        first.getSelectionConfig().setBatchSize(7);
        policy.onConfigLoaded(first);
        // The engine's first config, with batch size 7, is applied and uploads resume.
        assertEquals(7, manager.configs.get(0).getBatchSize());
        assertEquals("resume", manager.calls.get(manager.calls.size() - 1));

        SpeedTestConfig second = SpeedTestConfig.createDefault();
        second.getSelectionConfig().setBatchSize(9);
        policy.onConfigLoaded(second);
        policy.onError(new Exception("config fetch failed"));
        assertEquals(1, manager.configs.size());
        // The second config is stored but not applied, and the fetch error applies nothing either,
        // so the manager still has one config while storage holds batch size 9.
        assertEquals(9, storage.loadPersisted().getBatchSize());
    }
}
