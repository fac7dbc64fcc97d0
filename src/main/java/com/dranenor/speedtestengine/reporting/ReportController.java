/*
 * Gates ReportManager work on speed test activity, native library loading and network state. Event
 * callbacks set the pendingConfig, pendingUpload and pendingDownload flags and abort reporting
 * when a phase begins. Matching callbacks clear those flags and call tryStart when the phase ends.
 * tryStart sends reportState only after a configuration has been applied, the library load
 * succeeded, a network is active and no flag is set. initWith applies one configuration, either
 * from onConfigLoaded or from storage after an error or a launch type other than 1. Every
 * ReportManager call runs on ReportExecutor's scheduler, and ReportControllerFactory subscribes
 * the controller to its event sources.
 */
package com.dranenor.speedtestengine.reporting;

import com.dranenor.error.SpeedTestError;
import com.dranenor.framework.ConfigurationListener;
import com.dranenor.framework.EventListener;
import com.dranenor.framework.ListenerSet;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.framework.concurrent.AsyncInvocationHandler;
import com.dranenor.rx.RxTools;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtest.app.net.NetworkChangeEvent;
import com.dranenor.speedtest.app.net.NetworkMonitor;
import com.dranenor.speedtest.app.net.NetworkState;
import com.dranenor.speedtest.app.net.Transport;
import com.dranenor.speedtestengine.ConfigurationManager;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.ServerSelection2;
import com.dranenor.speedtestengine.ServerSource;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Stops reporting right before a test starts, and starts reporting again when the test has
 * finished, no other requests are pending and a network is available.
 */
public class ReportController
        implements
        ServerManager.ServerManagerListener,
        ConfigurationManager.ConfigurationListener,
        ServerSource,
        NetworkMonitor.NetworkChangeListener,
        LegacyReportUploadListener,
        EventListener<NativeLibraryLoader>,
        LaunchTypeDetector.LaunchTypeListener {

    private PartialFailedConfig config;
    /**
     * Volatile because initWithDefault reads it outside the lock. Becomes true on the first
     * initWith and never returns to false.
     */
    private volatile boolean started = false;

    /**
     * Set by onTestStarted and onTestUpdated; cleared by onTestComplete and onTestError.
     */
    @VisibleForTesting
    boolean pendingConfig = false;

    /**
     * Set by onSelectionStart; cleared by onState.
     */
    @VisibleForTesting
    boolean pendingUpload = false;

    /**
     * Set by onUploadStarted; cleared by onUploadFinished.
     */
    @VisibleForTesting
    boolean pendingDownload = false;

    /**
     * Holds the last load result delivered to onEvent; false until that event arrives.
     */
    @VisibleForTesting
    boolean networkReady = false;

    private NetworkState activeNetwork = null;
    /**
     * Report types allowed on the current network; empty while there is none.
     */
    private IntegerSet reportState = IntegerSet.empty();

    private final ListenerSet<PartialFailedConfig> listeners = new ListenerSet<>();
    private final PartialFailedConfigStorage store;
    private final ReportExecutor reporter;
    private NetworkMonitor transportMonitor;

    public ReportController(PartialFailedConfigStorage store,
                            ReportManager reportManager,
                            ExecutorService reportExecutor,
                            NetworkMonitor transportMonitor) {
        this(store, new ReportExecutor((reportExecutor), reportManager), transportMonitor);
    }

    protected ReportController(PartialFailedConfigStorage store,
                               ReportExecutor executor,
                               NetworkMonitor transportMonitor) {
        this.store = store;
        this.reporter = executor;
        this.transportMonitor = transportMonitor;

        // Reading the primary network here gives a correct state before the first network event.
        activeNetwork = transportMonitor.getPrimaryNetwork();
        refreshState();
    }
    /**
     * With no network, the set is empty. Otherwise it holds all non-SDK types, minus type 3 unless
     * the network is unmetered Wi-Fi or Ethernet; for example, metered cellular drops type 3. A
     * new IntegerSet replaces the old one rather than changing it.
     */
    private void refreshState() {
        IntegerSet newState = IntegerSet.empty();
        if (activeNetwork != null) {
            Set<Integer> set = ReportTypes.getAllNonSdkTypes();
            if (!isUnmeteredTransport(activeNetwork)) {
                set.remove(3);
            }
            newState.setValues(set);
        }
        reportState = newState;
    }

    /**
     * Wraps the controller in a proxy that dispatches listener calls on the given executor.
     * @param executor Executor to perform tasks on.
     * @param listener Actual listener implementation
     * @return Thread dispatching proxy of self for use as a reference externally.
     */
    public static LegacyReportUploadListener wrapOnExecutor(Executor executor, ReportController listener) {
        return AsyncInvocationHandler.newProxy(executor, LegacyReportUploadListener.class, listener);
    }

    private boolean hasActiveNetwork() {
        return activeNetwork != null;
    }
    /**
     * Only Wi-Fi and Ethernet can qualify, and only when not metered. Every other transport
     * returns false.
     */
    private boolean isUnmeteredTransport(NetworkState network) {
        if (Arrays.asList(Transport.TRANSPORT_WIFI, Transport.TRANSPORT_ETHERNET).contains(network.getTransport())) {
            return !network.isMetered();
        }
        return false;
    }
    public void addListener(ConfigurationListener<PartialFailedConfig> listener) {
        listeners.add(listener);
    }

    public void removeListener(ConfigurationListener<PartialFailedConfig> listener) {
        listeners.remove(listener);
    }

    /**
     * Attempts to start report operations provided necessary conditions are met.
     */
    @VisibleForTesting
    void tryStart() {
        // A missing condition just returns. The next event that changes any condition calls
        // tryStart again, so nothing is lost.
        if (!networkReady || !hasActiveNetwork() || !started || !noPendingRequests()) {
            return;
        }

        reporter.applyStateAsync(reportState);
    }

    private void initWithDefault() {
        // Quick unlocked check; initWith checks again under the lock.
        if (started) {
            return;
        }

        initWith(store.loadPersisted());
    }

    /**
     * Synchronized so exactly one caller applies a configuration. A later onConfigLoaded still
     * persists its config but is not applied here.
     */
    private synchronized void initWith(PartialFailedConfig config) {
        if (started) {
            return;
        }
        started = true;

        this.config = config;
        listeners.notifyListeners(this.config);

        // The configuration is queued before tryStart can queue resume, so the executor receives
        // updateConfiguration first.
        reporter.applyReportAsync(this.config);

        tryStart();
    }

    private boolean noPendingRequests() {
        return !pendingConfig && !pendingUpload && !pendingDownload;
    }

    @Override
    public void onStart() {}

    /**
     * Starts with the stored settings when an error is reported.
     */
    @Override
    public void onError(Exception e) {
        initWithDefault();
    }

    @Override
    public void onConfigLoaded(SpeedTestConfig config) {
        PartialFailedConfig engine = config.getSelectionConfig();

        // Persisted before initWith, so a later start from storage uses this configuration even if
        // this one is ignored.
        store.persist(engine);
        initWith(engine);
    }

    @Override
    public void onUploadFinished() {
        pendingDownload = false;
        tryStart();
    }

    @Override
    public void onTestComplete() {
        pendingConfig = false;
        tryStart();
    }

    @Override
    public void onEvent(NativeLibraryLoader info) {
        networkReady = info.isLoadSuccess();
        tryStart();
    }

    @Override
    public void onTestStarted(SpeedTestConfig config) {
        pendingConfig = true;
        // Reporting is aborted at the start of each test phase; the pending flag keeps tryStart
        // from resuming it until that phase ends.
        abortReport();
    }

    @Override
    public void onTestPrepared() {}
    @Override
    public void onPhaseResult(int i, PingResult pingResult) {}
    @Override
    public void onServersChanged() {}
    @Override
    public void onTestUpdated() {
        pendingConfig = true;
        abortReport();
    }

    @Override
    public void onTestResult(SpeedTestResult result) {}

    @Override
    public void onPhaseEnded(int i, PingResult pingResult) {}

    @Override
    public void onState(int i) {
        // Any state value clears pendingUpload, whatever i holds.
        pendingUpload = false;
        tryStart();
    }

    @Override
    public void onFavoriteChanged(ServerSelection2 select) {}

    @Override
    public void onSelectionChanged(ServerSelection2 select) {}

    @Override
    public void onTestStarting() {}

    @Override
    public void onSelectionStart() {
        pendingUpload = true;
        abortReport();
    }

    @Override
    public void onPhaseCount(int stage) {}

    @Override
    public void onLaunchType(int launchType) {
        // Launch type 1 waits for onConfigLoaded or onError instead of starting from stored
        // settings.
        if (launchType == 1) {
            return;
        }
        initWithDefault();
    }

    @Override
    public void onUploadStarted() {
        pendingDownload = true;
        abortReport();
    }

    @Override
    public void onTestError(SpeedTestError speedTestError) {
        pendingConfig = false;
        tryStart();
    }

    @Override
    public void onNetworkChanged(NetworkChangeEvent networkState) {
        // A connect stores the underlying network, recomputes the state and tries to start. A
        // disconnect empties the state and suspends after the current report. Events that are
        // neither are ignored.
        if (networkState.isUnderlyingConnected()) {
            activeNetwork = networkState.getUnderlying();
            refreshState();
            tryStart();
        } else if (networkState.isUnderlyingDisconnected()) {
            activeNetwork = null;
            refreshState();
            // started is left as is, so the next connect resumes through tryStart.
            reporter.resetReports();
        }
    }

    @VisibleForTesting
    void abortReport() {
        reporter.abortAll();
    }

    /**
     * Runs calls to the ReportManager on the report scheduler.
     */
    protected static class ReportExecutor {
        /**
         * Each operation is subscribed separately on this scheduler, so calls are fire-and-forget
         * and their order follows the executor behind it.
         */
        private final Scheduler scheduler;
        private final ReportManager reportSender;
        protected ReportExecutor(ExecutorService executor, ReportManager sender) {
            this(Schedulers.from(executor), sender);
        }

        protected ReportExecutor(Scheduler scheduler, ReportManager sender) {
            this.scheduler = scheduler;
            this.reportSender = sender;
        }

        /**
         * Aborts current report work.
         */
        public void abortAll() {
            schedule(Completable.fromAction(reportSender::abort));
        }

        public void applyStateAsync(IntegerSet state) {
            schedule(Completable.fromAction(() -> applyState(state)));
        }

        public void resetReports() {
            schedule(Completable.fromAction(reportSender::suspendAfterCurrent));
        }

        public void applyReportAsync(PartialFailedConfig config) {
            schedule(Completable.fromAction(() -> applyReport(config)));
        }

        private void applyState(IntegerSet state) throws Exception {
            reportSender.resume(state);
        }

        private void applyReport(PartialFailedConfig config) throws Exception {
            reportSender.updateConfiguration(config);
        }

        private void schedule(Completable operation) {
            // Each call subscribes with its own self-disposing observer; nothing is returned to
            // the caller to wait on.
            operation.subscribeOn(scheduler).subscribe(RxTools.selfDisposingCompletableObserver(true));
        }
    }

    /**
     * Registers the controller with its event sources.
     */
    public static class ReportControllerFactory {
        private final ReportController controller;
        private final ConfigurationManager configManager;
        private final ServerManager serverManager;
        private final SpeedTestHandler speedTestHandler;
        private final NetworkMonitor networkMonitor;
        private final LaunchTypeDetector launchDetector;
        private final NativeLibraryLoader device;

        public ReportControllerFactory(
                ReportController controller,
                ConfigurationManager configManager,
                ServerManager serverManager,
                SpeedTestHandler speedTestHandler,
                NetworkMonitor networkMonitor,
                LaunchTypeDetector launchDetector,
                NativeLibraryLoader device) {

            this.controller = controller;
            this.configManager = configManager;
            this.serverManager = serverManager;
            this.speedTestHandler = speedTestHandler;
            this.networkMonitor = networkMonitor;
            this.launchDetector = launchDetector;
            this.device = device;
        }

        /**
         * Nothing reaches the controller until this runs; the controller's constructor only reads
         * the current primary network.
         */
        public void registerAll() {
            this.configManager.addListener(controller);
            serverManager.addListener(controller);
            speedTestHandler.addListener(controller);
            networkMonitor.addListener(controller);
            launchDetector.addListener(controller);
            device.requestLoadedNotice(controller);
        }
    }

}
