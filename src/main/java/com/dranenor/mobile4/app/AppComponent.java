/*
 * Declares the app-wide Dagger component. At compile time Dagger generates an implementation of
 * this interface that builds each requested object from the bindings in its graph. Each
 * no-argument method is a provision method: it returns the binding for its return type, plus its
 * qualifier where one is given. Each void inject method fills the @Inject members of an object the
 * caller already holds, such as a service or the main activity. Many return types appear under
 * several method names, and Dagger keys bindings by type and qualifier only, so those methods all
 * reach one binding.
 */
package com.dranenor.mobile4.app;

import android.app.Application;
import android.content.Context;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.dranenor.commoncardsframework.adapters.UserPrefsAdapter;
import com.dranenor.downdetectorcore.business.sitelist.SiteSearch;
import com.dranenor.downdetectorcore.extras.ExtrasSource;
import com.dranenor.framework.FrameworkEvents;
import com.dranenor.framework.Preview;
import com.dranenor.mobile4.app.data.SubmitFeedbackService;
import com.dranenor.mobile4.app.data.fcm.FcmService;
import com.dranenor.mobile4.app.data.network.RatingSource;
import com.dranenor.mobile4.app.data.ratings.SubmitRatingService;
import com.dranenor.mobile4.app.fgs.SpeedtestForegroundService;
import com.dranenor.mobile4.screens.main.MainActivity;
import com.dranenor.mobile4.screens.main.MainView;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorInitializable;
import com.dranenor.mobile4.screens.main.downdetector.FullTraceController;
import com.dranenor.speedtest.app.ScreenWakeLock;
import com.dranenor.speedtest.app.TabSelectionStateObservable;
import com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.UserPromptFeed;
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;
import com.dranenor.speedtest.consumermapssdk.core.CarrierProvider;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.store.AppDatabase;
import com.dranenor.speedtest.useraccounts.StUserAccessStore;
import com.dranenor.speedtest.video.VideoTestEventSource;
import com.dranenor.speedtest.video.VideoTestResultManager;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestEngine;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.reporting.ReportLogger;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobServiceImpl;
import com.dranenor.speedtestengine.reporting.bgreports.NetworkConnectJobService;

/**
 * Dagger checks the whole graph when it processes this annotation. A method below whose type and
 * qualifier has no binding, or has more than one, fails the build. So adding a method, or changing
 * a return type here, needs exactly one matching binding in the graph.
 */
@dagger.Component
@com.dranenor.framework.di.Binding
@Preview
public interface AppComponent {

  /**
   * appVersionManager2 has the same unqualified return type, so both methods return the same
   * binding. Whether repeated calls also share one instance is decided by the scope on that
   * binding, not by these methods; the same holds for every repeated type below.
   */
  com.dranenor.speedtest.app.AppVersionManager appVersionManager();

  com.dranenor.networkstatus.business.config.NetworkStatusConfig networkStatusConfig();

  com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed pausablePromptFeed();

  com.dranenor.mobile4.views.permission.PermissionsPresenter permissionPromptView();

  /**
   * Application and Context are separate keys, because Dagger never matches a binding by subtype.
   * So this method needs its own Application binding, and that binding does not satisfy context()
   * or getAppContext(), nor the other way round.
   */
  Application application();

  com.dranenor.mobile4.app.analytics.EotNotificationTracker eotNotificationTracker();

  com.dranenor.downdetectorcore.business.favorites.DowndetectorPushPermissionDelegate favoritesPermissions();

  com.dranenor.downdetectorcore.business.report.IndicatorReportApi indicatorReportApi();

  com.dranenor.commoncardsframework.survey.SurveyManagerDelegate surveyDelegate();

  com.dranenor.mobile4.app.data.downdetector.DownDetectorRepository downDetectorRepository();

  com.dranenor.mobile4.screens.main.video.test.UserVideoTestErrorCoordinator userVideoTestErrorCoordinator();

  /**
   * StatisticsFactory, shown alongside, produces this type by passing a SiteRepository and an
   * ExtrasAccess to DowndetectorModule.provideStatistics.
   */
  com.dranenor.downdetectorcore.business.statistics.SendSiteDetailsViewStatisticsUseCase statisticsUseCase();

  com.dranenor.mobile4.views.permission.PermissionView permissionPromptController();

  com.dranenor.commoncardsframework.webview.WebviewCardAnalytic webViewLauncher();

  /**
   * OtSdkFactory, shown alongside, produces this type by passing an Application to
   * AppModule.provideOTPublisherHeadlessSDK.
   */
  OTPublishersHeadlessSDK otPublishersHeadlessSdk();

  /**
   * Same key as userPromptManager2, userPromptManager3, getFeedbackPromptManager,
   * getVideoEndOfTestPromptManager and getResultsHistoryPromptManager. None of the six carries a
   * qualifier, so their names do not pick different prompt managers; all six reach one
   * FeedbackPromptManager binding.
   */
  com.dranenor.speedtest.app.userprompt.FeedbackPromptManager userPromptManager();

  com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository accountCredentialsRepository();

  com.dranenor.speedtest.nativead.google.DfpRequestHelper googleNativeAdLoader();

  com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator networkMonitor();

  void inject(SubmitFeedbackService service);

  com.dranenor.speedtest.consumermapssdk.data.UserLocationSource consumerMapsData();

  com.dranenor.mobile4.app.data.network.O2RatingNetworkService networkV2();

  com.dranenor.speedtest.video.litereport.VideoTestLiteReportBuilder testVideoEventSource();

  /**
   * SiteListFactory2, shown alongside, produces this type from the same SiteRepository and
   * ExtrasAccess inputs through DowndetectorModule.provideSiteSearch.
   */
  SiteSearch siteSearch();

  com.dranenor.downdetectorcore.extras.DateTimeProvider dateTimeProvider();

  /**
   * Same ConfigCallParameterCollector key as getConfigCallParameterCollector. By contrast,
   * configSource returns ConfigSource and getConfigDataSource returns ConfigDataSource, which are
   * two separate types and keys.
   */
  com.dranenor.speedtestengine.ConfigCallParameterCollector engineSettings();

  void inject(NetworkConnectJobService service);

  com.dranenor.speedtest.video.VideoResultShareIntentManager videoShareStore();

  com.dranenor.speedtest.view.FontManager fontManager();

  com.dranenor.speedtest.app.userprompt.UserPromptFeed promptFeed();

  com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler mapsPromptManager();

  com.dranenor.commoncardsframework.mainview.CardsDisplayLayout mainViewState2();

  com.dranenor.mobile4.app.data.onboarding.OnboardingStore onboardingStore();

  /**
   * Raw type. This method and getDeepLinkBehaviorSubject ask for the same raw BehaviorSubject key
   * and reach one binding. Because no element type is declared, a caller reading values gets
   * Object and must cast them.
   */
  io.reactivex.subjects.BehaviorSubject subject();

  com.dranenor.mobile4.app.data.onboarding.OnboardingStore2 onboardingStore2();

  /**
   * MainView.Interactor here and the fully qualified type of getMainViewInteractor are one key, so
   * both return the same binding.
   */
  MainView.Interactor mainPresenter();

  com.dranenor.speedtest.app.userprompt.FeedbackPromptManager userPromptManager2();

  DowndetectorInitializable downdetectorInitializable();

  com.dranenor.speedtest.app.AppVersionManager appVersionManager2();

  com.dranenor.commoncardsframework.mainview.CardsManager cardsManager();

  com.dranenor.speedtest.app.net.override.TelephonyNetworkTypeOverride networkOverrideSource();

  com.dranenor.speedtest.video.VideoTestResultManager videoTestRunner();

  com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator downdetectorNavigator();

  com.dranenor.mobile4.views.permission.PermissionUserIntents choicePromptDialogRenderer();

  com.dranenor.mobile4.app.privacy.OneTrustConfig privacyManager();

  com.dranenor.speedtestengine.ConfigurationManager engineScheduler();

  void inject(MainActivity activity);

  /**
   * BGReportManager is also the input that AppDataFactory hands to AppModule.provideFData when it
   * builds a SpeedScaleStore.
   */
  com.dranenor.speedtestengine.reporting.bgreports.BGReportManager bgReportManager();

  /**
   * Same ConfigurationHandler key as getConfigurationHandler. engineScheduler returns
   * ConfigurationManager, which is a separate type and binding despite the similar role in the
   * names.
   */
  com.dranenor.speedtestengine.config.ConfigurationHandler configationManager();

  SpeedTestEngine speedTestEngine();

  UserPrefsAdapter adapterItems();

  com.dranenor.mobile4.screens.main.notifications.EotNotificationManager indicatorNotificationController();

  com.dranenor.speedtest.video.VideoAnalyticsManager reporting();

  com.dranenor.mobile4.app.data.UserTestOptionsDataSource networkStateTracker();

  com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel resultsNavigator();

  com.dranenor.mobile4.app.permission.PermissionRequestManager permissionRequestManager();

  com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager personalBestSource();

  PurchaseManager purchaseManager();

  com.dranenor.commoncardsframework.survey.SurveyManager surveyAnswerSink();

  com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy surveyStateManager();

  com.dranenor.commoncardsframework.adapters.AdsFreeListener adsFreeListener();

  com.dranenor.commoncardsframework.personalBest.CardsDialogManager personalBestManager();

  com.dranenor.mobile4.app.data.downdetector.DDSubscriptionRepository ddSubscriptionRepository();

  com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector legacyReportCollector();

  com.dranenor.mobile4.screens.main.VideoPrefsManager videoTabEnticementController();

  com.dranenor.mobile4.app.permission.PermissionPolicyManagerLifecycle permissionStateStore();

  com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager notificationsProvider();

  void inject(FcmService service);

  VideoTestEventSource videoTestEventSource();

  com.dranenor.mobile4.app.data.onboarding.OnBoardingFlowManager onboardingFlowContract();

  /**
   * Same key as getAppContext, which spells android.content.Context out in full. Both reach one
   * Context binding.
   */
  Context context();

  com.dranenor.networkstatus.main.NetworkStatusManager networkStatusController();

  com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle notificationPermissionLifecycle();

  /**
   * The qualifier is part of the key. This method needs an IspManager binding marked with
   * RatingSourceQualifier. An unqualified IspManager binding neither satisfies it nor clashes with
   * it.
   */
  @RatingSourceQualifier
  com.dranenor.mobile4.app.data.network.IspManager ratingSource();

  /**
   * Unqualified, like userPromptRouter2, userPromptRouter3,
   * getAccountUserConfirmationPromptManager and getResultsHistoryUserConfirmationPromptManager.
   * All five therefore reach one UserConfirmationPromptManager binding, whatever their names
   * suggest.
   */
  com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager userPromptRouter();

  com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory resultShareService();

  com.dranenor.speedtest.vpn.AccountManager accountManager();

  com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepository subscribeNewsletterRepository();

  com.dranenor.speedtest.ads.PrebidAdsManager prebidInitializer();

  com.dranenor.mobile4.screens.main.rating.RatingsFlowManager ratingPromptManager();

  com.dranenor.speedtest.purchase.PurchaseDataSource purchaseDataSource();

  com.dranenor.speedtest.video.VideoTestHarness videoResultStore();

  com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase siteDetailUseCase();

  com.dranenor.speedtestengine.reporting.ReportVpnInfo reportSaver();

  /**
   * Same SilenceableUserPromptFeed key as pausablePromptFeed, so both return one binding.
   */
  com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed pausablePromptFeed2();

  DeviceType appSession();

  /**
   * Same FcmTokenManager key as fcmTokenManager, so both return one binding.
   */
  com.dranenor.mobile4.app.data.fcm.FcmTokenManager intentManager2();

  com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInProviderLifecycle socialSignInProvider2();

  com.dranenor.mobile4.app.permission.PermissionsAccounting permissionsAccounting();

  com.dranenor.speedtest.bannerad.BannerAdLoader bannerAdLoader();

  com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestDataSource sideMenuRequestDataSource();

  com.dranenor.mobile4.screens.IntentFactory intentFactory();

  ExtrasSource extrasSource();

  /**
   * PermissionChecker is a different type from the PermissionsChecker returned by
   * getPermissionsChecker. These two methods are therefore two keys and need two bindings.
   */
  com.dranenor.speedtest.app.permissions.PermissionChecker permissionChecker();

  com.dranenor.mobile4.app.permission.PermissionsUtils permissionRequester2();

  /**
   * Java picks among the inject overloads at compile time from the argument's declared type.
   * Dagger then sets only the members of AppInitializationManagerProxy and its supertypes.
   */
  void inject(AppInitializationManagerProxy proxy);

  void inject(AppInitializationProxy proxy);

  com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager favoritesDialogManager();

  com.dranenor.commoncardsframework.topOutage.TopOutageManager topOutageController();

  com.dranenor.speedtest.purchase.BillingClient billingClient();

  com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalyticsManager cardsAnalyticsTracker();

  com.dranenor.mobile4.app.homescreen.HomeScreenManager homeScreenManager();

  Initializable initializable();

  com.dranenor.speedtestengine.CurrentLocationManager sessionMonitor();

  /**
   * Same RemovableUserPromptFeed key as getRemovableUserPromptFeed.
   */
  com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed replaceablePromptFeed();

  /**
   * The app's renderable layer, the RenderableLayer<RSApp> AppUiModule provides.
   */
  RenderableLayer<com.dranenor.mobile4.screens.main.RSApp> renderableLayer();

  com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager inputTextPromptQueue();

  com.dranenor.speedtest.purchase.PurchaseService purchaseService();

  com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource speedTestResultsRepository();

  com.dranenor.mobile4.screens.main.InstallReferrerManager installReferrerManager();

  com.dranenor.mobile4.screens.main.LLEducationalDialogPolicy loadedLatencyPrompt();

  com.dranenor.mobile4.screens.main.sidemenu.results.ResultsRxDbShim resultsDbShim();

  com.dranenor.commoncardsframework.topOutage.TopOutageStore topOutageStore();

  /**
   * Returns BGReportManagerUserPrefs, not the SpeedScaleStore that AppDataFactory produces, so the
   * two are separate keys.
   */
  com.dranenor.mobile4.app.data.BGReportManagerUserPrefs speedScaleStore();

  com.dranenor.downdetectorcore.business.sitelist.SiteRefresher siteRefresher();

  com.dranenor.mobile4.screens.main.IASplashManager mainScreenNavigator();

  com.dranenor.speedtest.video.VideoTestAutoplayer videoConfig();

  /**
   * UserPrefs.PurchaseManagerPrefs, returned by purchaseSource and getPurchaseManagerPrefs, is a
   * nested type. It is a key separate from UserPrefs itself.
   */
  com.dranenor.mobile4.app.data.UserPrefs appStateStore();

  com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator premiumProductsNavigator();

  void inject(SpeedtestForegroundService service);

  com.dranenor.speedtestengine.reporting.AntiGamingSettings antiGamingSettings();

  com.dranenor.speedtest.video.litereport.VideoTestLiteReportUploader liteReportUploader();

  com.dranenor.speedtest.video.VideoTestReportManager videoTestReportManager();

  com.dranenor.mobile4.screens.main.DeepLinkChecker resultFilter();

  com.dranenor.commoncardsframework.personalBest.CardsDialogManagerDelegate personalBestStore();

  com.dranenor.speedtestengine.reporting.BGReportTriggerManager reportTriggers();

  /**
   * appEnvironment and getAppInitializationManager both return the AppInitializationManager key,
   * so they reach one binding.
   */
  AppInitializationManager appEnvironment();

  com.dranenor.speedtest.purchase.ReceiptSynchronizer purchaseEventSource();

  com.dranenor.downdetectorcore.business.sitelist.SiteListLoader siteListLoader();

  com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics cardsAnalytics();

  com.dranenor.mobile4.app.permission.PermissionPolicyManager amplifyTrackerUtils();

  SpeedTestHandler speedTestHandler();

  com.dranenor.mobile4.app.logging.LoggingInitializer appLogger();

  com.dranenor.app.ActivityMonitor activityMonitor();

  com.dranenor.mobile4.app.data.downdetector.DowndetectorAppDataSource providesDowndetectorAppDataSource();

  com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout providesDowndetectorDisplayLayout();

  com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConfigProvider compareResultsConfig();

  com.dranenor.speedtest.app.userprompt.ChoicesConfirmationPromptManager choicePromptRouter();

  com.dranenor.speedtest.app.userprompt.FeedbackPromptManager userPromptManager3();

  /**
   * resultsRepository and accountResultsRepository share the ResultsRepository key.
   * getResultsManager returns ResultsManager, which is a different type and binding.
   */
  com.dranenor.mobile4.app.data.accounts.results.ResultsRepository resultsRepository();

  com.dranenor.speedtest.ads.AdsManager adController();

  com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCase pushSiteChecker();

  FrameworkEvents getServiceRegistry();

  com.dranenor.downdetectorcore.business.favorites.signin.SignInStateSource signInStateSource();

  com.dranenor.mobile4.app.data.ratings.analytics.RatingsAnalyticsEvents ratingsAnalyticsEvents();

  com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager userPromptRouter2();

  com.dranenor.mobile4.app.resources.ResourceLoader resourceProvider();

  /**
   * The type is written fully qualified, but this is the same unqualified SpeedTestEngine key as
   * speedTestEngine(). It therefore returns whatever that method returns under the binding's
   * scope.
   */
  com.dranenor.speedtestengine.SpeedTestEngine localSuiteSpeedTestEngine();

  com.dranenor.framework.AppScheduler appScheduler();

  com.dranenor.mobile4.screens.main.maininternet.delegates.SurveyManagerDelegateImpl webViewClientFactory();

  com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager favoritesController();

  AppDatabase appDatabase();

  com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager accountSignInManager();

  FullTraceController fullTraceController();

  com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogAnalytics downdetectorDialogAnalytics();

  com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy permissionPrompt();

  ScreenWakeLock screenWakeLock();

  com.dranenor.speedtest.ads.AmazonAdsManager adManager();

  com.dranenor.mobile4.app.permission.PermissionRequestManagerLifecycle permissionEventSource();

  /**
   * appLaunchHandler and getNavigator both return the unqualified Navigator key, so they reach one
   * binding.
   */
  Navigator appLaunchHandler();

  com.dranenor.mobile4.app.onboarding.OnBoardingSettings onboardingController();

  void inject(SubmitRatingService service);

  com.dranenor.mobile4.app.data.accounts.amplify.AmplifyRealtimeManager amplifyAccountSource();

  com.dranenor.downdetectorcore.business.topoutages.TopOutagesUseCase topOutagesUseCase();

  com.dranenor.mobile4.app.data.networkstatus.NetworkStatusPolicy networkStatusRepository();

  com.dranenor.downdetectorcore.extras.AndroidDisposableScope extrasAccess();

  com.dranenor.mobile4.app.data.fcm.FcmTokenManager fcmTokenManager();

  com.dranenor.mobile4.app.data.accounts.results.ResultsRepository accountResultsRepository();

  ServerManager serverManager();

  com.dranenor.mobile4.app.interactor.NavInteractor speedTestInteractor();

  com.dranenor.speedtestengine.DeviceIdManager deviceIdentifier();

  com.dranenor.mobile4.app.data.network.O2NetworkService ratingApi();

  com.dranenor.mobile4.screens.PopupMenuFactory popupMenuFactory();

  com.dranenor.mobile4.app.interactor.PermissionsInteractor resultsInteractor();

  com.dranenor.mobile4.screens.main.rating.InAppReviewManager reviewLauncher();

  com.dranenor.speedtest.app.ConsentManager userIdSource();

  com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager downdetectorFeatureManager();

  com.dranenor.mobile4.app.data.DispatcherProvider dispatcherProvider();

  com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor cardVisibilityListener();

  com.dranenor.speedtestengine.ConnectionTestOptions.Provider testProgressListener();

  ReportLogger reportLogger();

  /**
   * ForegroundServiceFactory2, shown alongside, builds this type through
   * MainModule.provideForegroundService. getUserSuiteEngine asks for the same key.
   */
  UserSuiteEngine userSuiteController();

  com.dranenor.mobile4.app.analytics.PersonalBestAnalytics analyticsTracker();

  com.dranenor.mobile4.app.ReactiveConfigManager manualConfigRefetcher();

  com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout displayLayout();

  com.dranenor.mobile4.screens.main.video.VideoPrefs videoPrefs();

  com.dranenor.downdetectorcore.extras.DowndetectorFlags appFlags();

  com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager firebaseRemoteConfigManager();

  com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics accountAnalytics();

  com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager notificationPermissionManager();

  com.dranenor.mobile4.screens.ConnectionTypeIconFactory connectionIconMapper();

  void inject(BGReportJobServiceImpl service);

  com.dranenor.speedtest.nativead.NativeAdPolicy nativeAdManager();

  com.dranenor.commoncardsframework.webview.WebviewManager webViewNavigator();

  StUserAccessStore stUserAccessStore();

  com.dranenor.speedtest.utils.Clock clock();

  CarrierProvider carrierProvider();

  SettingsDb settingsDb();

  com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackSubmitter feedbackConfig();

  com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository signInSuccessActionRepository();

  com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource legacyReportStore();

  com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager userPromptRouter3();

  /**
   * The key is the concrete ForegroundServiceManagerImpl type. Only a binding for that class
   * itself satisfies it, not one for an interface it implements; getForegroundServiceManagerImpl
   * asks for the same key.
   */
  com.dranenor.mobile4.app.fgs.ForegroundServiceManagerImpl speedtestServiceController();

  com.dranenor.utils.TimeFormats timeFormats();

  com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSource carrierPropertiesProvider();

  com.dranenor.speedtestengine.ConfigSource configSource();

  com.dranenor.downdetectorcore.extras.ExtrasKeyStore extrasKeyStore();

  com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager sideMenuController();

  com.dranenor.speedtest.video.VideoConfigProvider videoConfigProvider();

  com.dranenor.commoncardsframework.speedtest.SpeedtestManager speedTestController();

  /**
   * SpeedTestController here and the SpeedtestManager returned by speedTestController are two
   * types, so these are two keys despite the similar names.
   */
  com.dranenor.commoncardsframework.speedtest.SpeedTestController getSpeedTestController();

  com.dranenor.commoncardsframework.topOutage.TopOutagesAdapter topOutageAnalytics();

  com.dranenor.downdetectorcore.data.repository.CountryRepository countryRepository();

  com.dranenor.mobile4.screens.main.notifications.EotNotificationChannel notificationsPresenter();

  com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics downdetectorAnalytics();

  com.dranenor.speedtestengine.videostore.ResultDao videoStore();

  com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager compareResultsManager();

  com.dranenor.mobile4.app.data.UserPrefs.PurchaseManagerPrefs purchaseSource();

  com.dranenor.mobile4.app.data.fcm.DDPushFcmServiceHelper fcmMessageHandler();

  com.dranenor.mobile4.app.data.fcm.FcmBGReportManager fcmSubscriptionListener();

  /**
   * appStartupTracker, tabSelectionStateObservable and getTabSelectionStateObserver all return
   * TabSelectionStateObservable and reach one binding. getTabSelectionStatePublisher returns a
   * different type.
   */
  com.dranenor.speedtest.app.TabSelectionStateObservable appStartupTracker();

  TabSelectionStateObservable tabSelectionStateObservable();

  com.dranenor.mobile4.screens.main.downdetector.navigation.delegates.NavigationDelegateSelector navigationDelegateSelector();

  com.dranenor.mobile4.app.data.accounts.AccountCredentialsDataSource credentialsDataSource();

  com.dranenor.mobile4.screens.AlertManagerHelper screenNavigator();

  // The getters the screens' components and the Application call, each the binding of the module
  // method of the same name (getX: providesX / provideX).
  android.content.Context getAppContext();

  /**
   * Same VideoTestHarness key as videoResultStore, so both return one binding.
   */
  com.dranenor.speedtest.video.VideoTestHarness getHarness();

  UserSuiteEngine getUserSuiteEngine();

  com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents getSideMenuRequestUserIntents();

  com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager getSideMenuAnalyticsManager();

  /**
   * Type arguments are part of the key, so this matches renderableLayer() only because both name
   * RenderableLayer<RSApp>. RenderableLayerFactory2 asks its provider for that same key.
   */
  com.dranenor.mobile4.screens.main.RenderableLayer<com.dranenor.mobile4.screens.main.RSApp> getRenderableLayer();

  com.dranenor.speedtest.purchase.PurchaseManager getPurchaseManager();

  com.dranenor.mobile4.app.data.DispatcherProvider getDispatcherProvider();

  com.dranenor.speedtest.video.VideoAnalyticsManager getVideoAnalyticsManager();

  com.dranenor.speedtestengine.SpeedTestHandler getSpeedTestHandler();

  com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository getSignInSuccessActionRepository();

  com.dranenor.speedtestengine.SettingsDb getSettingsDb();

  com.dranenor.mobile4.app.data.accounts.results.ResultsManager getResultsManager();

  com.dranenor.mobile4.screens.main.LLEducationalDialogPolicy getLLEducationalDialogPolicy();

  com.dranenor.mobile4.screens.main.IASplashManager getIASplashManager();

  com.dranenor.mobile4.app.homescreen.HomeScreenManager getHomeScreenManager();

  com.dranenor.speedtest.app.userprompt.FeedbackPromptManager getFeedbackPromptManager();

  com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager getDDPushNotificationManager();

  com.dranenor.speedtest.app.ConsentManager getConsentManager();

  com.dranenor.speedtestengine.config.ConfigurationHandler getConfigurationHandler();

  com.dranenor.speedtestengine.reporting.AutomationUsageManager getAutomationUsageDataSourceImpl();

  /**
   * Same UserVideoTestErrorCoordinator key as userVideoTestErrorCoordinator, so both reach one
   * binding.
   */
  com.dranenor.mobile4.screens.main.video.test.UserVideoTestErrorCoordinator getVideoTestUiStateReducer();

  com.dranenor.speedtest.video.VideoTestResultManager getVideoTestCombinedResultManager();

  com.dranenor.speedtest.video.VideoTestAutoplayer getVideoTestAutoplayer();

  com.dranenor.mobile4.screens.main.VideoPrefsManager getVideoPrefsManager();

  com.dranenor.speedtest.app.userprompt.FeedbackPromptManager getVideoEndOfTestPromptManager();

  com.dranenor.speedtest.video.VideoConfigProvider getVideoConfigProvider();

  com.dranenor.mobile4.app.data.UserTestOptionsDataSource getUserTestOptionsDataSource();

  com.dranenor.speedtest.app.userprompt.UserPromptFeed getUserPromptFeed();

  com.dranenor.speedtest.consumermapssdk.core.UserCoverageCarrierProvider getUserCoverageCarrierProvider();

  com.dranenor.speedtest.app.TabSelectionStatePublisher getTabSelectionStatePublisher();

  com.dranenor.speedtest.app.TabSelectionStateObservable getTabSelectionStateObserver();

  com.dranenor.commoncardsframework.survey.SurveyManager getSurveyManager();

  com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepository getSubscribeNewsletterRepository();

  com.dranenor.speedtest.app.userprompt.FeedbackPromptManager getResultsHistoryPromptManager();

  com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel getResultListModel();

  com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed getRemovableUserPromptFeed();

  com.dranenor.mobile4.screens.main.rating.RatingsFlowManager getRatingsFlowManager();

  com.dranenor.mobile4.app.data.UserPrefs.PurchaseManagerPrefs getPurchaseManagerPrefs();

  com.dranenor.speedtest.ads.PrebidAdsManager getPrebidAdsManager();

  com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager getPersonalBestResultManager();

  com.dranenor.mobile4.app.analytics.PersonalBestAnalytics getPersonalBestAnalytics();

  com.dranenor.speedtest.app.permissions.PermissionsChecker getPermissionsChecker();

  com.dranenor.mobile4.views.permission.PermissionView getPermissionView();

  com.dranenor.mobile4.app.permission.PermissionPolicyManagerLifecycle getPermissionPolicyManagerLifecycle();

  com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle getNotificationPermissionManagerLifeCycle();

  com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager getNotificationPermissionManager();

  com.dranenor.mobile4.app.analytics.NotificationAnalytics getNotificationAnalytics();

  Navigator getNavigator();

  com.dranenor.mobile4.app.interactor.NavInteractor getNavInteractor();

  com.dranenor.speedtest.nativead.NativeAdPolicy getNativeAdPolicy();

  com.dranenor.mobile4.screens.main.MainView.Interactor getMainViewInteractor();

  com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource getLegacyNetworkDataSource();

  /**
   * Same LegacyDeviceIdDataSource key as legacyReportStore.
   */
  com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource getLegacyDeviceIdDataSource();

  com.dranenor.mobile4.screens.IntentFactory getIntentFactory();

  com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager getInputTextConfirmationPromptManager();

  com.dranenor.mobile4.screens.main.rating.InAppReviewManager getInAppReviewManager();

  com.dranenor.framework.IHandler getIHandler();

  com.dranenor.mobile4.app.fgs.ForegroundServiceManagerImpl getForegroundServiceManagerImpl();

  com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager getFirebaseRemoteConfigManager();

  com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackSubmitter getFeedbackSubmitter();

  com.dranenor.mobile4.screens.main.downdetector.DowndetectorPushPerformanceMonitor getDowndetectorPushPerformanceMonitor();

  com.dranenor.speedtest.nativead.google.DfpRequestHelper getDfpRequestHelper();

  com.dranenor.mobile4.screens.main.DeepLinkChecker getDeepLinkChecker();

  io.reactivex.subjects.BehaviorSubject getDeepLinkBehaviorSubject();

  com.dranenor.utils.O2DateFormatFactory getDateFormatFactory();

  com.dranenor.speedtestengine.CurrentLocationManager getCurrentLocationManager();

  com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSource getCoverageMapDataSource();

  com.dranenor.speedtestengine.ConfigDataSource getConfigDataSource();

  com.dranenor.speedtestengine.ConfigCallParameterCollector getConfigCallParameterCollector();

  com.dranenor.speedtest.utils.Clock getClock();

  com.dranenor.speedtest.bannerad.BannerAdLoader getBannerAdManager();

  com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler getBackgroundScansHandler();

  com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy getAppPermissionsManagerProxy();

  AppInitializationManager getAppInitializationManager();

  com.dranenor.speedtest.ads.AmazonAdsManager getAmazonAdsManager();

  com.dranenor.speedtest.ads.AdsManager getAdsManager();

  com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager getAccountUserConfirmationPromptManager();

  com.dranenor.mobile4.screens.main.downdetector.dialogs.HomeScreenAnalytics getHomeScreenAnalytics();

  com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager getResultsHistoryUserConfirmationPromptManager();

  com.dranenor.speedtest.vpn.VpnAccountManager getVpnAccountManager();

  com.dranenor.speedtest.vpn.VpnConnectionManager getVpnConnectionManager();

  com.dranenor.mobile4.screens.main.vpn.VpnController getVpnController();

  com.dranenor.mobile4.screens.main.internet.VpnDataUsageDisclaimerManager getVpnDataUsageDisclaimerManager();

  com.dranenor.speedtest.vpn.VpnFeaturePolicy getVpnFeaturePolicy();

  com.dranenor.mobile4.app.support.ZendeskManager getZendeskManager();

  com.dranenor.mobile4.views.CustomTabOpener customTabOpener();

  com.dranenor.mobile4.screens.main.vpn.VpnPrefs getVpnPrefs();

  com.dranenor.mobile4.screens.main.vpn.VpnErrorMessageManager getVpnErrorMessageManager();

  com.dranenor.speedtest.vpn.VpnServerManager getVpnServerManager();

  com.dranenor.mobile4.screens.main.vpn.VpnWarningManager providesVpnWarningManager();

  /**
   * AppVersionManagerRx is its own type, separate from the AppVersionManager key of
   * appVersionManager and appVersionManager2.
   */
  com.dranenor.speedtest.app.AppVersionManagerRx getAppVersionManagerRx();

  com.dranenor.speedtest.app.ScreenWakePolicy getScreenWakePolicy();

  com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager getAccountSignInManager();

  com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository getAccountCredentialsRepository();

  com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics getAccountAnalytics();

  AppInitializer getAppInitializer();

  // The outage tab's interactor generation (DaggerDowndetectorComponent2) reads these five.
  com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase providesGetSiteListUseCase();

  com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase providesRefreshSiteListUseCase();

  com.dranenor.mobile4.screens.main.downdetector.DowndetectorPrefs getDowndetectorPrefs();

  com.dranenor.downdetectorcore.business.report.ReportIndicatorForSiteUseCase providesReportIndicatorForSiteUseCase();

  com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogManager providesDowndetectorDialogManager();

  /**
   * Declares no members of its own. Everything it offers comes from ComponentCreator with
   * AppComponent as the type argument.
   */
  interface AppComponentProvider extends ComponentCreator<AppComponent> {}
}
