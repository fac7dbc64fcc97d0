/*
 * Dagger module that wires the app's object graph. Each @Provides method supplies one type from
 * the objects Dagger passes in, so Dagger calls the methods in dependency order, not in the order
 * they are written. Providers marked @AppScope are kept for the life of that scope; unmarked ones
 * run again on every request. Many methods return an existing object under another interface, so
 * one instance can answer several bindings, for example PermissionsManagerImpl, InteractorImpl,
 * ConfigurationManager and TabSelectionStateManager. Threading is set up here too: a cached pool
 * and a single-thread serial worker, both using createExecutorThreadFactoryWithPrefix, plus
 * main-thread executors, all shared by many report and telephony objects.
 */
package com.dranenor.mobile4.app;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;

import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerImpl;
import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amplifyframework.api.aws.sigv4.OidcAuthProvider;
import com.amplifyframework.core.Amplify;
import com.android.installreferrer.api.InstallReferrerClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.dranenor.androidcompat.ImsManagerCompatImpl;
import com.dranenor.app.AppVisibilityDetector;
import com.dranenor.app.AppVisibilityDetectorImpl;
import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.commoncardsframework.mainview.CardsDisplayLayout;
import com.dranenor.commoncardsframework.personalBest.CardsDialogManagerDelegate;
import com.dranenor.commoncardsframework.survey.SurveyManager;
import com.dranenor.commoncardsframework.survey.SurveyManagerDelegate;
import com.dranenor.commoncardsframework.survey.SurveyManagerImpl;
import com.dranenor.contextualindicators.ContextualIndicatorsConfigProvider;
import com.dranenor.contextualindicators.ContextualIndicatorsConfigProviderImpl;
import com.dranenor.contextualindicators.NetworkScores;
import com.dranenor.contextualindicators.NetworkScoresImpl;
import com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCase;
import com.dranenor.downdetectorcore.extras.DowndetectorFlags;
import com.dranenor.framework.AppScheduler;
import com.dranenor.framework.IHandler;
import com.dranenor.framework.IHandlerImpl;
import com.dranenor.framework.O2Provider;
import com.dranenor.mobile4.app.ServiceRegistry;
import com.dranenor.framework.concurrent.O2Executors;
import com.dranenor.framework.concurrent.ProxyThreadDispatcher;
import com.dranenor.framework.di.AppScope;
import com.dranenor.framework.rx.SchedulerFactory;
import com.dranenor.framework.rx.SchedulerFactoryImpl;
import com.dranenor.framework.threading.annotations.MainThreadExecutor;
import com.dranenor.framework.threading.annotations.SerialBackgroundWorkerExecutor;
import com.dranenor.manufacturers.DeviceSpecificConnectivityListenerFactory;
import com.dranenor.manufacturers.DeviceSpecificConnectivityListenerPolicy;
import com.dranenor.manufacturers.SpeedtestStatusListener;
import com.dranenor.manufacturers.samsung.SamsungConnectivityListener;
import com.dranenor.mobile4.app.analytics.AnalyticsTrackerConnectionChangeListener;
import com.dranenor.mobile4.app.analytics.NotificationAnalytics;
import com.dranenor.mobile4.app.analytics.NotificationAnalyticsImpl;
import com.dranenor.mobile4.app.analytics.PersonalBestAnalytics;
import com.dranenor.mobile4.app.analytics.PersonalBestAnalyticsImpl;
import com.dranenor.mobile4.app.analytics.ServerSelectionLogger;
import com.dranenor.mobile4.app.dagger.PoolExecutor;
import com.dranenor.mobile4.app.data.BGReportManagerUserPrefs;
import com.dranenor.mobile4.app.data.ConfigDataSourceImpl;
import com.dranenor.mobile4.app.data.ConnectivityChangeLogger;
import com.dranenor.mobile4.app.data.ConnectivityMonitorLogger;
import com.dranenor.mobile4.app.data.ConnectivityMonitorLoggerImpl;
import com.dranenor.mobile4.app.data.ConnectivityMonitorLoggerNoOp;
import com.dranenor.mobile4.app.data.ConnectivityMonitorNewV31NoOp;
import com.dranenor.mobile4.app.data.DefaultDispatchers;
import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.commoncardsframework.topOutage.TopOutageManager;
import com.dranenor.downdetectorcore.business.topoutages.AndroidGetTopOutagesUseCase;
import com.dranenor.downdetectorcore.business.topoutages.TopOutagesUseCase;
import com.dranenor.downdetectorcore.extras.ExtrasKeyStore;
import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionReporter;
import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionRepository;
import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionRepositoryImpl;
import com.dranenor.mobile4.screens.main.maininternet.cards.TopOutagesBridge;
import com.dranenor.mobile4.screens.main.maininternet.cards.TopOutagesPresenter;
import com.dranenor.mobile4.app.data.PerformanceMonitorWrapper;
import com.dranenor.mobile4.app.data.PerformanceMonitorWrapperImpl;
import com.dranenor.mobile4.app.data.RxDBShim;
import com.dranenor.mobile4.app.data.SpeedTestCompletionDataSource;
import com.dranenor.mobile4.app.data.SpeedTestCompletionDataSourceImpl;
import com.dranenor.mobile4.app.data.SpeedTestHandlerListenerRx;
import com.dranenor.mobile4.app.data.SpeedTestHandlerListenerRxImpl;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.UserPrefsChange;
import com.dranenor.mobile4.app.data.UserPrefsObserverImpl;
import com.dranenor.mobile4.app.data.UserTestOptionsDataSource;
import com.dranenor.mobile4.app.data.ZendeskUserPrefs;
import com.dranenor.mobile4.app.data.ZendeskUserPrefsImpl;
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsDataSource;
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository;
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepositoryImpl;
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisher;
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisherImpl;
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyRealtimeManager;
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyRealtimeManagerImpl;
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalyticsImpl;
import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource;
import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSourceImpl;
import com.dranenor.mobile4.app.data.accounts.results.AmplifyInitializer;
import com.dranenor.mobile4.app.data.accounts.results.AmplifyInitializerImpl;
import com.dranenor.mobile4.app.data.accounts.results.DataStoreDisposer;
import com.dranenor.mobile4.app.data.accounts.results.DataStoreDisposerImpl;
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager;
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManagerImpl;
import com.dranenor.mobile4.app.data.accounts.results.OidcAuthProviderImpl;
import com.dranenor.mobile4.app.data.accounts.results.ResultsBackfiller;
import com.dranenor.mobile4.app.data.accounts.results.ResultsBackfillerImpl;
import com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManagerImpl;
import com.dranenor.mobile4.app.data.accounts.results.ResultsMigrator;
import com.dranenor.mobile4.app.data.accounts.results.ResultsMigratorImpl;
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepositoryImpl;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManagerImpl;
import com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory;
import com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactoryImpl;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManagerImpl;
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.GoogleSignInProvider;
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.NonceHelper;
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.NonceHelperImpl;
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInProvider;
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInProviderLifecycle;
import com.dranenor.mobile4.app.data.fcm.DDPushFcmServiceHelper;
import com.dranenor.mobile4.app.data.fcm.DDPushFcmServiceHelperImpl;
import com.dranenor.mobile4.app.data.fcm.DDPushNotificationChannel;
import com.dranenor.mobile4.app.data.fcm.FcmBGReportManager;
import com.dranenor.mobile4.app.data.fcm.FcmBGReportManagerImpl;
import com.dranenor.mobile4.app.data.fcm.FcmProcessLifecycleInitializer;
import com.dranenor.mobile4.app.data.fcm.FcmProcessLifecycleInitializerImpl;
import com.dranenor.mobile4.app.data.fcm.FcmProcessLifecycleObserver;
import com.dranenor.mobile4.app.data.fcm.FcmTokenManager;
import com.dranenor.mobile4.app.data.fcm.FirebaseMessagingAbstraction;
import com.dranenor.mobile4.app.data.fcm.FirebaseMessagingAbstractionImpl;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager;
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorInitializable;
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorInitializer;
import com.dranenor.mobile4.screens.main.downdetector.navigation.DowndetectorDisplayLayoutBridge;
import com.dranenor.mobile4.screens.main.downdetector.pro.DowndetectorFeatureFlagInitializer;
import com.dranenor.mobile4.screens.main.downdetector.pro.DowndetectorFeaturePublisher;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManagerImpl;
import com.dranenor.mobile4.app.data.maps.AppPermissionsManagerProxyImpl;
import com.dranenor.mobile4.app.data.maps.BackgroundScanHandlerImpl;
import com.dranenor.mobile4.app.data.maps.UserCoverageCarrierProviderImpl;
import com.dranenor.mobile4.app.data.maps.UserLocationDataSourceImpl;
import com.dranenor.mobile4.app.data.network.IspManager;
import com.dranenor.mobile4.app.data.network.IspManagerImpl;
import com.dranenor.mobile4.app.data.network.O2NetworkService;
import com.dranenor.mobile4.app.data.network.SubscriptionInspector;
import com.dranenor.mobile4.app.data.network.SubscriptionInspectors;
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager;
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerImpl;
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle;
import com.dranenor.mobile4.app.data.onboarding.LegacyOnboardingRepository;
import com.dranenor.mobile4.app.data.onboarding.LegacyOnboardingRepositoryImpl;
import com.dranenor.mobile4.app.data.onboarding.OnBoardingFlowManager;
import com.dranenor.mobile4.app.data.onboarding.OnBoardingFlowManagerImpl;
import com.dranenor.mobile4.app.data.onboarding.OnBoardingStatePublisher;
import com.dranenor.mobile4.app.data.onboarding.OnBoardingStatePublisherImpl;
import com.dranenor.mobile4.app.data.onboarding.rules.OnBoardingPromptRule;
import com.dranenor.mobile4.app.data.onboarding.rules.OnBoardingPromptRuleV28;
import com.dranenor.mobile4.app.data.onboarding.rules.OnBoardingPromptRuleV29;
import com.dranenor.mobile4.app.data.onboarding.rules.OnBoardingPromptRuleV30;
import com.dranenor.mobile4.app.data.onboarding.rules.OnBoardingPromptRuleV31;
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionPromptRule;
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionPromptRuleBackground;
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionPromptRuleForegroundLocation;
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionPromptRulePhone;
import com.dranenor.mobile4.app.data.ratings.analytics.RatingsAnalyticsEvents;
import com.dranenor.mobile4.app.data.ratings.analytics.RatingsAnalyticsTracker;
import com.dranenor.mobile4.app.deeplink.DeepLink;
import com.dranenor.mobile4.app.fgs.ForegroundServiceManager;
import com.dranenor.mobile4.app.fgs.ForegroundServiceManagerImpl;
import com.dranenor.mobile4.app.homescreen.HomeScreenManager;
import com.dranenor.mobile4.app.homescreen.HomeScreenManagerImpl;
import com.dranenor.mobile4.app.interactor.InteractorImpl;
import com.dranenor.mobile4.app.interactor.NavInteractor;
import com.dranenor.mobile4.app.interactor.PermissionsInteractor;
import com.dranenor.mobile4.app.interactor.PermissionsInteractorImpl;
import com.dranenor.mobile4.app.logging.LoggingInitializer;
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings;
import com.dranenor.mobile4.app.onboarding.OnBoardingSettingsImpl;
import com.dranenor.mobile4.app.permission.AutoRevokePolicy;
import com.dranenor.mobile4.app.permission.OtpForLocationPermissionPolicy;
import com.dranenor.mobile4.app.permission.PermissionPolicyManager;
import com.dranenor.mobile4.app.permission.PermissionPolicyManagerImpl;
import com.dranenor.mobile4.app.permission.PermissionPolicyManagerLifecycle;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionRequestManagerImpl;
import com.dranenor.mobile4.app.permission.PermissionRequestManagerLifecycle;
import com.dranenor.mobile4.app.permission.PermissionTutorialPolicy;
import com.dranenor.mobile4.app.permission.PermissionTutorialPolicyImpl;
import com.dranenor.mobile4.app.permission.PermissionsAccounting;
import com.dranenor.mobile4.app.permission.PermissionsAccountingImpl;
import com.dranenor.mobile4.app.permission.PermissionsDataSource;
import com.dranenor.mobile4.app.permission.PermissionsDataSourceImpl;
import com.dranenor.mobile4.app.permission.PermissionsPolicyStatePublisher;
import com.dranenor.mobile4.app.permission.PermissionsPolicyStatePublisherImpl;
import com.dranenor.mobile4.app.permission.PermissionsReminderCounter;
import com.dranenor.mobile4.app.permission.PermissionsStateAnalyticsReporter;
import com.dranenor.mobile4.app.permission.PermissionsUtils;
import com.dranenor.mobile4.app.permission.PermissionsUtilsImpl;
import com.dranenor.mobile4.app.privacy.ConsentManagerImpl;
import com.dranenor.mobile4.app.privacy.OTSdkWrapperImpl;
import com.dranenor.mobile4.app.privacy.OneTrustConfig;
import com.dranenor.mobile4.app.privacy.UpdateToCmpRepository;
import com.dranenor.mobile4.app.privacy.UpdateToCmpRepositoryImpl;
import com.dranenor.mobile4.app.purchase.PurchaseActivityLifecycleAdapter;
import com.dranenor.mobile4.app.resources.ResourceLoader;
import com.dranenor.mobile4.app.resources.ResourceLoaderImpl;
import com.dranenor.mobile4.app.support.ZendeskInitializationManager;
import com.dranenor.mobile4.app.support.ZendeskInitializationManagerImpl;
import com.dranenor.mobile4.app.support.ZendeskManager;
import com.dranenor.mobile4.app.support.ZendeskManagerImpl;
import com.dranenor.mobile4.app.support.ZendeskSdk;
import com.dranenor.mobile4.app.support.ZendeskSdkImpl;
import com.dranenor.mobile4.app.support.ZendeskSupportManager;
import com.dranenor.mobile4.app.support.ZendeskSupportManagerImpl;
import com.dranenor.mobile4.app.support.ZendeskTicketListPresenter;
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.IntentFactory;
import com.dranenor.mobile4.screens.main.DeepLinkChecker;
import com.dranenor.mobile4.screens.main.DeepLinkCheckerImpl;
import com.dranenor.mobile4.screens.main.IASplashManager;
import com.dranenor.mobile4.screens.main.IASplashManagerImpl;
import com.dranenor.mobile4.screens.main.InstallReferrerManager;
import com.dranenor.mobile4.screens.main.InstallReferrerManagerImpl;
import com.dranenor.mobile4.screens.main.LLEducationalDialogPolicy;
import com.dranenor.mobile4.screens.main.LLEducationalDialogPolicyImpl;
import com.dranenor.mobile4.screens.main.MainView;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.VideoPrefsManager;
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorPushFcmTokenSynchronizer;
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorPushFcmTokenSynchronizerImpl;
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorPushPerformanceMonitor;
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorPushPerformanceMonitorImpl;
import com.dranenor.mobile4.screens.main.downdetector.FullTraceController;
import com.dranenor.mobile4.screens.main.downdetector.TapFlowTracker;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.HomeScreenAnalytics;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.HomeScreenAnalyticsImpl;
import com.dranenor.mobile4.screens.main.downdetector.favorites.DowndetectorFavoritesDataSource;
import com.dranenor.mobile4.screens.main.internet.VpnDataUsageDisclaimerManager;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsDisplayLayoutImpl;
import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager;
import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManagerImpl;
import com.dranenor.mobile4.screens.main.notifications.EotNotificationChannel;
import com.dranenor.mobile4.screens.main.notifications.EotNotificationManager;
import com.dranenor.mobile4.screens.main.notifications.EotNotificationManagerImpl;
import com.dranenor.mobile4.screens.main.rating.InAppReviewManager;
import com.dranenor.mobile4.screens.main.rating.InAppReviewManagerImpl;
import com.dranenor.mobile4.screens.main.rating.RatingsFlowManager;
import com.dranenor.mobile4.screens.main.rating.RatingsFlowManagerImpl;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepository;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepositoryImpl;
import com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator;
import com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsRequests;
import com.dranenor.mobile4.screens.main.sidemenu.request.ProUpgradeTapLogger;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestDataSource;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestDataSourceImpl;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntentsImpl;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsRxDbShim;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModelImpl;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackSubmitter;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepositoryImpl;
import com.dranenor.mobile4.screens.main.video.VideoPrefs;
import com.dranenor.mobile4.screens.main.video.VideoPrefsImpl;
import com.dranenor.mobile4.screens.main.video.test.UserVideoTestErrorCoordinator;
import com.dranenor.mobile4.screens.main.video.test.UserVideoTestErrorCoordinatorImpl;
import com.dranenor.mobile4.screens.main.vpn.VpnController;
import com.dranenor.mobile4.screens.main.vpn.VpnPrefs;
import com.dranenor.mobile4.screens.renderablelayer.ContextualIndicatorRLAdapter;
import com.dranenor.mobile4.screens.renderablelayer.DeviceInfoRLAdapter;
import com.dranenor.mobile4.screens.renderablelayer.PersonalBestRLAdapter;
import com.dranenor.mobile4.views.Fonts;
import com.dranenor.mobile4.views.permission.PermissionUserIntents;
import com.dranenor.mobile4.views.permission.PermissionUserIntentsImpl;
import com.dranenor.mobile4.views.permission.PermissionView;
import com.dranenor.mobile4.views.permission.PermissionViewImpl;
import com.dranenor.mobile4.views.permission.PermissionsPresenter;
import com.dranenor.mobile4.views.permission.PermissionsPresenterImpl;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.AdsManagerImpl;
import com.dranenor.speedtest.ads.AdsManagerLoader;
import com.dranenor.speedtest.ads.AmazonAdsManager;
import com.dranenor.speedtest.ads.LegacyCmpRepository;
import com.dranenor.speedtest.ads.LegacyCmpRepositoryImp;
import com.dranenor.speedtest.ads.PrebidAdsManager;
import com.dranenor.speedtest.android.IdleMonitor;
import com.dranenor.speedtest.android.IdleMonitorFactory;
import com.dranenor.speedtest.app.AppConfigurationHandler;
import com.dranenor.speedtest.app.AppPurchaseManager;
import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtest.app.AppVersionManagerRx;
import com.dranenor.speedtest.app.AppVersionManagerRxImpl;
import com.dranenor.speedtest.app.BuildInfoManager;
import com.dranenor.speedtest.app.ConfigMessageBroadcastReceiver;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.CrashlyticsManager;
import com.dranenor.speedtest.app.FirebaseAnalyticsManager;
import com.dranenor.speedtest.app.FirebaseAnalyticsManagerImpl;
import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtest.app.NativeLibraryLoaderImpl;
import com.dranenor.speedtest.app.PersonalBestMetricProvider;
import com.dranenor.speedtest.app.RootedDeviceChecker;
import com.dranenor.speedtest.app.RootedDeviceCheckerImpl;
import com.dranenor.speedtest.app.ScreenWakePolicy;
import com.dranenor.speedtest.app.SessionManager;
import com.dranenor.speedtest.app.SpeedTestHandlerMetricsImpl;
import com.dranenor.speedtest.app.TabSelectionStateManager;
import com.dranenor.speedtest.app.TabSelectionStateObservable;
import com.dranenor.speedtest.app.TabSelectionStatePublisher;
import com.dranenor.speedtest.app.ZDBBEvents;
import com.dranenor.speedtest.app.ZDBBEventsImpl;
import com.dranenor.speedtest.app.net.ConnectedNetworkFactoryImpl;
import com.dranenor.speedtest.app.net.ConnectedNetworkFactoryV31;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtest.app.net.ConnectivityMonitor;
import com.dranenor.speedtest.app.net.ConnectivityMonitorFactory;
import com.dranenor.speedtest.app.net.ConnectivityMonitorNewV31;
import com.dranenor.speedtest.app.net.override.CombinedOverride;
import com.dranenor.speedtest.app.net.override.OverrideDispatcher5G;
import com.dranenor.speedtest.app.net.override.ServiceStateCellSubtypeOverride;
import com.dranenor.speedtest.app.net.override.TelephonyDisplayInfoCellSubtypeOverride;
import com.dranenor.speedtest.app.net.override.TelephonyNetworkTypeOverride;
import com.dranenor.speedtest.app.net.override.TelephonyNetworkTypeOverrideV28Factory;
import com.dranenor.speedtest.app.networkstatus.NetworkStatusMetricProvider;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl;
import com.dranenor.speedtest.app.privacy.GoogleAdvertisingIdPref;
import com.dranenor.speedtest.app.privacy.GoogleAdvertisingIdQuery;
import com.dranenor.speedtest.app.privacy.GoogleAdvertisingIdQueryImpl;
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionMonitor;
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionMonitorNoOp;
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionMonitorV29;
import com.dranenor.speedtest.app.telephony.CombinedActiveCellNetworkChangeMonitor;
import com.dranenor.speedtest.app.telephony.CombinedActiveCellNetworkChangeMonitorImpl;
import com.dranenor.speedtest.app.userprompt.ChoicesConfirmationPromptManager;
import com.dranenor.speedtest.app.userprompt.CompositeUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager;
import com.dranenor.speedtest.app.userprompt.LockoutPromptManager;
import com.dranenor.speedtest.app.userprompt.OneTimePromptDatastoreSharedPrefs;
import com.dranenor.speedtest.app.userprompt.OneTimePromptManager;
import com.dranenor.speedtest.app.userprompt.OneTimePromptManagerImpl;
import com.dranenor.speedtest.app.userprompt.PermissionPrePromptManager;
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.UpgradePromptDatastoreSharedPrefs;
import com.dranenor.speedtest.app.userprompt.UpgradePromptManager;
import com.dranenor.speedtest.app.userprompt.UpgradePromptManagerImpl;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;
import com.dranenor.speedtest.app.userprompt.UserPromptFeed;
import com.dranenor.speedtest.bannerad.BannerAdLoader;
import com.dranenor.speedtest.bannerad.BannerAdAvailability;
import com.dranenor.speedtest.consumermapssdk.core.UserCoverageCarrierProvider;
import com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSource;
import com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSourceImpl;
import com.dranenor.speedtest.consumermapssdk.data.UserLocationSource;
import com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorPushNavigator;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorPushNavigatorImpl;
import com.dranenor.speedtest.mapireceipts.PurchaseTokenReportShimInitializer;
import com.dranenor.speedtest.nativead.NativeAdPolicy;
import com.dranenor.speedtest.nativead.NativeAdPolicyImpl;
import com.dranenor.speedtest.nativead.google.DfpRequestHelper;
import com.dranenor.speedtest.nativead.google.DfpRequestHelperImpl;
import com.dranenor.speedtest.purchase.PurchaseDataSource;
import com.dranenor.speedtest.purchase.PurchaseDataSourceImpl;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.purchase.PurchaseManagerLoader;
import com.dranenor.speedtest.safetimer.SafeTimerManager;
import com.dranenor.speedtest.sensors.SensorListenerManager;
import com.dranenor.speedtest.sensors.SignificantMotionMonitor;
import com.dranenor.speedtest.sensors.SignificantMotionMonitorFactory;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManagerImpl;
import com.dranenor.speedtest.store.AppDatabase;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtest.utils.Digester;
import com.dranenor.speedtest.utils.Salter;
import com.dranenor.speedtest.utils.SimListener;
import com.dranenor.speedtest.video.VideoAnalyticsManager;
import com.dranenor.speedtest.video.VideoAnalyticsManagerImpl;
import com.dranenor.speedtest.video.VideoConfigProvider;
import com.dranenor.speedtest.video.VideoConfigProviderImpl;
import com.dranenor.speedtest.video.VideoResultShareIntentManager;
import com.dranenor.speedtest.video.VideoResultShareIntentManagerImpl;
import com.dranenor.speedtest.video.VideoTestAutoplayer;
import com.dranenor.speedtest.video.VideoTestAutoplayerImpl;
import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtest.video.VideoTestHarnessImpl;
import com.dranenor.speedtest.video.VideoTestReportBuilder;
import com.dranenor.speedtest.video.VideoTestReportManager;
import com.dranenor.speedtest.video.VideoTestReportManagerImpl;
import com.dranenor.speedtest.video.VideoTestResultManager;
import com.dranenor.speedtest.video.VideoTestResultManagerImpl;
import com.dranenor.speedtest.video.litereport.VideoTestLiteReportBuilder;
import com.dranenor.speedtest.video.litereport.VideoTestLiteReportUploader;
import com.dranenor.speedtest.videosdk.core.VideoTestHarnessFactory;
import com.dranenor.speedtest.view.FontManager;
import com.dranenor.speedtest.vpn.AccountManager;
import com.dranenor.speedtest.vpn.StAccountAdsFreePublisher;
import com.dranenor.speedtest.vpn.StAccountUserIdPublisher;
import com.dranenor.speedtest.vpn.StAccountUserIdPublisherImpl;
import com.dranenor.speedtest.vpn.UserApiProvider;
import com.dranenor.speedtest.vpn.VpnAccountManager;
import com.dranenor.speedtest.vpn.VpnConnectionManager;
import com.dranenor.speedtestengine.AndroidIdDataSource;
import com.dranenor.speedtestengine.AndroidIdDataSourceImpl;
import com.dranenor.speedtestengine.BatteryReport;
import com.dranenor.speedtestengine.ConfigCallParameterCollector;
import com.dranenor.speedtestengine.ConfigCallParameterCollectorImpl;
import com.dranenor.speedtestengine.ConfigDataSource;
import com.dranenor.speedtestengine.ConfigurationManager;
import com.dranenor.speedtestengine.ConfigurationProvider;
import com.dranenor.speedtestengine.ConnectionTestOptions;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.DaoAccessor;
import com.dranenor.speedtestengine.DeviceIdManager;
import com.dranenor.speedtestengine.DeviceIdManagerFactory;
import com.dranenor.speedtestengine.DeviceLockedStatusBroadcastReceiver;
import com.dranenor.speedtestengine.DeviceLockedStatusTimestamp;
import com.dranenor.speedtestengine.EnvironmentReport;
import com.dranenor.speedtestengine.LocationUpdatePolicy;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.ResultReporter;
import com.dranenor.speedtestengine.ResultReporterImpl;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.ServerProvider;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SettingsDbShim;
import com.dranenor.speedtestengine.SpeedTestDatabase;
import com.dranenor.speedtestengine.SpeedTestDbShim;
import com.dranenor.speedtestengine.SpeedTestEngine;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.SpeedTestHandlerMetrics;
import com.dranenor.speedtestengine.SpeedTestResultPersistenceHandler;
import com.dranenor.speedtestengine.SpeedTestSimListener;
import com.dranenor.speedtestengine.StaticSettingsDb;
import com.dranenor.speedtestengine.SuiteRunnerCompatFactory;
import com.dranenor.speedtestengine.SuiteRunnerCompatFactoryImpl;
import com.dranenor.speedtestengine.TraceRouteManager;
import com.dranenor.speedtestengine.TraceRouteManagerImpl;
import com.dranenor.speedtestengine.WifiStatus;
import com.dranenor.speedtestengine.config.ConfigurationHandler;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.reporting.ActiveReportFactory;
import com.dranenor.speedtestengine.reporting.AppForegroundMonitor;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.speedtestengine.reporting.BGReportTriggerManager;
import com.dranenor.speedtestengine.reporting.ConfigReportManager;
import com.dranenor.speedtestengine.reporting.ConfigReportManagerImpl;
import com.dranenor.speedtestengine.reporting.ConnectionTracker;
import com.dranenor.speedtestengine.reporting.FailedPartialConfigProvider;
import com.dranenor.speedtestengine.reporting.ImsManagerReportFactory;
import com.dranenor.speedtestengine.reporting.InProgressReportFactory;
import com.dranenor.speedtestengine.reporting.IspInfo;
import com.dranenor.speedtestengine.reporting.LegacyReportUploadListener;
import com.dranenor.speedtestengine.reporting.LocationMonitor;
import com.dranenor.speedtestengine.reporting.PartialFailedConfigStorage;
import com.dranenor.speedtestengine.reporting.ProcessLaunchTypeDetector;
import com.dranenor.speedtestengine.reporting.PurchaseTokenReportManagerImpl;
import com.dranenor.speedtestengine.reporting.PurchaseTokensReportManager;
import com.dranenor.speedtestengine.reporting.ReportBuilderConfigProvider;
import com.dranenor.speedtestengine.reporting.ReportBuilderFactory;
import com.dranenor.speedtestengine.reporting.ReportBuilderFactoryWithSuite;
import com.dranenor.speedtestengine.reporting.ReportConfigListener;
import com.dranenor.speedtestengine.reporting.ReportLogger;
import com.dranenor.speedtestengine.reporting.ReportManager;
import com.dranenor.speedtestengine.reporting.ReportManagerImpl;
import com.dranenor.speedtestengine.reporting.ReportManagerPolicy;
import com.dranenor.speedtestengine.reporting.ReportPipeline;
import com.dranenor.speedtestengine.reporting.ReportQueue;
import com.dranenor.speedtestengine.reporting.ReportQueueProcessor;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.reporting.ReportVpnInfoImpl;
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;
import com.dranenor.speedtestengine.reporting.SpeedTestHandlerReportBuilder;
import com.dranenor.speedtestengine.reporting.SpeedtestAppForegroundMonitor;
import com.dranenor.speedtestengine.reporting.SpeedtestVpnStatusProvider;
import com.dranenor.speedtestengine.reporting.SuiteReportManager;
import com.dranenor.speedtestengine.reporting.SuiteReportManagerImpl;
import com.dranenor.speedtestengine.reporting.VpnStatusProvider;
import com.dranenor.speedtestengine.reporting.VpnStatusProviderImpl;
import com.dranenor.speedtestengine.reporting.asyncbuilder.AsyncDataReportFactory;
import com.dranenor.speedtestengine.reporting.asyncbuilder.OrientationBuilder;
import com.dranenor.speedtestengine.reporting.asyncbuilder.SensorBuilderFactory;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportCreatePolicy;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStoreImpl;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobSchedulerFactory;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManagerPersistence;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManagerPersistenceImpl;
import com.dranenor.speedtestengine.reporting.bgreports.policy.FusedLocationProvider;
import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportBuilderDelegate;
import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportBuilderDelegateImpl;
import com.dranenor.speedtestengine.reporting.data.GitCommitDataSource;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource;
import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport;
import com.dranenor.speedtestengine.reporting.models.AppReport;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;
import com.dranenor.speedtestengine.reporting.models.Dynamic;
import com.dranenor.speedtestengine.reporting.models.KeyguardManagerReportFactory;
import com.dranenor.speedtestengine.reporting.models.LocaleReport;
import com.dranenor.speedtestengine.reporting.models.MemoryInfoReport;
import com.dranenor.speedtestengine.reporting.models.StorageReport2;
import com.dranenor.speedtestengine.reporting.models.suite.TransferReadingReport;
import com.dranenor.speedtestengine.reporting.models.suite.TransferStageReport;
import com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReportFactory;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyManagerReportFactory;
import com.dranenor.speedtestengine.reporting.providers.ConsumerReportBuilderDelegateInitializer;
import com.dranenor.speedtestengine.reporting.subreports.FusedLocationReport;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;
import com.dranenor.speedtestengine.reporting.subreports.ManufacturerReport;
import com.dranenor.speedtestengine.reporting.subreports.PowerReport;
import com.dranenor.speedtestengine.server.ThroughputStatisticsToJson;
import com.dranenor.speedtestengine.server.TraceRouteReportBuilder;
import com.dranenor.speedtestengine.settings.SettingsProcessor;
import com.dranenor.speedtestengine.videostore.ResultDao;
import com.dranenor.speedtestengine.videostore.ResultDatabase;
import com.dranenor.telephony.ImsMmTelRegistrationInfoMonitor;
import com.dranenor.telephony.ImsMmTelRegistrationInfoMonitorImpl;
import com.dranenor.telephony.ImsRcsRegistrationInfoMonitor;
import com.dranenor.telephony.ImsRcsRegistrationInfoMonitorImpl;
import com.dranenor.telephony.ServiceStateMonitor;
import com.dranenor.telephony.SignalStrengthMonitor;
import com.dranenor.telephony.TelephonyDisplayInfoMonitor;
import com.dranenor.tools.logging.O2DevMetrics;
import com.dranenor.speedtest.purchase.BillingClient;
import com.dranenor.speedtest.purchase.BillingClientFactory;
import com.dranenor.tools.logging.O2DevMetricsLogger;
import com.dranenor.tools.logging.android.CrashlyticsDevMetricsLogger;
import com.dranenor.utils.O2DateFormatFactory;
import com.ziffdavis.zdbbmobiletracker.MobileTracker;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.syrario.android.speedtest.china.R;

import zendesk.core.Zendesk;
import zendesk.support.Support;

/**
 * Keeps the Application passed to the constructor and a flag fixed at construction. The
 * Application is the root of the Context binding: providesApplication returns it and
 * providesAppContext turns it into the application context.
 */
@Module
public class AppModule {
    // ---- factoriesB: providers for the other generation's app/*Factory files (names R-Z) ----
    // wave2a: the other generation's video report builder and event source (VideoFactory3, VideoTestFactory3)
    @Provides
    public com.dranenor.speedtest.video.VideoReportBuilder provideVideo(final ReportBuilderFactory reportFactory,
            final ResultDao videoResultDao, final ConnectivityMonitor connectivityMonitor,
            final CurrentLocationManager.BackgroundLocationRefresher locationResolver, final SettingsDb settingsDb,
            final VideoAnalyticsManager videoTestReporter, final ReportVpnInfo reportSaver,
            final AppVersionManager appVersionManager) {
        // Unscoped, so Dagger builds a new VideoReportBuilder on each request. The eight inputs
        // reach the constructor in declaration order, from the ReportBuilderFactory first to the
        // AppVersionManager last.
        return new com.dranenor.speedtest.video.VideoReportBuilder(reportFactory, videoResultDao, connectivityMonitor,
                locationResolver, settingsDb, videoTestReporter, reportSaver, appVersionManager);
    }

    /**
     * Answers the VideoTestEventSource binding with a VideoTestEventProcessor. provideVideoStore
     * wraps this source as a VideoTestReportManager, so the events this processor emits become the
     * test guids the video result manager works from.
     */
    @Provides
    @SuppressWarnings("unchecked")
    public com.dranenor.speedtest.video.VideoTestEventSource provideVideoTest(final Executor executor,
            final com.dranenor.speedtest.video.VideoReportBuilder source, final VideoTestHarness harness,
            final IspInfo.Provider reportConfig, final javax.inject.Provider<?> listener) {
        return new com.dranenor.speedtest.video.VideoTestEventProcessor(executor, source, harness, reportConfig,
                (javax.inject.Provider<WifiStatus>) listener);
    }

    /**
     * Unscoped: a new ImsMmTelRegistrationTracker per request, built from the context and the
     * permission checker. provideTelephonyReporter wraps it in an ImsMmTelRegistrationInfoView
     * before the IMS report factory gets it.
     */
    @Provides
    public com.dranenor.telephony.ImsMmTelRegistrationMonitor provideTelephony(final Context context,
            final com.dranenor.speedtest.app.permissions.PermissionChecker permissionChecker) {
        return new com.dranenor.telephony.ImsMmTelRegistrationTracker(context, permissionChecker);
    }

    /**
     * Same pattern for RCS registration. Each request gets a new ImsRcsRegistrationTracker, which
     * provideTelephonyReporter wraps in an ImsRcsRegistrationInfoView.
     */
    @Provides
    public com.dranenor.telephony.ImsRcsRegistrationMonitor provideImsRcsRegistrationMonitor(final Context context,
            final com.dranenor.speedtest.app.permissions.PermissionChecker permissionChecker) {
        return new com.dranenor.telephony.ImsRcsRegistrationTracker(context, permissionChecker);
    }

    /**
     * Combines the failed-partial-config provider with PartialFailedConfigStorage.
     * providesDefaultPartialFailedConfig loads its persisted value from that same storage.
     */
    @Provides
    public com.dranenor.speedtestengine.reporting.ConfigFallbackResolver provideConfigFallbackResolver(
            final com.dranenor.speedtestengine.reporting.FailedPartialConfigProvider configProvider,
            final PartialFailedConfigStorage configStorage) {
        return new com.dranenor.speedtestengine.reporting.ConfigFallbackResolver(configProvider, configStorage);
    }

    /**
     * Opens the video DAO through ResultDatabase.Companion.getDatabase(context). providesResultDao
     * makes the same getDatabase call, so both DAOs come from what that call returns for this
     * context.
     */
    @Provides
    public com.dranenor.speedtestengine.videostore.VideoResultDao provideVideoResultDao(final Context context) {
        return new com.dranenor.speedtestengine.videostore.VideoResultDaoImpl(
                com.dranenor.speedtestengine.videostore.ResultDatabase.Companion.getDatabase(context));
    }

    /** The account results repository persists the engine's results itself. */
    @Provides
    public SpeedTestResultPersistenceHandler provideResults(
            final com.dranenor.mobile4.app.data.accounts.results.AccountResultsRepository accountResultsRepository) {
        return accountResultsRepository;
    }

    /**
     * A new ReportCleaner per request, working through the DaoAccessor. providesDaoAccessor
     * initializes SpeedTestDatabase before it creates that accessor.
     */
    @Provides
    public com.dranenor.speedtestengine.reporting.ReportCleaner provideReportingB(final DaoAccessor daoAccessor) {
        return new com.dranenor.speedtestengine.reporting.ReportCleaner(daoAccessor);
    }

    /** The network state tracker gives the current connection test options. */
    @Provides
    public ConnectionTestOptions.Provider provideTestResultBuilder(
            final com.dranenor.mobile4.app.data.NetworkStateTracker networkStateTracker) {
        // No new object: the tracker itself answers ConnectionTestOptions.Provider.
        // provideNetworkStateTracker is unscoped and starts observation before returning, so each
        // request here gets a tracker that already follows the NetworkMonitor.
        return networkStateTracker;
    }

    /** One feed over the composite's sub-feeds. */
    @Provides
    public UserPromptFeed providePromptFeed(final com.dranenor.speedtest.app.userprompt.CompositePromptFeed compositePromptFeed) {
        // Returns the composite unchanged under the UserPromptFeed type. Callers see one feed,
        // while the composite holds the thirteen sub-feeds that provideCompositePromptFeed lists.
        return compositePromptFeed;
    }

    /**
     * The resolver gets the context, an ExecutorService for its work and the ReportManager.
     * provideReportSender takes this resolver next to a ReportCleaner.
     */
    @Provides
    public com.dranenor.speedtestengine.reporting.LocationResolver provideReporter(final Context context,
            final ExecutorService executorService, final ReportManager reportManager) {
        return new com.dranenor.speedtestengine.reporting.LocationResolver(context, executorService, reportManager);
    }

    /**
     * Constructor order matches parameter order: storage, manager, executor, network monitor.
     * provideSpeedTestTask wraps this controller together with the configuration, server and
     * handler objects.
     */
    @Provides
    public com.dranenor.speedtestengine.reporting.ReportController provideReportingExecutor(
            final PartialFailedConfigStorage configStorage, final ReportManager reportManager,
            final ExecutorService reportExecutor, final com.dranenor.speedtest.app.net.NetworkMonitor networkMonitor) {
        return new com.dranenor.speedtestengine.reporting.ReportController(configStorage, reportManager, reportExecutor,
                networkMonitor);
    }

    /**
     * A new DisplayLayout is made from the context's Resources on each call.
     * providesCardsDisplayLayout and providesDeviceInfoRLAdapter do the same, so this syncer never
     * shares a layout object with them.
     */
    @Provides
    public com.dranenor.mobile4.screens.renderablelayer.DisplayStateSyncer provideRenderableLayer(
            final RenderableLayer<RSApp> renderableLayer, final Context context, final DispatcherProvider dispatcherProvider) {
        return new com.dranenor.mobile4.screens.renderablelayer.DisplayStateSyncer(renderableLayer,
                new DisplayLayout(context.getResources()), dispatcherProvider);
    }

    /**
     * The composite feed of the other generation (UserPromptFactory5), its sub-feeds in the order
     * providesCompositeUserPromptFeed lists the same managers.
     */
    @Provides
    public com.dranenor.speedtest.app.userprompt.CompositePromptFeed provideCompositePromptFeed(final OneTimePromptManager oneTimePromptManager,
            final com.dranenor.speedtest.app.userprompt.PromptManager upgradePromptManager, final FeedbackPromptManager welcomePromptManager,
            final LockoutPromptManager lockoutPromptManager, final com.dranenor.speedtest.app.userprompt.PausablePromptFeed welcomePromptFeed,
            final FeedbackPromptManager videoTestPromptManager, final com.dranenor.speedtest.app.userprompt.ReplaceablePromptFeed videoTestDisclaimerPromptFeed,
            final com.dranenor.speedtest.app.userprompt.PausablePromptFeed videoTestPromptFeed, final com.dranenor.speedtest.app.userprompt.UserPromptRouter videoEndOfTestPromptRouter,
            final com.dranenor.speedtest.app.userprompt.InputTextPromptQueue resultsHistoryPromptQueue, final com.dranenor.speedtest.app.userprompt.UserPromptRouter ratingsPromptRouter,
            final com.dranenor.speedtest.app.userprompt.ChoicePromptRouter ratingsChoicePromptRouter, final com.dranenor.speedtest.app.userprompt.LocationPhonePromptQueue permissionPromptQueue) {
        // Arrays.<UserPromptFeed>asList fixes the element type, because the thirteen arguments
        // have different static types. The list order differs from the parameter order:
        // welcomePromptFeed comes third, ahead of videoTestPromptManager and welcomePromptManager.
        // To reorder the feeds, change the list, not the parameters.
        return new com.dranenor.speedtest.app.userprompt.CompositePromptFeed(Arrays.<UserPromptFeed>asList(
                oneTimePromptManager,
                upgradePromptManager,
                welcomePromptFeed,
                videoTestPromptManager,
                welcomePromptManager,
                lockoutPromptManager,
                videoTestDisclaimerPromptFeed,
                videoTestPromptFeed,
                videoEndOfTestPromptRouter,
                resultsHistoryPromptQueue,
                ratingsPromptRouter,
                ratingsChoicePromptRouter,
                permissionPromptQueue));
    }

    /**
     * The factory keeps the controller and the objects an engine start needs, in this order:
     * configuration manager, server manager, SpeedTestHandler, network monitor, launch-type
     * detector and native library loader.
     */
    @Provides
    public com.dranenor.speedtestengine.reporting.ReportController.ReportControllerFactory provideSpeedTestTask(
            final com.dranenor.speedtestengine.reporting.ReportController reportController,
            final ConfigurationManager configurationManager, final ServerManager serverManager,
            final SpeedTestHandler speedTestHandler, final com.dranenor.speedtest.app.net.NetworkMonitor networkMonitor,
            final com.dranenor.speedtestengine.reporting.LaunchTypeDetector launchTypeDetector,
            final NativeLibraryLoader nativeLibraryLoader) {
        return new com.dranenor.speedtestengine.reporting.ReportController.ReportControllerFactory(reportController,
                configurationManager, serverManager, speedTestHandler, networkMonitor, launchTypeDetector,
                nativeLibraryLoader);
    }

    /** The share manager of the other generation (VideoFactory2): VideoShareController over the video result DAO. */
    @Provides
    public VideoResultShareIntentManager provideVideoShareStore(final ShareResultsIntentFactory shareResultsIntentFactory,
            final com.dranenor.speedtestengine.videostore.VideoResultDao videoResultDao,
            final com.dranenor.speedtest.video.litereport.VideoShareReportModelFactory reportModelFactory,
            final com.dranenor.speedtest.video.litereport.LiteReportUploader liteReportUploader) {
        // The DAO is the first constructor argument although it is the second parameter here. The
        // lite-report model factory and uploader follow in parameter order.
        // providesVideoResultShareManager uses the same argument layout.
        return new com.dranenor.speedtest.video.VideoShareController(videoResultDao, shareResultsIntentFactory,
                reportModelFactory, liteReportUploader);
    }

    /**
     * Background-report triggers: the BGReportManager, the permission checker, the location
     * sensor, the location provider and the visibility source, passed in declaration order.
     */
    @Provides
    public com.dranenor.speedtestengine.reporting.ReportTriggers provideReportTriggers(final BGReportManager bgReportManager,
            final com.dranenor.speedtest.app.permissions.PermissionChecker permissionChecker,
            final com.dranenor.speedtest.sensors.LocationSensor locationSensor, final com.dranenor.speedtestengine.reporting.LocationProvider locationProvider,
            final com.dranenor.speedtestengine.reporting.VisibilitySource visibilitySource) {
        return new com.dranenor.speedtestengine.reporting.ReportTriggers(bgReportManager, permissionChecker, locationSensor, locationProvider, visibilitySource);
    }

    /**
     * Reads its limits through the SettingsDb it is given. The provider is unscoped, so each
     * request gets a new settings object.
     */
    @Provides
    public com.dranenor.speedtestengine.reporting.ImsIeLimitSettings provideImsIeLimitSettings(final SettingsDb settingsDb) {
        return new com.dranenor.speedtestengine.reporting.ImsIeLimitSettings(settingsDb);
    }

    /**
     * Same inputs in the same order as providesPersonalBestRLAdapter: renderable layer, suite
     * listener, remote config, dialog delegate and personal-best result manager.
     */
    @Provides
    public com.dranenor.mobile4.screens.renderablelayer.PersonalBestIndicatorsUpdater providePersonalBestIndicatorsUpdater(
            final RenderableLayer<RSApp> renderableLayer, final UserSuiteEngineListenerRx userSuiteEngineListenerRx,
            final FirebaseRemoteConfigManager firebaseRemoteConfigManager,
            final com.dranenor.commoncardsframework.personalBest.CardsDialogManagerDelegate dialogManagerDelegate,
            final com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager personalBestResultManager) {
        return new com.dranenor.mobile4.screens.renderablelayer.PersonalBestIndicatorsUpdater(renderableLayer,
                userSuiteEngineListenerRx, firebaseRemoteConfigManager, dialogManagerDelegate, personalBestResultManager);
    }
    // The other generation's engine factories over the built SpeedTestHandler and result submitter.
    /** SpeedTestEngineFactory: the handler built from the other generation's inputs (their built supertypes). */
    @Provides
    public SpeedTestHandler provideSpeedTestEngine(final com.dranenor.speedtestengine.EngineConfig config,
            final ExecutorService service, final com.dranenor.speedtestengine.EngineState state,
            final com.dranenor.speedtestengine.ServerListenerHost serverListenerHost,
            final com.dranenor.speedtest.app.NativeLibraryLoader device,
            final com.dranenor.speedtestengine.StatsCollector statsCollector, final IspInfo.Provider reportConfig,
            final SpeedTestHandlerReportBuilder forwarder, final ConnectionTestOptions.Provider stageSource,
            final SuiteRunnerCompatFactory hooks, final javax.inject.Provider<?> listener) {
        // All eleven inputs reach the constructor in declaration order. The listener arrives as a
        // wildcard Provider and is passed on unchanged.
        return new SpeedTestHandler(config, service, state, serverListenerHost, device, statsCollector, reportConfig,
                forwarder, stageSource, hooks, listener);
    }

    /** SpeedTestEngineFactory3: the other generation's result submitter as the handler's ResultReporter. */
    @Provides
    public ResultReporter provideServerListCallback(
            final com.dranenor.speedtestengine.ResultSubmitter.SubmitterFactory submitterFactory) {
        // ResultSubmitter is built only from its SubmitterFactory. provideResultSubmitterFactory
        // assembles that factory from the context, executors and report sources.
        return new com.dranenor.speedtestengine.ResultSubmitter(submitterFactory);
    }
    /** ReportSenderFactory: the other generation's in-progress report starter. */
    @Provides
    public com.dranenor.speedtestengine.reporting.ReportSender provideReportSender(final Executor executor,
            final com.dranenor.speedtestengine.reporting.ReportCleaner reportCleaner,
            final com.dranenor.speedtestengine.reporting.LocationResolver locationResolver) {
        // The sender gets an Executor, the ReportCleaner and the LocationResolver from
        // provideReporter(Context, ExecutorService, ReportManager), in that order.
        return new com.dranenor.speedtestengine.reporting.ReportSender(executor, reportCleaner, locationResolver);
    }
    /**
     * ReportingFactory4: the report's VPN facts from the other generation's two sources, the device VPN gate
     * (ConnectivityGate, the twin of VpnStatusProvider: observeAvailability = isVpnConnected) and the app's own VPN.
     */
    @Provides
    public ReportVpnInfo provideReporter(final com.dranenor.speedtestengine.reporting.ConnectivityGate reportConfig,
            final com.dranenor.speedtestengine.reporting.SpeedtestVpnStatusProvider reportSession) {
        // The method reference reportConfig::observeAvailability fills the first constructor
        // argument, where providesReportVpnInfo passes a VpnStatusProvider. A method reference
        // compiles only against a functional interface, so that slot has one abstract method. The
        // app's own VPN status goes second, as in providesReportVpnInfo.
        return new com.dranenor.speedtestengine.reporting.ReportVpnInfoImpl(reportConfig::observeAvailability, reportSession);
    }
    /**
     * ReportingExecutorProviderFactory: the config-fetch report manager (ReportingExecutor = ConfigReportManager, same
     * inputs as providesConfigReportManager) whose sessions come from the other generation's ReportFactory.
     */
    @Provides
    public ConfigReportManager provideReportingExecutorImpl(final ExecutorService threadPoolExecutor,
            final com.dranenor.speedtestengine.reporting.ReportFactory reportFactory,
            final ConfigurationManager configurationManager) {
        // An anonymous subclass of ConfigReportManagerImpl.ConfigFetchHandler, constructed with
        // null, that overrides only onStart.
        final ConfigReportManager handler = new ConfigReportManagerImpl.ConfigFetchHandler(null) {
            @Override
            public void onStart() {
                // Each start asks the report factory for a new session and stores it in the
                // inherited pendingListener field, replacing any session from an earlier start.
                // Only then is onStart forwarded to it.
                pendingListener = reportFactory.createSession();
                pendingListener.onStart();
            }
        };
        // The handler is not handed over directly. AsyncInvocationHandler.newProxy wraps it as a
        // ConfigReportManager tied to the given ExecutorService, and ConfigReportManagerImpl
        // receives that proxy together with the ConfigurationManager.
        return new ConfigReportManagerImpl(configurationManager, com.dranenor.framework.concurrent.AsyncInvocationHandler
                .newProxy(threadPoolExecutor, ConfigReportManager.class, handler));
    }
    /** ReporterFactory3: the report factory's per-suite task. */
    @Provides
    public com.dranenor.speedtestengine.reporting.Reporter provideReporterSource() {
        // Takes no inputs and is unscoped, so each request gets its own Reporter.
        return new com.dranenor.speedtestengine.reporting.Reporter();
    }
    /**
     * VideoStoreFactory: the video result manager (VideoStore = VideoTestResultManager) over the other generation's
     * event source, whose report guids (events) are what VideoTestReportManager.testGuidObservable gives.
     */
    @Provides
    public VideoTestResultManager provideVideoStore(final com.dranenor.speedtest.video.VideoTestEventSource eventSource,
            final VideoTestHarness harness) {
        // An anonymous VideoTestReportManager adapts the event source, and the harness is passed
        // alongside it. Both methods forward on every call and cache nothing.
        return new VideoTestResultManagerImpl(new VideoTestReportManager() {
            @Override
            public void initialize() {
                // initialize() only starts the event source; the adapter has no setup of its own.
                eventSource.initialize();
            }

            @Override
            public io.reactivex.Observable<String> testGuidObservable() {
                // Returns whatever getEvents() gives at the moment of the call; the adapter keeps
                // no observable of its own.
                return eventSource.getEvents();
            }
        }, harness);
    }
    /**
     * RenderableLayerFactory: the other generation's indicator controller; its indicator provider is the twin of
     * NetworkScores (evaluate = getScores), its config slot the engine state stream.
     */
    @Provides
    public com.dranenor.mobile4.screens.renderablelayer.ContextualIndicatorsController provideContextualIndicatorsController(
            final RenderableLayer<RSApp> screenState, final UserSuiteEngineListenerRx indicatorsConfig,
            final FirebaseRemoteConfigManager firebase,
            final com.dranenor.contextualindicators.ContextualIndicatorProvider contextual) {
        // contextual::evaluate is bound to this provider instance when the controller is built. It
        // fills the slot where ContextualIndicatorRLAdapter takes NetworkScores.
        return new com.dranenor.mobile4.screens.renderablelayer.ContextualIndicatorsController(screenState, indicatorsConfig,
                firebase, contextual::evaluate);
    }
    /**
     * ReportingServiceFactory: the report factory from the other generation's 37 inputs, each renamed to the
     * built type of its slot (the engine's ReportFactory generation); the per-suite task goes to its place.
     */
    @Provides
    public com.dranenor.speedtestengine.reporting.ReportFactory provideReportController(final Context context,
            final Executor executor, final ExecutorService executorService, final SettingsDb settingsDb,
            final ReportVpnInfo reportSaver, final InProgressReportFactory reportCallback,
            final LegacyNetworkDataSource legacyReportCollector,
            final CurrentLocationManager.LocationResolver locationResolver,
            final com.dranenor.speedtestengine.SimOperatorResolver simOperatorResolver,
            final SignalStrengthMonitor signalStrengthTracker, final EnvironmentReport environmentReport,
            final AppReport.Factory appReportFactory, final PowerReport powerReport, final LocationReport locationReport,
            final com.dranenor.speedtestengine.reporting.asyncbuilder.SensorBuilderSet sensorBuilderSet,
            final ManufacturerReport manufacturerReport, final com.dranenor.speedtestengine.reporting.ReportTask reporter,
            final PermissionsManager permissionsManager, final PermissionsChecker permissionChecker,
            final TelephonyManagerReportFactory telephonyReporter, final SubscriptionManagerReportFactory telephonyInfo,
            final ImsManagerReportFactory imsRegistrationReporter, final DeviceReport.Factory deviceReportFactory,
            final KeyguardManagerReportFactory keyguardStateReportProvider,
            final ActivityManagerReport.Factory activityManagerReportFactory, final ReportLogger reportLogger,
            final ImsMmTelRegistrationInfoMonitor imsMmTelRegistrationMonitor,
            final ImsRcsRegistrationInfoMonitor imsRcsRegistrationMonitor, final ServiceStateMonitor serviceStateMonitor,
            final ActiveSubscriptionMonitor subscriptionMonitor, final DeviceIdManager deviceIdentifier,
            final TelephonyDisplayInfoMonitor telephonyDisplayInfoMonitor, final IspInfo.RxSingleProvider ispInfoProvider,
            final ServiceStateReportFactory serviceStateReportFactory, final ConsumerReportBuilderDelegate reportConsumer,
            final ReportBuilderConfigProvider configFallbackResolver,
            final com.dranenor.speedtest.app.net.NetworkMonitor networkInfoSource) {
        // Arguments are positional and not in parameter order: reporter follows appReportFactory,
        // and the two IMS monitors follow telephonyDisplayInfoMonitor instead of coming before
        // serviceStateMonitor. Reordering the parameters is harmless, but reordering this call
        // changes which object lands in which slot.
        return new com.dranenor.speedtestengine.reporting.ReportFactory(context, executor, executorService, settingsDb,
                reportSaver, reportCallback, legacyReportCollector, locationResolver, simOperatorResolver,
                signalStrengthTracker, environmentReport, appReportFactory, reporter, powerReport, locationReport,
                sensorBuilderSet, manufacturerReport, permissionsManager, permissionChecker, telephonyReporter,
                telephonyInfo, imsRegistrationReporter, deviceReportFactory, keyguardStateReportProvider,
                activityManagerReportFactory, reportLogger, serviceStateMonitor, subscriptionMonitor, deviceIdentifier,
                telephonyDisplayInfoMonitor, imsMmTelRegistrationMonitor, imsRcsRegistrationMonitor, ispInfoProvider,
                serviceStateReportFactory, reportConsumer, configFallbackResolver, networkInfoSource);
    }
    /**
     * ReportingFactory5: the suite report manager over the other generation's connection reporting service (the twin
     * of ConnectionTracker: getReports = connectionSnapshots, getPendingCount = connectionSnapshotCount,
     * getTelephonyReport = serviceStateReport) and its purchase report source.
     */
    @Provides
    public SuiteReportManager provideReporting(final ReportBuilderFactoryWithSuite factory,
            final com.dranenor.speedtestengine.reporting.ReportingService reportingService,
            final com.dranenor.speedtestengine.reporting.PurchaseReportSource reportSource) {
        // Anonymous ConnectionTracker over the ReportingService. Each method forwards at call
        // time, so counts and snapshots are read fresh from the service on every call.
        final ConnectionTracker tracker = new ConnectionTracker() {
            @Override
            public int getConnectionSnapshotCount() {
                // The snapshot count comes from getPendingCount, while the snapshots themselves
                // come from getReports.
                return reportingService.getPendingCount();
            }

            @Override
            public java.util.List<com.dranenor.speedtestengine.reporting.models.ConnectionSnapshot> getConnectionSnapshots() {
                return reportingService.getReports();
            }

            @Override
            public com.dranenor.speedtestengine.reporting.models.telephony.ServiceStateReport getServiceStateReport() {
                // The service-state report is the service's telephony report, read on each call.
                return reportingService.getTelephonyReport();
            }

            // start, stop and clear pass straight through, so the service's lifecycle follows
            // whoever drives this tracker.
            @Override
            public void start() {
                reportingService.start();
            }

            @Override
            public void stop() {
                reportingService.stop();
            }

            @Override
            public void clear() {
                reportingService.clear();
            }
        };
        // Anonymous PurchaseTokensReportManager that hands reads and both record calls straight to
        // the PurchaseReportSource. Token, time, SKU and, for the current state, purchase state
        // and acknowledgement go through unchanged.
        final PurchaseTokensReportManager purchaseReports = new PurchaseTokensReportManager() {
            @Override
            public java.util.List<com.dranenor.speedtestengine.reporting.PurchaseReport> getReports() {
                return reportSource.getReports();
            }

            @Override
            public void recordHistory(String purchaseToken, long purchaseTimeMillis, String purchaseSku) {
                reportSource.recordHistory(purchaseToken, purchaseTimeMillis, purchaseSku);
            }

            @Override
            public void recordCurrentState(String purchaseToken, long purchaseTimeMillis, String purchaseSku,
                    int purchaseState, boolean purchaseAcknowledged) {
                reportSource.recordCurrentState(purchaseToken, purchaseTimeMillis, purchaseSku, purchaseState,
                        purchaseAcknowledged);
            }
        };
        // Built like providesSuiteReportManager, but over the two adapters above instead of the
        // scoped ConnectionTracker and PurchaseTokensReportManager.
        return new SuiteReportManagerImpl(factory, tracker, purchaseReports);
    }
    /**
     * SuiteReportFactoryProvider: the suite report factory from the other generation's inputs, each renamed to the
     * built type of its slot; they stand in providesReportBuilderFactoryWithSuite's order. Its network monitor has no
     * slot there.
     */
    @Provides
    public ReportBuilderFactoryWithSuite provideReport(final Context context, final Executor executor,
            final ExecutorService executorService, final SettingsDb settings, final ReportVpnInfo reportSaver,
            final InProgressReportFactory listener, final LegacyNetworkDataSource legacyData,
            final CurrentLocationManager.BackgroundLocationRefresher sessionFactory,
            final SpeedTestSimListener engineHelper, final SignalStrengthMonitor telephonyManager,
            final TraceRouteReportBuilder serverSelector, final EnvironmentReport engine, final AppReport.Factory builder,
            final ServerManager config, final PowerReport subreportsFactory, final LocationReport subreportsBuilder,
            final AsyncDataReportFactory asyncBuilder, final ManufacturerReport subreportsRecorder,
            final ReportManagerPolicy reportStore, final PermissionsManager permissionsChecker,
            final PermissionsChecker permissionsRequester, final TelephonyManagerReportFactory telephonyInfo,
            final SubscriptionManagerReportFactory telephonyState, final ImsManagerReportFactory reportListener,
            final DeviceReport.Factory suiteBuilder, final KeyguardManagerReportFactory reportFormatter,
            final TransferStageReport.Factory suiteRecorder, final ActivityManagerReport.Factory serverBuilder,
            final ReportLogger reportRecorder, final ServiceStateMonitor netInfo,
            final ActiveSubscriptionMonitor telephonyListener, final DeviceIdManager reportHelper,
            final TelephonyDisplayInfoMonitor telephonyHelper, final ImsMmTelRegistrationInfoMonitor telephonyHandler,
            final ImsRcsRegistrationInfoMonitor telephonyMonitor, final IspInfo.RxSingleProvider reportingData,
            final ServiceStateReportFactory reportingRecorder, final ConsumerReportBuilderDelegate consumerReporter,
            final ReportBuilderConfigProvider reportWriter, final com.dranenor.speedtest.app.net.NetworkMonitor netStatus) {
        // A plain Java call to providesReportBuilderFactoryWithSuite, so Dagger scoping does not
        // apply: each run builds a new factory with a new dispatching upload listener inside.
        // Parameter names do not match their types (engine is the EnvironmentReport, config the
        // ServerManager, permissionsChecker the PermissionsManager), so match arguments by type
        // and position.
        return providesReportBuilderFactoryWithSuite(context, executor, executorService, settings, reportSaver, listener,
                legacyData, sessionFactory, engineHelper, telephonyManager, serverSelector, engine, builder, config,
                subreportsFactory, subreportsBuilder, asyncBuilder, subreportsRecorder, reportStore, permissionsChecker,
                permissionsRequester, telephonyInfo, telephonyState, reportListener, suiteBuilder, reportFormatter,
                suiteRecorder, serverBuilder, reportRecorder, netInfo, telephonyListener, reportHelper, telephonyHelper,
                telephonyHandler, telephonyMonitor, reportingData, reportingRecorder, consumerReporter, reportWriter);
    }
    /**
     * SpeedtestAdsFactory: AdsController = ConsentAnalyticsInitializer (speedtest.app, the one class built from the
     * consent manager alone that applies the ad-storage and ad-personalization consent).
     */
    @Provides
    public com.dranenor.speedtest.app.ConsentAnalyticsInitializer provideAdsController(final ConsentManager consentManager) {
        return new com.dranenor.speedtest.app.ConsentAnalyticsInitializer(consentManager);
    }
    /**
     * SensorsProviderFactory: the other generation's service registry. Its inputs stand under the keys the built
     * ServiceRegistry uses for their slots (its sensorListenerRegistry and configFetchSettings slots hold the built
     * SensorListenerManager and ConfigRefetchSentinel; here the older SensorListenerRegistry and EngineSettings).
     */
    @Provides
    public com.dranenor.framework.FrameworkEvents provideSensors(final FontManager fontManager,
            final UserPromptFeed promptFeed, final BGReportManager bgReportManager,
            final com.dranenor.speedtest.sensors.SensorListenerRegistry sensorListenerRegistry,
            final ConfigurationManager configurationManager,
            final com.dranenor.speedtestengine.EngineState.EngineSettings engineSettings,
            final com.dranenor.speedtest.sensors.LocationSensor locationSensor,
            final ReportQueueProcessor reportQueueProcessor) {
        // A synchronized HashMap filled with eight entries before the anonymous object captures
        // it. Nothing is added afterwards, so lookups read only what is put here.
        final java.util.Map<String, Object> services =
                java.util.Collections.synchronizedMap(new java.util.HashMap<String, Object>());
        // Keys are exact strings. getService("serviceRegistry.FontManager") returns fontManager,
        // while "FontManager" without the prefix, or any other string, returns null.
        services.put("serviceRegistry.FontManager", fontManager);
        services.put("serviceRegistry.UserPromptFeed", promptFeed);
        services.put("serviceRegistry.BGReportManager", bgReportManager);
        services.put("serviceRegistry.SensorListenerManager", sensorListenerRegistry);
        services.put("serviceRegistry.ConfigurationManager", configurationManager);
        services.put("serviceRegistry.ConfigRefetchSentinel", engineSettings);
        // This key holds the LocationSensor, which provideLocationSensor builds as a
        // speedtest.sensors.SignificantMotionMonitor.
        services.put("serviceRegistry.SignificantMotionMonitor", locationSensor);
        services.put("serviceRegistry.ReportQueueProcessor", reportQueueProcessor);
        return new com.dranenor.framework.FrameworkEvents() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T getService(String serviceName) {
                // The cast to T is unchecked. The stored object is returned as it is, and a caller
                // that asks for the wrong type gets a ClassCastException where it assigns the
                // result, not here.
                return (T) services.get(serviceName);
            }
        };
    }
    /**
     * ReportBuilderFactory2: the device report factory from the other generation's inputs, named as
     * DeviceReport.createFactory names its parameters (appState = RootedDeviceChecker, deviceInfo = BuildInfoManager,
     * deviceIdentifier = DeviceIdManager, reportingState = AutomationUsageManager); the IMS limit settings have no slot.
     */
    @Provides
    public DeviceReport.Factory provideDeviceReportFactory(final Context context,
            final PermissionsChecker permissionChecker, final AndroidIdDataSource engineEnvironment,
            final KeyguardManager keyguardManager, final StorageReport2.StorageReportCollector storageReportCollector,
            final RootedDeviceChecker appState, final LegacyDeviceIdDataSource legacyDeviceIdSource,
            final BuildInfoManager deviceInfo, final DeviceIdManager deviceIdentifier,
            final AutomationUsageManager antiGamingSettings,
            final com.dranenor.speedtestengine.reporting.ImsIeLimitSettings imsIeLimitSettings) {
        // A direct Java call, so the scoped providesDeviceReport_Factory result is not reused.
        // DeviceReport.createFactory runs again and a new LocaleReport factory is made on each
        // run.
        return providesDeviceReport_Factory(context, permissionChecker, engineEnvironment, keyguardManager,
                storageReportCollector, appState, legacyDeviceIdSource, deviceInfo, deviceIdentifier, antiGamingSettings);
    }
    /**
     * TelephonyReporterFactory: ImsRegistrationReporter = ImsManagerReportFactory, over the older registration
     * trackers read as the monitors it takes.
     */
    @Provides
    public ImsManagerReportFactory provideTelephonyReporter(final Context context,
            final com.dranenor.telephony.ImsMmTelRegistrationMonitor telephonyHelper,
            final com.dranenor.telephony.ImsRcsRegistrationMonitor phoneState) {
        // The older tracker types are wrapped in ImsMmTelRegistrationInfoView and
        // ImsRcsRegistrationInfoView so they fit the monitor parameters of
        // providesImsManagerReportFactory. That method is called directly here, which creates
        // another ImsManagerCompatImpl each time.
        return providesImsManagerReportFactory(context, new com.dranenor.telephony.ImsMmTelRegistrationInfoView(telephonyHelper),
                new com.dranenor.telephony.ImsRcsRegistrationInfoView(phoneState));
    }
    // ---- end factoriesB ----

    private final Application mApplication;
    /**
     * Set only through the package-private constructor; the public constructor passes false.
     */
    private final boolean mUserIsMonkey;

    /**
     * The constructor the app uses; it delegates to the two-argument form with the flag set to
     * false.
     */
    public AppModule(Application application) {
        this(application, false);
    }

    /**
     * Package-private, so only code in com.dranenor.mobile4.app can set the flag. Both fields are
     * final and fixed here for the module's lifetime.
     */
    AppModule(Application application, boolean isMonkey) {
        mApplication = application;
        mUserIsMonkey = isMonkey;
    }

    /**
     * One backfiller per scope, working from the ResultsDataSource together with the SettingsDb.
     */
    @Provides
    @AppScope
    public ResultsBackfiller getResultsBackfiller(ResultsDataSource resultsDataSource, SettingsDb settingsDb) {
        return new ResultsBackfillerImpl(resultsDataSource, settingsDb);
    }

    /**
     * Scoped. The same navigator goes to InteractorImpl and MainScreenInteractor, so both drive
     * one navigation state within the scope.
     */
    @Provides
    @AppScope
    Navigator navigator() {
        return new Navigator();
    }

    /**
     * SpeedtestAppForegroundMonitor takes no inputs. BGReportTriggerManager receives it as its
     * foreground signal.
     */
    @Provides
    @AppScope
    public AppForegroundMonitor provideAppForegroundMonitor() {
        return new SpeedtestAppForegroundMonitor();
    }

    /**
     * The DisplayLayout reads the context's Resources once, at construction, and is wrapped for
     * the cards framework. It is separate from the other DisplayLayout instances made in this
     * module.
     */
    @Provides
    @AppScope
    public CardsDisplayLayout provideCardsDisplayLayout(Context context) {
        DisplayLayout displayLayout = new DisplayLayout(context.getResources());
        return new CardsDisplayLayoutImpl(displayLayout);
    }

    /**
     * Unscoped and without inputs: a new icon factory per request.
     */
    @Provides
    public ConnectionTypeIconFactory provideConnectionTypeIconFactory() {
        return new ConnectionTypeIconFactory();
    }

    /**
     * FcmBGReportManagerImpl is built with this abstraction, so replacing this binding changes
     * what that manager talks to for messaging.
     */
    @Provides
    @AppScope
    public FirebaseMessagingAbstraction provideFirebaseAbstraction() {
        return new FirebaseMessagingAbstractionImpl();
    }

    /**
     * Wraps the video-test FeedbackPromptManager. The composite feed lists the result as
     * videoTestPromptFeed.
     */
    @Provides
    @AppScope
    public SilenceableUserPromptFeed provideVideoTestPromptFeed(final FeedbackPromptManager videoTestPromptManager) {
        return new SilenceableUserPromptFeed(videoTestPromptManager);
    }

    /**
     * Wraps the welcome UserConfirmationPromptManager. The composite feed lists the result as
     * welcomePromptFeed.
     */
    @Provides
    @AppScope
    public SilenceableUserPromptFeed provideWelcomePromptFeed(final UserConfirmationPromptManager welcomeUserConfirmationPromptManager) {
        return new SilenceableUserPromptFeed(welcomeUserConfirmationPromptManager);
    }

    /**
     * Unscoped: a new Geocoder per request, with Locale.US fixed whatever the device locale, so
     * address text is requested for the US locale.
     */
    @Provides
    Geocoder provides(Context context) {
        return new Geocoder(context, Locale.US);
    }

    /**
     * The injected AppInitializerImpl itself answers AppInitializer.
     * providesAppInitializationManager wraps it.
     */
    @Provides
    @AppScope
    public AppInitializer providesAppInitializer(final AppInitializerImpl initializerImpl) {
        return initializerImpl;
    }

    /**
     * Exposes the CrashlyticsDevMetricsLogger that providesO2DevMetricsLogger created disabled as
     * an O2DevMetricsLogger, the element type of the Set that LoggingInitializer takes.
     */
    @Provides
    @AppScope
    O2DevMetricsLogger bindsCrashlyticsDevMetricsLoggerToO2DevMetricsLogger(final CrashlyticsDevMetricsLogger logger) {
        return logger;
    }

    /**
     * Account analytics get app visibility and the sign-in manager, in that order.
     */
    @Provides
    @AppScope
    public AccountAnalytics providesAccountAnalytics(AppVisibilityDetector appVisibilityDetector,
            AccountSignInManager accountSignInManager) {
        return new AccountAnalyticsImpl(
                appVisibilityDetector,
                accountSignInManager);
    }

    /**
     * Input-free credential store. AccountCredentialsRepositoryImpl wraps this one scoped
     * instance.
     */
    @Provides
    @AppScope
    public AccountCredentialsDataSource providesAccountCredentialsDataSource() {
        return new AccountCredentialsDataSource();
    }

    @AppScope
    @Provides
    public AccountCredentialsRepository providesAccountCredentialsRepository(AccountCredentialsDataSource dataSource) {
        return new AccountCredentialsRepositoryImpl(dataSource);
    }

    @Provides
    @AppScope
    public AccountResultsDataSource providesAccountResultsDataSource() {
        return new AccountResultsDataSourceImpl();
    }

    /**
     * The sign-in manager combines the account manager, stored credentials, nonce creation, the
     * social sign-in provider (GoogleSignInProvider, through providesSocialSignInProvider), the
     * dispatchers and the newsletter repository, passed in declaration order.
     */
    @Provides
    @AppScope
    public AccountSignInManager providesAccountSignInManager(AccountManager accountManager,
            AccountCredentialsRepository accountCredentialsRepository,
            NonceHelper nonceHelper,
            SocialSignInProvider socialSignInProvider,
            DispatcherProvider dispatcherProvider,
            SubscribeNewsletterRepository subscribeNewsletterRepository) {
        return new AccountSignInManagerImpl(accountManager,
                accountCredentialsRepository,
                nonceHelper,
                socialSignInProvider,
                dispatcherProvider,
                subscribeNewsletterRepository);
    }

    @Provides
    @AppScope
    public UserConfirmationPromptManager providesAccountUserConfirmationPromptManager() {
        return new UserConfirmationPromptManager();
    }

    /**
     * Works through the DaoAccessor. ReportManagerImpl and InProgressReportFactory both use this
     * scoped instance.
     */
    @Provides
    @AppScope
    public ActiveReportFactory providesActiveReportFactory(DaoAccessor daoAccessor) {
        return new ActiveReportFactory(daoAccessor);
    }

    /**
     * Chosen by API level. Below Q (29) the monitor is a no-op; on 29 and above it is
     * ActiveSubscriptionMonitorV29. Example: on API 28 the result is
     * ActiveSubscriptionMonitorNoOp, and CombinedActiveCellNetworkChangeMonitorImpl then wraps
     * that no-op.
     */
    @Provides
    @AppScope
    ActiveSubscriptionMonitor providesActiveSubscriptionMonitor(final Context context,
            final PermissionsManager permissionsManager,
            final PermissionsChecker permissionsChecker) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return new ActiveSubscriptionMonitorNoOp();
        } else {
            return new ActiveSubscriptionMonitorV29(context, permissionsManager, permissionsChecker);
        }
    }

    /**
     * Activity-manager reports get memory figures through the factory from
     * providesMemoryInfoReport_Factory.
     */
    @Provides
    @AppScope
    ActivityManagerReport.Factory providesActivityManagerReport_Factory(final MemoryInfoReport.Factory memoryInfoReportFactory) {
        return new ActivityManagerReport.Factory(memoryInfoReportFactory);
    }

    /**
     * Not constructed here: AdsManagerLoader.createAdsManager builds it from the purchase manager,
     * advertising id pref, ad-free publisher, settings and config handler. providesAdsManager
     * exposes the same object as AdsManager.
     */
    @AppScope
    @Provides
    AdsManagerImpl providesAdsManagerImpl(final AdsManagerLoader adsManagerLoader,
            final PurchaseManager purchaseManager,
            final GoogleAdvertisingIdPref gaidPref,
            final StAccountAdsFreePublisher stAccountAdsFreePublisher,
            final SettingsDb settingsDb,
            final ConfigurationHandler configHandler) {
        return adsManagerLoader.createAdsManager(
                purchaseManager,
                gaidPref,
                stAccountAdsFreePublisher,
                settingsDb,
                configHandler);
    }

    @Provides
    @AppScope
    public AdsManagerLoader providesAdsManagerLoader() {
        return new AdsManagerLoader();
    }

    /**
     * The same object as the scoped AdsManagerImpl, under its interface. AmazonAdsManager,
     * PrebidAdsManager, DfpRequestHelperImpl, PurchaseDataSourceImpl and ZDBBEventsImpl receive
     * it.
     */
    @Provides
    @AppScope
    public AdsManager providesAdsManager(final AdsManagerImpl adsManager) {
        return adsManager;
    }

    /**
     * Amazon ads are set up over the shared AdsManager and the configuration handler, with the
     * context first.
     */
    @Provides
    @AppScope
    AmazonAdsManager providesAmazonAdsManager(final Context context,
            final AdsManager adsManager,
            final ConfigurationHandler configHandler) {
        return new AmazonAdsManager(context, adsManager, configHandler);
    }

    @Provides
    @AppScope
    public AmplifyHubPublisher providesAmplifyHubPublisher() {
        return new AmplifyHubPublisherImpl();
    }

    /**
     * Amplify setup needs the OidcAuthProvider, which providesOidcAuthProvider builds as
     * OidcAuthProviderImpl over the DataStoreManager.
     */
    @Provides
    @AppScope
    public AmplifyInitializer providesAmplifyInitializer(Context context, OidcAuthProvider oidcAuthProvider) {
        return new AmplifyInitializerImpl(context, oidcAuthProvider);
    }

    /**
     * The realtime manager gets the hub publisher, account results, app visibility and the
     * data-store manager, in declaration order. The hub publisher is the same scoped object
     * DataStoreDisposerImpl and PersonalBestResultManagerImpl receive.
     */
    @Provides
    @AppScope
    public AmplifyRealtimeManager providesAmplifyRealtimeManager(AmplifyHubPublisher amplifyRealtimeManagerStatePublisher,
            AccountResultsDataSource accountResultsDataSource,
            AppVisibilityMonitor appVisibilityMonitor,
            DataStoreManager dataStoreManager) {
        return new AmplifyRealtimeManagerImpl(amplifyRealtimeManagerStatePublisher, accountResultsDataSource, appVisibilityMonitor, dataStoreManager);
    }

    /**
     * Analytics hear connection changes through the shared ConnectivityChangeCoordinator.
     */
    @Provides
    @AppScope
    AnalyticsTrackerConnectionChangeListener providesAnalyticsTrackerConnectionChangeListener(ConnectivityChangeCoordinator coordinator) {
        return new AnalyticsTrackerConnectionChangeListener(coordinator);
    }

    /**
     * Reads the ANDROID_ID secure setting once per scope and binds it as a plain String.
     * providesSalter and provideTokenSeed read the same setting themselves instead of using this
     * binding.
     */
    @Provides
    @AppScope
    String providesAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Provides
    @AppScope
    public AndroidIdDataSource providesAndroidIdDataSource() {
        return new AndroidIdDataSourceImpl();
    }

    /**
     * Unscoped: a new ApiKeys per request. providesZDBB reads its app signal from the one it
     * receives.
     */
    @Provides
    public ApiKeys providesApiKeys() {
        return new ApiKeys();
    }

    /**
     * Scoped factory. providesBillingClient asks it for the client, passing the app context.
     */
    @Provides
    @AppScope
    public BillingClientFactory providesBillingClientFactory() {
        return new BillingClientFactory();
    }

    /**
     * The store client the purchase screens query; the factory decides which store backs it.
     */
    @Provides
    @AppScope
    public BillingClient providesBillingClient(final Context context, final BillingClientFactory billingClientFactory) {
        return billingClientFactory.createBillingClient(context);
    }

    @Provides
    @AppScope
    AppConfigOverrides providesAppConfig(final Context context) {
        // The overrides file is optional (absent: no override); the start points the app at the
        // stand-in server through it.
        return AppConfigOverrides.load(context, true);
    }

    /**
     * Any injected Context is the application context rather than an Activity, so scoped objects
     * that keep it do not hold a screen.
     */
    @Provides
    @AppScope
    public Context providesAppContext(final Application application) {
        return application.getApplicationContext();
    }

    /**
     * The manager wraps whatever answers AppInitializer, which is the AppInitializerImpl bound
     * above.
     */
    @Provides
    @AppScope
    public AppInitializationManager providesAppInitializationManager(final AppInitializer appInitializer) {
        return new AppInitializationManagerImpl(appInitializer);
    }

    /**
     * The maps SDK's permission proxy forwards to the shared PermissionRequestManager.
     */
    @Provides
    @AppScope
    public AppPermissionsManagerProxy providesAppPermissionsManagerProxy(final PermissionRequestManager permissionRequestManager) {
        return new AppPermissionsManagerProxyImpl(permissionRequestManager);
    }

    /**
     * App reports combine the version manager with the commit source from
     * providesGitCommitDataSource.
     */
    @Provides
    @AppScope
    public AppReport.Factory providesAppReport_Factory(final AppVersionManager appVersionManager,
            final GitCommitDataSource gitCommitDataSource) {
        return new AppReport.Factory(appVersionManager, gitCommitDataSource);
    }

    /**
     * The SharedPreferences come from StaticSettingsDb.getSettings(context).
     * providesPurchaseManager hands them to the PurchaseManagerLoader.
     */
    @Provides
    @AppScope
    SharedPreferences providesAppSharedPreferences(final Context context) {
        return StaticSettingsDb.getSettings(context);
    }

    /**
     * One AppVersionManager per scope, read by app reports, the Salter, the token seed and the
     * video report builders.
     */
    @AppScope
    @Provides
    public AppVersionManager providesAppVersionManager(final Context context) {
        return new AppVersionManager(context);
    }

    /**
     * The Rx wrapper sits over the scoped AppVersionManager rather than over a copy.
     */
    @Provides
    @AppScope
    AppVersionManagerRx providesAppVersionManagerRx(final AppVersionManager appVersionManager) {
        return new AppVersionManagerRxImpl(appVersionManager);
    }

    /**
     * A detector over the shared AppVisibilityMonitor. AccountAnalytics, DataStoreManager,
     * InstallReferrerManager, the config refetch sentinel and NetworkTestController observe
     * visibility through it.
     */
    @Provides
    @AppScope
    public AppVisibilityDetector providesAppVisibilityDetector(final AppVisibilityMonitor appVisibilityMonitor) {
        return new AppVisibilityDetectorImpl(appVisibilityMonitor);
    }

    /**
     * Created by the static AppVisibilityMonitor.create() and scoped, so consumers within the
     * scope share one monitor.
     */
    @Provides
    @AppScope
    AppVisibilityMonitor providesAppVisibilityMonitor() {
        return AppVisibilityMonitor.create();
    }

    /**
     * Returns the Application given to the constructor; providesAppContext derives the Context
     * binding from it.
     */
    @Provides
    @AppScope
    public Application providesApplication() {
        return mApplication;
    }

    @Provides
    @AppScope
    public AsyncDataReportFactory providesAsyncDataReportFactory(final ReportBuilderConfigProvider reportBuilderConfigProvider,
            final SensorBuilderFactory sensorBuilderFactory,
            final SensorManager sensorManager,
            final SensorListenerManager sensorListenerManager) {
        // The orientation builder factory is made here, not injected. It shares the sensor
        // manager, listener manager and config provider with the rest of the async report.
        final OrientationBuilder.Factory orientationBuilderFactory =
                new OrientationBuilder.Factory(sensorManager,
                        sensorListenerManager,
                        reportBuilderConfigProvider);
        // The async factory gets the config provider first, then the sensor builder factory and
        // the orientation factory built above.
        return new AsyncDataReportFactory(reportBuilderConfigProvider,
                sensorBuilderFactory,
                orientationBuilderFactory);
    }

    /**
     * The auto-revoke policy reads permission accounting and state, can request permissions, and
     * publishes policy state. It is one of the two policies PermissionPolicyManagerImpl combines.
     */
    @Provides
    @AppScope
    public AutoRevokePolicy providesAutoRevokePolicy(final PermissionsAccounting permissionsAccounting,
            final PermissionsChecker permissionsChecker,
            final PermissionRequestManager permissionRequestManager,
            final PermissionsPolicyStatePublisher permissionsPolicyStatePublisher,
            final PermissionsUtils permissionsUtils) {
        return new AutoRevokePolicy(permissionsAccounting,
                permissionsChecker,
                permissionRequestManager,
                permissionsPolicyStatePublisher,
                permissionsUtils);
    }

    /**
     * AutomationUsageManager keeps its state in SettingsDb. DeviceReport.createFactory receives it
     * as its last argument.
     */
    @Provides
    @AppScope
    public AutomationUsageManager providesAutomationUsageDataSourceImpl(final SettingsDb settingsDb) {
        return new AutomationUsageManager(settingsDb);
    }

    /**
     * Background-report data is stored through SettingsDb.
     */
    @Provides
    @AppScope
    public BGReportDataStore providesBGReportDataStore(final SettingsDb settingsDb) {
        return new BGReportDataStoreImpl(settingsDb);
    }

    /**
     * Argument order matters: the factory takes the network-connect job info first and the
     * background job info second, the reverse of this method's parameters.
     */
    @Provides
    @AppScope
    BGReportJobScheduler providesBGReportJobScheduler(final Context context,
            final BGReportJobScheduler.BGReportJobInfo jobInfo,
            final BGReportJobScheduler.BGReportJobInfo networkConnectJobInfo) {
        return BGReportJobSchedulerFactory.createJobScheduler(context, networkConnectJobInfo, jobInfo);
    }

    /**
     * The main-thread executor is the first constructor argument and the persistence object the
     * second, although the parameters list persistence first.
     */
    @Provides
    @AppScope
    public BGReportManager providesBGReportManager(final BGReportManagerPersistence bgReportManagerPersistence,
            @MainThreadExecutor final Executor mainThreadExecutor,
            final ReportBuilderFactory reportBuilderFactory,
            final BGReportJobScheduler bgReportJobScheduler,
            final BGReportCreatePolicy bgReportCreatePolicy) {
        return new BGReportManager(mainThreadExecutor,
                bgReportManagerPersistence,
                reportBuilderFactory,
                bgReportJobScheduler,
                bgReportCreatePolicy);
    }

    /**
     * Persistence for the background-report manager, kept in SettingsDb.
     */
    @Provides
    @AppScope
    public BGReportManagerPersistence providesBGReportManagerPersistence(final SettingsDb settingsDb) {
        return new BGReportManagerPersistenceImpl(settingsDb, null);
    }

    /**
     * UserPrefs.BGReportPrefs adapts the manager to BGReportManagerUserPrefs, the type
     * provideOnBoardingFlowManager takes.
     */
    @Provides
    @AppScope
    BGReportManagerUserPrefs providesBGReportPrefs(final BGReportManager bgReportManager) {
        return new UserPrefs.BGReportPrefs(bgReportManager);
    }

    /**
     * Triggers for background reports: the manager, permission checks, significant motion,
     * location changes and app foreground state, in declaration order.
     */
    @Provides
    @AppScope
    public BGReportTriggerManager providesBGReportTriggerManager(final BGReportManager bgReportManager,
            final PermissionsChecker permissionsChecker,
            final SignificantMotionMonitor significantMotionMonitor,
            final LocationMonitor locationMonitor,
            final AppForegroundMonitor appForegroundMonitor) {
        return new BGReportTriggerManager(
                bgReportManager,
                permissionsChecker,
                significantMotionMonitor,
                locationMonitor,
                appForegroundMonitor);
    }

    @Provides
    @AppScope
    BGReportJobScheduler.BGReportJobInfo providesBackgroundBGReportJobInfo() {
        // BGREPORT is a shared constant object, and setServiceName changes that object itself. Any
        // code that reads BGReportJobInfo.BGREPORT sees this service class name, not only this
        // binding.
        BGReportJobScheduler.BGReportJobInfo backgroundBGReportJobInfo = BGReportJobScheduler.BGReportJobInfo.BGREPORT;
        // The value is the fully qualified class name of the background job service, given as a
        // string.
        backgroundBGReportJobInfo.setServiceName("com.dranenor.speedtestengine.reporting.bgreports.BGReportJobServiceImpl");
        return backgroundBGReportJobInfo;
    }

    /**
     * Taken from the scoped CurrentLocationManager rather than built, so it belongs to the same
     * manager the other location consumers use.
     */
    @Provides
    @AppScope
    public CurrentLocationManager.BackgroundLocationRefresher providesBackgroundLocationRefresher(CurrentLocationManager currentLocationManager) {
        return currentLocationManager.getBackgroundLocationRefresher();
    }

    /**
     * Background scans from the maps SDK are routed to the shared BGReportManager.
     */
    @Provides
    @AppScope
    public BackgroundScansHandler providesBackgroundScansHandler(BGReportManager bgReportManager) {
        return new BackgroundScanHandlerImpl(bgReportManager);
    }

    /**
     * BannerAdAvailability watches the SpeedTestHandler and answers the BannerAdLoader binding.
     */
    @Provides
    @AppScope
    public BannerAdLoader providesBannerAdManager(SpeedTestHandler speedTestHandler) {
        return new BannerAdAvailability(speedTestHandler);
    }

    /** For AccountDataFactory (the graph's other generation; no component asks for it). */
    public com.dranenor.mobile4.app.data.AccountData provideAccountData(SpeedTestHandler speedTestHandler) {
        return new com.dranenor.mobile4.app.data.AccountData(speedTestHandler);
    }

    @Provides
    @AppScope
    public BatteryReport providesBatteryReport() {
        return new BatteryReport();
    }

    @Provides
    @AppScope
    public BuildInfoManager providesBuildInfoManager() {
        return new BuildInfoManager();
    }

    @Provides
    @AppScope
    public ObraZoManager providesObraZoManager(final Application application,
            final String apiKey) {
        return new ObraZoManagerImpl(application, apiKey);
    }

    @Provides
    @AppScope
    public ChoicesConfirmationPromptManager providesChoicesConfirmationPromptManager() {
        return new ChoicesConfirmationPromptManager();
    }

    /**
     * Clock.getInstance() is the same call providesFusedLocationReport makes directly, so the
     * injected clock and that report's clock come from one accessor.
     */
    @Provides
    @AppScope
    Clock providesClock() {
        return Clock.getInstance();
    }

    /**
     * Uses the Application field directly rather than an injected one, together with the consent
     * manager.
     */
    @Provides
    @AppScope
    ComScore providesComScore(ConsentManager consentManager) {
        return new ComScore(mApplication, consentManager);
    }

    /**
     * Combines the active-subscription monitor, a no-op below API 29, with permission checks.
     * ServiceStateMonitor is built on top of this.
     */
    @Provides
    @AppScope
    CombinedActiveCellNetworkChangeMonitor providesCombinedActiveCellNetworkChangeMonitor(ActiveSubscriptionMonitor activeCellNetworkChangeMonitor,
            PermissionsChecker permissionsChecker,
            PermissionsManager permissionsManager) {
        return new CombinedActiveCellNetworkChangeMonitorImpl(activeCellNetworkChangeMonitor, permissionsChecker, permissionsManager);
    }

    @Provides
    @AppScope
    public CompositeUserPromptFeed providesCompositeUserPromptFeed(final OneTimePromptManager oneTimePromptManager,
            final UpgradePromptManager upgradePromptManager,
            final FeedbackPromptManager welcomePromptManager,
            final LockoutPromptManager lockoutPromptManager,
            final SilenceableUserPromptFeed welcomePromptFeed,
            final FeedbackPromptManager videoTestPromptManager,
            final RemovableUserPromptFeed videoTestDisclaimerPromptManager,
            final SilenceableUserPromptFeed videoTestPromptFeed,
            final UserConfirmationPromptManager videoEndOfTestPromptManager,
            final InputTextConfirmationPromptManager resultsHistoryPromptManager,
            final UserConfirmationPromptManager ratingsUserConfirmationPromptManager,
            final ChoicesConfirmationPromptManager ratingsChoicesConfirmationPromptManager,
            final PermissionPrePromptManager permissionPrePromptManager) {
        // The list mixes managers and wrapper feeds: welcomePromptFeed and videoTestPromptFeed are
        // the silenceable wrappers from providesWelcomePromptFeed and providesVideoTestPromptFeed.
        // The composite receives the list in this order, which does not follow the parameter
        // order.
        return new CompositeUserPromptFeed(
                Arrays.asList(
                        oneTimePromptManager,
                        upgradePromptManager,
                        welcomePromptFeed,
                        videoTestPromptManager,
                        welcomePromptManager,
                        lockoutPromptManager,
                        videoTestDisclaimerPromptManager,
                        videoTestPromptFeed,
                        videoEndOfTestPromptManager,
                        resultsHistoryPromptManager,
                        ratingsUserConfirmationPromptManager,
                        ratingsChoicesConfirmationPromptManager,
                        permissionPrePromptManager));
    }

    /**
     * Exposes the composite as UserPromptFeed; providesServiceRegistry receives it under this
     * type.
     */
    @Provides
    @AppScope
    public UserPromptFeed provideUserPromptFeed(final CompositeUserPromptFeed compositeUserPromptFeed) {
        return compositeUserPromptFeed;
    }

    /**
     * Unscoped: a new collector per request. It gathers device id, network data, settings,
     * location, connectivity, VPN facts, permission state and subscription inspection, passed in
     * declaration order.
     */
    @Provides
    public ConfigCallParameterCollector providesConfigCallParameterCollector(final Context context,
            final LegacyDeviceIdDataSource deviceIdDataSource,
            final LegacyNetworkDataSource networkDataSource,
            final SettingsDb settingsDb,
            final CurrentLocationManager locationManager,
            final ConnectivityChangeCoordinator connectivityChangeCoordinator,
            final ReportVpnInfo reportVpnInfo,
            final PermissionsChecker permissionsChecker,
            final SubscriptionInspector subscriptionInspector) {
        return new ConfigCallParameterCollectorImpl(context,
                deviceIdDataSource,
                networkDataSource,
                settingsDb,
                locationManager,
                connectivityChangeCoordinator,
                reportVpnInfo,
                permissionsChecker,
                subscriptionInspector);
    }

    /**
     * Config fetching goes through the network service, and the server's settings are processed by
     * SettingsProcessor.
     */
    @Provides
    @AppScope
    public ConfigDataSource providesConfigDataSource(final O2NetworkService networkService,
            final SettingsProcessor serverConfigProcessor) {
        return new ConfigDataSourceImpl(networkService, serverConfigProcessor);
    }

    /**
     * The receiver holds both prompt managers and the app-wide LocalBroadcastManager from
     * providesLocalBroadcastManager.
     */
    @Provides
    @AppScope
    ConfigMessageBroadcastReceiver providesConfigMessageBroadcastReceiver(final UpgradePromptManager upgradePromptManager,
            final OneTimePromptManager oneTimePromptManager,
            final LocalBroadcastManager localBroadcastManager) {
        return new ConfigMessageBroadcastReceiver(upgradePromptManager, oneTimePromptManager, localBroadcastManager);
    }

    /**
     * Unscoped; combines the NetworkMonitor with the visibility detector.
     */
    @Provides
    NetworkTestController provideNetworkTestController(final com.dranenor.speedtest.app.net.NetworkMonitor networkMonitor,
            final AppVisibilityDetector appVisibilityDetector) {
        return new NetworkTestController(networkMonitor, appVisibilityDetector);
    }

    /**
     * Built once from the connectivity coordinator and visibility detector.
     * providesConfigRefetchSentinel exposes this object, so ConfigurationManager,
     * ReactiveConfigManagerImpl and ServiceRegistry share one sentinel.
     */
    @Provides
    @AppScope
    ConfigRefetchSentinelImpl providesConfigRefetchSentinelImpl(final ConnectivityChangeCoordinator connectivityChangeCoordinator,
            final AppVisibilityDetector appVisibilityDetector) {
        return new ConfigRefetchSentinelImpl(connectivityChangeCoordinator, appVisibilityDetector);
    }

    @Provides
    @AppScope
    ConfigurationProvider.ConfigRefetchSentinel providesConfigRefetchSentinel(final ConfigRefetchSentinelImpl configRefetchSentinelImpl) {
        return configRefetchSentinelImpl;
    }

    /**
     * Built through the static create, with the serial background executor as the reporting
     * executor.
     */
    @Provides
    @AppScope
    public ConfigReportManager providesConfigReportManager(@SerialBackgroundWorkerExecutor ExecutorService reportingExecutor,
            ReportBuilderFactory reportBuilderFactory,
            ConfigurationManager configurationManager) {
        return ConfigReportManagerImpl.create(reportingExecutor, reportBuilderFactory, configurationManager);
    }

    /**
     * The ConfigurationManager itself answers ConfigurationProvider; it also answers
     * FailedPartialConfigProvider further down.
     */
    @Provides
    @AppScope
    public ConfigurationProvider providesConfigurationProvider(final ConfigurationManager configurationManager) {
        return configurationManager;
    }

    /**
     * AppConfigurationHandler is given the main-looper IHandler from providesIHandler.
     */
    @Provides
    @AppScope
    public ConfigurationHandler providesConfigurationHandler(IHandler handler) {
        return new AppConfigurationHandler(handler);
    }

    @Provides
    @AppScope
    public ConfigurationManager providesConfigurationManager(Context context,
            @PoolExecutor ExecutorService executorService,
            SpeedTestEngine speedTestEngine,
            ConfigurationHandler configurationHandler,
            ServerManager serverManager,
            Provider currentLocationProvider,
            ConfigDataSource configDataSource,
            ConfigurationProvider.ConfigRefetchSentinel configRefetchSentinel,
            CurrentLocationManager currentLocationManager) {
        // The constructor takes serverManager before configurationHandler, the reverse of the
        // parameter list. The raw Provider parameter is passed as the current-location provider.
        return new ConfigurationManager(context,
                executorService,
                speedTestEngine,
                serverManager,
                configurationHandler,
                currentLocationProvider,
                configDataSource,
                configRefetchSentinel,
                currentLocationManager);
    }

    @Provides
    @AppScope
    public ConnectionTracker providesConnectionTracker(final Context context,
            final AppVisibilityMonitor appVisibilityMonitor,
            @SerialBackgroundWorkerExecutor final ExecutorService bgWorkerExecutor,
            final ServiceStateReportFactory serviceStateReportFactory) {
        // Created by the static ConnectionTracker.create. Its work runs on the serial background
        // executor, and it is told about app visibility.
        return ConnectionTracker.create(context,
                appVisibilityMonitor,
                bgWorkerExecutor,
                serviceStateReportFactory);
    }

    @Provides
    @AppScope
    public ConnectivityChangeCoordinator providesConnectivityChangeCoordinator(final ConnectivityMonitor connectivityMonitor) {
        // Derived from the ConnectivityMonitor. VPN status, the ISP manager, legacy network data,
        // the refetch sentinel, the report policy, DFP requests and analytics all receive this one
        // coordinator.
        return ConnectivityChangeCoordinator.of(connectivityMonitor);
    }

    @Provides
    @AppScope
    ConnectivityChangeLogger providesConnectivityChangeLogger(final ReportLogger reportLogger) {
        // Connectivity changes are logged through the shared ReportLogger.
        return new ConnectivityChangeLogger(reportLogger);
    }

    @Provides
    @AppScope
    public ConnectivityMonitor providesConnectivityConnectivityMonitor(final Context context,
            final OverrideDispatcher5G overrideDispatcher5G,
            final ServiceStateMonitor serviceStateMonitor,
            final TelephonyDisplayInfoMonitor telephonyDisplayInfoMonitor,
            final TelephonyNetworkTypeOverride telephonyNetworkTypeOverride) {
        // The network factory gets the same TelephonyNetworkTypeOverride that is also passed to
        // the monitor factory, so both read the network type through one override.
        final ConnectedNetworkFactoryImpl factory = new ConnectedNetworkFactoryImpl(context, telephonyNetworkTypeOverride);
        return ConnectivityMonitorFactory.create(context,
                overrideDispatcher5G,
                factory,
                serviceStateMonitor,
                telephonyDisplayInfoMonitor,
                telephonyNetworkTypeOverride);
    }

    /**
     * API 31 (S) and above log through the ReportLogger; below that the logger is a no-op.
     * Example: API 30 gives ConnectivityMonitorLoggerNoOp.
     */
    @Provides
    @AppScope
    ConnectivityMonitorLogger providesConnectivityMonitorLogger(final ReportLogger reportLogger) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return new ConnectivityMonitorLoggerNoOp();
        } else {
            return new ConnectivityMonitorLoggerImpl(reportLogger);
        }
    }

    @Provides
    @AppScope
    public ConnectivityMonitor providesConnectivityMonitorNewV31(final Context context,
            final ServiceStateMonitor serviceStateMonitor,
            final TelephonyDisplayInfoMonitor telephonyDisplayInfoMonitor) {
        // Below API 31 a no-op monitor is returned and no factory is built.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return new ConnectivityMonitorNewV31NoOp();
        }
        // On 31 and above the V31 factory combines service state and display info. The
        // display-info monitor is also passed to the monitor itself.
        final ConnectedNetworkFactoryV31 factory = new ConnectedNetworkFactoryV31(serviceStateMonitor, telephonyDisplayInfoMonitor);
        return new ConnectivityMonitorNewV31(context, factory, telephonyDisplayInfoMonitor);
    }

    @Provides
    @AppScope
    public ConsumerReportBuilderDelegate providesConsumerReportBuilderDelegate() {
        return new ConsumerReportBuilderDelegateImpl();
    }

    @Provides
    @AppScope
    public ConsumerReportBuilderDelegateInitializer providesConsumerReportBuilderDelegateInitializer(final BGReportManager bgReportManager,
            final ReportQueue reportQueue,
            @SerialBackgroundWorkerExecutor final Executor executor) {
        // The queue comes first in the constructor, then the manager and the serial executor; the
        // parameters list the manager first.
        return new ConsumerReportBuilderDelegateInitializer(reportQueue, bgReportManager, executor);
    }

    @Provides
    @AppScope
    protected ContextCompatWrapper providesContextCompatWrapper() {
        return new ContextCompatWrapper();
    }

    @Provides
    @AppScope
    public ContextualIndicatorRLAdapter providesContextualIndicatorRLAdapter(RenderableLayer<RSApp> renderableLayer,
            UserSuiteEngineListenerRx userSuiteEngineListenerRx,
            FirebaseRemoteConfigManager firebaseRemoteConfigManager,
            NetworkScores networkScores) {
        // The contextual-indicator adapter reads the renderable layer, suite results, remote
        // config and NetworkScores, in declaration order.
        return new ContextualIndicatorRLAdapter(renderableLayer,
                userSuiteEngineListenerRx,
                firebaseRemoteConfigManager,
                networkScores);
    }

    @Provides
    @AppScope
    public ContextualIndicatorsConfigProvider providesContextualIndicatorsConfigProvider() {
        return new ContextualIndicatorsConfigProviderImpl();
    }

    @Provides
    @AppScope
    public CoverageMapDataSource providesCoverageMapDataSource() {
        return new CoverageMapDataSourceImpl();
    }

    /**
     * CrashlyticsManager gets the consent manager and the logger that providesO2DevMetricsLogger
     * created disabled.
     */
    @Provides
    @AppScope
    CrashlyticsManager providesCrashlyticsManager(final ConsentManager consentManager,
            final CrashlyticsDevMetricsLogger crashlyticsDevMetricsLogger) {
        return new CrashlyticsManager(consentManager, crashlyticsDevMetricsLogger);
    }

    /**
     * CredentialManagerImpl over the app context; GoogleSignInProvider is built on it.
     */
    @Provides
    @AppScope
    public CredentialManager providesCredentialManager(Context context) {
        return new CredentialManagerImpl(context);
    }

    @Provides
    @AppScope
    public CurrentLocationManager providesCurrentLocationManager(final Context context,
            @MainThreadExecutor final Executor updateListenerExecutor,
            final PermissionsChecker permissionsChecker) {
        // The main-thread executor fills the update-listener slot, and the LocationManager is
        // fetched from the context's LOCATION_SERVICE.
        return new CurrentLocationManager(updateListenerExecutor,
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE),
                permissionsChecker);
    }

    @Provides
    @AppScope
    public DDPushFcmServiceHelper providesDDPushFcmServiceHelper(Context context) {
        return new DDPushFcmServiceHelperImpl(context);
    }

    @Provides
    @AppScope
    DDPushNotificationChannel providesDDPushNotificationChannel(Context context) {
        // The channel title is read from the string resource once, when the channel object is
        // built.
        return new DDPushNotificationChannel(context.getString(R.string.notification_dd_push_channel_title), context);
    }

    @Provides
    @AppScope
    public DDPushNotificationManager providesDDPushNotificationManager(DowndetectorDisplayLayout downdetectorDisplayLayout) {
        // Push notifications are laid out through the Downdetector display layout.
        return new DDPushNotificationManagerImpl(downdetectorDisplayLayout);
    }

    @Provides
    @AppScope
    public DaoAccessor providesDaoAccessor(Context context) {
        // The database is initialized only when isInitialized() reports false, and always before
        // getWritableDb() is called, so the accessor wraps an initialized database whichever path
        // reaches here.
        if (!SpeedTestDatabase.isInitialized()) {
            SpeedTestDatabase.initialize(context);
        }
        return new DaoAccessor(SpeedTestDatabase.getWritableDb());
    }

    @Provides
    @AppScope
    public DataStoreDisposer providesDataSourceDisposer(DowndetectorFavoritesDataSource downdetectorFavoritesDataSource,
            AccountResultsDataSource accountResultsDataSource,
            AmplifyHubPublisher amplifyHubPublisher) {
        // The disposer gets the favorites source, account results and hub publisher, in that
        // order.
        return new DataStoreDisposerImpl(downdetectorFavoritesDataSource, accountResultsDataSource, amplifyHubPublisher);
    }

    @Provides
    @AppScope
    public DataStoreManager providesDataStoreManager(AppVisibilityDetector appVisibilityDetector,
            AccountSignInManager accountSignInManager,
            DataStoreDisposer dataStoreDisposer) {
        // Amplify.DataStore is the library's static data-store category, passed third between the
        // sign-in manager and the disposer.
        return new DataStoreManagerImpl(appVisibilityDetector,
                accountSignInManager,
                Amplify.DataStore,
                dataStoreDisposer);
    }

    /**
     * The subject is created holding DeepLink.UnknownDeepLink.INSTANCE, so every subscriber gets a value
     * at once. Until a real deep link is pushed, that value is the sentinel.
     */
    @Provides
    @AppScope
    BehaviorSubject providesDeepLinkBehaviorSubject() {
        return BehaviorSubject.createDefault(DeepLink.UnknownDeepLink.INSTANCE);
    }

    @Provides
    @AppScope
    public DeepLinkChecker providesDeepLinkChecker(ResultsManager resultsManager,
            SpeedTestHandler speedTestHandler) {
        // Deep links are checked against the results manager and the speed test handler.
        return new DeepLinkCheckerImpl(resultsManager, speedTestHandler);
    }

    @Provides
    public SpeedTestConfig providesDefaultEngineConfig() {
        // Unscoped: each request gets a new default config with its own URL settings, so a
        // consumer that changes it does not affect others.
        SpeedTestConfig defaultConfig = SpeedTestConfig.createDefault();

        defaultConfig.getSelectionConfig().setUrl("https://mapi.service.example/reports");

        // Change the location for general result posts; the system property "results.url" points
        // them elsewhere, e.g. at the local stand-in server.
        defaultConfig.setApiUrl(System.getProperty("results.url", "https://www.service.example/api/android.php"));

        return defaultConfig;
    }

    /**
     * Loaded once per scope from storage. ReportQueue, ReportQueueProcessor and the video
     * lite-report uploader receive this same loaded object.
     */
    @Provides
    @AppScope
    public PartialFailedConfig providesDefaultPartialFailedConfig(final PartialFailedConfigStorage configStorage) {
        // Load the persisted PartialFailed config
        return configStorage.loadPersisted();
    }

    @Provides
    @AppScope
    public DeviceIdManager providesDeviceIdManager() {
        // Built by DeviceIdManagerFactory.create() and shared by device reports, report builders
        // and result reporting.
        return DeviceIdManagerFactory.create();
    }

    @Provides
    @AppScope
    public DeviceInfoRLAdapter providesDeviceInfoRLAdapter(RenderableLayer<RSApp> renderableLayer,
            Context context,
            DispatcherProvider dispatcherProvider) {
        DisplayLayout displayLayout = new DisplayLayout(context.getResources());
        // A new DisplayLayout from the context's Resources goes to this adapter with the
        // renderable layer and dispatchers.
        return new DeviceInfoRLAdapter(renderableLayer, displayLayout, dispatcherProvider);
    }

    @Provides
    @AppScope
    DeviceLockedStatusBroadcastReceiver providesDeviceLockedStatusBroadcastReceiver(final KeyguardManager keyguardManager) {
        // The receiver reads lock state from the KeyguardManager provided below.
        return new DeviceLockedStatusBroadcastReceiver(keyguardManager);
    }

    @Provides
    @AppScope
    DeviceLockedStatusTimestamp providesDeviceLockedStatusTimestamp(final DeviceLockedStatusBroadcastReceiver deviceLockedStatusBroadcastReceiver) {
        // The broadcast receiver itself answers DeviceLockedStatusTimestamp, so
        // KeyguardManagerReportFactory reads lock timestamps from this scoped receiver.
        return deviceLockedStatusBroadcastReceiver;
    }

    @Provides
    @AppScope
    public DeviceReport.Factory providesDeviceReport_Factory(final Context context,
            final PermissionsChecker permissionsChecker,
            final AndroidIdDataSource androidIdDataSource,
            final KeyguardManager keyguardManager,
            final StorageReport2.StorageReportCollector storageReportFactory,
            final RootedDeviceChecker rootedDeviceChecker,
            final LegacyDeviceIdDataSource legacyDeviceIdDataSource,
            final BuildInfoManager buildInfoManager,
            final DeviceIdManager deviceIdManager,
            final AutomationUsageManager automationUsageManager) {
        // LocaleReport.factory(context) is created inline and passed tenth, just before the
        // AutomationUsageManager; the other arguments keep parameter order.
        return DeviceReport.createFactory(context,
                permissionsChecker,
                androidIdDataSource,
                keyguardManager,
                storageReportFactory,
                rootedDeviceChecker,
                legacyDeviceIdDataSource,
                buildInfoManager,
                deviceIdManager,
                LocaleReport.factory(context),
                automationUsageManager);
    }

    @Provides
    @AppScope
    protected DeviceSpecificConnectivityListenerPolicy providesDeviceSpecificConnectivityListenerPolicy() {
        // The listener policy comes from DeviceSpecificConnectivityListenerFactory rather than a
        // constructor.
        return DeviceSpecificConnectivityListenerFactory.createConnectivityListenerPolicy();
    }

    @Provides
    public DeviceType providesDeviceType(final Context context) {
        // Unscoped: a DeviceType per request, built from the context's Resources.
        return new DeviceType(context.getResources());
    }

    @Provides
    @AppScope
    public DfpRequestHelper providesDfpRequestHelper(final Context context,
            final AdsManager adsManager,
            final SpeedTestHandler speedTestHandler,
            final ConfigurationHandler configurationHandler,
            final CurrentLocationManager currentLocationManager,
            final ConnectivityChangeCoordinator connectivityChangeCoordinator,
            final PermissionsChecker permissionsChecker,
            final NetworkScores networkScores,
            final SettingsDb settingsDb) {
        // DFP requests combine ads, the handler, config, location, connectivity, permissions,
        // network scores and settings, in declaration order.
        return new DfpRequestHelperImpl(context,
                adsManager,
                speedTestHandler,
                configurationHandler,
                currentLocationManager,
                connectivityChangeCoordinator,
                permissionsChecker,
                networkScores,
                settingsDb);
    }

    @Provides
    @AppScope
    public Digester providesDigester(final Salter salter) {
        // This Digester is seeded with the Salter; provideDigester builds another one from a
        // TokenSeed.
        return new Digester(salter);
    }

    @Provides
    @AppScope
    public DispatcherProvider providesDispatcherProvider() {
        // DefaultDispatchers is the dispatcher source for every consumer in this module that takes
        // a DispatcherProvider.
        return new DefaultDispatchers();
    }

    @AppScope
    @Provides
    DisplayMetrics providesDisplayMetrics(final Context context) {
        // Display metrics come from the context's Resources and feed NativeAdPolicyImpl.
        return context.getResources().getDisplayMetrics();
    }

    @Provides
    @AppScope
    public HomeScreenAnalytics providesDowndetectorMiniOnboardingAnalytics() {
        return new HomeScreenAnalyticsImpl();
    }

    @Provides
    @AppScope
    public DowndetectorPushFcmTokenSynchronizer providesDowndetectorPushFcmTokenScynchronizer(AccountSignInManager accountSignInManager,
            AccountManager accountManager,
            NotificationPermissionManager notificationPermissionManager,
            FcmTokenManager fcmTokenManager,
            DowndetectorFlags downdetectorFlags) {
        // The token synchronizer gets sign-in, account, notification permission, FCM token and
        // feature flags, in declaration order.
        return new DowndetectorPushFcmTokenSynchronizerImpl(accountSignInManager, accountManager, notificationPermissionManager, fcmTokenManager, downdetectorFlags);
    }

    @Provides
    @AppScope
    public DowndetectorPushNavigator providesDowndetectorPushNavigator(DowndetectorNavigator downdetectorNavigator,
            PushNotificationUseCase pushNotificationUseCase,
            DowndetectorAnalytics downdetectorAnalytics) {
        // The push navigator wraps the Downdetector navigator with the push use case and
        // analytics.
        return new DowndetectorPushNavigatorImpl(downdetectorNavigator, pushNotificationUseCase, downdetectorAnalytics);
    }

    @Provides
    @AppScope
    public DowndetectorPushPerformanceMonitor providesDowndetectorPushPerformanceMonitor(PerformanceMonitorWrapper performanceMonitorWrapper,
            AccountSignInManager accountSignInManager,
            Application application) {
        // The push performance monitor gets the performance wrapper, sign-in manager and
        // Application, in that order.
        return new DowndetectorPushPerformanceMonitorImpl(performanceMonitorWrapper, accountSignInManager, application);
    }

    /** The outage screens' tap-to-content trace (the graph's fullTraceController()). */
    @Provides
    @AppScope
    public FullTraceController provideFullTraceController(PerformanceMonitorWrapper performanceMonitor,
            AccountSignInManager accountSignInManager,
            Application application) {
        // TapFlowTracker takes the same three inputs as DowndetectorPushPerformanceMonitorImpl.
        return new TapFlowTracker(performanceMonitor, accountSignInManager, application);
    }

    @Provides
    @AppScope
    public EnvironmentReport providesEnvironmentReport(final Context context,
            final PermissionsChecker permissionsChecker) {
        // Built by the static EnvironmentReport.create with the context and permission checker.
        return EnvironmentReport.create(context, permissionsChecker);
    }

    @Provides
    @AppScope
    EotNotificationChannel providesEotNotificationChannel(Context context) {
        // The end-of-test channel title is read from a string resource when the channel is built.
        return new EotNotificationChannel(context.getString(R.string.notification_eot_channel_title), context);
    }

    @Provides
    @AppScope
    public EotNotificationManager providesEotNotificationManager(final Context context,
            final SpeedTestHandler speedTestHandler,
            final AppVisibilityMonitor appVisibilityMonitor,
            final NotificationAnalytics notificationAnalytics) {
        // End-of-test notifications follow the speed test handler and app visibility, and report
        // through notification analytics.
        return new EotNotificationManagerImpl(context,
                speedTestHandler,
                appVisibilityMonitor,
                notificationAnalytics);
    }

    /**
     * Threads come from createExecutorThreadFactoryWithPrefix, so they are named
     * PoolExecutor-pool-N-thread-M, run at minimum priority and send uncaught exceptions to
     * O2DevMetrics. A cached pool has no thread limit and lets threads idle for sixty seconds end.
     */
    @PoolExecutor
    @AppScope
    @Provides
    public ExecutorService providesExecutorService() {
        // Cached Thread Pool Executor - will create threads as needed & use idle threads when
        // available.
        return Executors.newCachedThreadPool(
                createExecutorThreadFactoryWithPrefix("PoolExecutor"));
    }

    @Provides
    @AppScope
    @PoolExecutor
    public Executor providesExecutor(@PoolExecutor ExecutorService executorService) {
        // The same pool under the Executor type and the same qualifier, so Executor and
        // ExecutorService consumers share one set of threads.
        return executorService;
    }

    @Provides
    @AppScope
    FailedPartialConfigProvider providesFailedPartialConfigProvider(final ConfigurationManager configurationManager) {
        // The ConfigurationManager itself answers FailedPartialConfigProvider;
        // ResultReporterImpl.IntegrationHelper reads failed partial config through it.
        return configurationManager;
    }

    @Provides
    @AppScope
    public FcmBGReportManager providesFcmBgScanManager(final BGReportManager bgReportManager,
            final FirebaseMessagingAbstraction firebaseMessagingAbstraction,
            final IHandler iHandler,
            final SettingsDb settingsDb) {
        // The FCM background-report manager combines the BGReportManager, messaging, the
        // main-looper handler and settings.
        return new FcmBGReportManagerImpl(bgReportManager, firebaseMessagingAbstraction, iHandler, settingsDb);
    }

    @Provides
    @AppScope
    public FcmProcessLifecycleInitializer providesFcmProcessLifecycleInitializer(final Application application,
            final FcmProcessLifecycleObserver observer) {
        // ProcessLifecycleInitializer.create is called directly here. It sets up process lifecycle
        // tracking and returns the process LifecycleOwner, which goes to the initializer together
        // with the observer.
        return new FcmProcessLifecycleInitializerImpl(new ProcessLifecycleInitializer().create(application), observer);
    }

    @Provides
    @AppScope
    public FcmProcessLifecycleObserver providesFcmProcessLifecycleObserver(final FcmBGReportManager fcmBgReportManager) {
        // The observer is built over the FCM background-report manager above, so process lifecycle
        // events reach that manager.
        return new FcmProcessLifecycleObserver(fcmBgReportManager);
    }

    @Provides
    @AppScope
    public FeedbackPromptManager providesFeedbackPromptManager() {
        return new FeedbackPromptManager();
    }

    @Provides
    @AppScope
    public FeedbackSubmitter providesFeedbackSubmitter(Context context) {
        // Feedback is submitted through FeedbackSubmitterImpl over the context.
        return new FeedbackSubmitter.FeedbackSubmitterImpl(context);
    }

    @Provides
    @AppScope
    public FirebaseAnalyticsManager providesFirebaseAnalyticsManager(ConsentManager consentManager) {
        // Firebase Analytics is set up with the consent manager.
        return new FirebaseAnalyticsManagerImpl(consentManager);
    }

    @Provides
    @AppScope
    public FirebaseRemoteConfig providesFirebaseRemoteConfig() {
        // FirebaseRemoteConfig.getInstance() returns the instance for the default Firebase app;
        // providesFirebaseRemoteConfigManager wraps it.
        return FirebaseRemoteConfig.getInstance();
    }

    @Provides
    @AppScope
    public FirebaseRemoteConfigManager providesFirebaseRemoteConfigManager(final FirebaseRemoteConfig firebaseRemoteConfig) {
        return new FirebaseRemoteConfigManagerImpl(firebaseRemoteConfig);
    }

    @Provides
    @AppScope
    public FontManager providesFontManager(final Context context) {
        // R.bool.O2FontManager_enableFonts is passed as a resource id, not as a resolved boolean.
        FontManager fontManager = new FontManager(context.getResources(), R.bool.O2FontManager_enableFonts);
        // Fonts are installed before the manager is returned, so anyone who receives it,
        // ServiceRegistry included, gets a manager with fonts already registered.
        Fonts.installFonts(fontManager);
        return fontManager;
    }

    @Provides
    @AppScope
    public ForegroundServiceManager providesForegroundServiceManager(final ForegroundServiceManagerImpl foregroundServiceManagerImpl) {
        // The scoped impl below answers the interface, so both bindings share one manager.
        return foregroundServiceManagerImpl;
    }

    @Provides
    @AppScope
    public ForegroundServiceManagerImpl providesForegroundServiceManagerImpl(final Context context) {
        return new ForegroundServiceManagerImpl(context);
    }

    @Provides
    @AppScope
    public FusedLocationReport providesFusedLocationReport(FusedLocationProvider provider,
            PermissionsChecker permissionsChecker) {
        // Clock.getInstance() is called directly rather than injected; it is the same accessor
        // providesClock uses.
        return new FusedLocationReport(provider, Clock.getInstance(), permissionsChecker);
    }

    @Provides
    @AppScope
    public GitCommitDataSource providesGitCommitDataSource() {
        // A lambda returning one fixed string literal; every call returns the same value and
        // nothing is read at run time.
        return () -> "37260ea689";
    }

    @Provides
    @AppScope
    public GlobalAnalyticEventDetector providesGlobalAnalytics(AppVisibilityMonitor appVisibilityMonitor,
            BGReportManager bgReportManager,
            AppVersionManager appVersionManager,
            Context context) {
        // The analytics detector gets visibility, background reports, app version and context, in
        // declaration order.
        return new GlobalAnalyticEventDetector(appVisibilityMonitor,
                bgReportManager,
                appVersionManager,
                context);
    }

    @Provides
    @AppScope
    public GoogleAdvertisingIdPref providesGoogleAdvertisingIdPref(GoogleAdvertisingIdQuery googleAdvertisingIdQuery) {
        // The advertising-id pref wraps the query object below, and AdsManagerLoader receives it.
        return new GoogleAdvertisingIdPref(googleAdvertisingIdQuery);
    }

    @Provides
    @AppScope
    public GoogleAdvertisingIdQuery providesGoogleAdvertisingIdQuery(Context context) {
        return new GoogleAdvertisingIdQueryImpl(context);
    }

    @Provides
    @AppScope
    public GoogleSignInProvider providesGoogleSignInProvider(CredentialManager credentialManager) {
        // GoogleSignInProvider is built on the CredentialManager and later answers two bindings:
        // SocialSignInProvider and SocialSignInProviderLifecycle.
        return new GoogleSignInProvider(credentialManager);
    }

    @Provides
    @AppScope
    VideoTestHarness providesHarness(final VideoConfigProvider videoConfigProvider) {
        // VideoTestHarnessFactory is created and used once here. The harness it makes from the
        // video config is wrapped by VideoTestHarnessImpl, which the video report, result,
        // autoplay and error objects share.
        return new VideoTestHarnessImpl(
                new VideoTestHarnessFactory().create(videoConfigProvider));
    }

    @Provides
    @AppScope
    public HomeScreenManager providesHomeScreenManager(final SettingsDb settingsDb,
            final InstallReferrerManager installReferrerManager) {
        // The home screen manager reads settings and the install referrer.
        return new HomeScreenManagerImpl(settingsDb, installReferrerManager);
    }

    @Provides
    @AppScope
    IASplashManager providesIASplashManager(final FeedbackPromptManager feedbackPromptManager,
            final SettingsDb settingsDb,
            final OnBoardingSettings onBoardingSettings) {
        // The splash manager uses the feedback prompt manager, settings and onboarding settings,
        // in that order.
        return new IASplashManagerImpl(feedbackPromptManager, settingsDb, onBoardingSettings);
    }

    @Provides
    @AppScope
    public IHandler providesIHandler() {
        // The Handler is bound to the main Looper, so anything IHandlerImpl posts runs on the main
        // thread. AppConfigurationHandler, FcmBGReportManagerImpl and ProcessLaunchTypeDetector
        // share it.
        return new IHandlerImpl(new Handler(Looper.getMainLooper()));
    }

    @Provides
    @AppScope
    IdleMonitor providesIdleMonitor(Context context) {
        // IdleMonitorFactory is created for one call and then dropped; the monitor it returns goes
        // to SafeTimerManager.
        return new IdleMonitorFactory(context).create();
    }

    @Provides
    @AppScope
    public ImsManagerReportFactory providesImsManagerReportFactory(final Context context,
            final ImsMmTelRegistrationInfoMonitor registrationInfoMonitor,
            final ImsRcsRegistrationInfoMonitor imsRcsRegistrationInfoMonitor) {

        // A new ImsManagerCompatImpl is created inline as the second argument.
        return new ImsManagerReportFactory(context, new ImsManagerCompatImpl(),
                registrationInfoMonitor, imsRcsRegistrationInfoMonitor);
    }

    @Provides
    @AppScope
    ImsMmTelRegistrationInfoMonitor providesImsMmTelRegistrationInfoMonitor(final Context context,
            final PermissionsChecker permissionsChecker) {
        // The MMTEL registration monitor is built from the context and the permission checker.
        return new ImsMmTelRegistrationInfoMonitorImpl(context, permissionsChecker);
    }

    @Provides
    @AppScope
    ImsRcsRegistrationInfoMonitor providesImsRcsRegistrationInfoMonitor(final Context context,
            final PermissionsChecker permissionsChecker) {
        // The RCS registration monitor is built from the context and the permission checker.
        return new ImsRcsRegistrationInfoMonitorImpl(context, permissionsChecker);
    }

    @Provides
    @AppScope
    InAppReviewManager providesInAppReviewManager() {
        return new InAppReviewManagerImpl();
    }

    @Provides
    public InProgressReportFactory providesInProgressReportFactory(@SerialBackgroundWorkerExecutor final Executor bgExecutor,
            final ActiveReportFactory activeReportFactory,
            final ReportPipeline reportPipeline) {
        // Unscoped: each report builder factory that asks gets its own InProgressReportFactory
        // over the serial background executor, the active-report factory and the pipeline.
        return new InProgressReportFactory(bgExecutor, activeReportFactory, reportPipeline);
    }

    @Provides
    @AppScope
    public InputTextConfirmationPromptManager providesInputTextConfirmationPromptManager() {
        return new InputTextConfirmationPromptManager();
    }

    @AppScope
    @Provides
    InstallReferrerClient providesInstallReferrerClient(final Context context) {
        // build() only creates the referrer client; it does not start a connection.
        return InstallReferrerClient.newBuilder(context).build();
    }

    @AppScope
    @Provides
    InstallReferrerManager providesInstallReferrerManager(final InstallReferrerClient installReferrerClient,
            final SettingsDb settingsDb,
            final AppVisibilityDetector appVisibilityDetector) {
        // The scoped client is handed on with settings and visibility, in declaration order.
        return new InstallReferrerManagerImpl(installReferrerClient, settingsDb, appVisibilityDetector);
    }

    @AppScope
    @Provides
    protected IntentFactory providesIntentFactory(final Context context) {
        // One IntentFactory per scope; providePermissionRequester builds its own rather than using
        // this one.
        return new IntentFactory(context);
    }

    @Provides
    @AppScope
    public InteractorImpl providesInteractorImpl(final Navigator navigator,
            final VpnController vpnController,
            final VpnConnectionManager vpnConnectionManager,
            final ResultsDataSource resultsDataSource,
            final VideoPrefsManager videoPrefsManager,
            final TabSelectionStateObservable tabSelectionStateObservable,
            final SpeedTestCompletionDataSource speedTestCompletionDataSource,
            final SideMenuRequestDataSource sideMenuRequestDataSource,
            final ConsentManager consentManager,
            final HomeScreenManager homeScreenManager,
            final SignInSuccessActionRepository signInSuccessActionRepository) {
        // InteractorImpl takes eleven collaborators in declaration order.
        // providesMainViewInteractor and providesNavInteractor expose this one object under two
        // interfaces.
        return new InteractorImpl(navigator, vpnController, vpnConnectionManager, resultsDataSource,
                videoPrefsManager, tabSelectionStateObservable, speedTestCompletionDataSource, sideMenuRequestDataSource, consentManager, homeScreenManager, signInSuccessActionRepository);
    }

    @Provides
    @AppScope
    public MainView.Interactor providesMainViewInteractor(final InteractorImpl interactorImpl) {
        // The same InteractorImpl as the NavInteractor binding.
        return interactorImpl;
    }

    @Provides
    @AppScope
    public NavInteractor providesNavInteractor(final InteractorImpl interactorImpl) {
        // The same InteractorImpl as the MainView.Interactor binding.
        return interactorImpl;
    }

    @AppScope
    @BaseIspSource
    @Provides
    IspManager providesIspManagerImpl(final ConnectivityChangeCoordinator connectivityChangeCoordinator,
            final ConfigurationHandler configurationHandler) {
        // Tagged @BaseIspSource. ISP info comes from the connectivity coordinator and the config
        // handler.
        return new IspManagerImpl(connectivityChangeCoordinator, configurationHandler);
    }

    @Provides
    @AppScope
    IspInfo.Provider providesIspInfo(@AppIspSource final IspManager ispManager) {
        // The method reference calls ispManager.ispInfo() on each provide(), so callers get the
        // current value rather than one captured here.
        return ispManager::ispInfo;
    }

    @Provides
    @AppScope
    KeyguardManager providesKeyguardManager(final Context context) {
        // Fetched from the application context explicitly, although the injected Context is
        // already the application context.
        return (KeyguardManager) context.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
    }

    @Provides
    @AppScope
    KeyguardManagerReportFactory providesKeyguardManagerReportFactory(final KeyguardManager keyguardManager,
            final DeviceLockedStatusTimestamp deviceLockedStatusTimestamp) {
        // The keyguard report combines the system KeyguardManager with lock timestamps from the
        // broadcast receiver.
        return new KeyguardManagerReportFactory(keyguardManager, deviceLockedStatusTimestamp);
    }

    @Provides
    @AppScope
    LLEducationalDialogPolicy providesLLEducationalDialogPolicy(final Context context,
            final FeedbackPromptManager feedbackPromptManager,
            final SettingsDb settingsDb,
            final OnBoardingSettings onBoardingSettings) {
        // The educational dialog policy gets the context, feedback prompts, settings and
        // onboarding settings, in that order.
        return new LLEducationalDialogPolicyImpl(context, feedbackPromptManager, settingsDb, onBoardingSettings);
    }

    @Provides
    protected LaunchActivityRouter providesLaunchActivityRouter() {
        // Unscoped and input-free: a new router per request.
        return new LaunchActivityRouter();
    }

    @Provides
    @AppScope
    LegacyDeviceIdDataSource providesLegacyDeviceIdDataSource(final Context context) {
        // Legacy device ids are read through the context.
        return new LegacyDeviceIdDataSource(context);
    }

    @Provides
    @AppScope
    LegacyNetworkDataSource providesLegacyNetworkDataSource(final Context context,
            final ConnectivityChangeCoordinator connectivityChangeCoordinator) {
        // Legacy network data follows the shared connectivity coordinator.
        return new LegacyNetworkDataSource(context, connectivityChangeCoordinator);
    }

    @Provides
    @AppScope
    LocalBroadcastManager providesLocalBroadcastManager(Context context) {
        // LocalBroadcastManager.getInstance on the application context;
        // ConfigMessageBroadcastReceiver receives it.
        return LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    @Provides
    @AppScope
    LocationMonitor providesLocationMonitor(final Context context,
            final PermissionsChecker permissionsChecker) {
        // Location changes are monitored with the context and permission checks;
        // BGReportTriggerManager uses this monitor.
        return new LocationMonitor(context, permissionsChecker);
    }

    @Provides
    @AppScope
    public LocationReport providesLocationReport(final Context context,
            final FusedLocationReport fusedLocationReport,
            final PermissionsChecker permissionsChecker) {
        // The LocationManager system service is cast and combined with the fused-location report
        // and permission checks.
        return new LocationReport((LocationManager) context.getSystemService(Context
                .LOCATION_SERVICE), fusedLocationReport, permissionsChecker);
    }

    @AppScope
    @Provides
    LocationUpdatePolicy providesLocationUpdatePolicy(CurrentLocationManager currentLocationManager) {
        // The update policy follows the scoped CurrentLocationManager.
        return new LocationUpdatePolicy(currentLocationManager);
    }

    @Provides
    @AppScope
    public LockoutPromptManager providesLockoutPromptManager(final Context context) {
        // Lockout prompts take the context's Resources.
        return new LockoutPromptManager((context.getResources()));
    }

    @Provides
    @AppScope
    LoggingInitializer providesLoggingInitializer(final Set<O2DevMetricsLogger> devMetricsLoggers) {
        // Gets the Set of O2DevMetricsLogger that the graph assembles, with false as the first
        // argument.
        return new LoggingInitializer(false, devMetricsLoggers);
    }

    @Provides
    @AppScope
    public ManufacturerReport providesManufacturerReport(final SamsungConnectivityListener samsungConnectivityListener) {
        // The manufacturer report wraps the SamsungConnectivityListener from
        // providesSamsungConnectivityListener.
        return new ManufacturerReport(samsungConnectivityListener);
    }

    @Provides
    @AppScope
    MemoryInfoReport.Factory providesMemoryInfoReport_Factory(final Context context) {
        // The memory-info factory takes the context; ActivityManagerReport.Factory is built on it.
        return new MemoryInfoReport.Factory(context);
    }

    @Provides
    @MainThreadExecutor
    @AppScope
    public Executor providesMainThreadExecutor() {
        // Main-thread executor used by the qualified bindings: BGReportManager,
        // CurrentLocationManager, TraceRouteManagerImpl and both report builder factories.
        return O2Executors.mainThreadExecutor();
    }

    @Provides
    @AppScope
    NativeAdPolicy providesNativeAdPolicy(final NativeAdPolicyImpl nativeAdPolicyImpl) {
        // The scoped NativeAdPolicyImpl answers NativeAdPolicy, so the policy and its EventAdapter
        // work on one object.
        return nativeAdPolicyImpl;
    }

    @Provides
    @AppScope
    NativeAdPolicyImpl providesNativeAdPolicyImpl(final DisplayMetrics displayMetrics,
            final SessionManager sessionManager) {
        // The policy reads display metrics and the session manager.
        return new NativeAdPolicyImpl(displayMetrics, sessionManager);
    }

    @Provides
    @AppScope
    NativeAdPolicyImpl.EventAdapter providesNativeAdPolicyImpl_EventAdapter(final NativeAdPolicyImpl nativeAdPolicy) {
        // The adapter wraps the same scoped policy instance that NativeAdPolicy returns.
        return new NativeAdPolicyImpl.EventAdapter(nativeAdPolicy);
    }

    @Provides
    @AppScope
    public NativeLibraryLoader providesNativeLibraryLoader(final Context context,
            final SettingsDb settingsDb) {
        // The native library loader checks settings; the handler, server manager, trace route and
        // report initializers depend on it.
        return new NativeLibraryLoaderImpl(context, settingsDb);
    }

    @Provides
    @AppScope
    BGReportJobScheduler.BGReportJobInfo providesNetworkBGReportJobInfo() {
        // CONNECT is a shared constant object, and setServiceName changes it in place, so every
        // reader of BGReportJobInfo.CONNECT sees this service name.
        BGReportJobScheduler.BGReportJobInfo networkBGReportJobInfo = BGReportJobScheduler.BGReportJobInfo.CONNECT;
        networkBGReportJobInfo.setServiceName("com.dranenor.speedtestengine.reporting.bgreports.NetworkConnectJobService");
        return networkBGReportJobInfo;
    }

    @Provides
    @AppScope
    public NetworkScores providesNetworkScores(ContextualIndicatorsConfigProvider contextualIndicatorsConfigProvider) {
        // NetworkScores is built on the contextual-indicators config provider; the indicator
        // adapter and DFP helper read it.
        return new NetworkScoresImpl(contextualIndicatorsConfigProvider);
    }

    @Provides
    @AppScope
    public NonceHelper providesNonceHelper(UserApiProvider userApiProvider,
            DeviceReport.Factory deviceReportFactory,
            FcmTokenManager fcmTokenManager,
            DispatcherProvider dispatcherProvider) {
        // The nonce helper gets the user API, device reports, the FCM token and dispatchers, in
        // declaration order.
        return new NonceHelperImpl(userApiProvider, deviceReportFactory, fcmTokenManager, dispatcherProvider);
    }

    @Provides
    @AppScope
    public NotificationAnalytics providesNotificationAnalytics() {
        return new NotificationAnalyticsImpl();
    }

    @AppScope
    @Provides
    public NotificationPermissionManager providesNotificationPermissionManager(final NotificationPermissionManagerImpl notificationPermissionManagerImpl) {
        // The scoped impl answers NotificationPermissionManager;
        // NotificationPermissionManagerLifeCycle returns the same object.
        return notificationPermissionManagerImpl;
    }

    @AppScope
    @Provides
    public NotificationPermissionManagerImpl providesNotificationPermissionManagerImpl(final Context context,
            final SpeedTestHandler speedTestHandler,
            final PermissionsChecker permissionsChecker,
            final AppVisibilityMonitor appVisibilityMonitor,
            final NotificationAnalytics notificationAnalytics,
            final PermissionsAccounting permissionsAccounting,
            final PermissionRequestManager permissionRequestManager,
            final PermissionsUtils permissionsUtils,
            final ResultsManager resultsManager) {
        // The notification permission manager gets nine collaborators in declaration order, from
        // the context to the results manager.
        return new NotificationPermissionManagerImpl(context,
                speedTestHandler,
                permissionsChecker,
                appVisibilityMonitor,
                notificationAnalytics,
                permissionsAccounting,
                permissionRequestManager,
                permissionsUtils,
                resultsManager);
    }

    @AppScope
    @Provides
    public NotificationPermissionManagerLifeCycle providesNotificationPermissionManagerLifeCycle(final NotificationPermissionManagerImpl notificationPermissionManagerImpl) {
        // The same impl as NotificationPermissionManager, exposed for lifecycle calls.
        return notificationPermissionManagerImpl;
    }

    @Provides
    @AppScope
    CrashlyticsDevMetricsLogger providesO2DevMetricsLogger() {
        final CrashlyticsDevMetricsLogger firebaseDevMetricsLogger = new CrashlyticsDevMetricsLogger();
        // setEnabled(false) runs before the logger leaves this method, so every holder starts with
        // a disabled logger.
        firebaseDevMetricsLogger.setEnabled(false);
        return firebaseDevMetricsLogger;
    }

    @Provides
    O2Provider<Geocoder> providesO2GeocoderProvider(final Provider geocoderProvider) {
        // The lambda calls geocoderProvider.get() on each get() and casts the result to Geocoder;
        // nothing is fetched until then.
        return () -> (Geocoder) geocoderProvider.get();
    }

    @Provides
    @AppScope
    public OidcAuthProvider providesOidcAuthProvider(DataStoreManager dataStoreManager) {
        // OIDC auth for Amplify is answered from the DataStoreManager.
        return new OidcAuthProviderImpl(dataStoreManager);
    }

    @Provides
    @AppScope
    public OnBoardingFlowManager provideOnBoardingFlowManager(final ConsentManager consentManager,
            final OnBoardingStatePublisher onBoardingStatePublisher,
            final PermissionRequestManager permissionRequestManager,
            final PermissionsUtils permissionsUtils,
            final PermissionsChecker permissionsChecker,
            final BGReportManagerUserPrefs bgReportManagerUserPrefs,
            final ReactiveConfigManager reactiveConfigManager,
            final OnBoardingSettings onBoardingSettings) {
        // Page rules in this order: foreground location, phone, background. Only the phone rule
        // needs the permissions checker, and the background rule takes no inputs.
        final List<PermissionPromptRule> permissionPromptRules =
                Arrays.<PermissionPromptRule>asList(
                        new PermissionPromptRuleForegroundLocation(onBoardingSettings),
                        new PermissionPromptRulePhone(permissionsChecker, onBoardingSettings),
                        new PermissionPromptRuleBackground());

        // Four rules, listed V28, V29, V30, V31, each given the same permissionPromptRules list.
        // V29 takes that list before the consent manager and the others after it, so keep each
        // constructor's own order when editing.
        final List<OnBoardingPromptRule> onBoardingRules = Arrays.asList(
                new OnBoardingPromptRuleV28(permissionsUtils, permissionsChecker, onBoardingSettings, consentManager, permissionPromptRules),
                new OnBoardingPromptRuleV29(permissionsUtils, permissionsChecker, onBoardingSettings, permissionPromptRules, consentManager),
                new OnBoardingPromptRuleV30(permissionsUtils, permissionsChecker, onBoardingSettings, consentManager, permissionPromptRules),
                new OnBoardingPromptRuleV31(permissionsUtils, permissionsChecker, onBoardingSettings, consentManager, permissionPromptRules)
        );

        // The flow manager gets the rule list first, then consent, the state publisher, request
        // manager, checker, background-report prefs, reactive config and onboarding settings.
        return new OnBoardingFlowManagerImpl(
                onBoardingRules, consentManager,
                onBoardingStatePublisher,
                permissionRequestManager,
                permissionsChecker,
                bgReportManagerUserPrefs,
                reactiveConfigManager, onBoardingSettings);
    }

    @Provides
    @AppScope
    public OnBoardingSettings provideOnBoardingSettings(final SettingsDb settingsDb,
            final LegacyOnboardingRepository legacyOnboardingRepository) {
        // Onboarding settings are stored in SettingsDb, with the legacy onboarding repository
        // alongside.
        return new OnBoardingSettingsImpl(settingsDb, legacyOnboardingRepository);
    }

    @Provides
    @AppScope
    public OnBoardingStatePublisher provideOnBoardingStatePublisher() {
        // Input-free publisher; the onboarding flow manager pushes state through this scoped
        // instance.
        return new OnBoardingStatePublisherImpl();
    }

    @Provides
    @AppScope
    public OneTimePromptManager providesOneTimePromptManager(Context context) {
        // One-time prompt state is kept in SharedPreferences through
        // OneTimePromptDatastoreSharedPrefs.
        return new OneTimePromptManagerImpl(new OneTimePromptDatastoreSharedPrefs(context));
    }

    @Provides
    @AppScope
    public OneTrustConfig provideOneTrustConfig() {
        // Three fixed strings passed by position. provideConsentManager hands this config to
        // OTSdkWrapperImpl together with the headless SDK.
        return new OneTrustConfig("en", "YOUR_ONETRUST_DOMAIN_ID", "cdn.cookielaw.org");
    }

    @Provides
    @AppScope
    public OtpForLocationPermissionPolicy providesOtpForLocationPermissionPolicy(final PermissionsAccounting permissionsAccounting,
            final PermissionsChecker permissionsChecker,
            final PermissionsPolicyStatePublisher permissionsPolicyStatePublisher,
            final PermissionsUtils permissionsUtils) {
        // The OTP location policy reads accounting, permission state and utils, and publishes
        // policy state. It is the second policy that PermissionPolicyManagerImpl combines.
        return new OtpForLocationPermissionPolicy(permissionsAccounting,
                permissionsChecker,
                permissionsPolicyStatePublisher,
                permissionsUtils);
    }

    @Provides
    @AppScope
    public OverrideDispatcher5G providesOverrideDispatcher5G(final Context context) {
        // One OverrideDispatcher5G per scope, shared by the connectivity monitor and, on API 28,
        // the network-type override.
        return new OverrideDispatcher5G(context);
    }

    @Provides
    @AppScope
    public PartialFailedConfigStorage providesPartialFailedConfigStorage(final SettingsDb config) {
        // The storage keeps the partial-failed config in SettingsDb; the report builder config
        // provider and the default config read it.
        return new PartialFailedConfigStorage(config);
    }

    @Provides
    @AppScope
    public PerformanceMonitorWrapper providesPerformanceMonitorWrapper() {
        // Performance monitoring goes through this wrapper; the push monitor and the tap-flow
        // tracker receive it.
        return new PerformanceMonitorWrapperImpl();
    }

    @Provides
    @AppScope
    protected PermissionsAccounting providesPermissionAccounting(final Application application,
            final PermissionsChecker permissionsChecker,
            final SettingsDb settingsDb) {
        // Permission accounting gets the Application, the checker and settings.
        return new PermissionsAccountingImpl(application, permissionsChecker, settingsDb);
    }

    @Provides
    @AppScope
    public PermissionPolicyManager providesPermissionPolicyManager(final PermissionPolicyManagerImpl permissionPolicyManagerImpl) {
        // The scoped PermissionPolicyManagerImpl answers the interface, so
        // PermissionPolicyManagerLifecycle and this binding share one object.
        return permissionPolicyManagerImpl;
    }

    @Provides
    @AppScope
    public PermissionPolicyManagerImpl providesPermissionPolicyManagerImpl(final PermissionRequestManager permissionRequestManager,
            final AutoRevokePolicy autoRevokePolicy,
            final OtpForLocationPermissionPolicy otpForLocationPermissionPolicy,
            final PermissionsPolicyStatePublisher permissionsPolicyStatePublisher,
            final OnBoardingSettings onBoardingSettings) {
        // The impl combines the request manager, both policies, the state publisher and onboarding
        // settings, in declaration order.
        return new PermissionPolicyManagerImpl(permissionRequestManager, autoRevokePolicy, otpForLocationPermissionPolicy, permissionsPolicyStatePublisher, onBoardingSettings);
    }

    @Provides
    @AppScope
    public PermissionPolicyManagerLifecycle providesPermissionPolicyManagerLifecycle(final PermissionPolicyManagerImpl permissionPolicyManagerImpl) {
        // The same impl as PermissionPolicyManager, exposed for lifecycle calls.
        return permissionPolicyManagerImpl;
    }

    @Provides
    @AppScope
    public PermissionPrePromptManager providesPermissionPrePromptManager() {
        // Input-free; the permission view and the composite prompt feed share this scoped
        // pre-prompt manager.
        return new PermissionPrePromptManager();
    }

    @Provides
    @AppScope
    public PermissionRequestManager providesPermissionRequestManager(final PermissionRequestManagerImpl permissionRequestManagerImpl) {
        // The scoped impl answers PermissionRequestManager, so the request binding and its
        // lifecycle binding share one object.
        return permissionRequestManagerImpl;
    }

    @Provides
    @AppScope
    public PermissionRequestManagerImpl providesPermissionRequestManagerImpl(final PermissionsAccounting permissionsAccounting,
            final PermissionsManager permissionsManager,
            final Context context) {
        // The request manager gets accounting, the permissions manager and the context.
        return new PermissionRequestManagerImpl(permissionsAccounting, permissionsManager, context);
    }

    @Provides
    @AppScope
    public PermissionRequestManagerLifecycle providesPermissionRequestManagerLifecycle(final PermissionRequestManagerImpl permissionRequestManagerImpl) {
        // The same impl as PermissionRequestManager, exposed for lifecycle calls.
        return permissionRequestManagerImpl;
    }

    @Provides
    @AppScope
    public PermissionTutorialPolicy providesPermissionTutorialPolicy(final PermissionsChecker permissionsChecker) {
        // The tutorial policy decides from the permission checker alone.
        return new PermissionTutorialPolicyImpl(permissionsChecker);
    }

    @Provides
    @AppScope
    public PermissionUserIntents providesPermissionUserIntents(final PermissionRequestManager permissionRequestManager,
            final PermissionPolicyManager permissionPolicyManager) {
        // User intents send requests to the request manager and the policy manager.
        return new PermissionUserIntentsImpl(permissionRequestManager, permissionPolicyManager);
    }

    @Provides
    @AppScope
    public PermissionView providesPermissionView(final PermissionsPresenter permissionsPresenter,
            final PermissionUserIntents permissionUserIntents,
            final PermissionPrePromptManager permissionPrePromptManager) {
        // The intents are the first constructor argument and the presenter the second, the reverse
        // of the parameter list.
        return new PermissionViewImpl(permissionUserIntents, permissionsPresenter, permissionPrePromptManager);
    }

    @Provides
    @AppScope
    protected PermissionsChecker providesPermissionsChecker(final PermissionsManagerImpl permissionsManagerImpl) {
        // PermissionsManagerImpl answers PermissionsChecker, so checker and manager share one
        // scoped object.
        return permissionsManagerImpl;
    }

    @Provides
    @AppScope
    protected PermissionsDataSource providesPermissionsDataSource(final Context context) {
        // Permission data is kept through the context; PermissionsReminderCounter and
        // PermissionGate read it.
        return new PermissionsDataSourceImpl(context);
    }

    @Provides
    @AppScope
    public PermissionsInteractor providesPermissionsInteractor(final PermissionPolicyManager policyManager,
            final PermissionRequestManager requestManager) {
        // The interactor gets the policy manager and then the request manager.
        return new PermissionsInteractorImpl(policyManager, requestManager);
    }

    @Provides
    @AppScope
    protected PermissionsManager providesPermissionsManager(final PermissionsManagerImpl permissionsManagerImpl) {
        // The same PermissionsManagerImpl as PermissionsChecker.
        return permissionsManagerImpl;
    }

    @Provides
    @AppScope
    protected PermissionsManagerImpl providesPermissionsManagerImpl(final Context context) {
        // The one PermissionsManagerImpl per scope behind both the checker and manager bindings.
        return new PermissionsManagerImpl(context);
    }

    @Provides
    @AppScope
    public PermissionsPolicyStatePublisher providePermissionsPolicyStatePublisher() {
        // Input-free publisher; both permission policies and the policy manager publish through
        // it.
        return new PermissionsPolicyStatePublisherImpl();
    }

    @Provides
    @AppScope
    public PermissionsPresenter providesPermissionsPresenter(final PermissionsInteractor interactor) {
        // The presenter is built around the permissions interactor.
        return new PermissionsPresenterImpl(interactor);
    }

    @Provides
    @AppScope
    public PermissionsReminderCounter providesPermissionsReminder(final PermissionsDataSource permissionsDataSource, PermissionsChecker permissionsChecker) {
        // The reminder counter reads the permission data source and the checker.
        return new PermissionsReminderCounter(permissionsDataSource, permissionsChecker);
    }

    @Provides
    @AppScope
    protected PermissionsStateAnalyticsReporter providesPermissionsStateAnalyticsReporter(final PermissionsChecker permissionsChecker) {
        // State analytics are reported from the permission checker.
        return new PermissionsStateAnalyticsReporter(permissionsChecker);
    }

    @AppScope
    @Provides
    public PermissionsUtils providesPermissionsUtils() {
        // Input-free utils shared by the permission policies and the onboarding rules.
        return new PermissionsUtilsImpl();
    }

    @Provides
    @AppScope
    public PersonalBestAnalytics providesPersonalBestAnalytics(final PersonalBestAnalyticsImpl personalBestAnalyticsImpl) {
        // The scoped PersonalBestAnalyticsImpl answers PersonalBestAnalytics;
        // PersonalBestMetricProvider returns the same object.
        return personalBestAnalyticsImpl;
    }

    @Provides
    @AppScope
    public PersonalBestAnalyticsImpl providesPersonalBestAnalyticsImpl(final PersonalBestResultManager personalBestResultManager) {
        // Built on the personal-best result manager.
        return new PersonalBestAnalyticsImpl(personalBestResultManager);
    }

    @Provides
    @AppScope
    public PersonalBestRLAdapter providesPersonalBestRLAdapter(RenderableLayer<RSApp> renderableLayer,
            UserSuiteEngineListenerRx userSuiteEngineListenerRx,
            FirebaseRemoteConfigManager firebaseRemoteConfigManager,
            CardsDialogManagerDelegate cardsDialogManagerDelegate,
            PersonalBestResultManager personalBestResultManager) {
        // The personal-best adapter gets the renderable layer, suite listener, remote config,
        // dialog delegate and result manager, in declaration order.
        return new PersonalBestRLAdapter(renderableLayer,
                userSuiteEngineListenerRx,
                firebaseRemoteConfigManager,
                cardsDialogManagerDelegate,
                personalBestResultManager);
    }

    @Provides
    @AppScope
    public PersonalBestMetricProvider providesPersonalBestMetricProvider(final PersonalBestAnalyticsImpl personalBestAnalyticsImpl) {
        // The same analytics impl as PersonalBestAnalytics; SpeedTestHandlerMetricsImpl reads
        // personal-best metrics from it.
        return personalBestAnalyticsImpl;
    }

    @Provides
    @AppScope
    public PersonalBestResultManager providesPersonalBestResultManager(DataStoreManager dataStoreManager,
            ResultsManager resultsManager,
            ConnectivityMonitor connectivityMonitor,
            AmplifyHubPublisher amplifyHubPublisher) {
        // The result manager combines the data store, results, connectivity and hub publisher, in
        // declaration order.
        return new PersonalBestResultManagerImpl(dataStoreManager, resultsManager, connectivityMonitor, amplifyHubPublisher);
    }

    @Provides
    @AppScope
    String providesPlatform() {
        // The fixed platform name, bound as a plain String.
        return "android";
    }

    @Provides
    @AppScope
    public PowerReport providesPowerReport(final Context context,
            final BatteryReport batteryReport,
            final AppVisibilityMonitor appVisibilityMonitor) {
        // The PowerManager system service is cast and combined with the battery report and app
        // visibility.
        return new PowerReport((PowerManager) context.getSystemService(Context.POWER_SERVICE), batteryReport, appVisibilityMonitor);
    }

    @Provides
    @AppScope
    PrebidAdsManager providesPrebidAdsManager(final Context context,
            final AdsManager adsManager,
            final ConfigurationHandler configHandler) {
        // Prebid ads are set up over the shared AdsManager and config handler.
        return new PrebidAdsManager(context, adsManager, configHandler);
    }

    @Provides
    @AppScope
    public ProcessLaunchTypeDetector providesProcessLaunchTypeDetector(final IHandler iHandler,
            final AppVisibilityMonitor appVisibilityMonitor) {
        // Launch type is detected from the main-looper handler and app visibility.
        return new ProcessLaunchTypeDetector(iHandler, appVisibilityMonitor);
    }

    @AppScope
    @Provides
    protected PurchaseActivityLifecycleAdapter providesPurchaseActivityLifecycleAdapter() {
        // Created by the static PurchaseActivityLifecycleAdapter.create.
        return PurchaseActivityLifecycleAdapter.create();
    }

    @Provides
    @AppScope
    protected PurchaseDataSource providesPurchaseDataSource(final PurchaseManager purchaseManager,
            final AdsManager adsManager) {
        // Purchase data is read from the purchase manager and the ads manager.
        return new PurchaseDataSourceImpl(purchaseManager, adsManager);
    }

    @Provides
    @AppScope
    public PurchaseManager providesPurchaseManager(final Context context,
            final SharedPreferences sharedPrefs,
            final ConfigurationHandler configurationHandler,
            final PurchaseManagerLoader purchaseManagerLoader,
            final FeedbackPromptManager feedbackPromptManager) {
        // The loader picks and builds the store-specific manager from context, SharedPreferences
        // and config.
        PurchaseManager purchaseManager =
                purchaseManagerLoader.createPurchaseManager(context, sharedPrefs, configurationHandler);
        // Callers of PurchaseManager receive the AppPurchaseManager wrapper, not the loader's
        // object, with the feedback prompt manager attached.
        return new AppPurchaseManager(context, purchaseManager, feedbackPromptManager);
    }

    @AppScope
    @Provides
    PurchaseManagerLoader providesPurchaseManagerLoader() {
        // Input-free loader used only by providesPurchaseManager.
        return new PurchaseManagerLoader();
    }

    @Provides
    @AppScope
    UserPrefs.PurchaseManagerPrefs providesPurchaseManagerPrefs(final PurchaseManager purchaseManager,
            final PurchaseDataSource purchaseDataSource) {
        // Purchase prefs read from both the wrapped purchase manager and the purchase data source.
        return new UserPrefs.PurchaseManagerPrefs(purchaseManager, purchaseDataSource);
    }

    @AppScope
    @Provides
    public PurchaseTokenReportShimInitializer providesPurchaseTokenReportShimInitializer() {
        // Input-free initializer.
        return new PurchaseTokenReportShimInitializer();
    }

    @Provides
    @AppScope
    public PurchaseTokensReportManager providesPurchaseTokensManager(final AppDatabase appDatabase) {
        // Purchase tokens are stored in the AppDatabase.
        return new PurchaseTokenReportManagerImpl(appDatabase);
    }

    @Provides
    @AppScope
    public RatingsAnalyticsEvents providesRatingsAnalytics() {
        // Ratings events are tracked by RatingsAnalyticsTracker.
        return new RatingsAnalyticsTracker();
    }

    @Provides
    @AppScope
    RatingsFlowManager providesRatingsFlowManager(final Context context,
            final FeedbackPromptManager feedbackPromptManager,
            final UserConfirmationPromptManager userConfirmationPromptManager,
            final ChoicesConfirmationPromptManager choicesConfirmationPromptManager,
            final InputTextConfirmationPromptManager inputTextConfirmationPromptManager,
            final RatingsAnalyticsEvents ratingsAnalytics,
            final FeedbackSubmitter feedbackSubmitter) {
        // The ratings flow gets the context, four prompt managers, analytics and the feedback
        // submitter, in declaration order.
        return new RatingsFlowManagerImpl(context, feedbackPromptManager, userConfirmationPromptManager,
                choicesConfirmationPromptManager, inputTextConfirmationPromptManager, ratingsAnalytics, feedbackSubmitter);
    }

    @Provides
    @AppScope
    public UserConfirmationPromptManager providesRatingsUserConfirmationPromptManager() {
        return new UserConfirmationPromptManager();
    }

    @Provides
    @AppScope
    ReactiveConfigManager providesReactiveConfigManager(final ConfigurationProvider configurationProvider,
            final ConfigurationProvider.ConfigRefetchSentinel configRefetchSentinel) {
        // Reactive config combines the configuration provider with the shared refetch sentinel;
        // the onboarding flow manager receives it.
        return new ReactiveConfigManagerImpl(configurationProvider, configRefetchSentinel);
    }

    @Provides
    @AppScope
    public RemovableUserPromptFeed providesRemovableUserPromptFeed() {
        // Input-free feed; the composite lists it as videoTestDisclaimerPromptManager.
        return new RemovableUserPromptFeed();
    }

    @Provides
    @AppScope
    public ReportBuilderConfigProvider providesReportBuilderConfigProvider(final ConfigurationProvider configurationProvider,
            final PartialFailedConfigStorage partialFailedConfigStorage) {
        // Joins the live configuration with the stored partial-failed config. The async report
        // factory, the orientation builders and both report builder factories read config through
        // it.
        return new ReportBuilderConfigProvider(configurationProvider, partialFailedConfigStorage);
    }

    @Provides
    @AppScope
    public ReportBuilderFactory providesReportBuilderFactory(final Context context,
            @MainThreadExecutor final Executor mainThreadExecutor,
            @SerialBackgroundWorkerExecutor ExecutorService bgExecutor,
            final SettingsDb settingsDb,
            final ReportVpnInfo reportVpnInfo,
            final InProgressReportFactory inProgressReportFactory,
            final LegacyNetworkDataSource legacyNetworkDataSource,
            final CurrentLocationManager.BackgroundLocationRefresher backgroundLocationRefresher,
            final SpeedTestSimListener speedTestSimListener,
            final SignalStrengthMonitor signalStrengthMonitor,
            final EnvironmentReport environmentReport,
            final AppReport.Factory appReportFactory,
            final PowerReport powerReport,
            final LocationReport locationReport,
            final AsyncDataReportFactory asyncDataReportFactory,
            final ManufacturerReport manufacturerReport,
            final ReportManagerPolicy reportManagerPolicy,
            final PermissionsManager permissionsManager,
            final PermissionsChecker permissionsChecker,
            final TelephonyManagerReportFactory telephonyManagerReportFactory,
            final SubscriptionManagerReportFactory subscriptionManagerReportFactory,
            final ImsManagerReportFactory imsManagerReportFactory,
            final DeviceReport.Factory deviceReportFactory,
            final KeyguardManagerReportFactory keyguardManagerReportFactory,
            final ActivityManagerReport.Factory activityManagerReport_factory,
            final ReportLogger reportLogger,
            final ImsMmTelRegistrationInfoMonitor imsMmTelRegistrationInfoMonitor,
            final ImsRcsRegistrationInfoMonitor imsRcsRegistrationInfoMonitor,
            final ServiceStateMonitor serviceStateMonitor,
            final ActiveSubscriptionMonitor activeSubscriptionMonitor,
            final DeviceIdManager deviceIdManager,
            final TelephonyDisplayInfoMonitor telephonyDisplayInfoMonitor,
            final IspInfo.RxSingleProvider ispInfoSingleProvider,
            final ServiceStateReportFactory serviceStateReportFactory,
            final ConsumerReportBuilderDelegate consumerReportBuilderDelegate,
            final ReportBuilderConfigProvider reportBuilderConfigProvider) {

        // The ReportManagerPolicy parameter is used only here: it becomes a dispatching upload
        // listener tied to the main-thread executor.
        final LegacyReportUploadListener reportUploadListener =
                ReportManagerPolicy.createDispatchingListener(mainThreadExecutor, reportManagerPolicy);

        // The listener built above goes thirteenth, between appReportFactory and powerReport. The
        // two IMS monitors move after telephonyDisplayInfoMonitor, unlike in the parameter list.
        return new ReportBuilderFactory(context,
                mainThreadExecutor,
                bgExecutor,
                settingsDb,
                reportVpnInfo,
                inProgressReportFactory,
                legacyNetworkDataSource,
                backgroundLocationRefresher,
                speedTestSimListener,
                signalStrengthMonitor,
                environmentReport,
                appReportFactory,
                reportUploadListener,
                powerReport,
                locationReport,
                asyncDataReportFactory,
                manufacturerReport,
                permissionsManager,
                permissionsChecker,
                telephonyManagerReportFactory,
                subscriptionManagerReportFactory,
                imsManagerReportFactory,
                deviceReportFactory,
                keyguardManagerReportFactory,
                activityManagerReport_factory,
                reportLogger,
                serviceStateMonitor,
                activeSubscriptionMonitor,
                deviceIdManager,
                telephonyDisplayInfoMonitor,
                imsMmTelRegistrationInfoMonitor,
                imsRcsRegistrationInfoMonitor,
                ispInfoSingleProvider,
                serviceStateReportFactory,
                consumerReportBuilderDelegate,
                reportBuilderConfigProvider);
    }

    @Provides
    @AppScope
    public ReportBuilderFactoryWithSuite providesReportBuilderFactoryWithSuite(final Context context,
            @MainThreadExecutor final Executor mainThreadExecutor,
            @SerialBackgroundWorkerExecutor ExecutorService bgExecutor,
            final SettingsDb settingsDb,
            final ReportVpnInfo reportVpnInfo,
            final InProgressReportFactory inProgressReportFactory,
            final LegacyNetworkDataSource legacyNetworkDataSource,
            final CurrentLocationManager.BackgroundLocationRefresher backgroundLocationRefresher,
            final SpeedTestSimListener speedTestSimListener,
            final SignalStrengthMonitor signalStrengthMonitor,
            final TraceRouteReportBuilder traceRouteReportBuilder,
            final EnvironmentReport environmentReport,
            final AppReport.Factory appReportFactory,
            final ServerManager serverManager,
            final PowerReport powerReport,
            final LocationReport locationReport,
            final AsyncDataReportFactory asyncDataReportFactory,
            final ManufacturerReport manufacturerReport,
            final ReportManagerPolicy reportManagerPolicy,
            final PermissionsManager permissionsManager,
            final PermissionsChecker permissionsChecker,
            final TelephonyManagerReportFactory telephonyManagerReportFactory,
            final SubscriptionManagerReportFactory subscriptionManagerReportFactory,
            final ImsManagerReportFactory imsManagerReportFactory,
            final DeviceReport.Factory deviceReportFactory,
            final KeyguardManagerReportFactory keyguardManagerReportFactory,
            final TransferStageReport.Factory transferStageReport_factory,
            final ActivityManagerReport.Factory activityManagerReport_factory,
            final ReportLogger reportLogger,
            final ServiceStateMonitor serviceStateMonitor,
            final ActiveSubscriptionMonitor activeSubscriptionMonitor,
            final DeviceIdManager deviceIdManager,
            final TelephonyDisplayInfoMonitor telephonyDisplayInfoMonitor,
            final ImsMmTelRegistrationInfoMonitor imsMmTelRegistrationInfoMonitor,
            final ImsRcsRegistrationInfoMonitor imsRcsRegistrationInfoMonitor,
            final IspInfo.RxSingleProvider ispInfoSingleProvider,
            final ServiceStateReportFactory serviceStateReportFactory,
            final ConsumerReportBuilderDelegate consumerReportBuilderDelegate,
            final ReportBuilderConfigProvider reportBuilderConfigProvider) {

        // As in providesReportBuilderFactory, the policy becomes a main-thread dispatching upload
        // listener and is not passed on itself.
        final LegacyReportUploadListener reportUploadListener =
                ReportManagerPolicy.createDispatchingListener(mainThreadExecutor, reportManagerPolicy);

        // The listener goes between appReportFactory and serverManager; otherwise the call follows
        // the parameter order.
        return new ReportBuilderFactoryWithSuite(context,
                mainThreadExecutor,
                bgExecutor,
                settingsDb,
                reportVpnInfo,
                inProgressReportFactory,
                legacyNetworkDataSource,
                backgroundLocationRefresher,
                speedTestSimListener,
                signalStrengthMonitor,
                traceRouteReportBuilder,
                environmentReport,
                appReportFactory,
                reportUploadListener,
                serverManager,
                powerReport,
                locationReport,
                asyncDataReportFactory,
                manufacturerReport,
                permissionsManager,
                permissionsChecker,
                telephonyManagerReportFactory,
                subscriptionManagerReportFactory,
                imsManagerReportFactory,
                deviceReportFactory,
                keyguardManagerReportFactory,
                transferStageReport_factory,
                activityManagerReport_factory,
                reportLogger,
                serviceStateMonitor,
                activeSubscriptionMonitor,
                deviceIdManager,
                telephonyDisplayInfoMonitor,
                imsMmTelRegistrationInfoMonitor,
                imsRcsRegistrationInfoMonitor,
                ispInfoSingleProvider,
                serviceStateReportFactory,
                consumerReportBuilderDelegate,
                reportBuilderConfigProvider);
    }

    @Provides
    @AppScope
    ReportConfigListener providesReportConfigListener(final ReportLogger reportLogger) {
        // The report config listener logs through the shared ReportLogger.
        return new ReportConfigListener(reportLogger);
    }

    @AppScope
    @Provides
    ReportLogger providesReportLogger() {
        // One logger per scope; connectivity, report config and report builder objects write to
        // it.
        return new ReportLogger();
    }

    @Provides
    @AppScope
    public ReportManager providesReportManager(final ReportQueueProcessor reportQueueProcessor,
            final ReportQueue reportQueue,
            final ActiveReportFactory activeReportFactory) {
        // The report manager combines the queue processor, the queue and the active-report
        // factory.
        return new ReportManagerImpl(reportQueueProcessor, reportQueue, activeReportFactory);
    }

    @Provides
    @AppScope
    public ReportManagerPolicy providesReportManagerPolicy(final PartialFailedConfigStorage partialFailedConfigStorage,
            final ReportManager reportManager,
            @SerialBackgroundWorkerExecutor final ExecutorService bgExecutor,
            final ConnectivityChangeCoordinator connectivityChangeCoordinator) {
        // The policy gets the stored partial config, the report manager, the serial background
        // executor and the connectivity coordinator.
        return new ReportManagerPolicy(partialFailedConfigStorage, reportManager, bgExecutor, connectivityChangeCoordinator);
    }

    @Provides
    public ReportManagerPolicy.Initializer providesReportManagerPolicy_Initializer(final ReportManagerPolicy reportManagerPolicy,
            final ConfigurationManager configurationManager,
            final ServerManager serverManager,
            final SpeedTestHandler speedTestHandler,
            final ConnectivityChangeCoordinator connectivityChangeCoordinator,
            final ProcessLaunchTypeDetector processLaunchTypeDetector,
            final NativeLibraryLoader nativeLibraryLoader) {
        // Unscoped: each request builds a new initializer over the scoped policy, config, servers,
        // handler, coordinator, launch detector and native loader.
        return new ReportManagerPolicy.Initializer(reportManagerPolicy,
                configurationManager,
                serverManager,
                speedTestHandler,
                connectivityChangeCoordinator,
                processLaunchTypeDetector,
                nativeLibraryLoader);
    }

    @Provides
    @AppScope
    public ReportPipeline providesReportPipeline(final Context context,
            @SerialBackgroundWorkerExecutor final ExecutorService bgExecutor,
            final ReportManager reportManager) {
        // The pipeline runs on the serial background executor and hands reports to the report
        // manager.
        return new ReportPipeline(context, bgExecutor, reportManager);
    }

    @Provides
    @AppScope
    public ReportQueue providesReportQueue(final PartialFailedConfig partialFailedConfig,
            final DaoAccessor daoAccessor) {
        // The queue gets the loaded partial config and the DaoAccessor.
        return new ReportQueue(partialFailedConfig, daoAccessor);
    }

    @Provides
    @AppScope
    public ReportQueueProcessor providesReportQueueProcessor(final PartialFailedConfig partialFailedConfig,
            final OkHttpClient okHttpClient,
            @SerialBackgroundWorkerExecutor final ExecutorService reportingExecutor,
            final ReportQueue reportQueue,
            final ResultDao resultDao) {
        // The processor uploads with the shared OkHttpClient on the serial background executor,
        // over the same queue and the result DAO.
        return new ReportQueueProcessor(partialFailedConfig, okHttpClient, reportingExecutor, reportQueue, resultDao);
    }

    @Provides
    @AppScope
    ReportVpnInfo providesReportVpnInfo(final VpnStatusProvider vpnStatusProvider,
            final SpeedtestVpnStatusProvider speedtestVpnStatusProvider) {
        // VPN facts come from the device VPN status provider first and the app's own VPN second.
        return new ReportVpnInfoImpl(vpnStatusProvider, speedtestVpnStatusProvider);
    }

    @Provides
    @AppScope
    public ResourceLoader providesResourceLoader(Context context) {
        // Resources are loaded through the context.
        return new ResourceLoaderImpl(context);
    }

    @Provides
    @AppScope
    ResultDao providesResultDao(Context context) {
        // The Kotlin companion's getDatabase(context) supplies the database, and its resultDao is
        // the DAO handed out.
        return ResultDatabase.Companion.getDatabase(context).resultDao();
    }

    @Provides
    @AppScope
    public ResultListModel providesResultListModel() {
        // Input-free result list model.
        return new ResultListModelImpl();
    }

    @Provides
    @AppScope
    public ResultReporter providesResultReporter(final ResultReporterImpl.IntegrationHelper integrationHelper) {
        // The reporter wraps the integration helper below.
        return new ResultReporterImpl(integrationHelper);
    }

    @Provides
    @AppScope
    ResultReporterImpl.IntegrationHelper providesResultReporterImpl_IntegrationHelper(final Context context,
            @SerialBackgroundWorkerExecutor final ExecutorService backgroundExecutor,
            @PoolExecutor final ExecutorService poolExecutorService,
            final SpeedTestHandlerMetrics speedTestHandlerMetrics,
            final ZDBBEvents zdbbEvents,
            final SettingsDb settingsDb,
            final RootedDeviceChecker rootedDeviceChecker,
            final TraceRouteReportBuilder traceRouteReportBuilder,
            final Salter salter,
            final CurrentLocationManager.BackgroundLocationRefresher locationRefresher,
            final SpeedTestSimListener simListener,
            final SignalStrengthMonitor signalStrengthMonitor,
            final LocationReport locationReport,
            final PermissionsChecker permissionsChecker,
            final DeviceReport.Factory deviceReport,
            final O2Provider<Geocoder> geocoderProvider,
            final ReportVpnInfo reportVpnInfo,
            final DeviceIdManager deviceIdManager,
            final ConfigurationProvider configurationProvider,
            final FailedPartialConfigProvider failedPartialConfigProvider,
            final LegacyNetworkDataSource networkDataSource,
            final LegacyDeviceIdDataSource deviceIdDataSource,
            final SpeedTestResultPersistenceHandler speedTestResultPersistenceHandler) {
        // The 23 inputs go through in declaration order. The serial background executor comes
        // before the pool executor, and the Salter sits eighth, after the trace-route builder.
        return new ResultReporterImpl.IntegrationHelper(context,
                backgroundExecutor,
                poolExecutorService,
                speedTestHandlerMetrics,
                zdbbEvents,
                settingsDb,
                rootedDeviceChecker,
                traceRouteReportBuilder,
                salter,
                locationRefresher,
                simListener,
                signalStrengthMonitor,
                locationReport,
                permissionsChecker,
                deviceReport,
                geocoderProvider,
                reportVpnInfo,
                deviceIdManager,
                configurationProvider,
                failedPartialConfigProvider,
                networkDataSource,
                deviceIdDataSource,
                speedTestResultPersistenceHandler);
    }

    @Provides
    @AppScope
    public ResultsDataSource providesResultsDataSource(ResultsRxDbShim resultsRxDbShim,
            ResultDao resultDao,
            SettingsDb settingsDb,
            DeviceType deviceType) {
        // The results data source reads the Rx shim, the result DAO, settings and device type.
        return new ResultsDataSource(resultsRxDbShim,
                resultDao, settingsDb,
                deviceType);
    }

    @Provides
    @AppScope
    public FeedbackPromptManager providesResultsHistoryPromptManager() {
        return new FeedbackPromptManager();
    }

    @Provides
    @AppScope
    public ResultsManager providesResultsManager(ResultsRepository resultsRepository,
            DataStoreManager dataStoreManager,
            ShareResultsIntentFactory shareResultsIntentFactory) {
        // The results manager combines the repository, the data store and share intents.
        return new ResultsManagerImpl(resultsRepository, dataStoreManager, shareResultsIntentFactory);
    }

    @Provides
    @AppScope
    public ResultsMigrator providesResultsMigrator(AccountResultsDataSource accountResultsDataSource,
            ResultsDataSource resultsDataSource,
            DataStoreManager dataStoreManager,
            DeviceType deviceType,
            String nativePlatform) {
        // The migrator moves results between account and local sources, given device type and a
        // platform String.
        return new ResultsMigratorImpl(accountResultsDataSource, resultsDataSource, dataStoreManager, deviceType, nativePlatform);
    }

    @Provides
    @AppScope
    public ResultsRepository providesResultsRepository(AccountResultsDataSource accountResultsDataSource,
            ResultsDataSource resultsDataSource,
            DeviceType deviceType,
            String nativePlatform) {
        // The repository combines account and local results with device type and a platform
        // String; providesSpeedTestResultPersistenceHandler returns it.
        return new ResultsRepositoryImpl(accountResultsDataSource, resultsDataSource, deviceType, nativePlatform);
    }

    @Provides
    @AppScope
    ResultsRxDbShim providesResultsRxDbShim(final RxDBShim rxDBShim) {
        // The scoped RxDBShim answers ResultsRxDbShim.
        return rxDBShim;
    }

    @Provides
    @AppScope
    public RootedDeviceChecker providesRootedDeviceChecker(final Context context) {
        // The root check runs with the context.
        return new RootedDeviceCheckerImpl(context);
    }

    @Provides
    @AppScope
    public Salter providesSalter(final Context context,
            final AppVersionManager appVersionManager) {
        // Reads the ANDROID_ID secure setting directly, independent of the String from
        // providesAndroidId.
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String version = appVersionManager.getAppVersionExtended().getVersion();
        // The version comes first and the Android id second; provideTokenSeed builds its seed the
        // same way.
        return new Salter(version, androidId);
    }

    @Provides
    @AppScope
    protected SamsungConnectivityListener providesSamsungConnectivityListener(final Context context,
            final Clock clock) {
        // The Samsung listener gets the context and the shared clock.
        return new SamsungConnectivityListener(context, clock);
    }

    @Provides
    @AppScope
    RxDBShim providesRxDBShim(SpeedTestDbShim speedTestDbShim) {
        // The Rx shim wraps the speed test DB shim.
        return new RxDBShim(speedTestDbShim);
    }

    @Provides
    @AppScope
    SafeTimerManager providesSafeTimerManager(Clock clock, IdleMonitor idleMonitor) {
        return new SafeTimerManager(clock, idleMonitor, null);
    }

    @AppScope
    @Provides
    SchedulerFactory providesSchedulerFactory() {
        // Input-free scheduler factory.
        return new SchedulerFactoryImpl();
    }

    @Provides
    @AppScope
    public SensorBuilderFactory providesSensorBuilderFactory(final SensorManager sensorManager,
            final SensorListenerManager sensorListenerManager) {
        // The sensor builder factory shares the sensor manager and listener manager with the
        // orientation builders.
        return new SensorBuilderFactory(sensorManager, sensorListenerManager);
    }

    @Provides
    @AppScope
    public SensorListenerManager providesSensorListenerManager(final SafeTimerManager safeTimerManager,
            final SensorManager sensorManager) {
        // The listener manager combines the safe timer manager with the system SensorManager.
        return new SensorListenerManager(safeTimerManager, sensorManager);
    }

    @Provides
    @AppScope
    public SensorManager providesSensorManager(final Context context) {
        // The SENSOR_SERVICE system service cast to SensorManager.
        return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @AppScope
    @SerialBackgroundWorkerExecutor
    @Provides
    public ExecutorService providesSerialBackgroundWorkerExecutorService() {
        // A single worker thread named SBWE-pool-N-thread-1, so tasks run one at a time in
        // submission order and a blocking task delays everything queued behind it.
        return Executors.newSingleThreadExecutor(
                createExecutorThreadFactoryWithPrefix("SBWE"));
    }

    @Provides
    @SerialBackgroundWorkerExecutor
    @AppScope
    public Executor providesSerialBackgroundWorker(@SerialBackgroundWorkerExecutor final ExecutorService serialBackgroundWorkerExecutor) {
        // The same serial executor under the Executor type, so both types share the one thread.
        return serialBackgroundWorkerExecutor;
    }

    @Provides
    @AppScope
    public ServerManager providesServerManager(@PoolExecutor final ExecutorService executor,
            NativeLibraryLoader nativeLibraryLoader,
            SettingsDb settingsDb,
            SpeedTestDbShim dbShim,
            AppScheduler iHandler,
            CurrentLocationManager currentLocationManager) {
        // The server manager works on the pool executor with the native loader, settings, DB shim,
        // scheduler and location.
        return new ServerManager(executor, nativeLibraryLoader, settingsDb, dbShim, iHandler, currentLocationManager);
    }

    @Provides
    @AppScope
    public ServerProvider providesServerProvider(ServerManager serverManager) {
        // ServerManager itself answers ServerProvider.
        return serverManager;
    }

    @Provides
    @AppScope
    public ServerSelectionLogger providesServerSelectionAnalyticsReporter(final SettingsDb db,
            final ServerManager serverManager) {
        // Server selection is logged from settings and the server manager.
        return new ServerSelectionLogger(db, serverManager);
    }

    @Provides
    @AppScope
    public ServiceRegistry providesServiceRegistry(final FontManager fontManager,
            final UserPromptFeed userPromptFeed,
            final BGReportManager bgReportManager,
            final SensorListenerManager sensorListenerManager,
            final ConfigurationManager configurationManager,
            final ConfigurationProvider.ConfigRefetchSentinel configRefetchSentinel,
            final SignificantMotionMonitor significantMotionMonitor,
            final ReportQueueProcessor reportQueueProcessor) {
        // The eight services go through in declaration order. The sentinel is the shared
        // ConfigRefetchSentinelImpl and the prompt feed the composite.
        return new ServiceRegistry(fontManager,
                userPromptFeed,
                bgReportManager,
                sensorListenerManager,
                configurationManager,
                configRefetchSentinel,
                significantMotionMonitor,
                reportQueueProcessor);
    }

    @Provides
    @AppScope
    public ServiceStateMonitor providesServiceStateMonitor(final Context context,
            final CombinedActiveCellNetworkChangeMonitor combinedActiveCellNetworkChangeMonitor) {
        // Service state is monitored over the combined active-cell monitor.
        return new ServiceStateMonitor(context, combinedActiveCellNetworkChangeMonitor);
    }

    @Provides
    @AppScope
    public ServiceStateReportFactory providesServiceStateReportFactory(final PermissionsChecker permissionsChecker) {
        // Service-state reports check permissions.
        return new ServiceStateReportFactory(permissionsChecker);
    }

    @Provides
    @AppScope
    SessionManager providesSessionManager(final Clock clock) {
        // The session manager takes the shared clock.
        return new SessionManager(clock);
    }

    @Provides
    @AppScope
    public SettingsDb providesSettingsDb(final Context context) {
        // StaticSettingsDb maintains a singleton context, which is initialized here.
        StaticSettingsDb.setContext(context);
        // The binding is the shim; providesAppSharedPreferences reads StaticSettingsDb.getSettings
        // separately.
        return new SettingsDbShim();
    }

    @Provides
    @AppScope
    public SettingsProcessor providesSettingsProcessor(final Context context,
            final SpeedTestEngine speedTestEngine,
            final CurrentLocationManager currentLocationManager,
            final SettingsDb settingsDb,
            final Provider geocoderProvider) {
        // The settings processor combines the context, engine, location, settings and the raw
        // geocoder Provider.
        return new SettingsProcessor(context, speedTestEngine, currentLocationManager, settingsDb,
                geocoderProvider);
    }

    @Provides
    @AppScope
    public ShareResultsIntentFactory providesShareResultsIntentFactory(
            Context context,
            IntentFactory intentFactory,
            O2DateFormatFactory dateFormatFactory,
            UserPrefs userPrefs) {
        return new ShareResultsIntentFactoryImpl(
                context,
                intentFactory,
                dateFormatFactory.createDateFormat(R.string.dranenor_result_export_date_format),
                userPrefs);
    }

    @AppScope
    @Provides
    public SideMenuAnalyticsManager providesSideMenuAnalyticsManager() {
        // Input-free side-menu analytics.
        return new SideMenuAnalyticsManagerImpl();
    }

    @AppScope
    @Provides
    public SideMenuRequestDataSource providesSideMenuRequestDataSource() {
        // Input-free source, shared by the side-menu intents, the presenter and InteractorImpl.
        return new SideMenuRequestDataSourceImpl();
    }

    @AppScope
    @Provides
    public SideMenuRequestUserIntents providesSideMenuRequestUserIntents(final UserSuiteEngine userSuiteEngine,
            final SideMenuRequestDataSource sideMenuRequestDataSource,
            final SignInSuccessActionRepository signInSuccessActionRepository) {
        // Side-menu intents use the suite engine, the request source and the sign-in action store.
        return new SideMenuRequestUserIntentsImpl(userSuiteEngine, sideMenuRequestDataSource, signInSuccessActionRepository);
    }

    /**
     * The premium products navigator: the side-menu request presenter over the same engine,
     * request source and sign-in action store as the request intents.
     */
    @AppScope
    @Provides
    public PremiumProductsNavigator provideSideMenuRequest(final UserSuiteEngine userSuiteEngine,
            final SideMenuRequestDataSource sideMenuRequestDataSource,
            final SignInSuccessActionRepository signInSuccessActionRepository,
            final PremiumProductsRequests premiumProductsRequests) {
        return new SideMenuRequestPresenter(userSuiteEngine, sideMenuRequestDataSource,
                signInSuccessActionRepository, premiumProductsRequests);
    }

    @Provides
    public PremiumProductsRequests providesPremiumProductsRequests() {
        // Unscoped: a new ProUpgradeTapLogger per request.
        return new ProUpgradeTapLogger();
    }

    @Provides
    @AppScope
    public SignInSuccessActionRepository providesSignInSuccessActionRepository() {
        // Input-free store for the action to take after sign-in.
        return new SignInSuccessActionRepositoryImpl();
    }

    @Provides
    @AppScope
    public SignalStrengthMonitor providesSignalStrengthMonitor() {
        // Input-free signal strength monitor shared by telephony and report builders.
        return new SignalStrengthMonitor();
    }

    @Provides
    @AppScope
    SignificantMotionMonitor providesSignificantMotionMonitor(final Context context) {
        // Built by SignificantMotionMonitorFactory.create with the context.
        return SignificantMotionMonitorFactory.create(context);
    }

    @Provides
    @AppScope
    public SimListener providesSimListener(ServiceStateMonitor serviceStateMonitor) {
        // The SIM listener follows the service state monitor; providesSpeedTestSimListener returns
        // this same object.
        return new SimListener(serviceStateMonitor);
    }

    @AppScope
    @Provides
    public SocialSignInProvider providesSocialSignInProvider(final GoogleSignInProvider googleSignInProvider) {
        // The scoped GoogleSignInProvider answers SocialSignInProvider.
        return googleSignInProvider;
    }

    @AppScope
    @Provides
    public SocialSignInProviderLifecycle providesSocialSignInProviderLifecycle(final GoogleSignInProvider socialSignInProviderImpl) {
        // The same GoogleSignInProvider, exposed for lifecycle calls.
        return socialSignInProviderImpl;
    }

    @Provides
    @AppScope
    IspInfo.RxSingleProvider providesSingleIspInfo(final IspInfo.Provider ispInfoProvider,
            final @SerialBackgroundWorkerExecutor Executor backgroundWorkerExecutor) {
        // Each call builds a new cold Single. fromCallable runs provide() on subscription,
        // subscribeOn(AndroidSchedulers.mainThread()) makes that call on the main thread, and
        // observeOn moves the result to the serial background worker.
        return () -> Single.fromCallable(ispInfoProvider::provide)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.from(backgroundWorkerExecutor));
    }

    @AppScope
    @Provides
    public SpeedTestCompletionDataSource providesSpeedTestCompletionDataSource(final SpeedTestHandler speedTestHandler) {
        // Completion events are read from the speed test handler.
        return new SpeedTestCompletionDataSourceImpl(speedTestHandler);
    }

    @Provides
    @AppScope
    public SpeedTestDbShim providesSpeedTestDbShim() {
        // Input-free DB shim used by the server manager and RxDBShim.
        return new SpeedTestDbShim();
    }

    @Provides
    @AppScope
    public SpeedTestEngine providesSpeedTestEngine() {
        // SpeedTestEngine.getInstance() provides the engine; ConfigurationManager and
        // SettingsProcessor receive it.
        return SpeedTestEngine.getInstance();
    }

    @Provides
    @AppScope
    public SpeedTestHandler providesSpeedTestHandler(final SpeedTestHandlerMetrics metrics,
            final ZDBBEvents zdbbEvents,
            final @PoolExecutor ExecutorService executorService,
            final ConfigurationProvider configurationProvider,
            final ServerProvider serverProvider,
            final NativeLibraryLoader nativeLibraryLoader,
            final TraceRouteManager traceRouteManager,
            final IspInfo.Provider ispInfoProvider,
            final SpeedTestHandlerReportBuilder speedTestHandlerReportBuilder,
            final UserTestOptionsDataSource userTestOptionsDataSource,
            final SuiteRunnerCompatFactory suiteRunnerCompatFactory,
            final Provider geocoderProvider) {
        // The handler runs on the pool executor; its eleven inputs pass in declaration order.
        return new SpeedTestHandler(metrics,
                executorService,
                configurationProvider,
                serverProvider,
                nativeLibraryLoader,
                traceRouteManager,
                ispInfoProvider,
                speedTestHandlerReportBuilder,
                userTestOptionsDataSource,
                suiteRunnerCompatFactory,
                geocoderProvider);
    }

    @Provides
    SpeedTestHandlerInitializer providesSpeedTestHandlerInitializer(final SpeedTestHandler speedTestHandler,
            final AppVisibilityMonitor appVisibilityMonitor) {
        // Unscoped: a new initializer per request over the scoped handler and visibility monitor.
        return new SpeedTestHandlerInitializer(speedTestHandler, appVisibilityMonitor);
    }

    @Provides
    @AppScope
    public SpeedTestHandlerListenerRx providesSpeedTestHandlerListenerRx(final SpeedTestHandler speedTestHandler) {
        // The Rx listener wraps the speed test handler.
        return new SpeedTestHandlerListenerRxImpl(speedTestHandler);
    }

    @Provides
    @AppScope
    public SpeedTestHandlerMetrics providesSpeedTestHandlerMetrics(final Context context,
            final NetworkStatusMetricProvider networkStatusMetricProvider,
            final PersonalBestMetricProvider personalBestMetricProvider) {
        // Handler metrics read network status and the personal-best provider, which is the
        // PersonalBestAnalyticsImpl.
        return new SpeedTestHandlerMetricsImpl(context, networkStatusMetricProvider, personalBestMetricProvider);
    }

    @AppScope
    @Provides
    public SpeedTestHandlerReportBuilder providesSpeedTestHandlerReportBuilder(final @SerialBackgroundWorkerExecutor ExecutorService executorService,
            final ResultReporter resultReporter,
            final SuiteReportManager suiteReportManager) {
        // ProxyThreadDispatcher.create wraps BackgroundInternalReportBuilder as an
        // InternalReportBuilder tied to the serial background executor. The handler's report
        // builder therefore works through that proxy, not the object directly.
        final SpeedTestHandlerReportBuilder.InternalReportBuilder reportBuilder =
                ProxyThreadDispatcher.create(executorService,
                        SpeedTestHandlerReportBuilder.InternalReportBuilder.class,
                        new SpeedTestHandlerReportBuilder.BackgroundInternalReportBuilder(resultReporter, suiteReportManager));
        // The outer builder holds only the proxy.
        return new SpeedTestHandlerReportBuilder(reportBuilder);
    }

    @Provides
    @AppScope
    public SpeedTestResultPersistenceHandler providesSpeedTestResultPersistenceHandler(final ResultsRepository resultsRepository) {
        // The ResultsRepository itself answers SpeedTestResultPersistenceHandler.
        return resultsRepository;
    }

    @Provides
    @AppScope
    protected SpeedtestStatusListener providesSpeedtestStatusListener() {
        // Input-free status listener.
        return new SpeedtestStatusListener();
    }

    @Provides
    @AppScope
    public SpeedTestSimListener providesSpeedTestSimListener(final SimListener simListener) {
        // The SimListener answers SpeedTestSimListener as the same object.
        return simListener;
    }

    @AppScope
    @Provides
    public StAccountUserIdPublisher providesStAccountUserIdPublisher() {
        // Input-free user-id publisher.
        return new StAccountUserIdPublisherImpl();
    }

    @Provides
    @AppScope
    public StorageReport2.StorageReportCollector providesStorageReport_Factory(final Context context) {
        // Storage reports read through the context.
        return new StorageReport2.StorageReportCollector(context);
    }

    @Provides
    @AppScope
    SubscriptionInspector providesSubscriptionInspector(final Context context) {
        // SubscriptionInspectors picks the inspector from the context and the current SDK_INT.
        return SubscriptionInspectors.compatSubscriptionInspector(context, Build.VERSION.SDK_INT);
    }

    @Provides
    @AppScope
    public SubscriptionManagerReportFactory providesSubscriptionManagerReportFactory(Context context) {
        // Subscription reports read through the context.
        return new SubscriptionManagerReportFactory(context);
    }

    @Provides
    @AppScope
    public SuiteReportManager providesSuiteReportManager(
            final ReportBuilderFactoryWithSuite reportBuilderFactoryWithSuite,
            final ConnectionTracker connectionTracker,
            final PurchaseTokensReportManager purchaseTokensReportManager) {

        // The suite report manager combines the suite builder factory, connection tracker and
        // purchase tokens.
        return new SuiteReportManagerImpl(reportBuilderFactoryWithSuite,
                connectionTracker,
                purchaseTokensReportManager);
    }

    @Provides
    @AppScope
    public SuiteRunnerCompatFactory providesSuiteRunnerCompatFactory() {

        // Input-free suite runner factory.
        return new SuiteRunnerCompatFactoryImpl();
    }

    @Provides
    @AppScope
    public SurveyManager providesSurveyManager(SurveyManagerDelegate surveyManagerDelegate) {
        // The survey manager wraps its delegate.
        return new SurveyManagerImpl(surveyManagerDelegate);
    }

    @Provides
    @AppScope
    public TabSelectionStateManager providesTabSelectionStateManager() {
        // One TabSelectionStateManager per scope. The observable and publisher bindings below
        // return it, so observers see what publishers set.
        return new TabSelectionStateManager();
    }

    @Provides
    @AppScope
    public TabSelectionStateObservable providesTabSelectionStateObserver(final TabSelectionStateManager tabSelectionStateManager) {
        // The same manager as the publisher binding.
        return tabSelectionStateManager;
    }

    @Provides
    @AppScope
    public TabSelectionStatePublisher providesTabSelectionStatePublisher(final TabSelectionStateManager tabSelectionStateManager) {
        // The same manager as the observable binding.
        return tabSelectionStateManager;
    }

    @Provides
    @AppScope
    TelephonyDisplayInfoMonitor providesTelephonyDisplayInfoMonitor(final Context context,
            final PermissionsManager permissionsManager,
            final PermissionsChecker permissionsChecker) {
        // Display info is monitored with permissions.
        return new TelephonyDisplayInfoMonitor(context, permissionsManager, permissionsChecker);
    }

    @Provides
    @AppScope
    public TelephonyManagerReportFactory providesTelephonyManagerReportFactory(Context context,
            PermissionsChecker permissionsChecker,
            SignalStrengthMonitor signalStrengthMonitor,
            ServiceStateReportFactory serviceStateReportFactory) {
        // Telephony reports combine permissions, signal strength and service-state reports.
        return new TelephonyManagerReportFactory(context, permissionsChecker, signalStrengthMonitor, serviceStateReportFactory);
    }

    @Provides
    @AppScope
    public TelephonyNetworkTypeOverride providesTelephonyNetworkTypeOverride(final Context context,
            final OverrideDispatcher5G overrideDispatcher5G,
            final ServiceStateMonitor serviceStateMonitor,
            final TelephonyDisplayInfoMonitor telephonyDisplayInfoMonitor) {
        // API ladder. Example: SDK_INT 30 is not below 28 or 29 but is below 31, so it gets
        // ServiceStateCellSubtypeOverride; 28 gets the V28 factory result; 33 gets
        // TelephonyDisplayInfoCellSubtypeOverride.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return new CombinedOverride();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // On API 28 the factory receives the SDK level and Build.MANUFACTURER along with the
            // monitors.
            return TelephonyNetworkTypeOverrideV28Factory.create(context, serviceStateMonitor, overrideDispatcher5G, Build.VERSION.SDK_INT, Build.MANUFACTURER);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return new ServiceStateCellSubtypeOverride(serviceStateMonitor);
        } else {
            return new TelephonyDisplayInfoCellSubtypeOverride(serviceStateMonitor, telephonyDisplayInfoMonitor);
        }
    }

    @Provides
    @AppScope
    public TraceRouteManager providesTraceRouteManager(final NativeLibraryLoader nativeLibraryLoader,
            final TraceRouteReportBuilder traceRouteReportBuilder,
            final SettingsDb settingsDb,
            final @MainThreadExecutor Executor executor) {
        // Trace routes use the native loader, report builder, settings and main-thread executor.
        return new TraceRouteManagerImpl(nativeLibraryLoader, traceRouteReportBuilder, settingsDb, executor);
    }

    @Provides
    @AppScope
    public TraceRouteReportBuilder providesTraceRouteReportBuilder(final Clock clock) {
        // The trace-route report builder takes the shared clock.
        return new TraceRouteReportBuilder(clock);
    }

    @Provides
    @AppScope
    TransferReadingReport.Factory providesTransferReadingReportFactory() {
        // Two new Dynamic result factories are made inline for transfer readings.
        return new TransferReadingReport.Factory(
                new Dynamic.ScalingResult.Factory(),
                new Dynamic.StopResult.Factory());
    }

    @Provides
    @AppScope
    TransferStageReport.Factory providesTransferStageReportFactory(final TransferReadingReport.Factory transferReading_factory) {
        // Stage reports build on the reading factory and a new ThroughputStatisticsToJson.
        return new TransferStageReport.Factory(transferReading_factory, new ThroughputStatisticsToJson());
    }

    @Provides
    @AppScope
    public UpgradePromptManager providesUpgradePromptManager(final Context context) {
        // Upgrade prompt state is kept in SharedPreferences.
        return new UpgradePromptManagerImpl(context, new UpgradePromptDatastoreSharedPrefs(context));
    }

    @Provides
    @AppScope
    public UserConfirmationPromptManager providesUserConfirmationPromptManager() {
        return new UserConfirmationPromptManager();
    }

    @Provides
    @AppScope
    public UserCoverageCarrierProvider providesUserCoverageCarrierProvider(final Context context,
            final PermissionsChecker permissionsChecker,
            final ConfigurationHandler configurationHandler) {
        // The carrier provider uses the context, permissions and config.
        return new UserCoverageCarrierProviderImpl(context, permissionsChecker, configurationHandler);
    }

    @Provides
    @AppScope
    UserPrefsChange.Observable providesUserPrefChangeObservable(final UserPrefs userPrefs) {
        // Preference changes are observed over UserPrefs.
        return new UserPrefsObserverImpl(userPrefs);
    }

    @Provides
    @AppScope
    public UserLocationSource providesUserLocationSource(CurrentLocationManager currentLocationManager) {
        // The user location source wraps the scoped CurrentLocationManager.
        return new UserLocationDataSourceImpl(currentLocationManager);
    }

    public UserPromptFeed providesUserPromptFeed(final UserPromptFeed userPromptFeed) {
        return userPromptFeed;
    }

    @AppScope
    @Provides
    public UserSuiteEngineListenerRx providesUserSuiteEngineListenerRx(UserSuiteEngine userSuiteEngine) {
        // The Rx listener wraps the user suite engine.
        return new UserSuiteEngineListenerRxImpl(userSuiteEngine);
    }

    @Provides
    @AppScope
    UserTestManager providesUserTestManager(UserSuiteEngine userSuiteEngine, VideoTestHarness videoTestHarness) {
        // User tests combine the suite engine and the video harness.
        return new UserTestManagerImpl(userSuiteEngine, videoTestHarness);
    }

    @Provides
    @AppScope
    UserTestOptionsDataSource providesUserTestOptionsDataSource(final ConnectivityChangeCoordinator connectivityChangeCoordinator) {
        return new UserTestOptionsDataSource();
    }

    @Provides
    @AppScope
    ConnectionTestOptions.Provider providesUserTestOptionsProvider(UserTestOptionsDataSource userTestOptionsDataSource) {
        // The UserTestOptionsDataSource itself answers ConnectionTestOptions.Provider.
        return userTestOptionsDataSource;
    }

    @Provides
    @AppScope
    VideoAnalyticsManager providesVideoAnalyticsManager(Context context, VideoConfigProvider videoConfigProvider) {
        // Video analytics read the video config.
        return new VideoAnalyticsManagerImpl(context, videoConfigProvider);
    }

    @Provides
    @AppScope
    VideoConfigProvider providesVideoConfigProvider(final ConfigurationManager configurationManager) {
        // The video config is read from the ConfigurationManager.
        return new VideoConfigProviderImpl(configurationManager);
    }

    @Provides
    @AppScope
    public FeedbackPromptManager providesVideoEndOfTestPromptManager() {
        return new FeedbackPromptManager();
    }

    @Provides
    @AppScope
    VideoPrefs providesVideoPrefs(final SettingsDb settingsDb) {
        // Video prefs are stored in SettingsDb.
        return new VideoPrefsImpl(settingsDb);
    }

    @Provides
    @AppScope
    VideoPrefsManager providesVideoPrefsManager(VideoPrefs videoPrefs) {
        // The prefs manager wraps video prefs; InteractorImpl and the video autoplayer use it.
        return new VideoPrefsManager(videoPrefs);
    }

    @Provides
    @AppScope
    public VideoResultShareIntentManager providesVideoResultShareManager(final ShareResultsIntentFactory shareResultsIntentFactory,
            final ResultDao resultDao,
            final VideoTestLiteReportBuilder videoTestLiteReportBuilder,
            final VideoTestLiteReportUploader videoTestLiteReportUploader) {
        // The DAO is the first constructor argument, ahead of the share intent factory.
        return new VideoResultShareIntentManagerImpl(resultDao, shareResultsIntentFactory, videoTestLiteReportBuilder, videoTestLiteReportUploader);
    }

    @Provides
    @AppScope
    VideoTestAutoplayer providesVideoTestAutoplayer(final TabSelectionStateManager tabSelectionStateManager, final UserVideoTestErrorCoordinator userVideoTestErrorCoordinator, final VideoPrefsManager videoPrefsManager) {
        // Autoplay follows tab selection, video errors and video prefs.
        return new VideoTestAutoplayerImpl(tabSelectionStateManager, userVideoTestErrorCoordinator, videoPrefsManager);
    }

    @Provides
    @AppScope
    public FeedbackPromptManager providesVideoTestPromptManager() {
        return new FeedbackPromptManager();
    }

    @Provides
    @AppScope
    VideoTestReportBuilder providesVideoTestReportBuilder(final ReportBuilderFactory reportBuilderFactory,
            ResultDao resultDao,
            final ConnectivityMonitor connectivityMonitor,
            final CurrentLocationManager.BackgroundLocationRefresher backgroundLocationRefresher,
            final SettingsDb settingsDb,
            VideoAnalyticsManager videoAnalyticsManager,
            ReportVpnInfo reportVpnInfo,
            AppVersionManager appVersionManager) {
        // The video report builder gets its eight inputs in declaration order.
        return new VideoTestReportBuilder(reportBuilderFactory,
                resultDao,
                connectivityMonitor,
                backgroundLocationRefresher,
                settingsDb,
                videoAnalyticsManager,
                reportVpnInfo,
                appVersionManager);
    }

    @Provides
    @AppScope
    VideoTestReportManager providesVideoTestReportManager(@SerialBackgroundWorkerExecutor Executor bgExecutor,
            VideoTestReportBuilder videoTestReportBuilder,
            VideoTestHarness harness,
            IspInfo.Provider ispInfoProvider,
            Provider geocoderProvider) {
        // Video reports are built on the serial background executor.
        return new VideoTestReportManagerImpl(
                bgExecutor,
                videoTestReportBuilder,
                harness,
                ispInfoProvider,
                geocoderProvider);
    }

    @Provides
    @AppScope
    VideoTestResultManager providesVideoTestCombinedResultManager(VideoTestReportManager vtReportManager, VideoTestHarness videoTestHarness) {
        // The combined result manager wraps the report manager and the harness.
        return new VideoTestResultManagerImpl(vtReportManager, videoTestHarness);
    }

    @Provides
    @AppScope
    public VideoTestLiteReportBuilder providesVideoTestLiteReportBuilder(
            final AppVersionManager appVersionManager,
            final DeviceReport.Factory deviceReportFactory) {
        // Lite reports carry the app version and device report.
        return new VideoTestLiteReportBuilder(
                appVersionManager,
                deviceReportFactory);
    }

    @Provides
    @AppScope
    public VideoTestLiteReportUploader providesVideoTestLiteReportUploader(
            final PartialFailedConfig partialFailedConfig,
            final OkHttpClient okHttpClient,
            @SerialBackgroundWorkerExecutor final ExecutorService executorService) {
        // Uploads use a batch processor over the partial config and OkHttp client, run on the
        // serial background executor.
        return new VideoTestLiteReportUploader(
                new VideoTestLiteReportUploader.BatchReportProcessorFactory(
                        partialFailedConfig,
                        okHttpClient),
                executorService);
    }

    @Provides
    @AppScope
    UserVideoTestErrorCoordinator providesVideoTestUiStateReducer(Context context,
            VideoTestHarness videoTestHarness,
            FeedbackPromptManager videoTestPromptManager,
            VideoAnalyticsManager videoAnalyticsManager) {
        // The error coordinator uses the context, the harness, a video-test prompt manager and
        // analytics.
        return new UserVideoTestErrorCoordinatorImpl(context, videoTestHarness,
                videoTestPromptManager, videoAnalyticsManager);
    }

    @Provides
    @AppScope
    VpnDataUsageDisclaimerManager providesVpnDataUsageDisclaimerManager(final VpnPrefs vpnPrefs, final Context context) {
        // The VPN disclaimer reads VPN prefs and the context.
        return new VpnDataUsageDisclaimerManager(vpnPrefs, context);
    }

    @Provides
    @AppScope
    VpnStatusProvider providesVpnStatusProvider(final ConnectivityChangeCoordinator connectivityChangeCoordinator) {
        // VPN status follows the connectivity coordinator.
        return new VpnStatusProviderImpl(connectivityChangeCoordinator);
    }

    @Provides
    @AppScope
    public UserConfirmationPromptManager providesWelcomeUserConfirmationPromptManager() {
        return new UserConfirmationPromptManager();
    }

    @Provides
    WifiStatus providesWifiConfig(Context context, PermissionsChecker permissionsChecker) {
        // Unscoped: a new WifiStatus per request.
        return new WifiStatus(context, permissionsChecker);
    }

    @Provides
    @AppScope
    public MobileTracker providesZDBB(final Context context, final ApiKeys apiKeys, @PoolExecutor final Executor poolExecutor) {
        // The tracker runs on the pool executor with the app signal from ApiKeys.
        return new MobileTracker(context, poolExecutor, null, apiKeys.getZdbbAppSignal(), false);
    }

    @Provides
    @AppScope
    public ZDBBEvents providesZDBBEvents(MobileTracker zdbb, AdsManager adsManager, ConsentManager consentManager) {
        // Events combine the tracker, ads and consent.
        return new ZDBBEventsImpl(zdbb, adsManager, consentManager);
    }

    @Provides
    @AppScope
    ZendeskInitializationManager providesZendeskInitializationManager(Context context, ZendeskManager zendeskManager) {
        // Zendesk initialization uses the context and the Zendesk manager.
        return new ZendeskInitializationManagerImpl(context, zendeskManager);
    }

    @Provides
    @AppScope
    ZendeskManager providesZendeskManager(ZendeskSdk zendeskSdk, ZendeskUserPrefs zendeskUserPrefs, VpnAccountManager vpnAccountManager, ZendeskSupportManager zendeskSupportManager) {
        // The constructor takes the SDK, the support manager, user prefs and the VPN account
        // manager, an order that differs from the parameter list.
        return new ZendeskManagerImpl(zendeskSdk, zendeskSupportManager, zendeskUserPrefs, vpnAccountManager);
    }

    @Provides
    @AppScope
    ZendeskSdk providesZendeskSdk(ZendeskSupportManager zendeskSupportManager) {
        // Wraps the support manager and the Zendesk.INSTANCE singleton.
        return new ZendeskSdkImpl(zendeskSupportManager, Zendesk.INSTANCE);
    }

    @Provides
    @AppScope
    ZendeskSupportManager providesZendeskSupportManager() {
        // Wraps the Support.INSTANCE singleton.
        return new ZendeskSupportManagerImpl(Support.INSTANCE);
    }

    @Provides
    @AppScope
    ZendeskTicketListPresenter providesZendeskTicketListPresenter(final ZendeskManager zendeskManager) {
        // The ticket list presenter is built over the Zendesk manager.
        return new ZendeskTicketListPresenter(zendeskManager);
    }

    @Provides
    @AppScope
    ZendeskUserPrefs providesZendeskUserPrefs(final SettingsDb settingsDb) {
        // Zendesk user prefs are stored in SettingsDb.
        return new ZendeskUserPrefsImpl(settingsDb);
    }

    @Provides
    @AppScope
    ScreenWakePolicy provideScreenWakePolicy() {
        // Input-free screen wake policy.
        return new ScreenWakePolicy();
    }

    @Provides
    @AppScope
    public SubscribeNewsletterRepository provideSubscribeNewsletterRepository() {
        // Input-free newsletter repository; AccountSignInManagerImpl receives it.
        return new SubscribeNewsletterRepositoryImpl();
    }

    @Provides
    @AppScope
    public LegacyOnboardingRepository provideLegacyOnboardingRepository(final Context context) {
        // Legacy onboarding is read through the context.
        return new LegacyOnboardingRepositoryImpl(context);
    }

    @Provides
    @AppScope
    public UpdateToCmpRepository provideUpdateToCmpRepository(final SettingsDb settingsDb) {
        // The CMP update state is kept in SettingsDb.
        return new UpdateToCmpRepositoryImpl(settingsDb);
    }

    @Provides
    @AppScope
    public OTPublishersHeadlessSDK provideOTPublisherHeadlessSDK(final Application application) {
        // The headless SDK is built from the Application.
        return new OTPublishersHeadlessSDK(application);
    }

    @Provides
    @AppScope
    public ConsentManager provideConsentManager(final Context context,
            final OTPublishersHeadlessSDK otPublishersHeadlessSDK,
            final OneTrustConfig oneTrustConfig,
            final LegacyOnboardingRepository legacyOnboardingRepository,
            final UpdateToCmpRepository updateToCmpRepository,
            final LegacyCmpRepository legacyCmpRepository) {
        // A new OTSdkWrapperImpl is made inline over the headless SDK and config. The legacy
        // repositories follow in parameter order.
        return new ConsentManagerImpl(
                context,
                new OTSdkWrapperImpl(context, otPublishersHeadlessSDK, oneTrustConfig),
                legacyOnboardingRepository,
                updateToCmpRepository,
                legacyCmpRepository);
    }

    @Provides
    @AppScope
    public LegacyCmpRepository provideLegacyCmpRepository(final Context context,
            final SettingsDb settingsDb,
            final PurchaseManager purchaseManager) {
        // isAdFreeAccount() is read once, when the repository is built, and stored as a value;
        // later purchase changes are not seen through this argument.
        return new LegacyCmpRepositoryImp(context,
                settingsDb,
                purchaseManager.isAdFreeAccount());
    }

    @Provides
    @AppScope
    O2DateFormatFactory provideDateFormatFactory(final Context context) {
        // Date formats are created with the context.
        return new O2DateFormatFactory(context);
    }

    /**
     * The top-outages card's bridge: follows the card manager's requests and runs the outage use
     * case for them.
     */
    @Provides
    @AppScope
    TopOutagesBridge providesTopOutagesBridge(final TopOutagesUseCase topOutagesUseCase,
            final TopOutageManager topOutageManager,
            final DowndetectorAnalytics downdetectorAnalytics,
            final DispatcherProvider dispatcherProvider) {
        // The use case is wrapped in AndroidGetTopOutagesUseCase and passed second; the manager
        // goes first.
        return new TopOutagesPresenter(topOutageManager,
                new AndroidGetTopOutagesUseCase(topOutagesUseCase),
                downdetectorAnalytics,
                dispatcherProvider);
    }

    @Provides
    @AppScope
    DDSubscriptionRepository providesDDSubscriptionRepository(
            final Context context,
            final com.dranenor.speedtest.vpn.AccountManager accountManager) {
        // The favorites limit is read from the integer resource once, when the repository is
        // built.
        return new DDSubscriptionRepositoryImpl(accountManager,
                context.getResources().getInteger(R.integer.dd_favorites_limit_default));
    }

    @Provides
    @AppScope
    DDSubscriptionReporter providesDDSubscriptionReporter(
            final DDSubscriptionRepository ddSubscriptionRepository,
            final ExtrasKeyStore extrasKeyStore) {
        // The reporter combines the subscription repository and the extras key store.
        return new DDSubscriptionReporter(ddSubscriptionRepository, extrasKeyStore);
    }

    @Provides
    @AppScope
    DowndetectorFeaturePublisher providesDowndetectorFeaturePublisher(
            final DowndetectorFeatureManager downdetectorFeatureManager,
            final FirebaseRemoteConfigManager firebaseRemoteConfigManager) {
        // The feature publisher is a DowndetectorFeatureFlagInitializer over the feature manager
        // and remote config.
        return new DowndetectorFeatureFlagInitializer(downdetectorFeatureManager, firebaseRemoteConfigManager);
    }

    /**
     * The outage part's start-up: push navigation, the top-outages card, the subscription limit,
     * the remote feature flag and the tablet layout.
     */
    @Provides
    @AppScope
    DowndetectorInitializable provideDowndetectorScreen(
            final DowndetectorPushNavigator downdetectorPushNavigator,
            final TopOutagesBridge topOutagesBridge,
            final DDSubscriptionReporter ddSubscriptionReporter,
            final DowndetectorFeaturePublisher downdetectorFeaturePublisher,
            final DowndetectorDisplayLayoutBridge downdetectorDisplayLayoutBridge) {
        // The five collaborators go through in declaration order.
        return new DowndetectorInitializer(downdetectorPushNavigator, topOutagesBridge, ddSubscriptionReporter,
                downdetectorFeaturePublisher, downdetectorDisplayLayoutBridge);
    }


    // Providers the other generation's factories (app/*Factory.java) call, each over the built class.

    @Provides
    public com.dranenor.speedtest.ads.PrivacyConsentSource provideAdsConsentSource(final Context context,
            final SettingsDb settingsDb, final com.dranenor.speedtest.purchase.PurchaseService purchaseService) {
        // Tracking is restricted for premium users, as provideLegacyCmpRepository does for ad-free accounts.
        return new com.dranenor.speedtest.ads.IabConsentManager(context, settingsDb, purchaseService.hasPremium());
    }

    /**
     * Unscoped: DeviceIdleMonitor over the context answers PowerSaveMonitor; provideSafeTimer
     * receives it.
     */
    @Provides
    public com.dranenor.speedtest.android.PowerSaveMonitor provideAndroidPlatform(final Context context) {
        return new com.dranenor.speedtest.android.DeviceIdleMonitor(context);
    }

    @Provides
    public com.dranenor.speedtest.ads.PubnativeAdsManager providesPubnativeAdsManager(final android.app.Application application,
            final com.dranenor.speedtest.ads.AdsManager adsManager,
            final com.dranenor.speedtestengine.config.ConfigurationHandler configurationHandler) {
        // Pubnative ads take the Application, the ads manager and the config handler.
        return new com.dranenor.speedtest.ads.PubnativeAdsManager(application, adsManager, configurationHandler);
    }

    @Provides
    public com.dranenor.speedtest.app.AppState provideAppState(final Context context) {
        // A RootDetector over the context answers AppState.
        return new com.dranenor.speedtest.app.RootDetector(context);
    }

    @Provides
    public AppVisibilityDetector provideAppVisibilityDetector(final com.dranenor.app.ActivityMonitor activityMonitor) {
        // A VisibilityTracker over the ActivityMonitor.
        return new com.dranenor.app.VisibilityTracker(activityMonitor);
    }

    @Provides
    public DeviceType2 provideDeviceType(final Context context) {
        // Unscoped: a DeviceType2 per request from Resources.
        return new DeviceType2(context.getResources());
    }

    @Provides
    public com.dranenor.speedtest.app.CrashConsentController provideCrashConsentController(
            final com.dranenor.speedtest.app.ConsentManager consentManager,
            final com.dranenor.tools.logging.android.CrashlyticsDevMetricsLogger metricsLogger) {
        // The crash consent controller combines consent and the metrics logger.
        return new com.dranenor.speedtest.app.CrashConsentController(consentManager, metricsLogger);
    }

    @Provides
    public com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdSource provideLegacyDeviceIdSource(final Context context) {
        // Legacy device ids read through the context.
        return new com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdSource(context);
    }

    @Provides
    public com.dranenor.speedtest.app.net.override.OverrideDispatcher provideOverrideDispatcher(final Context context) {
        // Unscoped: a new OverrideDispatcher per request; asDispatcher5G decides whether it is
        // reused.
        return new com.dranenor.speedtest.app.net.override.OverrideDispatcher(context);
    }

    @Provides
    public com.dranenor.mobile4.app.data.onboarding.OnboardingStore provideOnboarding(final Context context) {
        // OnboardingPreferences over the context answers OnboardingStore.
        return new com.dranenor.mobile4.app.data.onboarding.OnboardingPreferences(context);
    }

    @Provides
    public com.dranenor.speedtestengine.reporting.AntiGamingSettings provideAntiGamingSettings(final SettingsDb settingsDb) {
        // Anti-gaming settings read SettingsDb.
        return new com.dranenor.speedtestengine.reporting.AntiGamingSettings(settingsDb);
    }

    @Provides
    public com.dranenor.speedtestengine.reporting.LaunchTypeDetector provideReportsJ(final AppScheduler appScheduler,
            final com.dranenor.app.ActivityMonitor activityMonitor) {
        // The launch-type detector uses the scheduler and activity monitor; provideSpeedTestTask
        // passes it to ReportControllerFactory.
        return new com.dranenor.speedtestengine.reporting.LaunchTypeDetector(appScheduler, activityMonitor);
    }

    @Provides
    public com.dranenor.speedtestengine.reporting.LocationProvider provideLocationProvider(final Context context,
            final com.dranenor.speedtest.app.permissions.PermissionChecker permissionChecker) {
        // The location provider uses the context and permission checker; ReportTriggers receives
        // it.
        return new com.dranenor.speedtestengine.reporting.LocationProvider(context, permissionChecker);
    }

    @Provides
    public StartupListener provideResult(final SpeedTestHandler speedTestHandler,
            final com.dranenor.app.ActivityMonitor activityMonitor) {
        // StartupListener watches the handler and activity monitor.
        return new StartupListener(speedTestHandler, activityMonitor);
    }

    @Provides
    public com.dranenor.speedtest.safetimer.SafeTimerScheduler provideSafeTimer(final com.dranenor.speedtest.utils.Clock clock,
            final com.dranenor.speedtest.android.PowerSaveMonitor powerSaveMonitor) {
        // No app-state monitor, as providesSafeTimerManager builds its timer.
        return new com.dranenor.speedtest.safetimer.SafeTimerScheduler(clock, powerSaveMonitor, null);
    }

    @Provides
    public com.dranenor.speedtest.sensors.SensorListenerRegistry provideSensorListenerRegistry(
            final com.dranenor.speedtest.safetimer.SafeTimerScheduler safeTimerScheduler, final SensorManager sensorManager) {
        // The registry combines the SafeTimerScheduler from provideSafeTimer with the system
        // SensorManager. provideSensors files it under the SensorListenerManager key.
        return new com.dranenor.speedtest.sensors.SensorListenerRegistry(safeTimerScheduler, sensorManager);
    }

    @Provides
    public com.dranenor.speedtest.sensors.LocationSensor provideLocationSensor(final Context context) {
        // Unscoped: a new SignificantMotionMonitor over the context answers LocationSensor.
        return new com.dranenor.speedtest.sensors.SignificantMotionMonitor(context);
    }

    @Provides
    public com.dranenor.speedtestengine.SimOperatorResolver provideSpeedTestUtils(
            final com.dranenor.speedtest.utils.CellStateTracker cellStateTracker) {
        // The CellStateTracker itself answers SimOperatorResolver.
        return cellStateTracker;
    }

    @Provides
    public com.dranenor.commoncardsframework.survey.SurveyAnswerSink provideSurveyAnswerSink(
            final com.dranenor.commoncardsframework.survey.SurveyDelegate surveyDelegate) {
        // SurveyBridge adapts the survey delegate to an answer sink.
        return new com.dranenor.commoncardsframework.survey.SurveyBridge(surveyDelegate);
    }

    @Provides
    public com.dranenor.telephony.SignalStrengthTracker provideSignalStrengthTracker() {
        // Unscoped: a new SignalStrengthTracker per request.
        return new com.dranenor.telephony.SignalStrengthTracker();
    }

    @Provides
    public com.dranenor.speedtest.app.SessionTracker provideSessionTracker(final com.dranenor.speedtest.utils.Clock clock) {
        // The session tracker takes the clock.
        return new com.dranenor.speedtest.app.SessionTracker(clock);
    }

    @Provides
    public com.dranenor.speedtest.utils.CellStateTracker provideCellStateTracker(
            final com.dranenor.telephony.ServiceStateMonitor serviceStateMonitor) {
        // The cell state tracker follows the service state monitor.
        return new com.dranenor.speedtest.utils.CellStateTracker(serviceStateMonitor);
    }

    @Provides
    public com.dranenor.utils.TimeFormats provideTimeFormats(final Context context) {
        // Time formats use the context.
        return new com.dranenor.utils.TimeFormats(context);
    }

    @Provides
    public com.dranenor.speedtestengine.reporting.ReportingService provideReportingService(final Context context,
            final AppVisibilityMonitor appVisibilityMonitor, final ExecutorService serialBackgroundWorker,
            final com.dranenor.speedtestengine.reporting.ServiceStateReportFactory serviceStateReportFactory) {
        // Built by ReportingService.create from the same four kinds of inputs as
        // providesConnectionTracker; provideReporting adapts it to ConnectionTracker.
        return com.dranenor.speedtestengine.reporting.ReportingService.create(
                context, appVisibilityMonitor, serialBackgroundWorker, serviceStateReportFactory);
    }

    @Provides
    public com.dranenor.speedtestengine.reporting.bgreports.LastReportSource provideLastReportSource(final SettingsDb settingsDb) {
        // LastReportStorage keeps the last report in SettingsDb.
        return new com.dranenor.speedtestengine.reporting.bgreports.LastReportStorage(settingsDb);
    }

    @Provides
    public com.dranenor.mobile4.app.fgs.SpeedtestServiceController provideSpeedtestServiceController(final Context context) {
        // The service controller takes the context.
        return new com.dranenor.mobile4.app.fgs.SpeedtestServiceController(context);
    }

    @Provides
    public com.dranenor.speedtest.app.net.NetworkMonitor provideNetworkMonitor(final ConnectivityMonitor connectivityMonitor) {
        // NetworkMonitor.create wraps the ConnectivityMonitor. This provider is unscoped, so the
        // report controller, network test controller, gate, rating source and state tracker may
        // each hold a different NetworkMonitor.
        return com.dranenor.speedtest.app.net.NetworkMonitor.create(connectivityMonitor);
    }

    @Provides
    public com.dranenor.speedtestengine.reporting.ConnectivityGate provideConnectivityGate(
            final com.dranenor.speedtest.app.net.NetworkMonitor networkMonitor) {
        // ConnectivityChangeGate over the NetworkMonitor; provideReporter reads VPN availability
        // from it through observeAvailability.
        return new com.dranenor.speedtestengine.reporting.ConnectivityChangeGate(networkMonitor);
    }

    @Provides
    public com.dranenor.mobile4.app.data.NetworkStateTracker provideNetworkStateTracker(
            final com.dranenor.speedtest.app.net.NetworkMonitor networkMonitor) {
        final com.dranenor.mobile4.app.data.NetworkStateTracker tracker = new com.dranenor.mobile4.app.data.NetworkStateTracker();
        // observeNetwork runs before the tracker is returned, so any consumer gets a tracker
        // already following the monitor; each request sets up one more tracker.
        tracker.observeNetwork(networkMonitor);
        return tracker;
    }

    /** The rating source is itself the ISP info provider. */
    @Provides
    public IspInfo.Provider provideIspInfoProvider(final com.dranenor.mobile4.app.data.network.RatingSource ratingSource) {
        // No wrapper: the RatingSource object is the provider.
        return ratingSource;
    }

    @Provides
    public com.dranenor.contextualindicators.ContextualIndicatorProvider provideContextualIndicatorProvider(
            final com.dranenor.contextualindicators.ConfigProvider configProvider) {
        // ContextualIndicatorCalculator over the config provider;
        // provideContextualIndicatorsController uses its evaluate method.
        return new com.dranenor.contextualindicators.ContextualIndicatorCalculator(configProvider);
    }

    @Provides
    public CurrentLocationManager.LocationResolver provideLocationResolver(final CurrentLocationManager currentLocationManager) {
        // Taken from the CurrentLocationManager rather than built, like the
        // BackgroundLocationRefresher.
        return currentLocationManager.getResolver();
    }

    @Provides
    public com.dranenor.speedtest.app.userprompt.PausablePromptFeed providePausablePromptFeed(
            final FeedbackPromptManager feedbackPromptManager) {
        // A pausable feed over a FeedbackPromptManager.
        return new com.dranenor.speedtest.app.userprompt.PausablePromptFeed(feedbackPromptManager);
    }

    @Provides
    public com.dranenor.speedtest.app.userprompt.PausablePromptFeed providePromptDialog(
            final com.dranenor.speedtest.app.userprompt.UserPromptRouter userPromptRouter) {
        // A pausable feed over a UserPromptRouter.
        return new com.dranenor.speedtest.app.userprompt.PausablePromptFeed(userPromptRouter);
    }

    /** Seeded like the Salter: the app version and the device's Android id. */
    @Provides
    public com.dranenor.speedtest.utils.TokenSeed provideTokenSeed(final Context context,
            final AppVersionManager appVersionManager) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String version = appVersionManager.getAppVersionExtended().getVersion();
        return new com.dranenor.speedtest.utils.TokenSeed(version, androidId);
    }

    @Provides
    public Digester provideDigester(final com.dranenor.speedtest.utils.TokenSeed tokenSeed) {
        // This Digester is seeded with a TokenSeed; providesDigester uses the Salter.
        return new Digester(tokenSeed);
    }

    /** The network client for this device's API level (createNetworkProvider picks it). */
    @Provides
    public com.dranenor.mobile4.app.data.network.NetworkClient provideAppNetworkClient(final Context context) {
        return com.dranenor.mobile4.app.data.network.NetworkProvidersKt.createNetworkProvider(context, android.os.Build.VERSION.SDK_INT);
    }

    @Provides
    public ComscoreAnalytics provideComscoreAnalytics(final ConsentManager consentManager) {
        // Uses the Application field directly, as providesComScore does.
        return new ComscoreAnalytics(mApplication, consentManager);
    }

    // Thread factory that prefixes thread names, runs threads at minimum priority
    // and forwards uncaught exceptions to dev metrics.
    private ThreadFactory createExecutorThreadFactoryWithPrefix(String prefix) {
        // Each call makes a new factory with its own default factory, so PoolExecutor and SBWE
        // threads get separate pool numbers.
        return new ThreadFactory() {
            private final ThreadFactory mDefaultThreadFactory =
                    Executors.defaultThreadFactory();

            // Example: a default thread named pool-2-thread-1 becomes SBWE-pool-2-thread-1 when
            // the prefix is SBWE.
            @Override
            public Thread newThread(Runnable runnable) {
                // New thread created by the default factory
                Thread newThread = mDefaultThreadFactory.newThread(runnable);

                // Prefix the thread name
                newThread.setName(prefix + "-" + newThread.getName());

                // Run at the lowest priority
                newThread.setPriority(Thread.MIN_PRIORITY);

                // Forward uncaught exceptions to dev metrics
                newThread.setUncaughtExceptionHandler((t, e) -> O2DevMetrics.alarm(e));
                // The same Thread, now renamed, lowered to priority 1 and given the alarm handler,
                // goes back to the executor.
                return newThread;
            }
        };
    }

    // Providers the other generation's factories call, over built classes.
    @Provides
    public com.dranenor.speedtest.video.litereport.VideoShareReportModelFactory provideLiteReport(
            final AppVersionManager appVersionManager, final DeviceReport.Factory deviceReportFactory) {
        // The same two inputs as providesVideoTestLiteReportBuilder.
        return new com.dranenor.speedtest.video.litereport.VideoShareReportModelFactory(appVersionManager, deviceReportFactory);
    }

    @Provides
    public com.dranenor.speedtest.video.litereport.LiteReportUploader provideLiteReportGateway(
            final PartialFailedConfig partialFailedConfig, final OkHttpClient okHttpClient,
            final ExecutorService executorService) {
        // The upload factory combines the partial-failed config and OkHttp client, and the
        // ExecutorService runs the uploads.
        return new com.dranenor.speedtest.video.litereport.LiteReportUploader(
                new com.dranenor.speedtest.video.litereport.LiteReportUploader.UploadFactory(partialFailedConfig, okHttpClient),
                executorService);
    }

    @Provides
    public ConfigCallParameterCollector provideEngine(final Context context,
            final com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdSource legacyDeviceIdSource,
            final com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector legacyReportCollector,
            final SettingsDb settingsDb, final CurrentLocationManager currentLocationManager,
            final com.dranenor.speedtest.app.net.NetworkMonitor networkMonitor, final ReportVpnInfo reportVpnInfo,
            final PermissionsChecker permissionsChecker,
            final com.dranenor.mobile4.app.data.network.NetworkClient networkClient) {
        // DeviceInfoCollector answers ConfigCallParameterCollector; the network client fills the
        // last slot, where providesConfigCallParameterCollector passes a SubscriptionInspector.
        return new com.dranenor.speedtestengine.DeviceInfoCollector(context, legacyDeviceIdSource, legacyReportCollector,
                settingsDb, currentLocationManager, networkMonitor, reportVpnInfo, permissionsChecker, networkClient);
    }

    @Provides
    public com.dranenor.mobile4.app.data.SpeedScaleStore provideFData(final BGReportManager bgReportManager) {
        // The background report source wraps the BGReportManager as a SpeedScaleStore.
        return new com.dranenor.mobile4.app.data.AppStateStore.BackgroundReportSource(bgReportManager);
    }

    @Provides
    public com.dranenor.speedtest.consumermapssdk.core.CarrierProvider provideConsumerMaps(final Context context,
            final com.dranenor.speedtest.app.permissions.PermissionChecker permissionChecker,
            final ConfigurationHandler configurationHandler) {
        // UserCarrierProvider uses the context, permission checker and config.
        return new com.dranenor.mobile4.app.data.maps.UserCarrierProvider(context, permissionChecker, configurationHandler);
    }

    @Provides
    public com.dranenor.speedtest.app.permissions.PermissionChecker providePermissionChecker(
            final com.dranenor.speedtest.app.permissions.PermissionsController permissionsController) {
        // The PermissionsController itself answers PermissionChecker.
        return permissionsController;
    }

    @Provides
    public com.dranenor.speedtest.app.permissions.PermissionsController providePermissionsController(final Context context) {
        // Unscoped: a new controller per request, so the checker and manager bindings that return
        // it may each hold a distinct controller.
        return new com.dranenor.speedtest.app.permissions.PermissionsController(context);
    }

    @Provides
    public PermissionsManager providePermissionsManager(
            final com.dranenor.speedtest.app.permissions.PermissionsController permissionsController) {
        // The PermissionsController itself answers PermissionsManager.
        return permissionsController;
    }

    @Provides
    public com.dranenor.mobile4.app.permission.PermissionFlowCoordinator providePermissionManager(
            final PermissionRequestManager permissionRequestManager,
            final com.dranenor.mobile4.app.permission.PermissionsCoordinator permissionsCoordinator,
            final com.dranenor.mobile4.app.permission.LocationPermissionRepromptPolicy locationPermissionRepromptPolicy,
            final PermissionsPolicyStatePublisher permissionsPolicyStatePublisher,
            final OnBoardingSettings onBoardingSettings) {
        // Unscoped, so each request builds a new PermissionFlowCoordinator from the five
        // collaborators, passed in declaration order.
        return new com.dranenor.mobile4.app.permission.PermissionFlowCoordinator(permissionRequestManager,
                permissionsCoordinator, locationPermissionRepromptPolicy, permissionsPolicyStatePublisher, onBoardingSettings);
    }

    /** The coordinator is the policy manager (the flow) and its lifecycle (attach/detach). */
    @Provides
    public PermissionPolicyManager providePermissionFlow(
            final com.dranenor.mobile4.app.permission.PermissionFlowCoordinator permissionFlowCoordinator) {
        return permissionFlowCoordinator;
    }

    /**
     * Returns the coordinator Dagger passes in, under the lifecycle type.
     */
    @Provides
    public PermissionPolicyManagerLifecycle providePermission(
            final com.dranenor.mobile4.app.permission.PermissionFlowCoordinator permissionFlowCoordinator) {
        return permissionFlowCoordinator;
    }

    /** The other generation's result submitter (ResultSubmitter, the twin of ResultReporterImpl). */
    @Provides
    public com.dranenor.speedtestengine.ResultSubmitter.SubmitterFactory provideResultSubmitterFactory(final Context context,
            final ExecutorService ioExecutor, final ExecutorService backgroundExecutor,
            final com.dranenor.speedtestengine.SpeedTestHandlerMetrics speedTestHandlerMetrics, final SettingsDb settingsDb,
            final com.dranenor.speedtest.app.RootedDeviceChecker rootedDeviceChecker,
            final com.dranenor.speedtestengine.server.TraceRouteReportBuilder traceRouteReportBuilder,
            final com.dranenor.speedtest.utils.TokenSeed tokenSeed,
            final CurrentLocationManager.BackgroundLocationRefresher backgroundLocationRefresher,
            final com.dranenor.speedtestengine.SimOperatorResolver simOperatorResolver,
            final com.dranenor.telephony.SignalStrengthTracker signalStrengthTracker,
            final com.dranenor.speedtestengine.reporting.subreports.LocationReport locationReport,
            final PermissionsChecker permissionsChecker, final DeviceReport.Factory deviceReportFactory,
            final com.dranenor.framework.Provider<android.location.Geocoder> geocoderProvider,
            final ReportVpnInfo reportVpnInfo, final com.dranenor.speedtestengine.DeviceIdManager deviceIdManager,
            final com.dranenor.speedtestengine.EngineState engineState,
            final com.dranenor.speedtestengine.reporting.FailedPartialConfigProvider failedPartialConfigProvider,
            final com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector legacyReportCollector,
            final com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource legacyDeviceIdDataSource,
            final com.dranenor.speedtestengine.SpeedTestResultPersistenceHandler persistenceHandler) {
        // All 22 inputs go through in declaration order. The TokenSeed sits eighth, the slot where
        // ResultReporterImpl.IntegrationHelper takes a Salter.
        return new com.dranenor.speedtestengine.ResultSubmitter.SubmitterFactory(context, ioExecutor, backgroundExecutor,
                speedTestHandlerMetrics, settingsDb, rootedDeviceChecker, traceRouteReportBuilder, tokenSeed,
                backgroundLocationRefresher, simOperatorResolver, signalStrengthTracker, locationReport, permissionsChecker,
                deviceReportFactory, geocoderProvider, reportVpnInfo, deviceIdManager, engineState, failedPartialConfigProvider,
                legacyReportCollector, legacyDeviceIdDataSource, persistenceHandler);
    }

    @Provides
    public com.dranenor.speedtest.ads.PrebidInitializer provideAdsQ(final Context context, final AdsManager adsManager,
            final ConfigurationHandler configurationHandler) {
        // The Prebid initializer takes the context, ads manager and config.
        return new com.dranenor.speedtest.ads.PrebidInitializer(context, adsManager, configurationHandler);
    }

    @Provides
    @BaseIspSource
    public com.dranenor.mobile4.app.data.network.RatingSource provideRatingSource(
            final com.dranenor.speedtest.app.net.NetworkMonitor networkMonitor, final ConfigurationHandler config) {
        // Tagged @BaseIspSource; the rating source reads from the NetworkMonitor and config.
        return new com.dranenor.mobile4.app.data.network.NetworkRatingSource(networkMonitor, config);
    }

    // Providers the other generation's factories call
    /** Checks and asks for runtime permissions through ContextCompat; opens the app's settings page. */
    @Provides
    public com.dranenor.mobile4.app.permission.PermissionRequester providePermissionRequester(final Context context) {
        // setEnabled(true) and a new ContextCompatWrapper go into the builder, and build()
        // receives a new IntentFactory. Neither is the scoped instance from
        // providesContextCompatWrapper or providesIntentFactory.
        return new com.dranenor.mobile4.app.permission.PermissionRequester.Builder()
                .setEnabled(true)
                .setPermissionHelper(new ContextCompatWrapper())
                .build(new IntentFactory(context));
    }

    /**
     * The other generation's network-type override (NetworkOverrideSource) from a plain
     * OverrideDispatcher: the built override over the same broadcaster.
     */
    @Provides
    public TelephonyNetworkTypeOverride provideNetOverride(final Context context,
            final com.dranenor.speedtest.app.net.override.OverrideDispatcher overrideDispatcher,
            final ServiceStateMonitor serviceStateMonitor,
            final TelephonyDisplayInfoMonitor telephonyDisplayInfoMonitor) {
        // Calls providesTelephonyNetworkTypeOverride directly, so the same API ladder picks the
        // override, and the result is a new object on each call.
        return providesTelephonyNetworkTypeOverride(context, asDispatcher5G(context, overrideDispatcher),
                serviceStateMonitor, telephonyDisplayInfoMonitor);
    }

    /** The other generation's connectivity monitor: the built one over the given override. */
    @Provides
    public ConnectivityMonitor provideNetOverride(final Context context,
            final com.dranenor.speedtest.app.net.override.OverrideDispatcher overrideDispatcher,
            final ServiceStateMonitor serviceStateMonitor,
            final TelephonyDisplayInfoMonitor telephonyDisplayInfoMonitor,
            final TelephonyNetworkTypeOverride telephonyNetworkTypeOverride) {
        // Calls providesConnectivityConnectivityMonitor directly with the converted dispatcher, so
        // a new monitor and factory are made each time.
        return providesConnectivityConnectivityMonitor(context, asDispatcher5G(context, overrideDispatcher),
                serviceStateMonitor, telephonyDisplayInfoMonitor, telephonyNetworkTypeOverride);
    }

    /**
     * The consent manager over a PrivacyConsentSource (the other generation's last input): the
     * legacy consent values are read from and cleared in that source.
     */
    @Provides
    public ConsentManager provideConsentManager(final Context context,
            final OTPublishersHeadlessSDK otPublishersHeadlessSDK,
            final OneTrustConfig oneTrustConfig,
            final LegacyOnboardingRepository legacyOnboardingRepository,
            final UpdateToCmpRepository updateToCmpRepository,
            final com.dranenor.speedtest.ads.PrivacyConsentSource privacyConsentSource) {
        // Calls the other provideConsentManager overload directly, so a new ConsentManagerImpl and
        // OTSdkWrapperImpl are made on each call.
        return provideConsentManager(context, otPublishersHeadlessSDK, oneTrustConfig, legacyOnboardingRepository,
                updateToCmpRepository, new LegacyCmpRepository() {
                    @Override
                    public int getUserExplicitAdvancedTrackingPref() {
                        // Each anonymous method reads or clears through the PrivacyConsentSource
                        // at call time rather than copying values.
                        return privacyConsentSource.getPrivacyAdvancedTracking();
                    }

                    @Override
                    public int getUserExplicitBehavioralAdsPref() {
                        return privacyConsentSource.getBehavioralAdsConsent();
                    }

                    @Override
                    public void clearConsentStatuses() {
                        privacyConsentSource.clearConsentData();
                    }
                });
    }

    /**
     * The onboarding flow in the OnboardingState vocabulary (OnboardingFlowPresenter), with its
     * rules by Android version as in provideOnBoardingFlowManager: before 10, 10, 11, 12 and up;
     * the page rules by request code: foreground location (2000), phone (2001), background (2002).
     */
    @Provides
    public com.dranenor.mobile4.app.data.onboarding.OnboardingFlowContract provideOnboardingFlowContract(
            final ConsentManager consentManager,
            final com.dranenor.mobile4.app.data.onboarding.OnboardingStore2 onboardingStore2,
            final PermissionRequestManager permissionRequestManager,
            final PermissionsUtils permissionsUtils,
            final com.dranenor.speedtest.app.permissions.PermissionChecker permissionChecker,
            final com.dranenor.mobile4.app.data.SpeedScaleStore speedScaleStore,
            final ReactiveConfigManager reactiveConfigManager,
            final OnBoardingSettings onBoardingSettings) {
        // Three page rules: phone, background, then a no-op rule. Only the background rule reads
        // the permission checker.
        final List<com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionRule> pageRules =
                Arrays.<com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionRule>asList(
                        new com.dranenor.mobile4.app.data.onboarding.rules.permissions.PhonePagePermissionRule(onBoardingSettings),
                        new com.dranenor.mobile4.app.data.onboarding.rules.permissions.BackgroundPagePermissionRule(permissionChecker, onBoardingSettings),
                        new com.dranenor.mobile4.app.data.onboarding.rules.permissions.NoOpPermissionRule());
        // Four rule sets, each given the same pageRules list. ForegroundRules takes that list
        // before the consent manager, and the other three after it.
        final List<com.dranenor.mobile4.app.data.onboarding.rules.OnboardingRule> rules =
                Arrays.<com.dranenor.mobile4.app.data.onboarding.rules.OnboardingRule>asList(
                        new com.dranenor.mobile4.app.data.onboarding.rules.StorageRules(permissionsUtils, permissionChecker, onBoardingSettings, consentManager, pageRules),
                        new com.dranenor.mobile4.app.data.onboarding.rules.ForegroundRules(permissionsUtils, permissionChecker, onBoardingSettings, pageRules, consentManager),
                        new com.dranenor.mobile4.app.data.onboarding.rules.SimplePermissionRules(permissionsUtils, permissionChecker, onBoardingSettings, consentManager, pageRules),
                        new com.dranenor.mobile4.app.data.onboarding.rules.PreciseLocationRules(permissionsUtils, permissionChecker, onBoardingSettings, consentManager, pageRules));
        // The presenter gets the rules first, then consent, the onboarding store, request manager,
        // checker, speed-scale store, reactive config and onboarding settings.
        return new com.dranenor.mobile4.app.data.onboarding.OnboardingFlowPresenter(rules, consentManager, onboardingStore2,
                permissionRequestManager, permissionChecker, speedScaleStore, reactiveConfigManager, onBoardingSettings);
    }

    /**
     * The other generation's permission gate (PermissionRequestFactory2; its first slot is the data
     * source PermissionGate counts tests in): counts finished tests while a permission is missing.
     */
    @Provides
    public com.dranenor.mobile4.app.permission.PermissionGate providePermissionRequest(
            final PermissionsDataSource permissionsDataSource,
            final com.dranenor.speedtest.app.permissions.PermissionChecker permissionChecker) {
        // The gate gets the data source first and the checker second.
        return new com.dranenor.mobile4.app.permission.PermissionGate(permissionsDataSource, permissionChecker);
    }

    /** OverrideDispatcher5G is the same local broadcaster under the name the built monitors take. */
    private static OverrideDispatcher5G asDispatcher5G(final Context context,
            final com.dranenor.speedtest.app.net.override.OverrideDispatcher overrideDispatcher) {
        // If the given dispatcher already is an OverrideDispatcher5G it is cast and reused.
        // Otherwise a new OverrideDispatcher5G is created from the context and the given
        // dispatcher is not passed on.
        return overrideDispatcher instanceof OverrideDispatcher5G
                ? (OverrideDispatcher5G) overrideDispatcher : new OverrideDispatcher5G(context);
    }

    // ---- the module methods the app/ factories of the other generation call ----

    @Provides
    public AppStartupObserver provideBackgroundReport(final com.dranenor.app.ActivityMonitor activityMonitor,
            final BGReportManager bgReportManager, final com.dranenor.speedtest.app.AppVersionManager appVersionManager,
            final Context context) {
        // The startup observer combines activity, background reports, app version and context.
        return new AppStartupObserver(activityMonitor, bgReportManager, appVersionManager, context);
    }

    @Provides
    public com.dranenor.mobile4.screens.main.fiftybillioncelebration.FiftyBillionCelebrationManagerLifecycle providesFiftyBillionCelebrationManager(
            final SpeedTestHandler speedTestHandler,
            final com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager firebaseRemoteConfigManager,
            final com.dranenor.app.AppVisibilityMonitor appVisibilityMonitor, final SettingsDb settingsDb) {
        // The celebration manager follows the handler, remote config, visibility and settings.
        return new com.dranenor.mobile4.screens.main.fiftybillioncelebration.FiftyBillionCelebrationManagerImpl(
                speedTestHandler, firebaseRemoteConfigManager, appVisibilityMonitor, settingsDb);
    }

    @Provides
    public com.dranenor.mobile4.screens.main.VideoTabEnticementController provideVideoTabEnticementController(
            final VideoPrefs videoPrefs) {
        // The enticement controller reads video prefs.
        return new com.dranenor.mobile4.screens.main.VideoTabEnticementController(videoPrefs);
    }
    @Provides
    public BGReportManager provideBGReportManager(final com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings2 settings, final Executor executor,
            final ReportBuilderFactory reportBuilderFactory, final BGReportJobScheduler jobScheduler,
            final BGReportCreatePolicy createPolicy) {
        // Argument order: the executor goes first and the BGReportSettings2 second, the reverse of
        // the parameter list.
        return new BGReportManager(executor, settings, reportBuilderFactory, jobScheduler, createPolicy);
    }
    @Provides
    public DeepLinkChecker provideResultFilter(
            final com.dranenor.mobile4.app.data.accounts.results.ResultsRepository resultsRepository,
            final SpeedTestHandler speedTestHandler) {
        // ResultFilterImpl combines the results repository and the handler.
        return new com.dranenor.mobile4.screens.main.ResultFilterImpl(resultsRepository, speedTestHandler);
    }
    @Provides
    public PermissionView providePermission(
            final PermissionUserIntents permissionUserIntents,
            final com.dranenor.mobile4.views.permission.PermissionPresenterContract permissionPresenter,
            final com.dranenor.speedtest.app.userprompt.LocationPhonePromptQueue promptQueue) {
        // The flow controller combines the intents, the presenter and the location/phone prompt
        // queue.
        return new com.dranenor.mobile4.views.permission.PermissionFlowController(permissionUserIntents, permissionPresenter,
                promptQueue);
    }
    @Provides
    public DDPushFcmServiceHelper provideFcmMessageHandler(final Context context) {
        // FcmNotificationHandler over the context answers DDPushFcmServiceHelper.
        return new com.dranenor.mobile4.app.data.fcm.FcmNotificationHandler(context);
    }
    @Provides
    public com.dranenor.mobile4.app.data.DataStore provideDataStore(final ReportLogger reportLogger) {
        // A DataStore built over the ReportLogger.
        return new com.dranenor.mobile4.app.data.DataStore(reportLogger);
    }

    @Provides
    public com.dranenor.mobile4.app.data.DataStore provideDataStore(final SpeedTestHandler speedTestHandler) {
        // A DataStore built over the SpeedTestHandler.
        return new com.dranenor.mobile4.app.data.DataStore(speedTestHandler);
    }

    @Provides
    public com.dranenor.mobile4.app.data.fcm.FcmData provideFcmData(final Context context) {
        // FCM data read through the context.
        return new com.dranenor.mobile4.app.data.fcm.FcmData(context);
    }

    @Provides
    public ConfigService provideConfigService(final com.dranenor.mobile4.app.data.ServiceSettings serviceSettings) {
        // The config service wraps the service settings.
        return new ConfigService(serviceSettings);
    }

    @Provides
    public com.dranenor.speedtestengine.VideoStageEventSource provideVideoStageEventSource(
            final com.dranenor.speedtestengine.CurrentLocationManager currentLocationManager) {
        // Video stage events follow the location manager.
        return new com.dranenor.speedtestengine.VideoStageEventSource(currentLocationManager);
    }

    @Provides
    public com.dranenor.mobile4.app.permission.PermissionHandler providePermissionHandler(
            final com.dranenor.speedtest.app.permissions.PermissionChecker permissionChecker) {
        // The permission handler wraps the permission checker.
        return new com.dranenor.mobile4.app.permission.PermissionHandler(permissionChecker);
    }
    @Provides
    public com.dranenor.mobile4.app.interactor.MainScreenInteractor provideMainInteractor(final Navigator navigator,
            final com.dranenor.mobile4.app.data.accounts.results.SpeedTestResultsRepository resultsRepository,
            final com.dranenor.mobile4.screens.main.VideoPrefsManager videoPrefsManager,
            final com.dranenor.speedtest.app.TabSelectionStateObservable tabSelectionStateObservable,
            final com.dranenor.mobile4.app.data.SubscriptionRepository subscriptionRepository,
            final com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestDataSource sideMenuRequestDataSource,
            final com.dranenor.speedtest.app.ConsentManager consentManager,
            final com.dranenor.mobile4.app.homescreen.HomeScreenManager homeScreenManager,
            final com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository signInSuccessActionRepository,
            final com.dranenor.mobile4.screens.main.navigation.TabBarNavigationManager tabBarNavigationManager) {
        // The interactor gets its ten collaborators in declaration order, with the tab-bar
        // navigation manager last.
        return new com.dranenor.mobile4.app.interactor.MainScreenInteractor(navigator, resultsRepository, videoPrefsManager,
                tabSelectionStateObservable, subscriptionRepository, sideMenuRequestDataSource, consentManager,
                homeScreenManager, signInSuccessActionRepository, tabBarNavigationManager);
    }

    @Provides
    public com.dranenor.mobile4.screens.main.MainView.MainPresenter provideAppInteractor(
            final com.dranenor.mobile4.app.interactor.MainScreenInteractor interactor) {
        // The interactor itself answers MainView.MainPresenter.
        return interactor;
    }
    // ---- end of the app/ factories' module methods ----

    // ---- providers of the other generation's factories ----
    /**
     * AsyncReportBuilderFactory: the sensor sub-builders of the other generation's reports, their
     * orientation builder over the same sensor manager, listener manager and config provider.
     */
    @Provides
    public com.dranenor.speedtestengine.reporting.asyncbuilder.SensorBuilderSet provideAsyncReportBuilder(
            final ReportBuilderConfigProvider configProvider,
            final com.dranenor.speedtestengine.reporting.asyncbuilder.SensorReportBuilderFactory builderFactory,
            final SensorManager sensorManager, final SensorListenerManager sensorListenerManager) {
        // Builds its own OrientationBuilder.Factory over the same sensor manager, listener manager
        // and config provider, as providesAsyncDataReportFactory does.
        return new com.dranenor.speedtestengine.reporting.asyncbuilder.SensorBuilderSet(configProvider, builderFactory,
                new OrientationBuilder.Factory(sensorManager, sensorListenerManager, configProvider));
    }

    /**
     * PermissionViewFactory: the permission flow's presenter (PermissionFlowController's
     * PermissionPresenterContract), built around the permissions interactor.
     */
    @Provides
    public com.dranenor.mobile4.views.permission.PermissionPresenterContract providePermissionView(
            final PermissionsInteractor interactor) {
        // PermissionPresenter wraps the permissions interactor.
        return new com.dranenor.mobile4.views.permission.PermissionPresenter(interactor);
    }

    /**
     * DataEntityFactory: the network registration converter (stateless: its Factory does the
     * conversion), asked for with the video stage type.
     */
    @Provides
    public com.dranenor.speedtestengine.reporting.NetworkRegistrationInfoConverter provideNetworkRegistrationConverter(
            final com.dranenor.speedtest.videosdk.core.VideoStage2 stageType) {
        return new com.dranenor.speedtestengine.reporting.NetworkRegistrationInfoConverter();
    }
    /**
     * AppCoreFactory: the graph's consent manager (AppComponent.userIdSource()) bound from its
     * implementation.
     */
    @Provides
    public ConsentManager provideUserIdSource(final ConsentManagerImpl consentManager) {
        // ConsentManagerImpl is returned as ConsentManager with no wrapping.
        return consentManager;
    }
    // ---- end of the other generation's factory providers ----
}
