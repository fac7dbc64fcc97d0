/*
 * Collects signals from configuration loading, speed tests, server selection, legacy uploads,
 * connectivity changes, process launch type and native library loading, and turns them into abort,
 * suspend and resume calls on a report manager. Initializer registers one policy with every
 * source. The policy keeps busy flags, the current network, an upload spec derived from that
 * network, and whether the first config has been applied. Any activity start aborts reporting at
 * once, while each end or readiness signal runs resumeReportingIfPossible, which checks every
 * condition again. Report manager calls go through ReportManagerProxy, which runs them on a
 * scheduler built from the given executor.
 */
package com.dranenor.speedtestengine.reporting;

import com.dranenor.error.SpeedTestError;
import com.dranenor.framework.EventListener;
import com.dranenor.framework.EventListeners;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.framework.concurrent.ProxyThreadDispatcher;
import com.dranenor.rx.RxTools;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtest.app.net.ConnectedNetwork;
import com.dranenor.speedtest.app.net.ConnectivityChange;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtest.app.net.Transport;
import com.dranenor.speedtestengine.ConfigurationManager;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.ServerSelection2;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.SpeedTestListener;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
This is where we aggregate all state from outside influences and apply the
current reporting state to the report manager.
*/
public class ReportManagerPolicy implements
    ServerManager.ServerManagerListener,
    ConfigurationManager.ConfigurationListener,
    SpeedTestListener,
    ConnectivityChangeCoordinator.ConnectivityChangeListener,
    LegacyReportUploadListener,
    EventListener<NativeLibraryLoader>,
    ProcessLaunchTypeDetector.Callback {

  /**
   * Holds the event sources for the policy; the policy receives no callbacks until
   * initializeReportManagerPolicy registers it with them.
   */
  public static class Initializer {
    private final ReportManagerPolicy mReportManagerPolicy;
    private final ConfigurationManager mConfigurationManager;
    private final ServerManager mServerManager;
    private final SpeedTestHandler mSpeedTestHandler;
    private final ConnectivityChangeCoordinator mConnectivityChangeCoordinator;
    private final ProcessLaunchTypeDetector mProcessLaunchTypeDetector;
    private final NativeLibraryLoader mNativeLibraryLoader;

    public Initializer(
        ReportManagerPolicy reportManagerPolicy,
        ConfigurationManager configurationManager,
        ServerManager serverManager,
        SpeedTestHandler speedTestHandler,
        ConnectivityChangeCoordinator connectivityChangeCoordinator,
        ProcessLaunchTypeDetector processLaunchTypeDetector,
        NativeLibraryLoader nativeLibraryLoader) {
      mReportManagerPolicy = reportManagerPolicy;
      mConfigurationManager = configurationManager;
      mServerManager = serverManager;
      mSpeedTestHandler = speedTestHandler;
      mConnectivityChangeCoordinator = connectivityChangeCoordinator;
      mProcessLaunchTypeDetector = processLaunchTypeDetector;
      mNativeLibraryLoader = nativeLibraryLoader;
    }

    /**
     * Four sources take the policy as a listener, while the launch-type detector and the library
     * loader are asked to call it back through their own request methods.
     */
    public void initializeReportManagerPolicy() {
      mConfigurationManager.addListener(mReportManagerPolicy);
      mServerManager.addListener(mReportManagerPolicy);
      mSpeedTestHandler.addListener(mReportManagerPolicy);
      mConnectivityChangeCoordinator.addListener(mReportManagerPolicy);
      mProcessLaunchTypeDetector.requestLaunchTypeNotice(mReportManagerPolicy);
      mNativeLibraryLoader.requestLoadedNotice(mReportManagerPolicy);
    }
  }

  // Runs report manager calls on the serial background scheduler.
  static protected class ReportManagerProxy {
    private final Scheduler mSerialBackgroundScheduler;
    private final ReportManager mReportManager;

    /**
     * Schedulers.from turns each proxied call into a task submitted to this executor.
     */
    protected ReportManagerProxy(ExecutorService serialBackgroundExecutor, ReportManager reportManager)  {
      this(Schedulers.from(serialBackgroundExecutor), reportManager);
    }

    protected ReportManagerProxy(Scheduler serialBackgroundScheduler, ReportManager reportManager) {
      mSerialBackgroundScheduler = serialBackgroundScheduler;
      mReportManager = reportManager;
    }

    /**
     * Each Completable.fromAction does nothing until subscribed here, so every proxy method
     * returns at once and the report manager acts later on the background scheduler.
     */
    private void subscribe(Completable completable) {
      // We never read the results of the completion, only use it for the notification that
      // the subscription has finished
      completable
          .subscribeOn(mSerialBackgroundScheduler)
          .subscribe(RxTools.selfDisposingCompletableObserver(true));
    }

    public void abort() {
      subscribe(Completable.fromAction(mReportManager::abort));
    }

    /**
     * The lambda captures this uploadSpec object at call time; configureUploadsForCurrentNetwork
     * replaces mUploadSpec with a new set instead of changing it, so a later network change does
     * not alter a resume that is already queued.
     */
    public void resume(IntegerSet uploadSpec) {
      subscribe(Completable.fromAction(() -> mReportManager.resume(uploadSpec)));
    }

    public void suspendAfterCurrent() {
      subscribe(Completable.fromAction(mReportManager::suspendAfterCurrent));
    }

    /**
     * A null config is passed through unchanged, matching setInitialConfigAndResumeIfPending.
     */
    public void updateConfiguration(PartialFailedConfig config) {
      subscribe(Completable.fromAction(() -> mReportManager.updateConfiguration(config)));
    }
  }

  /**
   * Wraps the report manager in a proxy on the given executor and delegates to the protected
   * constructor.
   */
  public ReportManagerPolicy(
      PartialFailedConfigStorage configStorage,
      ReportManager reportManager,
      ExecutorService executor,
      ConnectivityChangeCoordinator connectivityCoordinator
  ) {
    this(configStorage, new ReportManagerProxy(executor, reportManager), connectivityCoordinator);
  }

  /**
   * Returns the policy wrapped by ProxyThreadDispatcher with this executor, typed as
   * LegacyReportUploadListener, for upload sources to hold instead of the policy itself.
   */
  public static LegacyReportUploadListener createDispatchingListener(
      Executor executor, ReportManagerPolicy policy) {
    return ProxyThreadDispatcher.create(executor, LegacyReportUploadListener.class, policy);
  }

  /**
   * Listeners only hear the first applied config, because notifyOnEvent is reached once; a
   * listener added after that gets no earlier event.
   */
  public void addStatusListener(EventListener<PartialFailedConfig> listener) {
    mReportingStateChangeListeners.addListener(listener);
  }

  public void removeStatusListener(EventListener<PartialFailedConfig> listener) {
    mReportingStateChangeListeners.removeListener(listener);
  }

  /**
   * Builds a fresh spec on every call. It is empty while disconnected, and otherwise holds all
   * non-SDK types, with value 3 removed unless the connection is unmetered Wi-Fi or Ethernet. For
   * example, metered Wi-Fi gives every non-SDK type except 3, while unmetered Ethernet keeps all
   * of them.
   */
  private void configureUploadsForCurrentNetwork() {
    IntegerSet uploadSpec = IntegerSet.empty();
    if (mConnectedNetwork != null) {
      Set<Integer> typesToEnable = ReportTypes.getAllNonSdkTypes();
      if (!isRestrictedReportUploadEnabledForConnection(mConnectedNetwork)) {
        typesToEnable.remove(3);
      }
      uploadSpec.setValues(typesToEnable);
    }
    mUploadSpec = uploadSpec;
  }

  private boolean isNetworkConnected() {
    return mConnectedNetwork != null;
  }

  /**
   * For example, an unmetered cellular connection gives false because its transport is not in the
   * list.
   */
  private boolean isRestrictedReportUploadEnabledForConnection(ConnectedNetwork connection) {
    final List<Transport> okTransports = Arrays.asList(
        Transport.TRANSPORT_WIFI,
        Transport.TRANSPORT_ETHERNET
    );
    // Restricted reports are uploaded only over an unmetered WIFI or ETHERNET connection.
    return okTransports.contains(connection.transport()) && !connection.isMetered();
  }

  /**
   * True only when none of the three busy flags is set.
   */
  private boolean applicationActivityAllowsReportUpload() {
    return !mIsSpeedTestInProgress &&
        !mIsServerSelectionInProgress &&
        !mIsLegacyReportUploadInProgress;
  }

  // Intentionally accessing mInitialConfigUpdated to avoid unnecessary storage interactions
  private void setConfigToFallbackAndTryResumeIfPending() {
    if (mInitialConfigUpdated) {
      return;
    }
    setInitialConfigAndResumeIfPending(mConfigStorage.loadPersisted());
  }

  /**
   * Only the first call applies a config; later ones return here, including an onConfigLoaded that
   * arrives after the fallback was used. The flag is set before listeners are notified, so a
   * reentrant call from a listener also returns early.
   */
  private void setInitialConfigAndResumeIfPending(PartialFailedConfig config) {
    if (mInitialConfigUpdated) {
      return;
    }
    mInitialConfigUpdated = true;
    mConfig = config; // If we pass null, it is okay to let that propagate.
    mReportingStateChangeListeners.notifyOnEvent(mConfig);
    mReportManager.updateConfiguration(mConfig);
    resumeReportingIfPossible();
  }

  /**
   * Reads the current network during construction, so mUploadSpec is correct even if no
   * connectivity callback arrives before the first resume.
   */
  protected ReportManagerPolicy(
      PartialFailedConfigStorage configStorage,
      ReportManagerProxy reportManagerProxy,
      ConnectivityChangeCoordinator connectivityCoordinator
  ) {
    mConfigStorage = configStorage;
    mReportManager = reportManagerProxy;
    mConnectivityCoordinator = connectivityCoordinator;
    mConnectedNetwork = connectivityCoordinator.getCurrentNetwork();
    configureUploadsForCurrentNetwork();
  }

  /**
   * The partial config is persisted even when an initial config was already applied, so later
   * fallback loads read the newest one.
   */
  @Override
  public void onConfigLoaded(SpeedTestConfig engineConfig) {
    // Only the partial failed config is taken from the engineConfig.
    PartialFailedConfig partial = engineConfig.getSelectionConfig();
    mConfigStorage.persist(partial);
    setInitialConfigAndResumeIfPending(partial);
  }

  @Override
  public void onError(Exception e) {
    // Catch all for general errors, we're only concerned about failures as a signal to start
    // using the fallback values.
    setConfigToFallbackAndTryResumeIfPending();
  }

  /**
   * A failed load leaves mIsNativeLibraryLoadedOk false, which blocks every later resume.
   */
  @Override
  public void onEvent(NativeLibraryLoader data) {
    mIsNativeLibraryLoadedOk = data.isLoadSuccess();
    resumeReportingIfPossible();
  }

  /**
   * A connection stores the network, rebuilds the spec and tries to resume. A disconnection clears
   * both and suspends after the current upload instead of aborting. Any other change is ignored.
   */
  @Override
  public void onConnectivityChange(ConnectivityChange change) {
    if (change.isUnderlyingConnection()) {
      mConnectedNetwork = change.underlyingNetwork();
      configureUploadsForCurrentNetwork();
      resumeReportingIfPossible();
    } else if (change.isUnderlyingDisconnection()) {
      mConnectedNetwork = null;
      configureUploadsForCurrentNetwork();
      mReportManager.suspendAfterCurrent();
    }
  }

  /**
   * Start and update both set the flag and abort, so every progress update sends another abort.
   */
  @Override
  public void onTestStarted(SpeedTestConfig config) {
    mIsSpeedTestInProgress = true;
    abort();
  }

  @Override
  public void onTestUpdated() {
    mIsSpeedTestInProgress = true;
    abort();
  }

  /**
   * Error and completion both clear the flag, so either one can let reporting resume.
   */
  @Override
  public void onTestError(SpeedTestError e) {
    mIsSpeedTestInProgress = false;
    resumeReportingIfPossible();
  }

  @Override
  public void onTestComplete() {
    mIsSpeedTestInProgress = false;
    resumeReportingIfPossible();
  }

  /**
   * Server selection blocks reporting until onState clears the flag.
   */
  @Override
  public void onSelectionStart() {
    mIsServerSelectionInProgress = true;
    abort();
  }

  /**
   * Clears the flag for any serverId.
   */
  @Override
  public void onState(int serverId) {
    mIsServerSelectionInProgress = false;
    resumeReportingIfPossible();
  }

  /**
   * Legacy upload start and finish mirror each other: start sets the flag and aborts, finish
   * clears it and retries resume.
   */
  @Override
  public void onUploadFinished() {
    mIsLegacyReportUploadInProgress = false;
    resumeReportingIfPossible();
  }

  @Override
  public void onUploadStarted() {
    mIsLegacyReportUploadInProgress = true;
    abort();
  }

  /**
   * This and the following empty callbacks have no effect on reporting state.
   */
  @Override
  public void onTestResult(SpeedTestResult result) {}

  @Override
  public void onFavoriteChanged(ServerSelection2 server) {}

  @Override
  public void onStart() {}

  @Override
  public void onPhaseResult(int stage, PingResult reading) {}

  @Override
  public void onPhaseEnded(int stage, PingResult reading) {}

  @Override
  public void onPhaseCount(int stage) {}

  @Override
  public void onTestPrepared() {}

  @Override
  public void onTestStarting() {}

  @Override
  public void onServersChanged() {}

  @Override
  public void onSelectionChanged(ServerSelection2 selectedServer) {}

  /**
   * For launch type 1 the config must come from onConfigLoaded or from onError's fallback.
   */
  @Override
  public void onProcessLaunchTypeDetected(int launchType) {
    // Other launch types fall back to the persisted config.
    if (launchType == 1) {
      return;
    }
    setConfigToFallbackAndTryResumeIfPending();
  }

  /**
   * Resumes only when all four checks pass. For example, with the library loaded, a network
   * connected and the config applied, a running speed test still returns early; onTestComplete
   * then clears the flag and calls resume(mUploadSpec). Resume can be sent many times with the
   * same spec.
   */
  @VisibleForTesting
  void resumeReportingIfPossible() {
    if (!mIsNativeLibraryLoadedOk ||
        !isNetworkConnected() ||
        !mInitialConfigUpdated ||
        !applicationActivityAllowsReportUpload()
        ) {
      return;
    }
    mReportManager.resume(mUploadSpec);
  }

  /**
   * Forwards to the proxy without checking any state.
   */
  @VisibleForTesting
  void abort() {
    mReportManager.abort();
  }

  /**
   * Used only in the constructor, to read the starting network.
   */
  private ConnectivityChangeCoordinator mConnectivityCoordinator;

  private final PartialFailedConfigStorage mConfigStorage;
  /**
   * Holds the proxy rather than the manager, so every call here is asynchronous.
   */
  private final ReportManagerProxy mReportManager;

  // Externally controlled reporting configuration
  private PartialFailedConfig mConfig;

  // Set once the initial config has been applied
  private boolean mInitialConfigUpdated = false;

  // Various indicators applied against current reporting config to determine if uploads should be suspended.
  @VisibleForTesting
  boolean mIsSpeedTestInProgress = false;
  /**
   * Set by onSelectionStart and cleared by onState.
   */
  @VisibleForTesting
  boolean mIsServerSelectionInProgress = false;
  /**
   * Set by onUploadStarted and cleared by onUploadFinished.
   */
  @VisibleForTesting
  boolean mIsLegacyReportUploadInProgress = false;
  // Result of the native library load
  @VisibleForTesting
  boolean mIsNativeLibraryLoadedOk = false;

  // Current connected network, null when disconnected
  private ConnectedNetwork mConnectedNetwork = null;

  // Upload spec for the current network.
  // Initializing with a safe default to be updated if connectivity callback is first.
  private IntegerSet mUploadSpec = IntegerSet.empty();

  // Notified on updates to mConfig once determined
  private final EventListeners<PartialFailedConfig> mReportingStateChangeListeners = new EventListeners<>();
}
