/*
 * Brings the app's components up at start-up by filling a first-in-first-out queue of Runnable
 * steps and then running them one at a time through an injected IHandler. Each step resolves one
 * or more components from a javax.inject Provider only when the step runs, then initializes them,
 * starts them, or registers one as a listener or dependency of another. The queue is the only
 * state the methods share: buildInitQueue fills it, and postInitMessageOrComplete removes and runs
 * one step per post, posting the next only after the current step returns. initializeComponents
 * wraps the whole sequence in an RxJava Completable that does nothing until it is subscribed and
 * completes after the last step. Steps run strictly in the order they are added, so moving a step
 * changes which components exist, or are already wired, when later steps run.
 */
package com.dranenor.mobile4.app

import android.app.Application
import android.content.Context
import com.dranenor.app.ActivityMonitor
import com.dranenor.app.AppVisibilityDetector
import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.build.BuildType
import com.dranenor.framework.IHandler
import com.dranenor.framework.threading.annotations.SerialBackgroundWorkerExecutor
import com.dranenor.manufacturers.DeviceSpecificConnectivityListenerPolicy
import com.dranenor.manufacturers.SpeedtestStatusListener
import com.dranenor.manufacturers.samsung.SamsungConnectivityListener
import com.dranenor.mobile4.app.analytics.ServerSelectionLogger
import com.dranenor.mobile4.app.data.ConnectivityChangeLogger
import com.dranenor.mobile4.app.data.ConnectivityMonitorLogger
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
import com.dranenor.mobile4.app.support.ZendeskInitializationManager
import com.dranenor.mobile4.app.support.ZendeskTicketListPresenter
import com.dranenor.mobile4.screens.main.DeepLinkChecker
import com.dranenor.mobile4.screens.main.IASplashManager
import com.dranenor.mobile4.screens.main.InstallReferrerManager
import com.dranenor.mobile4.screens.main.LLEducationalDialogPolicy
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorInitializable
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
import com.dranenor.commoncardsframework.survey.SurveyManager
import com.ziffdavis.zdbbmobiletracker.MobileTracker
import com.dranenor.networkstatus.logger.NetworkstatusLogger
import com.dranenor.speedtest.ads.AdsManager
import com.dranenor.speedtest.ads.AmazonAdsManager
import com.dranenor.speedtest.ads.PrebidAdsManager
import com.dranenor.speedtest.android.IdleMonitor
import com.dranenor.speedtest.app.ConfigMessageBroadcastReceiver
import com.dranenor.speedtest.app.ConsentManager
import com.dranenor.speedtest.app.CrashlyticsManager
import com.dranenor.speedtest.app.FirebaseAnalyticsManager
import com.dranenor.speedtest.app.NativeLibraryLoader
import com.dranenor.speedtest.app.SessionManager
import com.dranenor.speedtest.app.TabSelectionStateObservable
import com.dranenor.speedtest.app.AppVersionManager
import com.dranenor.speedtest.app.ZDBBEvents
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtest.app.permissions.PermissionsManager
import com.dranenor.speedtest.app.privacy.GoogleAdvertisingIdPref
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionMonitor
import com.dranenor.speedtest.app.telephony.CombinedActiveCellNetworkChangeMonitor
import com.dranenor.speedtest.app.userprompt.LockoutPromptManager
import com.dranenor.speedtest.bannerad.BannerAdLoader
import com.dranenor.speedtest.downdetector.presentation.logger.DowndetectorLogger
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorPushNavigator
import com.dranenor.speedtest.mapireceipts.PurchaseTokenReportShimInitializer
import com.dranenor.speedtest.nativead.NativeAdPolicyImpl
import com.dranenor.speedtest.purchase.PurchaseManager
import com.dranenor.speedtest.purchase.ReceiptSynchronizer
import com.dranenor.speedtest.safetimer.SafeTimerManager
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager
import com.dranenor.speedtest.utils.SimListener
import com.dranenor.speedtest.video.VideoAnalyticsManager
import com.dranenor.speedtest.video.VideoConfigProvider
import com.dranenor.speedtest.video.VideoTestAutoplayer
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestReportManager
import com.dranenor.speedtest.video.VideoTestResultManager
import com.dranenor.speedtest.vpn.AccountManager
import com.dranenor.speedtest.vpn.StAccountAdsFreePublisher
import com.dranenor.speedtest.vpn.StAccountUserIdPublisher
import com.dranenor.speedtest.vpn.VpnConnectionManager
import com.dranenor.speedtest.vpn.VpnInitializer
import com.dranenor.speedtestengine.ConfigurationManager
import com.dranenor.speedtestengine.CurrentLocationManager
import com.dranenor.speedtestengine.DeviceLockedStatusBroadcastReceiver
import com.dranenor.speedtestengine.LocationUpdatePolicy
import com.dranenor.speedtestengine.ServerManager
import com.dranenor.speedtestengine.SpeedTestEngine
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestListener
import com.dranenor.speedtestengine.config.ConfigurationHandler
import com.dranenor.speedtestengine.config.SpeedTestConfig
import com.dranenor.speedtestengine.reporting.AppForegroundMonitor
import com.dranenor.speedtestengine.reporting.AutomationUsageManager
import com.dranenor.speedtestengine.reporting.BGReportTriggerManager
import com.dranenor.speedtestengine.reporting.ConfigReportManager
import com.dranenor.speedtestengine.reporting.ProcessLaunchTypeDetector
import com.dranenor.speedtestengine.reporting.PurchaseTokensReportManager
import com.dranenor.speedtestengine.reporting.ReportConfigListener
import com.dranenor.speedtestengine.reporting.ReportManager
import com.dranenor.speedtestengine.reporting.ReportManagerPolicy
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager
import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportBuilderDelegate
import com.dranenor.speedtestengine.reporting.providers.ConsumerReportBuilderDelegateInitializer
import com.dranenor.telephony.ServiceStateMonitor
import com.dranenor.telephony.SignalStrengthMonitor
import com.dranenor.telephony.TelephonyDisplayInfoMonitor
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import java.util.LinkedList
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Provider

/**
 * Runs the app's start-up initialization steps in a fixed order, one step per handler message.
 */
internal class AppInitializerImpl @Inject internal constructor() : AppInitializer {

    /**
     * A second ConnectivityMonitor binding, told apart from the plain connectivityMonitor field by
     * its qualifier annotation. It gets its own initialize step, and connectivityMonitorLogger is
     * attached to it in the step after that, not to the unqualified monitor.
     */
    @Inject
    @ConnectivityMonitorNewV31
    lateinit var connectivityMonitorNewV31: Provider<ConnectivityMonitor>

    @Inject
    lateinit var accountAnalytics: Provider<AccountAnalytics>

    @Inject
    lateinit var accountManager: Provider<AccountManager>

    @Inject
    lateinit var accountSignInManager: Provider<AccountSignInManager>

    @Inject
    lateinit var activeSubscriptionMonitor: Provider<ActiveSubscriptionMonitor>

    @Inject
    lateinit var amazonAdsManager: Provider<AmazonAdsManager>

    @Inject
    lateinit var prebidAdsManager: Provider<PrebidAdsManager>

    @Inject
    lateinit var amplifyInitializer: Provider<AmplifyInitializer>

    @Inject
    lateinit var amplifyRealtimeManager: Provider<AmplifyRealtimeManager>

    @Inject
    lateinit var appVisibilityDetector: Provider<AppVisibilityDetector>

    /**
     * Injected directly rather than through a Provider, because several steps hand the Application
     * to components that register lifecycle callbacks or receivers on it, including the ad view
     * preloader and the purchase lifecycle adapter.
     */
    @Inject
    lateinit var application: Application

    /**
     * Also injected directly. Steps that need only a Context receive this one: logging, the speed
     * test engine, the signal strength monitor and the device-locked receiver.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var appForegroundMonitor: Provider<AppForegroundMonitor>

    /**
     * Read twice in the engine step, once for configUrl and once for enginePath, which go to
     * SpeedTestEngine.init together with the SpeedTestConfig.
     */
    @Inject
    lateinit var appLocalConfig: Provider<AppConfigOverrides>

    @Inject
    lateinit var appVersionManager: Provider<AppVersionManager>

    @Inject
    lateinit var adsManager: Provider<AdsManager>

    @Inject
    lateinit var adsRLAdapter: Provider<AdsRLAdapter>

    @Inject
    lateinit var appVisibilityMonitor: Provider<AppVisibilityMonitor>

    @Inject
    lateinit var automationUsageManager: Provider<AutomationUsageManager>

    @Inject
    lateinit var bannerAdManager: Provider<BannerAdLoader>

    @Inject
    lateinit var bgReportManager: Provider<BGReportManager>

    @Inject
    lateinit var bgReportTriggerManager: Provider<BGReportTriggerManager>

    @Inject
    lateinit var obraZoManager: Provider<ObraZoManager>

    @Inject
    lateinit var comScore: Provider<ComScore>

    @Inject
    lateinit var consentManager: Provider<ConsentManager>

    @Inject
    lateinit var crashlyticsManager: Provider<CrashlyticsManager>

    @Inject
    lateinit var combinedActiveCellNetworkChangeMonitor: Provider<CombinedActiveCellNetworkChangeMonitor>

    @Inject
    lateinit var cardsAnalyticsManager: Provider<CardsAnalyticsManager>

    @Inject
    lateinit var configMessageBroadcastReceiver: Provider<ConfigMessageBroadcastReceiver>

    /**
     * Resolved in two separate steps: one starts it monitoring app visibility, and a later one
     * adds it as a SpeedTestHandler listener.
     */
    @Inject
    lateinit var configRefetchSentinel: Provider<ConfigRefetchSentinelImpl>

    @Inject
    lateinit var configReportManager: Provider<ConfigReportManager>

    @Inject
    lateinit var configurationHandler: Provider<ConfigurationHandler>

    @Inject
    lateinit var configurationManager: Provider<ConfigurationManager>

    @Inject
    lateinit var connectivityChangeCoordinator: Provider<ConnectivityChangeCoordinator>

    @Inject
    lateinit var connectivityChangeLogger: Provider<ConnectivityChangeLogger>

    /**
     * The unqualified connectivity monitor. Several steps receive it before its own initialize
     * step near the end of the queue, for example
     * combinedActiveCellNetworkChangeMonitor.initialize(connectivityMonitor.get()).
     */
    @Inject
    lateinit var connectivityMonitor: Provider<ConnectivityMonitor>

    @Inject
    lateinit var connectivityMonitorLogger: Provider<ConnectivityMonitorLogger>

    @Inject
    lateinit var consumerReportBuilderDelegate: Provider<ConsumerReportBuilderDelegate>

    @Inject
    lateinit var consumerReportBuilderDelegateInitializer: Provider<ConsumerReportBuilderDelegateInitializer>

    @Inject
    lateinit var currentLocationManager: Provider<CurrentLocationManager>

    @Inject
    lateinit var dataStoreManager: Provider<DataStoreManager>

    @Inject
    lateinit var ddPushNotificationChannel: Provider<DDPushNotificationChannel>

    @Inject
    lateinit var deepLinkChecker: Provider<DeepLinkChecker>

    @Inject
    lateinit var downdetectorPushNavigator: Provider<DowndetectorPushNavigator>

    @Inject
    lateinit var downdetectorInitializer: Provider<DowndetectorInitializable>

    @Inject
    lateinit var ddSubscriptionRepository: Provider<DDSubscriptionRepository>

    @Inject
    lateinit var contextualIndicatorRLAdapter: Provider<ContextualIndicatorRLAdapter>

    @Inject
    lateinit var deviceInfoRLAdapter: Provider<DeviceInfoRLAdapter>

    @Inject
    lateinit var deviceLockedStatusBroadcastReceiver: Provider<DeviceLockedStatusBroadcastReceiver>

    @Inject
    lateinit var deviceSpecificConnectivityListenerPolicy: Provider<DeviceSpecificConnectivityListenerPolicy>

    @Inject
    lateinit var downdetectorPushFcmTokenSynchronizer: Provider<DowndetectorPushFcmTokenSynchronizer>

    /**
     * Passed only to SpeedTestEngine.init, alongside the URL and path taken from appLocalConfig.
     */
    @Inject
    lateinit var engineConfig: Provider<SpeedTestConfig>

    @Inject
    lateinit var eotNotificationChannel: Provider<EotNotificationChannel>

    @Inject
    lateinit var eotNotificationManager: Provider<EotNotificationManager>

    @Inject
    lateinit var fcmBGReportManager: Provider<FcmBGReportManager>

    @Inject
    lateinit var fcmProcessLifecycleInitializerProvider: Provider<FcmProcessLifecycleInitializer>

    @Inject
    lateinit var firebaseAnalyticsManager: Provider<FirebaseAnalyticsManager>

    @Inject
    lateinit var firebaseRemoteConfigManager: Provider<FirebaseRemoteConfigManager>

    @Inject
    lateinit var googleAdvertisingIdPref: Provider<GoogleAdvertisingIdPref>

    /**
     * Drives the start-up sequence. Every queued step runs inside one handler.post block, so steps
     * run on whatever thread or queue this IHandler posts to, never on the subscribing thread
     * directly.
     */
    @Inject
    lateinit var handler: IHandler

    @Inject
    lateinit var iaSplashManager: Provider<IASplashManager>

    @Inject
    lateinit var idleMonitor: Provider<IdleMonitor>

    @Inject
    lateinit var installReferrerManager: Provider<InstallReferrerManager>

    /**
     * The IspManager bound under the AppIspSource qualifier. Its step only calls start();
     * ispManagerEventRLAdapter starts observing in the step just before it.
     */
    @Inject
    @AppIspSource
    lateinit var ispManager: Provider<IspManager>

    @Inject
    lateinit var ispManagerEventRLAdapter: Provider<IspManagerEventRLAdapter>

    @Inject
    lateinit var llEducationalDialogPolicy: Provider<LLEducationalDialogPolicy>

    @Inject
    lateinit var loggingInitializer: Provider<LoggingInitializer>

    @Inject
    lateinit var homeScreenManager: Provider<HomeScreenManager>

    @Inject
    lateinit var networkStatusConfigManager: Provider<NetworkStatusConfigManager>

    @Inject
    lateinit var launchActivityRouter: Provider<LaunchActivityRouter>

    @Inject
    lateinit var locationUpdatePolicy: Provider<LocationUpdatePolicy>

    @Inject
    lateinit var notificationPermissionManager: Provider<NotificationPermissionManager>

    @Inject
    lateinit var onBoardingFlowManager: Provider<OnBoardingFlowManager>

    @Inject
    lateinit var lockoutPromptManager: Provider<LockoutPromptManager>

    @Inject
    lateinit var globalAnalyticEventDetector: Provider<GlobalAnalyticEventDetector>

    @Inject
    lateinit var nativeAdsEventAdapter: Provider<NativeAdPolicyImpl.EventAdapter>

    @Inject
    lateinit var nativeLibraryLoader: Provider<NativeLibraryLoader>

    @Inject
    lateinit var networkStatusRLAdapter: Provider<NetworkStatusRLAdapter>

    /**
     * Executor bound under SerialBackgroundWorkerExecutor. It is handed to ReportManager through
     * the static initializeWithSerialBackgroundWorker call, not used by this class to run steps.
     */
    @Inject
    @SerialBackgroundWorkerExecutor
    lateinit var serialBackgroundWorker: Provider<Executor>

    @Inject
    lateinit var userPrefsChangeEventRLAdapter: Provider<UserPrefsChangeEventRLAdapter>

    @Inject
    lateinit var permissionsManager: Provider<PermissionsManager>

    @Inject
    lateinit var permissionsReminder: Provider<PermissionsReminderCounter>

    @Inject
    lateinit var permissionsStateAnalyticsReporter: Provider<PermissionsStateAnalyticsReporter>

    @Inject
    lateinit var personalBestResultManager: Provider<PersonalBestResultManager>

    @Inject
    lateinit var personalBestRLAdapter: Provider<PersonalBestRLAdapter>

    @Inject
    lateinit var processLaunchTypeDetector: Provider<ProcessLaunchTypeDetector>

    @Inject
    lateinit var purchaseActivityLifecycleAdapter: Provider<PurchaseActivityLifecycleAdapter>

    @Inject
    lateinit var purchaseManager: Provider<PurchaseManager>

    @Inject
    lateinit var purchaseTokenReportShimInitializer: Provider<PurchaseTokenReportShimInitializer>

    @Inject
    lateinit var purchaseTokensReportManager: Provider<PurchaseTokensReportManager>

    @Inject
    lateinit var receiptSynchronizer: Provider<ReceiptSynchronizer>

    @Inject
    lateinit var reportConfigListener: Provider<ReportConfigListener>

    @Inject
    lateinit var reportManager: Provider<ReportManager>

    @Inject
    lateinit var reportManagerPolicyInitializer: Provider<ReportManagerPolicy.Initializer>

    @Inject
    lateinit var resultsBackfiller: Provider<ResultsBackfiller>

    @Inject
    lateinit var resultsManager: Provider<ResultsManager>

    @Inject
    lateinit var resultsMigrator: Provider<ResultsMigrator>

    @Inject
    lateinit var surveyManager: Provider<SurveyManager>

    @Inject
    lateinit var sessionManager: Provider<SessionManager>

    @Inject
    lateinit var safeTimerManager: Provider<SafeTimerManager>

    @Inject
    lateinit var simListener: Provider<SimListener>

    @Inject
    lateinit var serviceStateMonitor: Provider<ServiceStateMonitor>

    @Inject
    lateinit var samsungConnectivityListener: Provider<SamsungConnectivityListener>

    /**
     * Typed only as a SpeedTestListener. Its step adds it to the SpeedTestHandler, which is how
     * the keep-screen-on behaviour hooks into test events.
     */
    @Inject
    lateinit var screenWakePolicy: Provider<SpeedTestListener>

    @Inject
    lateinit var serverManager: Provider<ServerManager>

    @Inject
    lateinit var serverManagerRLAdapter: Provider<ServerManagerRLAdapter>

    @Inject
    lateinit var serverSelectionAnalyticsReporter: Provider<ServerSelectionLogger>

    @Inject
    lateinit var signalStrengthMonitor: Provider<SignalStrengthMonitor>

    @Inject
    lateinit var speedTestEngine: Provider<SpeedTestEngine>

    @Inject
    lateinit var speedTestHandler: Provider<SpeedTestHandler>

    /**
     * Initialized in its own step, which runs after serverManager, permissionsReminder and other
     * components have already been handed speedTestHandler.get().
     */
    @Inject
    lateinit var speedTestHandlerInitializer: Provider<SpeedTestHandlerInitializer>

    @Inject
    lateinit var speedTestHandlerListenerRx: Provider<SpeedTestHandlerListenerRx>

    @Inject
    lateinit var speedtestStatusListener: Provider<SpeedtestStatusListener>

    @Inject
    lateinit var stAccountAdsFreePublisher: Provider<StAccountAdsFreePublisher>

    @Inject
    lateinit var stAccountUserIdPublisher: Provider<StAccountUserIdPublisher>

    @Inject
    lateinit var videoAnalyticsManager: Provider<VideoAnalyticsManager>

    @Inject
    lateinit var videoTestAutoplayer: Provider<VideoTestAutoplayer>

    @Inject
    lateinit var zdbb: Provider<MobileTracker>

    @Inject
    lateinit var zdbbEvents: Provider<ZDBBEvents>

    @Inject
    lateinit var zendeskInitializationManager: Provider<ZendeskInitializationManager>

    @Inject
    lateinit var zendeskTicketListPresenter: Provider<ZendeskTicketListPresenter>

    @Inject
    lateinit var surveyQuestionStore: Provider<SurveyQuestionStore>

    @Inject
    lateinit var surveyRLAdapter: Provider<SurveyRLAdapter>

    @Inject
    lateinit var telephonyDisplayInfoMonitor: Provider<TelephonyDisplayInfoMonitor>

    @Inject
    lateinit var tabSelectionStateObservable: Provider<TabSelectionStateObservable>

    @Inject
    lateinit var testResultSurveyPolicy: Provider<TestResultSurveyPolicy>

    /**
     * Typed as the coordinator's nested ConnectivityChangeListener. Its step registers it with
     * connectivityChangeCoordinator, well before the coordinator's own initialize step.
     */
    @Inject
    lateinit var trackerConnectionChangeListener: Provider<ConnectivityChangeCoordinator.ConnectivityChangeListener>

    @Inject
    lateinit var userSuiteEngineListenerRx: Provider<UserSuiteEngineListenerRx>

    @Inject
    lateinit var userSuiteEngine: Provider<UserSuiteEngine>

    @Inject
    lateinit var userTestManager: Provider<UserTestManager>

    @Inject
    lateinit var userTestOptionsDataSource: Provider<UserTestOptionsDataSource>

    @Inject
    lateinit var userPrefsAnalyticsReporter: Provider<UserPrefsAnalyticsReporter>

    @Inject
    lateinit var videoConfigProvider: Provider<VideoConfigProvider>

    @Inject
    lateinit var videoTestHarness: Provider<VideoTestHarness>

    @Inject
    lateinit var videoTestReportManager: Provider<VideoTestReportManager>

    @Inject
    lateinit var videoTestResultManager: Provider<VideoTestResultManager>

    @Inject
    lateinit var sideMenuAnalyticsManager: Provider<SideMenuAnalyticsManager>

    @Inject
    lateinit var vpnConnectionManager: Provider<VpnConnectionManager>

    @Inject
    lateinit var vpnInitializer: Provider<VpnInitializer>

    /**
     * The FIFO of pending start-up steps. It is filled by buildInitQueue and emptied from the head
     * by postInitMessageOrComplete, and an empty queue is what ends the sequence. Each step is
     * removed before it runs, so the queue holds only steps that have not started yet.
     */
    private val initializationQueue = LinkedList<Runnable>()

    /**
     * Only appends Runnables. None of the lambdas touches a Provider until
     * postInitMessageOrComplete runs it, so building the queue creates no components. Insertion
     * order is execution order.
     */
    private fun buildInitQueue() {
        // The first step queued, so the debug detector listener is set up before any other
        // component is resolved.
        initializationQueue.add(Runnable {
            BuildType.debugDetector(DebugDetectorListener())
        })
        // The check happens when the step runs. On a non-debug build the step does nothing but
        // still takes one handler post.
        initializationQueue.add(Runnable {
            /**
             * Enabling logging in downdetector layer
             */
            if (BuildType.isDebug()) {
                DowndetectorLogger.enableLogs()
            }
        })
        initializationQueue.add(Runnable {
            /**
             * Enabling logging in networkstatus layer
             */
            if (BuildType.isDebug()) {
                NetworkstatusLogger.enableLogs()
            }
        })
        // Permissions are initialized in the fourth step, before the monitors, the engine and the
        // report managers that later steps set up.
        initializationQueue.add(Runnable {
            permissionsManager.get().initialize()
        })
        // Unlike most steps, this one calls no method on the result. Its only effect is to make
        // the provider produce the SurveyManager now rather than at first use.
        initializationQueue.add(Runnable {
            // Only creates the instance
            surveyManager.get()
        })
        initializationQueue.add(Runnable {
            appVisibilityDetector.get().initialize()
        })
        // Same pattern as the survey step: only get() is called, so whatever start-up ComScore
        // does must happen while the provider builds it.
        initializationQueue.add(Runnable {
            // Start comscore
            comScore.get()
        })
        initializationQueue.add(Runnable {
            // Start logging as early as possible
            loggingInitializer.get().initialize(context)
        })
        initializationQueue.add(Runnable {
            // Start crashlytics
            crashlyticsManager.get().initialize()
        })
        // Queued one step before loadLibraries, so the callback is registered with the loader
        // before loading starts. The prompt is raised only if the loader later reports that the
        // load did not succeed.
        initializationQueue.add(Runnable {
            /**
             * If loading the native libraries fails, prompt the user.
             */
            promptOnNativeLibraryFailure()
        })
        initializationQueue.add(Runnable {
            /**
             * Load the native libraries
             */
            nativeLibraryLoader.get().loadLibraries()
        })
        // Runs right after the native library step and before every component that takes
        // speedTestHandler or speedTestEngine. Debug mode is set to false after init on every
        // build type, independent of the BuildType checks above.
        initializationQueue.add(Runnable {
            // Start the engine
            speedTestEngine.get().init(
                context,
                engineConfig.get(),
                appLocalConfig.get().configUrl,
                appLocalConfig.get().enginePath
            )
            speedTestEngine.get().setDebug(false)
        })
        initializationQueue.add(Runnable { serviceStateMonitor.get().initialize() })
        // combinedActiveCellNetworkChangeMonitor is passed here before its own
        // initialize(connectivityMonitor) step further down. A reordering that assumes passed-in
        // components are already initialized would not match what this queue does.
        initializationQueue.add(Runnable {
            telephonyDisplayInfoMonitor.get()
                .initialize(combinedActiveCellNetworkChangeMonitor.get())
        })
        initializationQueue.add(Runnable {
            // The first of several steps that hand out connectivityChangeCoordinator. Its own
            // initialize() is one of the last steps, so those consumers get the coordinator before
            // it has been initialized.
            userTestOptionsDataSource.get().observeDependencies(connectivityChangeCoordinator.get())
        })
        initializationQueue.add(Runnable {
            ispManagerEventRLAdapter.get().observeDependencies()
        })
        initializationQueue.add(Runnable {
            ispManager.get().start()
        })
        initializationQueue.add(Runnable {
            configReportManager.get().initialize()
        })
        initializationQueue.add(Runnable {
            userSuiteEngine.get().observeDependencies()
        })
        initializationQueue.add(Runnable {
            serverManagerRLAdapter.get().observeDependencies()
        })
        initializationQueue.add(Runnable {
            locationUpdatePolicy.get().observeDependencies(appVisibilityMonitor.get())
        })
        // The server manager is wired to both the speed test handler and the connectivity
        // coordinator in one call. speedTestHandlerInitializer only runs later in the queue.
        initializationQueue.add(Runnable {
            serverManager.get()
                .initialize(speedTestHandler.get(), connectivityChangeCoordinator.get())
        })
        initializationQueue.add(Runnable {
            configRefetchSentinel.get()
                .startMonitoring(appVisibilityMonitor.get())
        })
        initializationQueue.add(Runnable {
            configurationManager.get()
                .observeNetworkState(connectivityChangeCoordinator.get())
        })
        initializationQueue.add(Runnable {
            bannerAdManager.get().start()
        })
        // These three steps register listeners on the same SpeedTestHandler: the config refetch
        // sentinel, the screen wake policy, then the status listener. Keeping them in separate
        // steps gives each its own handler post.
        initializationQueue.add(Runnable {
            speedTestHandler.get().addListener(configRefetchSentinel.get())
        })
        initializationQueue.add(Runnable {
            // Allows keep screen on feature
            speedTestHandler.get().addListener(screenWakePolicy.get())
        })
        initializationQueue.add(Runnable {
            // Add speedtest listener
            speedTestHandler.get().addListener(speedtestStatusListener.get())
        })
        initializationQueue.add(Runnable {
            downdetectorPushFcmTokenSynchronizer.get().initialize()
        })
        // Connects the tracker's connectivity listener to the coordinator, so it is registered
        // before the coordinator's initialize() step near the end.
        initializationQueue.add(Runnable {
            connectivityChangeCoordinator.get()
                .addListener(trackerConnectionChangeListener.get())
        })
        initializationQueue.add(Runnable {
            stAccountAdsFreePublisher.get().initialize(accountManager.get())
        })
        // Runs three ad-related calls as a single step; see initializeAdsComponents for their
        // order.
        initializationQueue.add(Runnable {
            initializeAdsComponents()
        })
        // The receipt synchronizer receives purchaseManager one step before
        // purchaseManager.initialize() runs, together with the app visibility monitor.
        initializationQueue.add(Runnable {
            receiptSynchronizer.get().initialize(purchaseManager.get(), appVisibilityMonitor.get())
        })
        initializationQueue.add(Runnable {
            purchaseManager.get().initialize()
        })
        initializationQueue.add(Runnable {
            processLaunchTypeDetector.get().initialize()
        })
        initializationQueue.add(Runnable {
            reportManagerPolicyInitializer.get().initializeReportManagerPolicy()
        })
        initializationQueue.add(Runnable {
            simListener.get().initialize()
        })
        initializationQueue.add(Runnable {
            signalStrengthMonitor.get().startListening(context)
        })
        initializationQueue.add(Runnable {
            activeSubscriptionMonitor.get().initialize()
        })
        initializationQueue.add(Runnable {
            combinedActiveCellNetworkChangeMonitor.get()
                .initialize(connectivityMonitor.get())
        })
        initializationQueue.add(Runnable {
            appForegroundMonitor.get().initialize(application)
        })
        initializationQueue.add(Runnable {
            bgReportTriggerManager.get().initialize(configurationHandler.get())
        })
        initializationQueue.add(Runnable {
            purchaseTokenReportShimInitializer.get()
                .initialize(purchaseTokensReportManager.get())
        })
        // Passes this initializer itself into the listener, so the AppVisibilityListener holds a
        // reference back to it.
        initializationQueue.add(Runnable {
            appVisibilityMonitor.get().addListener(AppVisibilityListener(this))
        })
        initializationQueue.add(Runnable {
            sessionManager.get().initialize(appVisibilityMonitor.get())
        })
        // A static entry point on ReportManager that receives both the report manager instance and
        // the serial background executor; no instance method is called here.
        initializationQueue.add(Runnable {
            ReportManager.initializeWithSerialBackgroundWorker(
                reportManager.get(),
                serialBackgroundWorker.get()
            )
        })
        initializationQueue.add(Runnable {
            purchaseActivityLifecycleAdapter.get()
                .forwardLifecycleEvents(
                    application,
                    purchaseManager.get()
                )
        })
        initializationQueue.add(Runnable {
            speedTestHandlerInitializer.get().initialize()
        })
        initializationQueue.add(Runnable {
            amazonAdsManager.get().observeDependencies()
        })
        initializationQueue.add(Runnable {
            prebidAdsManager.get().observeDependencies()
        })
        initializationQueue.add(Runnable {
            currentLocationManager.get().addObserver(configurationManager.get())
        })
        initializationQueue.add(Runnable {
            googleAdvertisingIdPref.get().initialize(appVisibilityMonitor.get())
        })
        initializationQueue.add(Runnable {
            zdbbEvents.get().initialize()
        })
        initializationQueue.add(Runnable {
            idleMonitor.get().monitorIdleEvents()
        })
        initializationQueue.add(Runnable {
            safeTimerManager.get().observeDependencies()
        })
        initializationQueue.add(Runnable {
            userPrefsChangeEventRLAdapter.get().observeDependencies()
        })
        // The cast requires the bound AppVisibilityMonitor to also be an ActivityMonitor. If it is
        // not, the cast throws ClassCastException inside the handler post.
        initializationQueue.add(Runnable {
            // Observe the app visibility monitor
            deviceSpecificConnectivityListenerPolicy.get()
                .observeDependencies(appVisibilityMonitor.get() as ActivityMonitor)
        })
        // The same device-specific policy is resolved in three consecutive steps: it observes app
        // visibility, is added as a status listener here, and is then given to the Samsung
        // connectivity listener.
        initializationQueue.add(Runnable {
            speedtestStatusListener.get()
                .addListener(deviceSpecificConnectivityListenerPolicy.get())
        })
        initializationQueue.add(Runnable {
            // Start our samsung connectivity listener
            samsungConnectivityListener.get()
                .observeDependencies(deviceSpecificConnectivityListenerPolicy.get())
        })
        initializationQueue.add(Runnable {
            permissionsReminder.get().observeDependencies(speedTestHandler.get())
        })
        initializationQueue.add(Runnable {
            permissionsStateAnalyticsReporter.get().initialize(appVisibilityMonitor.get())
        })
        // Registers the ads manager for activity lifecycle callbacks only if it implements them;
        // see initializeAdViewPreloader.
        initializationQueue.add(Runnable { initializeAdViewPreloader(application) })
        initializationQueue.add(Runnable {
            launchActivityRouter.get().initialize(application)
        })
        initializationQueue.add(Runnable {
            deviceLockedStatusBroadcastReceiver.get()
                .registerReceiver(context)
        })
        initializationQueue.add(Runnable {
            reportConfigListener.get().initialize(configurationHandler.get())
        })
        initializationQueue.add(Runnable {
            connectivityChangeLogger.get().initialize(connectivityChangeCoordinator.get())
        })
        // SurveyQuestionStore.createConfigListener builds the listener around the store instance,
        // and the configuration handler then keeps that listener.
        initializationQueue.add(Runnable {
            configurationHandler.get()
                .addSurveyConfigurationListener(SurveyQuestionStore.createConfigListener(surveyQuestionStore.get()))
        })
        initializationQueue.add(Runnable {
            // fcmBGReportManager.get() is called each time the listener fires, not when this step
            // runs. The !! means a null configuration update throws NullPointerException inside
            // the listener instead of reaching onConfigChanged.
            configurationHandler.get().addConfigurationUpdatedListener {
                fcmBGReportManager.get().onConfigChanged(it!!)
            }
        })
        initializationQueue.add(Runnable {
            installReferrerManager.get().initialize()
        })
        initializationQueue.add(Runnable {
            homeScreenManager.get().initialize()
        })
        initializationQueue.add(Runnable {
            testResultSurveyPolicy.get().initialize()
        })
        initializationQueue.add(Runnable {
            surveyRLAdapter.get().initialize()
        })
        initializationQueue.add(Runnable {
            vpnInitializer.get().initialize()
        })
        // Zendesk initialization takes vpnConnectionManager, which is resolved here.
        // vpnInitializer has already run in the step just before.
        initializationQueue.add(Runnable {
            zendeskInitializationManager.get().initialize(vpnConnectionManager.get())
        })
        initializationQueue.add(Runnable {
            zendeskTicketListPresenter.get().initialize(application)
        })
        initializationQueue.add(Runnable {
            videoConfigProvider.get().initialize(configurationHandler.get())
        })
        initializationQueue.add(Runnable {
            networkStatusConfigManager.get().initialize(configurationHandler.get())
        })
        initializationQueue.add(Runnable {
            videoTestReportManager.get().initialize()
        })
        // The video harness is initialized before the steps that pass it to the analytics manager,
        // the autoplayer and obraZoManager.
        initializationQueue.add(Runnable {
            videoTestHarness.get().initialize()
        })
        initializationQueue.add(Runnable {
            userTestManager.get().initialize()
        })
        initializationQueue.add(Runnable {
            videoTestResultManager.get().initialize()
        })
        initializationQueue.add(Runnable {
            videoAnalyticsManager.get().initialize(videoTestHarness.get())
        })
        initializationQueue.add(Runnable {
            videoTestAutoplayer.get().initialize(videoTestHarness.get(), speedTestHandler.get())
        })
        initializationQueue.add(Runnable {
            sideMenuAnalyticsManager.get().initialize(tabSelectionStateObservable.get())
        })
        initializationQueue.add(Runnable {
            iaSplashManager.get().initialize()
        })
        initializationQueue.add(Runnable {
            llEducationalDialogPolicy.get().initialize()
        })
        initializationQueue.add(Runnable {
            consumerReportBuilderDelegateInitializer.get()
                .initialize(consumerReportBuilderDelegate.get())
        })
        // The V31 monitor is initialized first, and its logger is attached to it in the next step.
        initializationQueue.add(Runnable {
            connectivityMonitorNewV31.get().initialize()
        })
        initializationQueue.add(Runnable {
            connectivityMonitorLogger.get().initialize(connectivityMonitorNewV31.get())
        })
        initializationQueue.add(Runnable {
            // Register fcm process listeners
            fcmProcessLifecycleInitializerProvider.get().initialize()
        })
        // The coordinator and the unqualified monitor are initialized only here, after all the
        // earlier steps that registered listeners on them or received them as dependencies.
        initializationQueue.add(Runnable {
            connectivityChangeCoordinator.get().initialize()
        })
        initializationQueue.add(Runnable {
            connectivityMonitor.get().initialize()
        })
        initializationQueue.add(Runnable {
            configMessageBroadcastReceiver.get().registerReceiver()
        })
        initializationQueue.add(Runnable {
            globalAnalyticEventDetector.get().initialize()
        })
        // initializeDefault receives the Application plus four components from earlier steps: the
        // speed test handler, video harness, server manager and background report manager.
        initializationQueue.add(Runnable {
            obraZoManager.get().initializeDefault(
                application,
                speedTestHandler.get(),
                videoTestHarness.get(),
                serverManager.get(),
                bgReportManager.get()
            )
        })
        initializationQueue.add(Runnable {
            consentManager.get().initialize()
        })
        initializationQueue.add(Runnable {
            firebaseAnalyticsManager.get().initialize()
        })
        initializationQueue.add(Runnable {
            /**
             * Onboarding screens
             */
            onBoardingFlowManager.get().initialize()
        })
        initializationQueue.add(Runnable {
            /**
             * Automation Usage Manager
             */
            automationUsageManager.get().initialize(configurationHandler.get())
        })
        initializationQueue.add(Runnable {
            /**
             * Results Manager
             */
            resultsManager.get().initialize()
        })
        // The DataStore manager is given the Amplify initializer in this step. The results
        // migrator and backfiller that follow both take appVisibilityDetector, which was
        // initialized near the start of the queue.
        initializationQueue.add(Runnable {
            /**
             * Datastore
             */
            dataStoreManager.get().initialize(amplifyInitializer.get())
        })
        initializationQueue.add(Runnable {
            /**
             * Results Migrator
             */
            resultsMigrator.get().initialize(appVisibilityDetector.get())
        })
        initializationQueue.add(Runnable {
            /**
             * Account Analytics
             */
            accountAnalytics.get().initialize()
        })
        initializationQueue.add(Runnable {
            /**
             * Results Backfiller
             */
            resultsBackfiller.get().initialize(appVisibilityDetector.get())
        })
        initializationQueue.add(Runnable {
            /**
             * Account User Id Publisher
             */
            stAccountUserIdPublisher.get().initialize(accountManager.get())
        })
        initializationQueue.add(Runnable {
            /**
             * Get notifications permission
             */
            notificationPermissionManager.get().initialize()
        })
        initializationQueue.add(Runnable {
            /**
             * End of test push notifications
             */
            eotNotificationManager.get().initialize()
        })
        // Creates the end-of-test notification channel one step after eotNotificationManager is
        // initialized.
        initializationQueue.add(Runnable {
            /**
             * End of test notification channel
             */
            eotNotificationChannel.get().create()
        })
        initializationQueue.add(Runnable {
            /**
             * DD Push Notifications
             */
            ddPushNotificationChannel.get().create()
        })
        initializationQueue.add(Runnable {
            /**
             * Deeplink handling
             */
            deepLinkChecker.get().initialize()
        })
        initializationQueue.add(Runnable {
            /**
             * FirebaseRemoteConfigManager
             */
            firebaseRemoteConfigManager.get().initialize()
        })
        initializationQueue.add(Runnable {
            /**
             * Network Status RLAdapter
             */
            networkStatusRLAdapter.get().observeDependencies()
        })
        initializationQueue.add(Runnable {
            /**
             * SpeedTestHandlerListenerRx
             */
            speedTestHandlerListenerRx.get().initialize()
        })
        initializationQueue.add(Runnable {
            /**
             * UserSuiteEngineListenerRx
             */
            userSuiteEngineListenerRx.get().initialize()
        })
        initializationQueue.add(Runnable {
            /**
             * Downdetector subscription of the signed-in account
             */
            ddSubscriptionRepository.get().initialize()
        })
        initializationQueue.add(Runnable {
            /**
             * Downdetector start-up: push navigation (DowndetectorPushNavigator), the top-outages
             * card, the subscription's favourites limit, the feature flag and the tablet layout
             */
            downdetectorInitializer.get().initialize()
        })
        initializationQueue.add(Runnable {
            /**
             * DeviceInfo RLAdapter
             */
            deviceInfoRLAdapter.get().initialize()
        })
        initializationQueue.add(Runnable {
            /**
             * ContextualIndicator RLAdapter
             */
            contextualIndicatorRLAdapter.get().initialize()
        })
        initializationQueue.add(Runnable {
            /**
             * Personal Best Listener
             */
            personalBestResultManager.get().initialize()
        })
        initializationQueue.add(Runnable {
            /**
             * Personal Best RLAdapter
             */
            personalBestRLAdapter.get().initialize()
        })
        initializationQueue.add(Runnable {
            /**
             * Cards Analytics Listener
             */
            cardsAnalyticsManager.get().initialize()
        })
        // The last step queued. After it runs the queue is empty, so the next
        // postInitMessageOrComplete call completes the emitter without posting again.
        initializationQueue.add(Runnable {
            /**
             * Amplify Realtime
             */
            amplifyRealtimeManager.get().initialize()
        })
    }

    /**
     * The safe cast gives null when the bound AdsManager does not also implement
     * ActivityLifecycleCallbacks. In that case nothing is registered and the step has no effect.
     */
    private fun initializeAdViewPreloader(application: Application) {
        val adViewPreloader: Application.ActivityLifecycleCallbacks? =
            adsManager.get() as? Application.ActivityLifecycleCallbacks
        if (adViewPreloader != null) {
            application.registerActivityLifecycleCallbacks(adViewPreloader)
        }
    }

    /**
     * The native ads event adapter is registered with the speed test handler, ads manager and
     * configuration handler before adsManager.initialize() runs. adsManager.get() is called twice
     * here and again in initializeAdViewPreloader.
     */
    private fun initializeAdsComponents() {
        adsRLAdapter.get().observeDependencies()
        nativeAdsEventAdapter.get()
            .registerForEvents(
                speedTestHandler.get(),
                adsManager.get(),
                configurationHandler.get()
            )
        adsManager.get().initialize()
    }

    // Runs the queued steps one per handler message, then completes.
    private fun postInitMessageOrComplete(emitter: CompletableEmitter) {
        // Checked before posting, so after the last step the emitter completes in the same call
        // without another post. If the queue were empty at subscription, completion would happen
        // at once on the subscribing thread.
        if (initializationQueue.isEmpty()) {
            emitter.onComplete()
            return
        }
        // The recursive call sits inside the posted block, after run() returns. So the next step
        // is posted only once the current one has finished, steps never overlap, and other work on
        // the handler's queue can run between them. For example, with three steps left it takes
        // three posts, and the fourth call completes the emitter.
        handler.post {
            initializationQueue.removeFirst().run()
            postInitMessageOrComplete(emitter)
        }
    }

    // Prompts the user when the native libraries failed to load.
    private fun promptOnNativeLibraryFailure() {
        // Registers a one-shot callback through requestLoadedNotice and does not load anything
        // itself. The callback receives the loader as source, and isLoadSuccess on it decides
        // whether to show the lockout prompt.
        nativeLibraryLoader.get()
            .requestLoadedNotice { source: NativeLibraryLoader ->
                if (!source.isLoadSuccess) {
                    lockoutPromptManager.get().createLibraryLoadFailurePrompt()
                }
            }
    }

    /**
     * Completable.create defers all the work until subscription. At that point the queue is built
     * and draining starts, and the subscriber is notified through onComplete from inside the final
     * handler post.
     */
    override fun initializeComponents(): Completable {
        return Completable.create { emitter ->
            buildInitQueue()
            // Called after buildInitQueue returns, so the first post already sees the full list of
            // steps.
            postInitMessageOrComplete(emitter)
        }
    }
}
