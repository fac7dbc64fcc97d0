/*
 * Runs the app's start-up work as an RxJava Completable. Subscribing fills a first-in, first-out
 * queue of Runnables, each wrapping one companion helper, and hands them one at a time to the
 * injected AppScheduler. Nearly every dependency is injected as a javax.inject Provider, so a
 * component is not requested until the step that needs it calls get(). Each helper receives the
 * instance as q1, pulls one or more Providers and wires them together through initialize,
 * observeDependencies, addListener or a register call. The queue is the only mutable state, the
 * order in which registerStartupTasks adds steps is the order in which they run, and the
 * Completable completes in the callback that finds the queue empty.
 */
package com.dranenor.mobile4.app

import android.app.Application
import android.content.Context
import com.dranenor.app.AppVisibilityDetector
import com.dranenor.app.ActivityMonitor
import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.build.BuildType
import com.dranenor.framework.AppScheduler
import com.dranenor.framework.threading.annotations.WorkerThread
import com.dranenor.manufacturers.DeviceSpecificConnectivityListenerPolicy
import com.dranenor.manufacturers.SpeedtestStatusListener
import com.dranenor.manufacturers.samsung.SamsungConnectivityListener
import com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConfigProvider
import com.dranenor.commoncardsframework.survey.SurveyManager
import com.dranenor.mobile4.app.analytics.ServerSelectionLogger
import com.dranenor.mobile4.app.data.ConnectivityMonitorLogger
import com.dranenor.mobile4.app.data.ConnectivityChangeLogger
import com.dranenor.mobile4.app.data.SpeedTestHandlerListenerRx
import com.dranenor.mobile4.app.data.UserPrefsAnalyticsReporter
import com.dranenor.mobile4.app.data.UserTestOptionsDataSource
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyRealtimeManager
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.app.data.accounts.results.AmplifyInitializer
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager
import com.dranenor.mobile4.app.data.accounts.results.ResultsBackfiller
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.mobile4.app.data.accounts.results.ResultsMigrator
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager
import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionRepository
import com.dranenor.mobile4.app.data.fcm.DDPushNotificationChannel
import com.dranenor.mobile4.app.data.fcm.FcmBGReportManager
import com.dranenor.mobile4.app.data.fcm.FcmProcessLifecycleInitializer
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager
import com.dranenor.mobile4.app.data.network.IspManager
import com.dranenor.mobile4.app.data.network.IspManagerEventRLAdapter
import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusConfigManager
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager
import com.dranenor.mobile4.app.data.onboarding.OnBoardingFlowManager
import com.dranenor.mobile4.app.data.survey.SurveyQuestionStore
import com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy
import com.dranenor.mobile4.app.homescreen.HomeScreenManager
import com.dranenor.mobile4.app.logging.LoggingInitializer
import com.dranenor.mobile4.app.permission.PermissionsReminderCounter
import com.dranenor.mobile4.app.permission.PermissionsStateAnalyticsReporter
import com.dranenor.mobile4.app.purchase.PurchaseActivityLifecycleAdapter
import com.dranenor.mobile4.screens.main.DeepLinkChecker
import com.dranenor.mobile4.screens.main.IASplashManager
import com.dranenor.mobile4.screens.main.InstallReferrerManager
import com.dranenor.mobile4.screens.main.LLEducationalDialogPolicy
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorPushNavigator
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorPushFcmTokenSynchronizer
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalyticsManager
import com.dranenor.mobile4.screens.main.notifications.EotNotificationChannel
import com.dranenor.mobile4.screens.main.notifications.EotNotificationManager
import com.dranenor.mobile4.screens.renderablelayer.AdsRLAdapter
import com.dranenor.mobile4.screens.renderablelayer.ContextualIndicatorRLAdapter
import com.dranenor.mobile4.screens.renderablelayer.DeviceInfoRLAdapter
import com.dranenor.mobile4.screens.renderablelayer.NetworkStatusRLAdapter
import com.dranenor.mobile4.screens.renderablelayer.PersonalBestRLAdapter
import com.dranenor.mobile4.screens.renderablelayer.ServerManagerRLAdapter
import com.dranenor.mobile4.screens.renderablelayer.SurveyRLAdapter
import com.dranenor.mobile4.screens.renderablelayer.UserPrefsChangeEventRLAdapter
import com.dranenor.networkstatus.logger.NetworkStatusLogging
import com.dranenor.speedtest.ads.AdsManager
import com.dranenor.speedtest.ads.AmazonAdsManager
import com.dranenor.speedtest.ads.PrebidAdsManager
import com.dranenor.speedtest.android.IdleMonitor
import com.dranenor.speedtest.app.ConfigMessageBroadcastReceiver
import com.dranenor.speedtest.app.ConsentManager
import com.dranenor.speedtest.app.CrashlyticsManager
import com.dranenor.speedtest.app.FirebaseAnalyticsManager
import com.dranenor.speedtest.app.AppVersionManager
import com.dranenor.speedtest.app.NativeLibraryLoader
import com.dranenor.speedtest.app.ScreenWakePolicy
import com.dranenor.speedtest.app.SessionManager
import com.dranenor.speedtest.app.TabSelectionStateObservable
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtest.app.permissions.PermissionsManager
import com.dranenor.speedtest.app.privacy.GoogleAdvertisingIdPref
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionMonitor
import com.dranenor.speedtest.app.telephony.CombinedActiveCellNetworkChangeMonitor
import com.dranenor.speedtest.app.userprompt.LockoutPromptManager
import com.dranenor.speedtest.bannerad.BannerAdLoader
import com.dranenor.speedtest.downdetector.presentation.logger.DowndetectorSdkLogging
import com.dranenor.speedtest.mapireceipts.PurchaseTokenReportShimInitializer
import com.dranenor.speedtest.nativead.NativeAdPolicyImpl
import com.dranenor.speedtest.purchase.PurchaseManager
import com.dranenor.speedtest.purchase.ReceiptSynchronizer
import com.dranenor.speedtest.safetimer.SafeTimerManager
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager
import com.dranenor.speedtest.vpn.AccountManager
import com.dranenor.speedtest.vpn.StAccountAdsFreePublisher
import com.dranenor.speedtest.vpn.StAccountUserIdPublisher
import com.dranenor.speedtest.utils.SimListener
import com.dranenor.speedtest.video.VideoAnalyticsManager
import com.dranenor.speedtest.video.VideoConfigProvider
import com.dranenor.speedtest.video.VideoTestAutoplayer
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestReportManager
import com.dranenor.speedtest.video.VideoTestResultManager
import com.dranenor.speedtestengine.DeviceLockedStatusBroadcastReceiver
import com.dranenor.speedtestengine.ConfigurationManager
import com.dranenor.speedtestengine.CurrentLocationManager
import com.dranenor.speedtestengine.LocationUpdatePolicy
import com.dranenor.speedtestengine.ServerManager
import com.dranenor.speedtestengine.SpeedTestEngine
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.config.ConfigurationHandler
import com.dranenor.speedtestengine.config.SpeedTestConfig
import com.dranenor.speedtestengine.reporting.AppForegroundMonitor
import com.dranenor.speedtestengine.reporting.AutomationUsageManager
import com.dranenor.speedtestengine.reporting.BGReportTriggerManager
import com.dranenor.speedtestengine.reporting.ConfigReportManager
import com.dranenor.speedtestengine.reporting.ImsIeLimitSettings
import com.dranenor.speedtestengine.reporting.ProcessLaunchTypeDetector
import com.dranenor.speedtestengine.reporting.PurchaseTokensReportManager
import com.dranenor.speedtestengine.reporting.ReportConfigListener
import com.dranenor.speedtestengine.reporting.ReportManager
import com.dranenor.speedtestengine.reporting.ReportManagerPolicy
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager
import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportBuilderDelegate
import com.dranenor.speedtestengine.reporting.providers.ConsumerReportBuilderDelegateInitializer
import com.dranenor.speedtestengine.settings.O2Settings
import com.dranenor.telephony.ServiceStateMonitor
import com.dranenor.telephony.SignalStrengthMonitor
import com.dranenor.telephony.TelephonyDisplayInfoMonitor
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import java.util.LinkedList
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Provider

// Older generation of the built AppInitializerImpl (the start-up queue the graph runs); nothing calls it.
class AppInitializer2 @Inject constructor() : AppInitializer {

    /**
     * Used only inside initializeAds, where it is registered with the speed test handler, the ads
     * manager and the configuration handler before adsManager.initialize() runs.
     */
    @Inject
    internal lateinit var nativeAdsEventAdapter: Provider<NativeAdPolicyImpl.EventAdapter>

    /**
     * Receives the configuration handler in applyNetworkStatusConfig; no other step uses it.
     */
    @Inject
    internal lateinit var networkStatusConfigManager: Provider<NetworkStatusConfigManager>

    /**
     * initializePersonalBest initializes this manager one step before refreshPersonalBest
     * initializes the personal-best renderable-layer adapter.
     */
    @Inject
    internal lateinit var personalBestResultManager: Provider<PersonalBestResultManager>

    /**
     * Shared by three steps in this order: syncReceipts hands it to the receipt synchronizer,
     * initializePurchaseManager initializes it in the very next step, and
     * registerPurchaseLifecycle later forwards Application lifecycle events to it.
     */
    @Inject
    internal lateinit var purchaseManager: Provider<PurchaseManager>

    @Inject
    internal lateinit var videoTestReportManager: Provider<VideoTestReportManager>

    @Inject
    internal lateinit var personalBestRLAdapter: Provider<PersonalBestRLAdapter>

    /**
     * Initialized in syncReceipts with both the purchase manager and the app visibility monitor,
     * before the purchase manager's own initialize step runs.
     */
    @Inject
    internal lateinit var receiptSynchronizer: Provider<ReceiptSynchronizer>

    /**
     * Initialized in initializeVideoTestHarness and passed to startVideoAnalytics,
     * startVideoAutoplay and initializeObraZo; all three consumers are queued after its initialize
     * step.
     */
    @Inject
    internal lateinit var videoTestHarness: Provider<VideoTestHarness>

    @Inject
    internal lateinit var amplifyRealtimeManager: Provider<AmplifyRealtimeManager>

    /**
     * Only added as a listener of the speed test handler in bindSpeedTestHandlerToScreen.
     */
    @Inject
    internal lateinit var screenWakePolicy: Provider<ScreenWakePolicy>

    /**
     * Only initialize() is called on it, in initializeUserTests, between the video harness and
     * video result steps.
     */
    @Inject
    internal lateinit var userTestManager: Provider<UserTestManager>

    /**
     * loadPerformanceDirectoryConfig, the last queued step, calls get() and discards the result,
     * so obtaining the instance is the whole effect of that step.
     */
    @Inject
    internal lateinit var performanceDirectoryConfigProvider: Provider<PerformanceDirectoryConfigProvider>

    @Inject
    internal lateinit var simListener: Provider<SimListener>

    @Inject
    internal lateinit var videoAnalyticsManager: Provider<VideoAnalyticsManager>

    /**
     * Provides a DowndetectorPushNavigator; initializeDowndetector calls its initialize().
     */
    @Inject
    internal lateinit var downdetectorInitializer: Provider<DowndetectorPushNavigator>

    /**
     * startSignalStrengthMonitor calls startListening with the injected Context rather than
     * initialize().
     */
    @Inject
    internal lateinit var signalStrengthMonitor: Provider<SignalStrengthMonitor>

    /**
     * Initialized with both the video test harness and the speed test handler in
     * startVideoAutoplay.
     */
    @Inject
    internal lateinit var videoTestAutoplayer: Provider<VideoTestAutoplayer>

    /**
     * Passed to the telephony display info monitor in registerTelephonyDisplayInfo, which is
     * queued well before registerCombinedActiveCell calls this monitor's own initialize with
     * connectivityMonitor.
     */
    @Inject
    internal lateinit var combinedActiveCellNetworkChangeMonitor: Provider<CombinedActiveCellNetworkChangeMonitor>

    @Inject
    internal lateinit var videoTestResultManager: Provider<VideoTestResultManager>

    @Inject
    internal lateinit var activeSubscriptionMonitor: Provider<ActiveSubscriptionMonitor>

    /**
     * Used only as the argument to the side menu analytics manager's initialize in
     * attachSideMenuAnalytics.
     */
    @Inject
    internal lateinit var tabSelectionStateObservable: Provider<TabSelectionStateObservable>

    @Inject
    internal lateinit var serviceStateMonitor: Provider<ServiceStateMonitor>

    @Inject
    internal lateinit var sideMenuAnalyticsManager: Provider<SideMenuAnalyticsManager>

    @Inject
    internal lateinit var telephonyDisplayInfoMonitor: Provider<TelephonyDisplayInfoMonitor>

    @Inject
    internal lateinit var iaSplashManager: Provider<IASplashManager>

    /**
     * startGlobalAnalytics calls initialize() on it with no arguments.
     */
    @Inject
    internal lateinit var globalAnalyticEventDetector: Provider<GlobalAnalyticEventDetector>

    @Inject
    internal lateinit var installReferrerManager: Provider<InstallReferrerManager>

    @Inject
    internal lateinit var bgReportTriggerManager: Provider<BGReportTriggerManager>

    @Inject
    internal lateinit var homeScreenManager: Provider<HomeScreenManager>

    /**
     * ensureComScore calls get() and drops the result, so the step does nothing beyond obtaining
     * the instance.
     */
    @Inject
    internal lateinit var comScore: Provider<ComScore>

    @Inject
    internal lateinit var llEducationalDialogPolicy: Provider<LLEducationalDialogPolicy>

    @Inject
    internal lateinit var locationUpdatePolicy: Provider<LocationUpdatePolicy>

    /**
     * Initialized with the injected Application in startForegroundMonitor.
     */
    @Inject
    internal lateinit var appForegroundMonitor: Provider<AppForegroundMonitor>

    /**
     * startSession initializes it with the app visibility monitor, after addVisibilityListener has
     * attached its own listener to that monitor.
     */
    @Inject
    internal lateinit var sessionManager: Provider<SessionManager>

    /**
     * Not initialized here; applyConsumerReportBuilder passes it to
     * consumerReportBuilderDelegateInitializer.initialize.
     */
    @Inject
    internal lateinit var consumerReportBuilderDelegate: Provider<ConsumerReportBuilderDelegate>

    /**
     * Typed only as Initializable; initializeSpeedTestHandler calls its initialize() and nothing
     * else here touches it.
     */
    @Inject
    internal lateinit var speedTestHandlerInitializer: Provider<Initializable>

    @Inject
    internal lateinit var consumerReportBuilderDelegateInitializer: Provider<ConsumerReportBuilderDelegateInitializer>

    @Inject
    internal lateinit var userPrefsAnalyticsReporter: Provider<UserPrefsAnalyticsReporter>

    /**
     * Only passed to the ObraZoManager in initializeObraZo; no step here initializes it directly.
     */
    @Inject
    internal lateinit var bgReportManager: Provider<BGReportManager>

    @Inject
    internal lateinit var serverSelectionAnalyticsReporter: Provider<ServerSelectionLogger>

    /**
     * Not used on its own; reportPurchaseTokenShim passes it to the shim initializer.
     */
    @Inject
    internal lateinit var purchaseTokensReportManager: Provider<PurchaseTokensReportManager>

    @Inject
    internal lateinit var amazonAdsManager: Provider<AmazonAdsManager>

    @Inject
    internal lateinit var purchaseTokenReportShimInitializer: Provider<PurchaseTokenReportShimInitializer>

    @Inject
    internal lateinit var prebidAdsManager: Provider<PrebidAdsManager>

    /**
     * Same Provider<ConnectivityMonitor> type as connectivityMonitor, with no qualifier on either
     * field; this one is initialized in initializeConnectivityMonitorV31 and handed to the
     * connectivity monitor logger in the step right after.
     */
    @Inject
    internal lateinit var connectivityMonitorNewV31: Provider<ConnectivityMonitor>

    @Inject
    internal lateinit var currentLocationManager: Provider<CurrentLocationManager>

    @Inject
    internal lateinit var connectivityMonitorLogger: Provider<ConnectivityMonitorLogger>

    /**
     * Handed to loadUserTestOptions, attachServerManager, startConfigurationManager,
     * registerTrackerConnectionListener and logConnectivityChange, all queued before
     * initializeConnectivityChangeCoordinator calls its initialize(), so those consumers attach
     * before that call.
     */
    @Inject
    internal lateinit var connectivityChangeCoordinator: Provider<ConnectivityChangeCoordinator>

    @Inject
    internal lateinit var fcmProcessLifecycleInitializerProvider: Provider<FcmProcessLifecycleInitializer>

    @Inject
    internal lateinit var userTestOptionsDataSource: Provider<UserTestOptionsDataSource>

    @Inject
    internal lateinit var fcmBGReportManager: Provider<FcmBGReportManager>

    /**
     * Two roles: registerLocationListener adds it as an observer of the current location manager,
     * and startConfigurationManager has it observe network state through the connectivity change
     * coordinator.
     */
    @Inject
    internal lateinit var configurationManager: Provider<ConfigurationManager>

    /**
     * initializeDefault receives the Application plus the speed test handler, video test harness,
     * server manager and background report manager.
     */
    @Inject
    internal lateinit var obraZoManager: Provider<ObraZoManager>

    @Inject
    internal lateinit var googleAdvertisingIdPref: Provider<GoogleAdvertisingIdPref>

    @Inject
    internal lateinit var consentManager: Provider<ConsentManager>

    @Inject
    internal lateinit var crashlyticsManager: Provider<CrashlyticsManager>

    @Inject
    internal lateinit var firebaseAnalyticsManager: Provider<FirebaseAnalyticsManager>

    @Inject
    @WorkerThread
    internal lateinit var serialBackgroundWorker: Provider<Executor>

    @Inject
    internal lateinit var onBoardingFlowManager: Provider<OnBoardingFlowManager>

    /**
     * Injected directly, not through a Provider; drainStartupQueue posts every queued step through
     * it, so each step runs wherever AppScheduler.post delivers its callbacks.
     */
    @Inject
    internal lateinit var handler: AppScheduler

    @Inject
    internal lateinit var reportManager: Provider<ReportManager>

    @Inject
    internal lateinit var dataStoreManager: Provider<DataStoreManager>

    /**
     * Plain Application used by startForegroundMonitor, registerPurchaseLifecycle,
     * initializeObraZo, registerLaunchRouter and, through attachActivityCallbacks,
     * registerActivityCallbacks.
     */
    @Inject
    internal lateinit var application: Application

    @Inject
    internal lateinit var idleMonitor: Provider<IdleMonitor>

    @Inject
    internal lateinit var resultsManager: Provider<ResultsManager>

    /**
     * Plain Context passed to the speed test engine, the logging initializer, the device-locked
     * receiver and the signal strength monitor.
     */
    @Inject
    internal lateinit var context: Context

    @Inject
    internal lateinit var safeTimerManager: Provider<SafeTimerManager>

    @Inject
    internal lateinit var resultsMigrator: Provider<ResultsMigrator>

    @Inject
    internal lateinit var permissionsManager: Provider<PermissionsManager>

    @Inject
    internal lateinit var userPrefsChangeEventRLAdapter: Provider<UserPrefsChangeEventRLAdapter>

    /**
     * Initialized early in initializeAppVisibility, then later passed to the results migrator and
     * the results backfiller.
     */
    @Inject
    internal lateinit var appVisibilityDetector: Provider<AppVisibilityDetector>

    /**
     * Reached only from promptLockoutIfNotSourced, when the native library loader reports an
     * unsuccessful load.
     */
    @Inject
    internal lateinit var lockoutPromptManager: Provider<LockoutPromptManager>

    @Inject
    internal lateinit var purchaseActivityLifecycleAdapter: Provider<PurchaseActivityLifecycleAdapter>

    @Inject
    internal lateinit var automationUsageManager: Provider<AutomationUsageManager>

    /**
     * Used by two adjacent steps: watchNativeLibraryLoad registers the loaded-notice callback,
     * then loadNativeLibraries calls loadLibraries().
     */
    @Inject
    internal lateinit var nativeLibraryLoader: Provider<NativeLibraryLoader>

    /**
     * Referenced by three consecutive steps: it observes dependencies with the visibility monitor,
     * is added to the speedtest status listener, and is handed to the Samsung connectivity
     * listener.
     */
    @Inject
    internal lateinit var deviceSpecificConnectivityListenerPolicy: Provider<DeviceSpecificConnectivityListenerPolicy>

    @Inject
    internal lateinit var infoElementsManager: Provider<ImsIeLimitSettings>

    @Inject
    internal lateinit var configMessageBroadcastReceiver: Provider<ConfigMessageBroadcastReceiver>

    @Inject
    internal lateinit var samsungConnectivityListener: Provider<SamsungConnectivityListener>

    /**
     * Used twice: persistAccountData gives it to the data store manager, and the listener from
     * addVisibilityListener calls its initialize() whenever the app reports it is visible.
     */
    @Inject
    internal lateinit var amplifyInitializer: Provider<AmplifyInitializer>

    /**
     * Read twice in startSpeedTestEngine, once for configUrl and once for enginePath.
     */
    @Inject
    internal lateinit var appLocalConfig: Provider<AppConfigOverrides>

    @Inject
    internal lateinit var speedtestStatusListener: Provider<SpeedtestStatusListener>

    @Inject
    internal lateinit var accountAnalytics: Provider<AccountAnalytics>

    @Inject
    internal lateinit var engineConfig: Provider<SpeedTestConfig>

    @Inject
    internal lateinit var permissionsReminder: Provider<PermissionsReminderCounter>

    /**
     * Initialized with the app visibility detector in initializeResultsBackfiller, two steps after
     * migrateResults gives the same detector to the migrator.
     */
    @Inject
    internal lateinit var resultsBackfiller: Provider<ResultsBackfiller>

    @Inject
    internal lateinit var permissionsStateAnalyticsReporter: Provider<PermissionsStateAnalyticsReporter>

    @Inject
    internal lateinit var stAccountUserIdPublisher: Provider<StAccountUserIdPublisher>

    /**
     * startSpeedTestEngine calls get() twice on this Provider, once for init and once for
     * setEnabled.
     */
    @Inject
    internal lateinit var speedTestEngine: Provider<SpeedTestEngine>

    /**
     * Initialized in attachServerManager with the speed test handler and the connectivity change
     * coordinator, and later also handed to the ObraZoManager.
     */
    @Inject
    internal lateinit var serverManager: Provider<ServerManager>

    /**
     * Added to the connectivity change coordinator in registerTrackerConnectionListener.
     */
    @Inject
    internal lateinit var trackerConnectionChangeListener: Provider<ConnectivityChangeCoordinator.ConnectivityChangeListener>

    @Inject
    internal lateinit var eotNotificationManager: Provider<EotNotificationManager>

    @Inject
    internal lateinit var ispManagerEventRLAdapter: Provider<IspManagerEventRLAdapter>

    @Inject
    internal lateinit var launchActivityRouter: Provider<LaunchActivityRouter>

    @Inject
    internal lateinit var eotNotificationChannel: Provider<EotNotificationChannel>

    @Inject
    @AppIspSource
    internal lateinit var ispManager: Provider<IspManager>

    @Inject
    internal lateinit var deviceLockedStatusBroadcastReceiver: Provider<DeviceLockedStatusBroadcastReceiver>

    @Inject
    internal lateinit var ddPushNotificationChannel: Provider<DDPushNotificationChannel>

    /**
     * Receives three listeners (config refetch sentinel, screen wake policy, speedtest status
     * listener) and is passed to the server manager, native ad event adapter, permissions
     * reminder, video autoplayer and ObraZoManager.
     */
    @Inject
    internal lateinit var speedTestHandler: Provider<SpeedTestHandler>

    @Inject
    internal lateinit var reportConfigListener: Provider<ReportConfigListener>

    @Inject
    internal lateinit var notificationPermissionManager: Provider<NotificationPermissionManager>

    @Inject
    internal lateinit var configReportManager: Provider<ConfigReportManager>

    @Inject
    internal lateinit var connectivityChangeLogger: Provider<ConnectivityChangeLogger>

    /**
     * initializeDeepLinks calls its initialize() with no arguments.
     */
    @Inject
    internal lateinit var deepLinkChecker: Provider<DeepLinkChecker>

    @Inject
    internal lateinit var userSuiteEngine: Provider<UserSuiteEngine>

    @Inject
    internal lateinit var surveyQuestionStore: Provider<SurveyQuestionStore>

    @Inject
    internal lateinit var firebaseRemoteConfigManager: Provider<FirebaseRemoteConfigManager>

    @Inject
    internal lateinit var serverManagerRLAdapter: Provider<ServerManagerRLAdapter>

    @Inject
    internal lateinit var testResultSurveyPolicy: Provider<TestResultSurveyPolicy>

    @Inject
    internal lateinit var networkStatusRLAdapter: Provider<NetworkStatusRLAdapter>

    @Inject
    internal lateinit var bannerAdManager: Provider<BannerAdLoader>

    @Inject
    internal lateinit var surveyRLAdapter: Provider<SurveyRLAdapter>

    /**
     * Initialized in initializeSpeedTestHandlerListener, directly before the user suite listener
     * in initializeUserSuiteListener.
     */
    @Inject
    internal lateinit var speedTestHandlerListenerRx: Provider<SpeedTestHandlerListenerRx>

    /**
     * Starts monitoring the visibility monitor in registerConfigRefetch, then, three steps later,
     * is added as a speed test handler listener in bindSpeedTestHandlerToConfig.
     */
    @Inject
    internal lateinit var configRefetchSentinel: Provider<ConfigRefetchSentinelImpl>

    /**
     * Passed to both account publishers: publishAdsFreeAccount early in the queue and
     * publishAccountUserId near the end.
     */
    @Inject
    internal lateinit var accountManager: Provider<AccountManager>

    @Inject
    internal lateinit var userSuiteEngineListenerRx: Provider<UserSuiteEngineListenerRx>

    @Inject
    internal lateinit var processLaunchTypeDetector: Provider<ProcessLaunchTypeDetector>

    @Inject
    internal lateinit var stAccountAdsFreePublisher: Provider<StAccountAdsFreePublisher>

    @Inject
    internal lateinit var accountSignInManager: Provider<AccountSignInManager>

    @Inject
    internal lateinit var reportManagerPolicyInitializer: Provider<ReportManagerPolicy.Initializer>

    @Inject
    internal lateinit var ddSubscriptionRepository: Provider<DDSubscriptionRepository>

    @Inject
    internal lateinit var downdetectorPushFcmTokenSynchronizer: Provider<DowndetectorPushFcmTokenSynchronizer>

    @Inject
    internal lateinit var appVisibilityMonitor: Provider<AppVisibilityMonitor>

    @Inject
    internal lateinit var loggingInitializer: Provider<LoggingInitializer>

    @Inject
    internal lateinit var deviceInfoRLAdapter: Provider<DeviceInfoRLAdapter>

    /**
     * Consumed by the most steps of any dependency: background report trigger, automation usage,
     * info elements, report config listener, survey and update listeners, video and network status
     * config, and the native ad event adapter.
     */
    @Inject
    internal lateinit var configurationHandler: Provider<ConfigurationHandler>

    /**
     * Initialized in initializeConnectivityMonitor and passed earlier to the combined active cell
     * monitor in registerCombinedActiveCell.
     */
    @Inject
    internal lateinit var connectivityMonitor: Provider<ConnectivityMonitor>

    @Inject
    internal lateinit var surveyManager: Provider<SurveyManager>

    @Inject
    internal lateinit var adsRLAdapter: Provider<AdsRLAdapter>

    @Inject
    internal lateinit var appVersionManager: Provider<AppVersionManager>

    @Inject
    internal lateinit var contextualIndicatorRLAdapter: Provider<ContextualIndicatorRLAdapter>

    /**
     * Initialized at the end of initializeAds; registerActivityCallbacks later registers it for
     * activity lifecycle callbacks only if it implements that interface.
     */
    @Inject
    internal lateinit var adsManager: Provider<AdsManager>

    @Inject
    internal lateinit var videoConfigProvider: Provider<VideoConfigProvider>

    @Inject
    internal lateinit var cardsAnalyticsManager: Provider<CardsAnalyticsManager>

    /**
     * First-in, first-out queue of start-up steps, filled by registerStartupTasks and emptied from
     * the front by runNextStartupTask. Because it is a field and not a local, each new
     * subscription appends another full copy of the steps to the same list.
     */
    private val pendingStartupTasks = LinkedList<Runnable>()

    /**
     * Nothing runs until subscription; each subscribe calls startInitialization. No path here
     * calls onError, and the drain chain never checks whether the emitter is disposed, so
     * disposing the subscription does not stop the remaining steps.
     */
    override fun initializeComponents(): Completable = Completable.create { emitter -> startInitialization(this, emitter) }

    /**
     * The order of these adds is the run order. Visible orderings include the native library
     * loaded notice being registered before loading, listeners attached to the connectivity change
     * coordinator before it is initialized, and the purchase manager initialized between receipt
     * sync and lifecycle forwarding.
     */
    private fun registerStartupTasks() {
        // The first three steps touch only static BuildType and logging switches and need no
        // injected dependency.
        pendingStartupTasks.add(Runnable { registerBuildListener() })
        pendingStartupTasks.add(Runnable { enableDowndetectorLogging() })
        pendingStartupTasks.add(Runnable { enableDebugNetworkLogging() })
        pendingStartupTasks.add(Runnable { initializePermissions(this) })
        pendingStartupTasks.add(Runnable { ensureSurveyManager(this) })
        pendingStartupTasks.add(Runnable { initializeAppVisibility(this) })
        pendingStartupTasks.add(Runnable { ensureComScore(this) })
        pendingStartupTasks.add(Runnable { initializeLogging(this) })
        pendingStartupTasks.add(Runnable { startCrashlytics(this) })
        // Registers the loaded-notice callback one step before loadNativeLibraries, so the
        // callback is already in place when loadLibraries runs.
        pendingStartupTasks.add(Runnable { watchNativeLibraryLoad(this) })
        pendingStartupTasks.add(Runnable { loadNativeLibraries(this) })
        // Queued right after native library loading; the engine is initialized and then disabled
        // in the same step.
        pendingStartupTasks.add(Runnable { startSpeedTestEngine(this) })
        pendingStartupTasks.add(Runnable { startServiceStateMonitor(this) })
        pendingStartupTasks.add(Runnable { registerTelephonyDisplayInfo(this) })
        pendingStartupTasks.add(Runnable { loadUserTestOptions(this) })
        pendingStartupTasks.add(Runnable { startIspManagerEvents(this) })
        // The ISP manager is started only after its event adapter began observing in the previous
        // step.
        pendingStartupTasks.add(Runnable { startIspManager(this) })
        pendingStartupTasks.add(Runnable { initializeConfigReport(this) })
        pendingStartupTasks.add(Runnable { startUserSuiteEngine(this) })
        pendingStartupTasks.add(Runnable { startServerManagerAdapter(this) })
        pendingStartupTasks.add(Runnable { registerLocationUpdates(this) })
        pendingStartupTasks.add(Runnable { attachServerManager(this) })
        // The sentinel starts monitoring app visibility here, before it becomes a speed test
        // handler listener.
        pendingStartupTasks.add(Runnable { registerConfigRefetch(this) })
        pendingStartupTasks.add(Runnable { startConfigurationManager(this) })
        pendingStartupTasks.add(Runnable { startBannerAds(this) })
        // These three steps each add one listener to the speed test handler, in the order config
        // refetch sentinel, screen wake policy, speedtest status listener.
        pendingStartupTasks.add(Runnable { bindSpeedTestHandlerToConfig(this) })
        pendingStartupTasks.add(Runnable { bindSpeedTestHandlerToScreen(this) })
        pendingStartupTasks.add(Runnable { bindSpeedTestHandlerToStatus(this) })
        pendingStartupTasks.add(Runnable { initializeDowndetectorFcmSync(this) })
        pendingStartupTasks.add(Runnable { initializeDdSubscription(this) })
        pendingStartupTasks.add(Runnable { registerTrackerConnectionListener(this) })
        pendingStartupTasks.add(Runnable { publishAdsFreeAccount(this) })
        // Runs the whole initializeAds sequence as a single step, before attachActivityCallbacks
        // later checks the ads manager for lifecycle callbacks.
        pendingStartupTasks.add(Runnable { startAdsAndNativeAds(this) })
        pendingStartupTasks.add(Runnable { syncReceipts(this) })
        pendingStartupTasks.add(Runnable { initializePurchaseManager(this) })
        pendingStartupTasks.add(Runnable { startProcessLaunchDetection(this) })
        pendingStartupTasks.add(Runnable { startReportManagerPolicy(this) })
        pendingStartupTasks.add(Runnable { initializeUtils(this) })
        pendingStartupTasks.add(Runnable { startSignalStrengthMonitor(this) })
        pendingStartupTasks.add(Runnable { initializeActiveSubscription(this) })
        pendingStartupTasks.add(Runnable { registerCombinedActiveCell(this) })
        pendingStartupTasks.add(Runnable { startForegroundMonitor(this) })
        pendingStartupTasks.add(Runnable { triggerBgReport(this) })
        pendingStartupTasks.add(Runnable { reportPurchaseTokenShim(this) })
        pendingStartupTasks.add(Runnable { addVisibilityListener(this) })
        pendingStartupTasks.add(Runnable { startSession(this) })
        pendingStartupTasks.add(Runnable { dispatchReports(this) })
        pendingStartupTasks.add(Runnable { registerPurchaseLifecycle(this) })
        pendingStartupTasks.add(Runnable { initializeSpeedTestHandler(this) })
        pendingStartupTasks.add(Runnable { startAmazonAds(this) })
        pendingStartupTasks.add(Runnable { startPrebidAds(this) })
        pendingStartupTasks.add(Runnable { registerLocationListener(this) })
        pendingStartupTasks.add(Runnable { registerAdvertisingIdPref(this) })
        pendingStartupTasks.add(Runnable { startIdleMonitor(this) })
        pendingStartupTasks.add(Runnable { startSafeTimer(this) })
        pendingStartupTasks.add(Runnable { startUserPrefsListener(this) })
        // The device-specific connectivity policy observes dependencies first, then is added to
        // the speedtest status listener, then is handed to the Samsung listener.
        pendingStartupTasks.add(Runnable { registerDeviceSpecificConnectivity(this) })
        pendingStartupTasks.add(Runnable { registerSpeedtestStatusListener(this) })
        pendingStartupTasks.add(Runnable { registerSamsungConnectivity(this) })
        pendingStartupTasks.add(Runnable { showPermissionsReminder(this) })
        pendingStartupTasks.add(Runnable { reportPermissionsState(this) })
        pendingStartupTasks.add(Runnable { attachActivityCallbacks(this) })
        pendingStartupTasks.add(Runnable { registerLaunchRouter(this) })
        pendingStartupTasks.add(Runnable { registerDeviceLockedReceiver(this) })
        pendingStartupTasks.add(Runnable { registerReportConfigListener(this) })
        pendingStartupTasks.add(Runnable { logConnectivityChange(this) })
        pendingStartupTasks.add(Runnable { applySurveyConfig(this) })
        pendingStartupTasks.add(Runnable { observeConfigChanges(this) })
        pendingStartupTasks.add(Runnable { initializeInstallReferrer(this) })
        pendingStartupTasks.add(Runnable { initializeHomeScreen(this) })
        pendingStartupTasks.add(Runnable { evaluateTestResultSurvey(this) })
        pendingStartupTasks.add(Runnable { startSurveyAdapter(this) })
        pendingStartupTasks.add(Runnable { applyVideoConfig(this) })
        pendingStartupTasks.add(Runnable { applyNetworkStatusConfig(this) })
        pendingStartupTasks.add(Runnable { initializeVideoTestReport(this) })
        pendingStartupTasks.add(Runnable { initializeVideoTestHarness(this) })
        pendingStartupTasks.add(Runnable { initializeUserTests(this) })
        pendingStartupTasks.add(Runnable { initializeVideoTestResults(this) })
        pendingStartupTasks.add(Runnable { startVideoAnalytics(this) })
        pendingStartupTasks.add(Runnable { startVideoAutoplay(this) })
        pendingStartupTasks.add(Runnable { attachSideMenuAnalytics(this) })
        pendingStartupTasks.add(Runnable { initializeIaSplash(this) })
        pendingStartupTasks.add(Runnable { initializeLlEducationalDialog(this) })
        pendingStartupTasks.add(Runnable { applyConsumerReportBuilder(this) })
        pendingStartupTasks.add(Runnable { initializeConnectivityMonitorV31(this) })
        pendingStartupTasks.add(Runnable { logConnectivityMonitor(this) })
        pendingStartupTasks.add(Runnable { initializeFcmProcessLifecycle(this) })
        // Only here does the coordinator's own initialize() run, after every step that hands it to
        // another component.
        pendingStartupTasks.add(Runnable { initializeConnectivityChangeCoordinator(this) })
        pendingStartupTasks.add(Runnable { initializeConnectivityMonitor(this) })
        pendingStartupTasks.add(Runnable { registerConfigMessageReceiver(this) })
        pendingStartupTasks.add(Runnable { startGlobalAnalytics(this) })
        pendingStartupTasks.add(Runnable { initializeObraZo(this) })
        pendingStartupTasks.add(Runnable { initializeConsent(this) })
        pendingStartupTasks.add(Runnable { initializeFirebaseAnalytics(this) })
        pendingStartupTasks.add(Runnable { initializeOnBoardingFlow(this) })
        pendingStartupTasks.add(Runnable { startAutomationUsage(this) })
        pendingStartupTasks.add(Runnable { initializeInfoElements(this) })
        pendingStartupTasks.add(Runnable { initializeResultsManager(this) })
        // The data store manager receives the Amplify initializer, whose initialize() is otherwise
        // triggered only by visibility changes.
        pendingStartupTasks.add(Runnable { persistAccountData(this) })
        pendingStartupTasks.add(Runnable { migrateResults(this) })
        pendingStartupTasks.add(Runnable { initializeAccountAnalytics(this) })
        pendingStartupTasks.add(Runnable { initializeResultsBackfiller(this) })
        pendingStartupTasks.add(Runnable { publishAccountUserId(this) })
        pendingStartupTasks.add(Runnable { initializeNotificationPermission(this) })
        pendingStartupTasks.add(Runnable { initializeEotNotification(this) })
        pendingStartupTasks.add(Runnable { registerEotNotificationChannel(this) })
        pendingStartupTasks.add(Runnable { registerFcmToken(this) })
        pendingStartupTasks.add(Runnable { initializeDeepLinks(this) })
        pendingStartupTasks.add(Runnable { initializeFirebaseRemoteConfig(this) })
        pendingStartupTasks.add(Runnable { startNetworkStatusAdapter(this) })
        pendingStartupTasks.add(Runnable { initializeSpeedTestHandlerListener(this) })
        pendingStartupTasks.add(Runnable { initializeUserSuiteListener(this) })
        pendingStartupTasks.add(Runnable { initializeDowndetector(this) })
        pendingStartupTasks.add(Runnable { startDeviceInfoAdapter(this) })
        pendingStartupTasks.add(Runnable { startContextualIndicators(this) })
        pendingStartupTasks.add(Runnable { initializePersonalBest(this) })
        pendingStartupTasks.add(Runnable { refreshPersonalBest(this) })
        pendingStartupTasks.add(Runnable { initializeCardsAnalytics(this) })
        pendingStartupTasks.add(Runnable { initializeAmplifyRealtime(this) })
        // Last step; after it returns, drainStartupQueue finds the queue empty and completes the
        // emitter in the same callback.
        pendingStartupTasks.add(Runnable { loadPerformanceDirectoryConfig(this) })
    }

    /**
     * Order inside matters: the ads adapter starts observing, the native ad event adapter is
     * registered with the handler, ads manager and configuration handler, and only then is
     * adsManager.initialize() called.
     */
    private fun initializeAds() {
        adsRLAdapter.get().observeDependencies()
        nativeAdsEventAdapter.get().registerForEvents(speedTestHandler.get(), adsManager.get(), configurationHandler.get())
        adsManager.get().initialize()
    }

    /**
     * The callback gets the reporting NativeLibraryLoader as source and forwards it with this
     * instance to promptLockoutIfNotSourced.
     */
    private fun observeNativeLibraryLoad() {
        nativeLibraryLoader.get().requestLoadedNotice { source: NativeLibraryLoader -> promptLockoutIfNotSourced(this, source) }
    }

    /**
     * Uses a safe cast, so when the ads manager does not implement
     * Application.ActivityLifecycleCallbacks nothing is registered and no exception is thrown.
     */
    private fun registerActivityCallbacks(application: Application) {
        val callbacks = adsManager.get() as? Application.ActivityLifecycleCallbacks
        if (callbacks != null) {
            application.registerActivityLifecycleCallbacks(callbacks)
        }
    }

    // Runs the queued tasks one per posted callback and completes once the queue is empty.
    private fun drainStartupQueue(emitter: CompletableEmitter) {
        // Checked before each post, so the callback that runs the last step also completes the
        // emitter; straight after registerStartupTasks the queue is never empty, so completion
        // never happens synchronously on subscribe.
        if (pendingStartupTasks.isEmpty()) {
            emitter.onComplete()
        } else {
            // The next step is posted only after the current one has returned, so steps never
            // overlap and the scheduler regains control between them.
            handler.post { runNextStartupTask(this, emitter) }
        }
    }

    /**
     * Helpers take the instance as q1, which is declared non-null, so q1!! never throws and simply
     * yields q1.
     */
    companion object {

        /**
         * Only debug builds, as reported by BuildType.isDebug(), enable network status logging;
         * other builds leave this step empty.
         */
        private fun enableDebugNetworkLogging() {
            if (BuildType.isDebug()) {
                NetworkStatusLogging.enable()
            }
        }

        /**
         * Same debug-only gate as the network logging step, applied to the Downdetector SDK
         * logging.
         */
        private fun enableDowndetectorLogging() {
            if (BuildType.isDebug()) {
                DowndetectorSdkLogging.enable()
            }
        }

        /**
         * Runs in every build type, unlike the two logging switches queued right after it.
         */
        private fun registerBuildListener() {
            BuildType.debugDetector(DebugDetectorListener())
        }

        private fun initializeResultsBackfiller(q1: AppInitializer2) {
            q1!!.resultsBackfiller
                .get()
                .initialize(q1.appVisibilityDetector.get())
        }

        /**
         * Gives the foreground monitor the Application rather than the Context field.
         */
        private fun startForegroundMonitor(q1: AppInitializer2) {
            q1!!.appForegroundMonitor
                .get()
                .initialize(q1.application)
        }

        private fun initializeConnectivityMonitor(q1: AppInitializer2) {
            q1!!.connectivityMonitor
                .get()
                .initialize()
        }

        /**
         * Runs from the loader's notice callback, not as a queued step; when isLoadSuccess is
         * false it creates the library load failure prompt, and on success it does nothing.
         */
        private fun promptLockoutIfNotSourced(q1: AppInitializer2, source: NativeLibraryLoader) {
            if (!source.isLoadSuccess) {
                q1!!.lockoutPromptManager
                    .get()
                    .createLibraryLoadFailurePrompt()
            }
        }

        private fun publishAccountUserId(q1: AppInitializer2) {
            q1!!.stAccountUserIdPublisher
                .get()
                .initialize(q1.accountManager.get())
        }

        /**
         * The trigger manager receives the configuration handler; this step runs before
         * registerReportConfigListener and dispatchReports.
         */
        private fun triggerBgReport(q1: AppInitializer2) {
            q1!!.bgReportTriggerManager
                .get()
                .initialize(q1.configurationHandler.get())
        }

        private fun registerConfigMessageReceiver(q1: AppInitializer2) {
            q1!!.configMessageBroadcastReceiver
                .get()
                .registerReceiver()
        }

        private fun initializeNotificationPermission(q1: AppInitializer2) {
            q1!!.notificationPermissionManager
                .get()
                .initialize()
        }

        /**
         * Links the shim initializer with the purchase tokens report manager; the report manager
         * itself gets no separate initialize step here.
         */
        private fun reportPurchaseTokenShim(q1: AppInitializer2) {
            q1!!.purchaseTokenReportShimInitializer
                .get()
                .initialize(q1.purchaseTokensReportManager.get())
        }

        private fun watchNativeLibraryLoad(q1: AppInitializer2) {
            q1!!.observeNativeLibraryLoad()
        }

        private fun initializeEotNotification(q1: AppInitializer2) {
            q1!!.eotNotificationManager
                .get()
                .initialize()
        }

        private fun registerEotNotificationChannel(q1: AppInitializer2) {
            q1!!.eotNotificationChannel
                .get()
                .create()
        }

        /**
         * The anonymous listener ignores false and calls the Amplify initializer's initialize() on
         * every true, so repeated visible transitions repeat that call; nothing here removes the
         * listener.
         */
        private fun addVisibilityListener(q1: AppInitializer2) {
            q1!!.appVisibilityMonitor
                .get()
                .addListener(
                    object : AppVisibilityMonitor.AppVisibilityListener {
                        override fun onAppVisibleStateChange(isVisible: Boolean) {
                            if (isVisible) {
                                q1.amplifyInitializer.get().initialize()
                            }
                        }
                    }
                )
        }

        private fun startGlobalAnalytics(q1: AppInitializer2) {
            q1!!.globalAnalyticEventDetector
                .get()
                .initialize()
        }

        /**
         * Queued directly after addVisibilityListener, so both components are attached to the same
         * visibility monitor in consecutive steps.
         */
        private fun startSession(q1: AppInitializer2) {
            q1!!.sessionManager
                .get()
                .initialize(q1.appVisibilityMonitor.get())
        }

        /**
         * Requests five dependencies in one step, so all of them are obtained from their Providers
         * at this point if no earlier step has asked for them.
         */
        private fun initializeObraZo(q1: AppInitializer2) {
            q1!!.obraZoManager
                .get()
                .initializeDefault(
                    q1.application,
                    q1.speedTestHandler.get(),
                    q1.videoTestHarness.get(),
                    q1.serverManager.get(),
                    q1.bgReportManager.get()
                )
        }

        private fun registerFcmToken(q1: AppInitializer2) {
            q1!!.ddPushNotificationChannel
                .get()
                .create()
        }

        private fun dispatchReports(q1: AppInitializer2) {
            // Static ReportManager call that pairs the report manager with the Executor from
            // serialBackgroundWorker.
            ReportManager.initializeWithSerialBackgroundWorker(q1!!.reportManager.get(), q1.serialBackgroundWorker.get())
        }

        private fun initializeConsent(q1: AppInitializer2) {
            q1!!.consentManager
                .get()
                .initialize()
        }

        private fun initializeDeepLinks(q1: AppInitializer2) {
            q1!!.deepLinkChecker
                .get()
                .initialize()
        }

        /**
         * Forwards lifecycle events of the whole Application to the purchase manager, which was
         * initialized earlier in initializePurchaseManager.
         */
        private fun registerPurchaseLifecycle(q1: AppInitializer2) {
            q1!!.purchaseActivityLifecycleAdapter
                .get()
                .forwardLifecycleEvents(q1.application, q1.purchaseManager.get())
        }

        private fun initializeFirebaseAnalytics(q1: AppInitializer2) {
            q1!!.firebaseAnalyticsManager
                .get()
                .initialize()
        }

        private fun initializeFirebaseRemoteConfig(q1: AppInitializer2) {
            q1!!.firebaseRemoteConfigManager
                .get()
                .initialize()
        }

        private fun initializeSpeedTestHandler(q1: AppInitializer2) {
            q1!!.speedTestHandlerInitializer
                .get()
                .initialize()
        }

        private fun initializeOnBoardingFlow(q1: AppInitializer2) {
            q1!!.onBoardingFlowManager
                .get()
                .initialize()
        }

        private fun startNetworkStatusAdapter(q1: AppInitializer2) {
            q1!!.networkStatusRLAdapter
                .get()
                .observeDependencies()
        }

        private fun startAmazonAds(q1: AppInitializer2) {
            q1!!.amazonAdsManager
                .get()
                .observeDependencies()
        }

        private fun startAutomationUsage(q1: AppInitializer2) {
            q1!!.automationUsageManager
                .get()
                .initialize(q1.configurationHandler.get())
        }

        /**
         * Initializes the engine with the Context, the engine config and the config URL and engine
         * path from appLocalConfig.
         */
        private fun startSpeedTestEngine(q1: AppInitializer2) {
            q1!!.speedTestEngine
                .get()
                .init(
                    q1.context,
                    q1.engineConfig.get(),
                    q1.appLocalConfig.get().configUrl,
                    q1.appLocalConfig.get().enginePath
                )
            // Disables the engine immediately after init; no step in this queue enables it again.
            q1.speedTestEngine.get().setEnabled(false)
        }

        private fun initializeAppVisibility(q1: AppInitializer2) {
            q1!!.appVisibilityDetector
                .get()
                .initialize()
        }

        private fun initializeInfoElements(q1: AppInitializer2) {
            q1!!.infoElementsManager
                .get()
                .bindConfiguration(q1.configurationHandler.get())
        }

        private fun initializeSpeedTestHandlerListener(q1: AppInitializer2) {
            q1!!.speedTestHandlerListenerRx
                .get()
                .initialize()
        }

        private fun startPrebidAds(q1: AppInitializer2) {
            q1!!.prebidAdsManager
                .get()
                .observeDependencies()
        }

        private fun initializeResultsManager(q1: AppInitializer2) {
            q1!!.resultsManager.get().initialize()
        }

        private fun initializeUserSuiteListener(q1: AppInitializer2) {
            q1!!.userSuiteEngineListenerRx
                .get()
                .initialize()
        }

        /**
         * The configuration manager becomes a location observer here, after
         * startConfigurationManager already set it to observe network state.
         */
        private fun registerLocationListener(q1: AppInitializer2) {
            q1!!.currentLocationManager
                .get()
                .addObserver(q1.configurationManager.get())
        }

        private fun persistAccountData(q1: AppInitializer2) {
            q1!!.dataStoreManager
                .get()
                .initialize(q1.amplifyInitializer.get())
        }

        private fun initializeDowndetector(q1: AppInitializer2) {
            q1!!.downdetectorInitializer
                .get()
                .initialize()
        }

        private fun registerAdvertisingIdPref(q1: AppInitializer2) {
            q1!!.googleAdvertisingIdPref
                .get()
                .initialize(q1.appVisibilityMonitor.get())
        }

        /**
         * Uses the same app visibility detector as the backfiller, and runs two steps before it.
         */
        private fun migrateResults(q1: AppInitializer2) {
            q1!!.resultsMigrator
                .get()
                .initialize(q1.appVisibilityDetector.get())
        }

        private fun startDeviceInfoAdapter(q1: AppInitializer2) {
            q1!!.deviceInfoRLAdapter
                .get()
                .initialize()
        }

        private fun startIdleMonitor(q1: AppInitializer2) {
            q1!!.idleMonitor
                .get()
                .monitorIdleEvents()
        }

        private fun startContextualIndicators(q1: AppInitializer2) {
            q1!!.contextualIndicatorRLAdapter
                .get()
                .initialize()
        }

        private fun startSafeTimer(q1: AppInitializer2) {
            q1!!.safeTimerManager
                .get()
                .observeDependencies()
        }

        private fun initializePersonalBest(q1: AppInitializer2) {
            q1!!.personalBestResultManager
                .get()
                .initialize()
        }

        private fun startUserPrefsListener(q1: AppInitializer2) {
            q1!!.userPrefsChangeEventRLAdapter
                .get()
                .observeDependencies()
        }

        private fun refreshPersonalBest(q1: AppInitializer2) {
            q1!!.personalBestRLAdapter
                .get()
                .initialize()
        }

        /**
         * The unchecked cast requires the visibility monitor instance to also be an
         * ActivityMonitor; otherwise the step throws ClassCastException.
         */
        private fun registerDeviceSpecificConnectivity(q1: AppInitializer2) {
            q1!!.deviceSpecificConnectivityListenerPolicy
                .get()
                .observeDependencies(q1.appVisibilityMonitor.get() as ActivityMonitor)
        }

        /**
         * Adds the policy to the speedtest status listener, which was itself added to the speed
         * test handler earlier, so handler events can reach the policy through it.
         */
        private fun registerSpeedtestStatusListener(q1: AppInitializer2) {
            q1!!.speedtestStatusListener
                .get()
                .addListener(q1.deviceSpecificConnectivityListenerPolicy.get())
        }

        private fun initializeCardsAnalytics(q1: AppInitializer2) {
            q1!!.cardsAnalyticsManager
                .get()
                .initialize()
        }

        private fun initializeAmplifyRealtime(q1: AppInitializer2) {
            q1!!.amplifyRealtimeManager
                .get()
                .initialize()
        }

        /**
         * Receives the same policy as the preceding two steps, after it is already observing and
         * registered with the status listener.
         */
        private fun registerSamsungConnectivity(q1: AppInitializer2) {
            q1!!.samsungConnectivityListener
                .get()
                .observeDependencies(q1.deviceSpecificConnectivityListenerPolicy.get())
        }

        /**
         * Only calls get() and discards the result, so this step's effect is whatever obtaining
         * the config provider does.
         */
        private fun loadPerformanceDirectoryConfig(q1: AppInitializer2) {
            q1!!.performanceDirectoryConfigProvider.get()
        }

        /**
         * The permissions reminder counter observes the speed test handler rather than the
         * visibility monitor.
         */
        private fun showPermissionsReminder(q1: AppInitializer2) {
            q1!!.permissionsReminder
                .get()
                .observeDependencies(q1.speedTestHandler.get())
        }

        private fun startServiceStateMonitor(q1: AppInitializer2) {
            q1!!.serviceStateMonitor
                .get()
                .initialize()
        }

        private fun ensureComScore(q1: AppInitializer2) {
            q1!!.comScore.get()
        }

        private fun registerTelephonyDisplayInfo(q1: AppInitializer2) {
            q1!!.telephonyDisplayInfoMonitor
                .get()
                .initialize(q1.combinedActiveCellNetworkChangeMonitor.get())
        }

        private fun reportPermissionsState(q1: AppInitializer2) {
            q1!!.permissionsStateAnalyticsReporter
                .get()
                .initialize(q1.appVisibilityMonitor.get())
        }

        /**
         * Hands the connectivity change coordinator to the data source long before the
         * coordinator's own initialize step.
         */
        private fun loadUserTestOptions(q1: AppInitializer2) {
            q1!!.userTestOptionsDataSource
                .get()
                .observeDependencies(q1.connectivityChangeCoordinator.get())
        }

        /**
         * Delegates to registerActivityCallbacks with the injected Application, after the ads
         * manager was initialized in startAdsAndNativeAds.
         */
        private fun attachActivityCallbacks(q1: AppInitializer2) {
            q1!!.registerActivityCallbacks(q1.application)
        }

        private fun startIspManagerEvents(q1: AppInitializer2) {
            q1!!.ispManagerEventRLAdapter
                .get()
                .observeDependencies()
        }

        private fun registerLaunchRouter(q1: AppInitializer2) {
            q1!!.launchActivityRouter
                .get()
                .initialize(q1.application)
        }

        private fun startIspManager(q1: AppInitializer2) {
            q1!!.ispManager
                .get()
                .start()
        }

        private fun registerDeviceLockedReceiver(q1: AppInitializer2) {
            q1!!.deviceLockedStatusBroadcastReceiver
                .get()
                .registerReceiver(q1.context)
        }

        private fun initializeConfigReport(q1: AppInitializer2) {
            q1!!.configReportManager
                .get()
                .initialize()
        }

        private fun registerReportConfigListener(q1: AppInitializer2) {
            q1!!.reportConfigListener
                .get()
                .initialize(q1.configurationHandler.get())
        }

        private fun startUserSuiteEngine(q1: AppInitializer2) {
            q1!!.userSuiteEngine
                .get()
                .observeDependencies()
        }

        private fun logConnectivityChange(q1: AppInitializer2) {
            q1!!.connectivityChangeLogger
                .get()
                .initialize(q1.connectivityChangeCoordinator.get())
        }

        private fun startServerManagerAdapter(q1: AppInitializer2) {
            q1!!.serverManagerRLAdapter
                .get()
                .observeDependencies()
        }

        /**
         * Attaches the server manager to the handler and coordinator; the renderable-layer adapter
         * for it started observing in the step before.
         */
        private fun attachServerManager(q1: AppInitializer2) {
            q1!!.serverManager
                .get()
                .initialize(q1.speedTestHandler.get(), q1.connectivityChangeCoordinator.get())
        }

        /**
         * SurveyQuestionStore.createConfigListener builds the listener from the store, and the
         * configuration handler keeps it for survey configuration updates.
         */
        private fun applySurveyConfig(q1: AppInitializer2) {
            q1!!.configurationHandler
                .get()
                .addSurveyConfigurationListener(SurveyQuestionStore.createConfigListener(q1.surveyQuestionStore.get()))
        }

        /**
         * Registers a listener that, on each configuration update, passes the new settings to
         * forwardFcmSettings.
         */
        private fun observeConfigChanges(q1: AppInitializer2) {
            q1!!.configurationHandler
                .get()
                .addConfigurationUpdatedListener { settings -> forwardFcmSettings(q1, settings) }
        }

        private fun registerLocationUpdates(q1: AppInitializer2) {
            q1!!.locationUpdatePolicy
                .get()
                .observeDependencies(q1.appVisibilityMonitor.get())
        }

        /**
         * settings is nullable but asserted with !!, so an update delivering null throws
         * NullPointerException inside the listener instead of reaching the FCM background report
         * manager.
         */
        private fun forwardFcmSettings(q1: AppInitializer2, settings: O2Settings?) {
            q1!!.fcmBGReportManager
                .get()
                .onConfigChanged(settings!!)
        }

        /**
         * The sentinel monitors app visibility; the speed test handler gets it as a listener in a
         * later step.
         */
        private fun registerConfigRefetch(q1: AppInitializer2) {
            q1!!.configRefetchSentinel
                .get()
                .startMonitoring(q1.appVisibilityMonitor.get())
        }

        private fun initializeHomeScreen(q1: AppInitializer2) {
            q1!!.homeScreenManager
                .get()
                .initialize()
        }

        /**
         * Connects the configuration manager to network state changes through the coordinator,
         * before that coordinator is initialized.
         */
        private fun startConfigurationManager(q1: AppInitializer2) {
            q1!!.configurationManager
                .get()
                .observeNetworkState(q1.connectivityChangeCoordinator.get())
        }

        private fun initializeLogging(q1: AppInitializer2) {
            q1!!.loggingInitializer
                .get()
                .initialize(q1.context)
        }

        private fun startBannerAds(q1: AppInitializer2) {
            q1!!.bannerAdManager
                .get()
                .start()
        }

        private fun evaluateTestResultSurvey(q1: AppInitializer2) {
            q1!!.testResultSurveyPolicy
                .get()
                .initialize()
        }

        /**
         * Adds the config refetch sentinel as a speed test handler listener, after it already
         * started monitoring visibility.
         */
        private fun bindSpeedTestHandlerToConfig(q1: AppInitializer2) {
            q1!!.speedTestHandler
                .get()
                .addListener(q1.configRefetchSentinel.get())
        }

        private fun startSurveyAdapter(q1: AppInitializer2) {
            q1!!.surveyRLAdapter
                .get()
                .initialize()
        }

        private fun bindSpeedTestHandlerToScreen(q1: AppInitializer2) {
            q1!!.speedTestHandler
                .get()
                .addListener(q1.screenWakePolicy.get())
        }

        private fun applyVideoConfig(q1: AppInitializer2) {
            q1!!.videoConfigProvider
                .get()
                .initialize(q1.configurationHandler.get())
        }

        /**
         * The speedtest status listener is added to the handler here; the device-specific
         * connectivity policy is added to it later in registerSpeedtestStatusListener.
         */
        private fun bindSpeedTestHandlerToStatus(q1: AppInitializer2) {
            q1!!.speedTestHandler
                .get()
                .addListener(q1.speedtestStatusListener.get())
        }

        private fun applyNetworkStatusConfig(q1: AppInitializer2) {
            q1!!.networkStatusConfigManager
                .get()
                .initialize(q1.configurationHandler.get())
        }

        private fun initializeDowndetectorFcmSync(q1: AppInitializer2) {
            q1!!.downdetectorPushFcmTokenSynchronizer
                .get()
                .initialize()
        }

        private fun initializeVideoTestReport(q1: AppInitializer2) {
            q1!!.videoTestReportManager
                .get()
                .initialize()
        }

        private fun initializeDdSubscription(q1: AppInitializer2) {
            q1!!.ddSubscriptionRepository
                .get()
                .initialize()
        }

        private fun initializeVideoTestHarness(q1: AppInitializer2) {
            q1!!.videoTestHarness
                .get()
                .initialize()
        }

        private fun initializePermissions(q1: AppInitializer2) {
            q1!!.permissionsManager
                .get()
                .initialize()
        }

        private fun initializeUserTests(q1: AppInitializer2) {
            q1!!.userTestManager.get().initialize()
        }

        /**
         * Adds the injected tracker listener to the coordinator, again before the coordinator's
         * own initialize step.
         */
        private fun registerTrackerConnectionListener(q1: AppInitializer2) {
            q1!!.connectivityChangeCoordinator
                .get()
                .addListener(q1.trackerConnectionChangeListener.get())
        }

        private fun initializeVideoTestResults(q1: AppInitializer2) {
            q1!!.videoTestResultManager
                .get()
                .initialize()
        }

        private fun publishAdsFreeAccount(q1: AppInitializer2) {
            q1!!.stAccountAdsFreePublisher
                .get()
                .initialize(q1.accountManager.get())
        }

        /**
         * Wraps the instance method initializeAds so it can be queued like the other companion
         * helpers.
         */
        private fun startAdsAndNativeAds(q1: AppInitializer2) {
            q1!!.initializeAds()
        }

        private fun startVideoAnalytics(q1: AppInitializer2) {
            q1!!.videoAnalyticsManager
                .get()
                .initialize(q1.videoTestHarness.get())
        }

        private fun startVideoAutoplay(q1: AppInitializer2) {
            q1!!.videoTestAutoplayer
                .get()
                .initialize(q1.videoTestHarness.get(), q1.speedTestHandler.get())
        }

        /**
         * Initializes the receipt synchronizer one step before the purchase manager itself is
         * initialized.
         */
        private fun syncReceipts(q1: AppInitializer2) {
            q1!!.receiptSynchronizer
                .get()
                .initialize(q1.purchaseManager.get(), q1.appVisibilityMonitor.get())
        }

        private fun startCrashlytics(q1: AppInitializer2) {
            q1!!.crashlyticsManager
                .get()
                .initialize()
        }

        private fun initializePurchaseManager(q1: AppInitializer2) {
            q1!!.purchaseManager
                .get()
                .initialize()
        }

        private fun attachSideMenuAnalytics(q1: AppInitializer2) {
            q1!!.sideMenuAnalyticsManager
                .get()
                .initialize(q1.tabSelectionStateObservable.get())
        }

        private fun startProcessLaunchDetection(q1: AppInitializer2) {
            q1!!.processLaunchTypeDetector
                .get()
                .initialize()
        }

        private fun initializeIaSplash(q1: AppInitializer2) {
            q1!!.iaSplashManager
                .get()
                .initialize()
        }

        private fun startReportManagerPolicy(q1: AppInitializer2) {
            q1!!.reportManagerPolicyInitializer
                .get()
                .initializeReportManagerPolicy()
        }

        private fun initializeLlEducationalDialog(q1: AppInitializer2) {
            q1!!.llEducationalDialogPolicy
                .get()
                .initialize()
        }

        private fun initializeUtils(q1: AppInitializer2) {
            q1!!.simListener
                .get()
                .initialize()
        }

        private fun applyConsumerReportBuilder(q1: AppInitializer2) {
            q1!!.consumerReportBuilderDelegateInitializer
                .get()
                .initialize(q1.consumerReportBuilderDelegate.get())
        }

        /**
         * Uses startListening with the Context, unlike the other telephony monitors, which are
         * started through initialize.
         */
        private fun startSignalStrengthMonitor(q1: AppInitializer2) {
            q1!!.signalStrengthMonitor
                .get()
                .startListening(q1.context)
        }

        private fun initializeConnectivityMonitorV31(q1: AppInitializer2) {
            q1!!.connectivityMonitorNewV31
                .get()
                .initialize()
        }

        /**
         * Runs on the subscribing thread; filling the queue and the first post both happen there,
         * and every later step runs in a scheduler callback.
         */
        private fun startInitialization(q1: AppInitializer2, emitter: CompletableEmitter) {
            q1.registerStartupTasks()
            q1.drainStartupQueue(emitter)
        }

        private fun initializeActiveSubscription(q1: AppInitializer2) {
            q1!!.activeSubscriptionMonitor
                .get()
                .initialize()
        }

        /**
         * Passes the instance from connectivityMonitorNewV31, not from connectivityMonitor,
         * initialized in the preceding step.
         */
        private fun logConnectivityMonitor(q1: AppInitializer2) {
            q1!!.connectivityMonitorLogger
                .get()
                .initialize(q1.connectivityMonitorNewV31.get())
        }

        /**
         * Only loads the libraries; the success or failure notice goes to the callback registered
         * one step earlier by watchNativeLibraryLoad.
         */
        private fun loadNativeLibraries(q1: AppInitializer2) {
            q1!!.nativeLibraryLoader
                .get()
                .loadLibraries()
        }

        /**
         * Like ensureComScore, this only calls get() and discards the result.
         */
        private fun ensureSurveyManager(q1: AppInitializer2) {
            q1!!.surveyManager.get()
        }

        private fun initializeFcmProcessLifecycle(q1: AppInitializer2) {
            q1!!.fcmProcessLifecycleInitializerProvider
                .get()
                .initialize()
        }

        /**
         * The step is removed before it runs, so a step that throws is already off the queue;
         * nothing catches the exception, so the drain call that would post the next step is
         * skipped.
         */
        private fun runNextStartupTask(q1: AppInitializer2, emitter: CompletableEmitter) {
            q1.pendingStartupTasks.removeFirst().run()
            q1.drainStartupQueue(emitter)
        }

        private fun initializeConnectivityChangeCoordinator(q1: AppInitializer2) {
            q1!!.connectivityChangeCoordinator
                .get()
                .initialize()
        }

        private fun initializeAccountAnalytics(q1: AppInitializer2) {
            q1!!.accountAnalytics.get().initialize()
        }

        /**
         * Initializes the combined monitor with connectivityMonitor, whose own initialize() step
         * comes much later in the queue.
         */
        private fun registerCombinedActiveCell(q1: AppInitializer2) {
            q1!!.combinedActiveCellNetworkChangeMonitor
                .get()
                .initialize(q1.connectivityMonitor.get())
        }

        private fun initializeInstallReferrer(q1: AppInitializer2) {
            q1!!.installReferrerManager
                .get()
                .initialize()
        }
    }
}
