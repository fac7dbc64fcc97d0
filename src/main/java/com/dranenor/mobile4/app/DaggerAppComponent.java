/*
 * Wires the application's object graph with Dagger. Builder gathers thirteen modules, creating a
 * default for every one except AppModule, and build() hands them to AppComponentImpl. Its
 * constructor runs twenty-one initialize methods in a fixed order. Each method assigns Provider
 * fields by passing fields assigned earlier into module factory create calls, so no bound object
 * exists until something first calls get(). Most bindings are wrapped in DoubleCheck and so become
 * one instance per component; two DelegateFactory placeholders let a provider be handed out before
 * its real binding is installed, and a few inline lambdas build objects directly. The accessor and
 * inject methods only read these fields and cast the raw results, so many accessors hand out the
 * same cached object under different names and types.
 */
package com.dranenor.mobile4.app;

import android.app.Application;
import android.content.Context;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.dranenor.mobile4.app.data.PreferencesModule;
import com.dranenor.mobile4.app.data.SubmitFeedbackService;
import com.dranenor.mobile4.app.data.fcm.FcmService;
import com.dranenor.mobile4.app.data.network.NetworkModule_GsonConverterFactoryFactory;
import com.dranenor.mobile4.app.data.network.NetworkModule_GsonFactory;
import com.dranenor.mobile4.app.data.network.NetworkModule_InterceptorsFactory;
import com.dranenor.mobile4.app.data.network.NetworkModule;
import com.dranenor.mobile4.app.data.network.NetworkModule_O2NetworkServiceFactory;
import com.dranenor.mobile4.app.data.network.NetworkModule_O2ObfuscatedHttpClientFactory;
import com.dranenor.mobile4.app.data.network.NetworkModule_ObfuscationInterceptorFactory;
import com.dranenor.mobile4.app.data.network.NetworkModule_OkHttpClientFactory;
import com.dranenor.mobile4.app.data.ratings.SubmitRatingService;
import com.dranenor.mobile4.app.fgs.SpeedtestForegroundService;
import com.dranenor.mobile4.screens.main.MainActivity;
import com.dranenor.mobile4.screens.main.MainActivity_MembersInjector;
import com.dranenor.speedtest.store.AppDatabase;
import com.dranenor.speedtest.useraccounts.StUserAccessStore;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobServiceImpl;
import com.dranenor.speedtestengine.reporting.bgreports.NetworkConnectJobService_MembersInjector;
import com.dranenor.speedtestengine.reporting.bgreports.NetworkConnectJobService;
import com.dranenor.speedtestengine.reporting.bgreports.policy.BGReportPolicyModule;

import com.dranenor.mobile4.app.data.PreferencesModule_UserPrefsFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

/**
 * Holds no state. Its private constructor leaves builder() as the only way in, so every
 * AppComponent comes from Builder.build().
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns a fresh Builder on each call. Two components built from two builders share no
   * DoubleCheck caches. Each therefore has its own SpeedTestHandler, UserPrefs and so on, even
   * when both are given the very same module objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the thirteen modules before build(). Every setter runs Preconditions.checkNotNull, so
   * a null argument throws NullPointerException at the setter instead of surfacing later. Setters
   * return this for chaining and can be called in any order; a repeated call simply replaces the
   * module stored by the earlier one.
   */
  public static final class Builder {
    /**
     * Holds a VpnModule under the name accountModule. It becomes accountModuleParam in
     * AppComponentImpl, and every VpnModule_ factory in the initialize methods receives it.
     */
    private VpnModule accountModule;

    /**
     * This is the one module with no default. build() checks it before anything else and throws
     * IllegalStateException naming AppModule when appModule() was never called.
     */
    private AppModule appModule;

    private AppUiModule appUiModule;

    private DatabaseModule databaseModule;

    private PreferencesModule preferencesModule;

    private BGReportPolicyModule bGReportPolicyModule;

    private NetworkModule networkModule;

    private SurveyModule surveyModule;

    private LocationModule locationModule;

    private DowndetectorModule downdetectorModule;

    private CardsModule cardsModule;

    private NetworkStatusModule networkStatusModule;

    private DowndetectorPushModule downdetectorPushModule;

    private Builder() {
    }

    public Builder accountModule(VpnModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appUiModule(AppUiModule appUiModule) {
      this.appUiModule = Preconditions.checkNotNull(appUiModule);
      return this;
    }

    public Builder bGReportPolicyModule(BGReportPolicyModule bGReportPolicyModule) {
      this.bGReportPolicyModule = Preconditions.checkNotNull(bGReportPolicyModule);
      return this;
    }

    /**
     * Creates a new no-argument instance for every unset module except AppModule and writes it
     * back into this Builder. A second build() on the same Builder therefore reuses those module
     * objects, but it still returns a separate AppComponentImpl with its own provider caches and
     * its own singletons.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (appUiModule == null) {
        this.appUiModule = new AppUiModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (bGReportPolicyModule == null) {
        this.bGReportPolicyModule = new BGReportPolicyModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (surveyModule == null) {
        this.surveyModule = new SurveyModule();
      }
      if (accountModule == null) {
        this.accountModule = new VpnModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (downdetectorModule == null) {
        this.downdetectorModule = new DowndetectorModule();
      }
      if (cardsModule == null) {
        this.cardsModule = new CardsModule();
      }
      if (networkStatusModule == null) {
        this.networkStatusModule = new NetworkStatusModule();
      }
      if (downdetectorPushModule == null) {
        this.downdetectorPushModule = new DowndetectorPushModule();
      }
      // Passes the modules in the constructor's parameter order, which places VpnModule eighth,
      // after SurveyModule, rather than in setter order. All thirteen arguments are non-null by
      // this point, so no initialize method ever receives a null module.
      return new AppComponentImpl(appModule, appUiModule, databaseModule, preferencesModule, bGReportPolicyModule, networkModule, surveyModule, accountModule, locationModule, downdetectorModule, cardsModule, networkStatusModule, downdetectorPushModule);
    }

    public Builder cardsModule(CardsModule cardsModule) {
      this.cardsModule = Preconditions.checkNotNull(cardsModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder downdetectorModule(DowndetectorModule downdetectorModule) {
      this.downdetectorModule = Preconditions.checkNotNull(downdetectorModule);
      return this;
    }

    public Builder downdetectorPushModule(DowndetectorPushModule downdetectorPushModule) {
      this.downdetectorPushModule = Preconditions.checkNotNull(downdetectorPushModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder networkStatusModule(NetworkStatusModule networkStatusModule) {
      this.networkStatusModule = Preconditions.checkNotNull(networkStatusModule);
      return this;
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder surveyModule(SurveyModule surveyModule) {
      this.surveyModule = Preconditions.checkNotNull(surveyModule);
      return this;
    }
  }

  /**
   * Holds the whole graph. Each Provider field is assigned once during construction and afterwards
   * only read by the accessors and inject methods. Fields wrapped in DoubleCheck compute their
   * value on the first get() and return that one object for the life of this component. The few
   * fields assigned a bare factory (defaultEngineConfigProvider, deviceTypeProvider,
   * configCallParameterCollectorProvider, geocoderProvider, o2GeocoderProvider,
   * inProgressReportFactoryProvider, wifiConfigProvider, reportManagerPolicyInitializerProvider,
   * speedTestHandlerInitializerProvider, launchActivityRouterProvider, devMetricsLoggerSetProvider,
   * appInitializerImplProvider) get no caching here.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Kept past construction only because appSession() and connectionIconMapper() call module
     * methods on it directly instead of going through a provider field.
     */
    private final AppModule appModule;

    /**
     * Every field is a raw Provider, so the compiler checks neither that the right provider
     * reaches a factory nor that an accessor's cast matches what get() returns. A slip compiles
     * and fails only at run time, as a ClassCastException or a wrongly wired object. Declaration
     * order here has no effect; only the assignment order set by the constructor matters.
     */
    Provider overrideDispatcher5GProvider;
    /**
     * Takes no inputs besides AppModule. One cached data source is shared by
     * dataSourceDisposerProvider and resultsRepositoryProvider in initialize4,
     * resultsMigratorProvider in initialize13 and amplifyRealtimeManagerProvider in initialize15.
     */
    Provider accountResultsDataSourceProvider;
    Provider failedPartialConfigProvider;
    Provider purchaseTokensManagerProvider;
    /**
     * Takes no inputs. Only bgReportTriggerManagerProvider and the AppInitializerImpl factory read
     * it, and both get the one cached monitor.
     */
    Provider appForegroundMonitorProvider;
    /**
     * The video test harness, built from videoConfigProvider. This one cached object reaches
     * videoTestReportManagerProvider, userTestManagerProvider, videoTestUiStateReducerProvider and
     * videoTestCombinedResultManagerProvider. videoResultStore() and getHarness() both return it
     * as well.
     */
    Provider harnessProvider;
    Provider downdetectorFlagsProvider;
    Provider siteDetailsApiProvider;
    Provider userTestOptionsProvider;
    Provider webPreviewCacheProvider;
    /**
     * The first field set in initialize2. combinedActiveCellNetworkChangeMonitorProvider is built
     * on it, while both report builder factories and the AppInitializerImpl factory take it
     * directly. All of them therefore observe the same subscription monitor.
     */
    Provider activeSubscriptionMonitorProvider;
    /**
     * Read by dataSourceDisposerProvider and personalBestResultManagerProvider in initialize4,
     * amplifyRealtimeManagerProvider in initialize15 and
     * downdetectorFavoritesManagerDelegateProvider in initialize16. All four receive the same
     * cached publisher.
     */
    Provider amplifyHubPublisherProvider;
    Provider speedTestResultPersistenceHandlerProvider;
    Provider suiteReportManagerProvider;
    Provider bgReportTriggerManagerProvider;
    Provider videoTestReportManagerProvider;
    Provider downdetectorPushFcmTokenSynchronizerProvider;
    /**
     * Assigned in initialize16 from DowndetectorModule's display layout factory.
     * downdetectorDisplayLayoutProvider is built in initialize17 from the same factory class and
     * the same argument, but through its own DoubleCheck. As a result, displayLayout() and
     * providesDowndetectorDisplayLayout() each cache a separate object.
     */
    Provider displayLayoutProvider;
    /**
     * Takes no inputs. subject(), getDeepLinkBehaviorSubject() and the MainActivity field all hold
     * this one cached BehaviorSubject. A value emitted through any of them is the latest value the
     * others see, following RxJava BehaviorSubject rules.
     */
    Provider deepLinkBehaviorSubjectProvider;
    Provider cardsHttpFactoryProvider;
    Provider combinedActiveCellNetworkChangeMonitorProvider;
    /**
     * Read only by dataStoreManagerProvider, which is assigned on the following line of
     * initialize4.
     */
    Provider dataSourceDisposerProvider;
    Provider resultReporterImplIntegrationHelperProvider;
    Provider speedTestHandlerReportBuilderProvider;
    Provider otPublishersHeadlessSdkProvider;
    /**
     * initializable() returns this object typed as Initializable. It is built from
     * userSuiteEngineProvider and harnessProvider, and it is also passed to the AppInitializerImpl
     * factory.
     */
    Provider userTestManagerProvider;
    Provider deviceInfoRLAdapterProvider;
    Provider navigatorDelegateFactoryProvider;
    Provider performanceMonitorWrapperProvider;
    Provider webPreviewApiProvider;
    Provider serviceStateMonitorProvider;
    Provider dataStoreManagerProvider;
    Provider resultReporterProvider;
    /**
     * The same data source goes to speedTestHandlerProvider and is wrapped by
     * userTestOptionsProvider for testProgressListener(). networkStateTracker() and
     * getUserTestOptionsDataSource() return it directly.
     */
    Provider userTestOptionsDataSourceProvider;
    Provider oneTrustConfigProvider;
    /**
     * One manager object underlies three bindings: videoTestAutoplayerProvider,
     * tabSelectionStateObserverProvider and tabSelectionStatePublisherProvider all take it, so
     * state set through one is visible to the other two.
     */
    Provider tabSelectionStateManagerProvider;
    Provider surveyManagerDelegateImplProvider;
    Provider indicatorRepositoryProvider;
    Provider downdetectorPushPerformanceMonitorProvider;
    Provider webviewCardAnalyticProvider;
    Provider telephonyDisplayInfoMonitorProvider;
    Provider rxDBShimProvider;
    Provider serialBackgroundWorkerProvider;
    Provider suiteRunnerCompatFactoryProvider;
    Provider legacyOnboardingRepositoryProvider;
    Provider videoTestPromptManagerProvider;
    /**
     * surveyDelegate() returns this object. It wraps surveyManagerDelegateImplProvider and in turn
     * feeds surveyManagerProvider, which backs surveyAnswerSink() and getSurveyManager().
     */
    Provider surveyManagerDelegateProvider;
    Provider heatmapDataMapperProvider;
    Provider navInteractorProvider;
    Provider webviewManagerProvider;
    Provider telephonyNetworkTypeOverrideProvider;
    Provider resultsRxDbShimProvider;
    Provider daoAccessorProvider;
    Provider wifiConfigProvider;
    Provider updateToCmpRepositoryProvider;
    Provider videoTestUiStateReducerProvider;
    Provider surveyManagerProvider;
    Provider heatmapDataSourceProvider;
    /**
     * Wraps appVersionManagerProvider. Only getAppVersionManagerRx() reads it.
     */
    Provider appVersionManagerRxProvider;
    Provider topOutageStoreProvider;
    Provider connectivityMonitorProvider;
    Provider resultDaoProvider;
    Provider activeReportFactoryProvider;
    Provider speedTestHandlerProvider;
    Provider legacyCmpRepositoryProvider;
    /**
     * Built from settingsDbProvider. videoPrefs() returns it and videoPrefsManagerProvider wraps
     * it, so the manager and direct callers share one prefs object.
     */
    Provider videoPrefsProvider;
    Provider contextualIndicatorsConfigProvider;
    Provider heatmapDataCacheProvider;
    Provider tabSelectionStatePublisherProvider;
    Provider socialSignInProviderLifecycleProvider;
    Provider connectivityChangeCoordinatorProvider;
    Provider deviceTypeProvider;
    Provider partialFailedConfigStorageProvider;
    Provider reportBuilderFactoryProvider;
    Provider consentManagerProvider;
    Provider videoPrefsManagerProvider;
    /**
     * Built from contextualIndicatorsConfigProvider. It is read by
     * contextualIndicatorRLAdapterProvider in initialize14 and dfpRequestHelperProvider in
     * initialize18.
     */
    Provider networkScoresProvider;
    Provider heatmapRepositoryProvider;
    Provider ratingsAnalyticsProvider;
    Provider userPrefsAdapterDelegateProvider;
    Provider configurationHandlerProvider;
    Provider resultsDataSourceProvider;
    Provider defaultPartialFailedConfigProvider;
    Provider configReportManagerProvider;
    Provider comScoreProvider;
    Provider videoTestAutoplayerProvider;
    Provider contextualIndicatorRLAdapterProvider;
    Provider getSiteDetailsUseCaseProvider;
    Provider feedbackSubmitterProvider;
    /**
     * Built in initialize21 from userPrefsAdapterDelegateProvider, which initialize20 assigns.
     * adapterItems() returns it.
     */
    Provider userPrefsAdapterProvider;
    Provider ispManagerImplProvider;
    Provider androidIdProvider;
    Provider digesterProvider;
    Provider suiteEngineStatePublisherProvider;
    /**
     * Built from currentLocationManagerProvider. Only the AppInitializerImpl factory reads it.
     */
    Provider locationUpdatePolicyProvider;
    Provider videoTestCombinedResultManagerProvider;
    Provider cardsAnalyticsProvider;
    Provider refreshSiteListUseCaseProvider;
    Provider ratingsFlowManagerProvider;
    Provider performanceDirectoryAPIProvider;
    Provider speedtestVpnIspManagerProvider;
    Provider resultsRepositoryProvider;
    Provider obfuscationInterceptorProvider;
    Provider foregroundServiceManagerImplProvider;
    Provider speedTestHandlerInitializerProvider;
    Provider tabSelectionStateObserverProvider;
    /**
     * cardVisibilityListener() returns this monitor. cardsAnalyticsManagerProvider is built from
     * it, so scroll tracking and card analytics share one object.
     */
    Provider cardsScrollMonitorProvider;
    Provider pushSiteCheckerProvider;
    Provider inAppReviewManagerProvider;
    /**
     * Takes no inputs. compareResultsManagerProvider is its only reader.
     */
    Provider compareResultsCacheProvider;
    Provider o2NetworkProviderEventAdapterProvider;
    Provider intentFactoryProvider;
    Provider o2ObfuscatedHttpClientProvider;
    Provider foregroundServiceManagerProvider;
    /**
     * Wraps userPrefsProvider. Only userPrefsAnalyticsReporterProvider reads it.
     */
    Provider userPrefChangeObservableProvider;
    Provider sideMenuAnalyticsManagerProvider;
    Provider cardsAnalyticsManagerProvider;
    Provider downdetectorPushNavigatorProvider;
    Provider resultsHistoryPromptManagerProvider;
    Provider compareResultsAnalyticsProvider;
    Provider networkStatusHttpClientFactoryProvider;
    Provider dateFormatFactoryProvider;
    Provider reportQueueProvider;
    Provider userSuiteEngineProvider;
    Provider userPrefsAnalyticsReporterProvider;
    /**
     * Built from settingsDbProvider and legacyOnboardingRepositoryProvider. It is shared by
     * iaSplashManagerProvider, llEducationalDialogPolicyProvider, onBoardingFlowManagerProvider
     * and permissionPolicyManagerImplProvider, and onboardingController() returns it.
     */
    Provider onBoardingSettingsProvider;
    Provider cardsDialogManagerImplProvider;
    Provider topOutagesUseCaseProvider;
    Provider userConfirmationPromptManagerProvider;
    Provider compareResultsManagerProvider;
    Provider httpClientProvider;
    Provider userPrefsProvider;
    Provider reportQueueProcessorProvider;
    Provider serverManagerRLAdapterProvider;
    Provider serverSelectionAnalyticsReporterProvider;
    /**
     * mainScreenNavigator() and getIASplashManager() both return this cached IASplashManager, and
     * the AppInitializerImpl factory receives the same provider.
     */
    Provider iaSplashManagerProvider;
    Provider cardsDialogManagerDelegateProvider;
    Provider topOutageManagerProvider;

    Provider providesSpeedTestControllerProvider;
    Provider topOutageAnalyticsProvider;
    Provider videoTestLiteReportBuilderProvider;
    Provider cardsDialogManagerProvider;
    /**
     * NetworkStatusModule's own date-time source, separate from downdetectorDateTimeProvider.
     * dohRequestFactoryProvider and probeExecutorProvider share it.
     */
    Provider networkStatusDateTimeProvider;
    Provider shareResultsIntentFactoryProvider;
    Provider reportManagerProvider;
    Provider bannerAdManagerProvider;
    Provider amazonAdsManagerProvider;
    Provider installReferrerClientProvider;
    Provider personalBestRLAdapterProvider;
    Provider topOutagesBridgeProvider;
    Provider videoTestLiteReportUploaderProvider;
    Provider personalBestAnalyticsProvider;
    Provider dohRequestFactoryProvider;
    Provider resultsManagerProvider;
    Provider reportPipelineProvider;
    /**
     * Built from handlerProvider and appVisibilityMonitorProvider. It is read by
     * reportManagerPolicyInitializerProvider and the AppInitializerImpl factory.
     */
    Provider processLaunchTypeDetectorProvider;
    Provider prebidAdsManagerProvider;
    Provider installReferrerManagerProvider;
    Provider amplifyRealtimeManagerProvider;
    Provider ddSubscriptionReporterProvider;
    Provider videoResultShareManagerProvider;
    Provider videoTestEventSourceProvider;
    Provider probeExecutorProvider;
    Provider personalBestResultManagerProvider;
    Provider inProgressReportFactoryProvider;
    Provider reportManagerPolicyInitializerProvider;
    /**
     * Shared by crashlyticsManagerProvider in initialize10. In initialize12,
     * devMetricsLoggerBindingProvider also wraps it, and that binding is the single element of the
     * set that loggingInitializerProvider consumes.
     */
    Provider o2DevMetricsLoggerProvider;
    Provider homeScreenManagerProvider;
    Provider performanceDirectoryConfigProvider;
    Provider downdetectorFeatureManagerProvider;
    /**
     * Built from appContextProvider in initialize19. resourceProvider() returns it.
     */
    Provider resourceLoaderProvider;
    Provider networkStatusConfigManagerProvider;
    Provider personalBestAnalyticsImplProvider;
    Provider environmentReportProvider;
    Provider adsManagerLoaderProvider;
    Provider crashlyticsManagerProvider;
    Provider llEducationalDialogPolicyProvider;
    Provider unusedTabSelectionStateManagerProvider;
    Provider downdetectorFeaturePublisherProvider;
    Provider permissionRequestManagerLifecycleProvider;
    Provider networkStatusConfigProvider;
    Provider personalBestMetricProvider;
    Provider gitCommitDataSourceProvider;
    /**
     * Built from the app Context. purchaseManagerProvider is its only reader.
     */
    Provider appSharedPreferencesProvider;
    Provider userPrefsEventRLAdapterProvider;
    Provider consumerReportBuilderDelegateInitializerProvider;
    Provider downdetectorAnalyticsProvider;
    Provider downdetectorDisplayLayoutProvider;

    Provider fullTraceControllerProvider;

    Provider signInStateSourceProvider;
    Provider permissionsPolicyStatePublisherProvider;
    Provider networkStatusDispatcherProvider;
    Provider speedTestHandlerMetricsProvider;
    Provider appReportFactoryProvider;
    Provider purchaseManagerLoaderProvider;
    Provider purchaseActivityLifecycleAdapterProvider;
    Provider purchaseTokenReportShimInitializerProvider;
    Provider downdetectorDisplayLayoutBridgeProvider;
    Provider autoRevokePolicyProvider;
    Provider networkStatusEngineProvider;
    Provider legacyNetworkDataSourceProvider;
    Provider batteryReportProvider;
    Provider feedbackPromptManagerProvider;
    Provider deviceSpecificConnectivityListenerPolicyProvider;
    Provider connectivityMonitorNewV31Provider;
    /**
     * Assigned in initialize4 from the DowndetectorModule. initialize16 also copies it into
     * extrasKeyStoreProvider, so one object serves as both constants and extras key store.
     */
    Provider downdetectorConstantsProvider;
    Provider downdetectorScreenProvider;
    Provider otpForLocationPermissionPolicyProvider;
    Provider networkStatusProvider;
    /**
     * AppModule's VPN status source, built on connectivityChangeCoordinatorProvider. Only
     * reportVpnInfoProvider reads it.
     */
    Provider vpnStatusProvider;
    Provider powerReportProvider;
    Provider purchaseManagerProvider;
    Provider speedtestStatusListenerProvider;
    Provider connectivityMonitorLoggerProvider;
    Provider downdetectorNavigatorProvider;
    Provider appInitializerImplProvider;
    Provider permissionPolicyManagerImplProvider;
    /**
     * Shares its name with the dispatcherProvider() accessor. Inside that accessor, the bare name
     * dispatcherProvider followed by .get() refers to this field, not to a recursive method call.
     */
    Provider dispatcherProvider;
    Provider unusedSpeedtestStatusListenerProvider;
    Provider reportBuilderConfigProvider;
    Provider googleAdvertisingIdQueryProvider;
    Provider permissionsDataSourceProvider;
    Provider firebaseAbstractionProvider;
    Provider downdetectorNavigatorDelegateFactoryProvider;
    Provider appInitializerProvider;
    Provider permissionPolicyManagerProvider;
    Provider networkStatusMetricProvider;
    /**
     * Merges the two VPN status sources. It is read by configCallParameterCollectorProvider, the
     * result reporter helper, both report builder factories and videoTestReportBuilderProvider,
     * and reportSaver() returns it.
     */
    Provider reportVpnInfoProvider;
    Provider sensorManagerProvider;
    Provider googleAdvertisingIdPrefProvider;
    Provider permissionsReminderProvider;
    Provider fcmBgScanManagerProvider;
    Provider pushNotificationUseCaseProvider;
    Provider appInitializationManagerProvider;
    Provider permissionPolicyManagerLifecycleProvider;
    Provider appVisibilityDetectorProvider;
    Provider subscriptionInspectorProvider;
    /**
     * Built from appContextProvider. safeTimerManagerProvider and the AppInitializerImpl factory
     * share it.
     */
    Provider idleMonitorProvider;
    Provider stAccountAdsFreePublisherProvider;
    Provider permissionsStateAnalyticsReporterProvider;
    Provider fcmProcessLifecycleObserverProvider;
    Provider platformProvider;
    Provider fontManagerProvider;
    Provider secondSideMenuAnalyticsManagerProvider;
    Provider vpnUserAccessStoreProvider;
    Provider configCallParameterCollectorProvider;
    /**
     * Built from clockProvider and idleMonitorProvider. It is read by
     * sensorListenerManagerProvider, updateCurrentLocationFactoryProvider in initialize9 and the
     * AppInitializerImpl factory.
     */
    Provider safeTimerManagerProvider;
    Provider adsManagerImplProvider;
    Provider analyticsTrackerConnectionChangeListenerProvider;
    Provider fcmProcessLifecycleInitializerProvider;
    /**
     * Wraps backgroundLocationRefresherProvider. It is read by configApiHandlerProvider,
     * siteRepositoryProvider and indicatorRepositoryProvider, so every downdetector request starts
     * from one location source.
     */
    Provider ddUserLocationDataSourceProvider;
    Provider videoTestPromptFeedProvider;
    Provider sideMenuRequestUserIntentsProvider;
    Provider interceptorsProvider;
    Provider okHttpClientProvider;
    Provider sensorListenerManagerProvider;
    Provider adsManagerProvider;
    Provider launchActivityRouterProvider;
    Provider obraZoManagerProvider;
    Provider httpClientConfiguratorProvider;
    Provider videoEndOfTestPromptManagerProvider;
    Provider userLocationSourceProvider;
    Provider speedtestUserApiClientProvider;
    /**
     * Takes no inputs. gsonConverterFactoryProvider is its only reader.
     */
    Provider gsonProvider;
    Provider sensorBuilderFactoryProvider;
    Provider adsRLAdapterProvider;
    Provider reportConfigListenerProvider;
    Provider firebaseAnalyticsManagerProvider;
    Provider configApiHandlerProvider;
    Provider removableUserPromptFeedProvider;
    Provider coverageMapDataSourceProvider;
    /**
     * The root of the graph: appContextProvider is derived from it.
     * otPublishersHeadlessSdkProvider, fcmProcessLifecycleInitializerProvider,
     * obraZoManagerProvider, permissionAccountingProvider, vpnPrefsProvider and the two
     * performance monitors in initialize18 take the Application itself rather than the Context.
     */
    Provider applicationProvider;
    Provider vpnApiProvider;
    Provider gsonConverterFactoryProvider;
    Provider asyncDataReportFactoryProvider;
    Provider displayMetricsProvider;
    Provider connectivityChangeLoggerProvider;
    Provider onBoardingStatePublisherProvider;
    Provider authTokenRetrieverProvider;
    Provider welcomeUserConfirmationPromptManagerProvider;
    Provider backgroundScansHandlerProvider;
    Provider appContextProvider;
    Provider androidIdDataSourceProvider;
    Provider o2NetworkServiceProvider;
    Provider samsungConnectivityListenerProvider;
    Provider sessionManagerProvider;
    Provider surveyQuestionStoreProvider;
    Provider permissionAccountingProvider;
    Provider authTokenProvider;
    Provider welcomePromptFeedProvider;
    Provider appPermissionsManagerProxyProvider;
    /**
     * Takes no inputs. clock() and getClock() return this same Clock, and
     * traceRouteReportBuilderProvider, safeTimerManagerProvider,
     * samsungConnectivityListenerProvider, sessionManagerProvider and bgReportCreatePolicyProvider
     * all read it.
     */
    Provider clockProvider;
    Provider keyguardManagerProvider;
    Provider settingsProcessorProvider;
    Provider manufacturerReportProvider;
    Provider nativeAdPolicyImplProvider;
    Provider surveyReportBuilderFactoryProvider;
    Provider permissionRequestManagerImplProvider;
    Provider downdetectorHttpClientFactoryProvider;
    Provider inputTextConfirmationPromptManagerProvider;
    /**
     * carrierProvider() and getUserCoverageCarrierProvider() both return this one object, cast to
     * CarrierProvider and to UserCoverageCarrierProvider respectively.
     */
    Provider userCoverageCarrierProvider;
    Provider appVisibilityMonitorProvider;
    Provider storageReportFactoryProvider;
    Provider configDataSourceProvider;
    Provider reportManagerPolicyProvider;
    Provider nativeAdPolicyImplEventAdapterProvider;
    Provider surveyQuestionPolicyProvider;
    Provider permissionRequestManagerProvider;
    Provider siteListApiProvider;
    Provider ratingsUserConfirmationPromptManagerProvider;
    Provider permissionsInteractorProvider;
    /**
     * One cached handler is cast to AppScheduler by appScheduler() and to IHandler by
     * getIHandler() and by injectBGReportJobServiceImpl. It also feeds serverManagerProvider,
     * configurationHandlerProvider, processLaunchTypeDetectorProvider and
     * fcmBgScanManagerProvider.
     */
    Provider handlerProvider;
    Provider rootedDeviceCheckerProvider;
    Provider configRefetchSentinelImplProvider;
    Provider serviceStateReportFactoryProvider;
    /**
     * Takes no inputs. Only serialSchedulerVpnProvider reads it.
     */
    Provider schedulerFactoryProvider;
    Provider ratingsServiceStarterProvider;
    /**
     * Takes no inputs. It is shared by onBoardingFlowManagerProvider,
     * notificationPermissionManagerImplProvider, autoRevokePolicyProvider,
     * otpForLocationPermissionPolicyProvider and downdetectorPushPermissionDelegateProvider, and
     * permissionRequester2() returns it.
     */
    Provider permissionsUtilsProvider;
    Provider favoriteSiteListApiProvider;
    Provider choicesConfirmationPromptManagerProvider;
    Provider permissionsPresenterProvider;
    Provider permissionsManagerImplProvider;
    Provider legacyDeviceIdDataSourceProvider;
    Provider configRefetchSentinelProvider;
    Provider telephonyManagerReportFactoryProvider;
    Provider serialSchedulerVpnProvider;
    Provider firebaseRemoteConfigProvider;
    /**
     * Wraps bgReportManagerProvider. speedScaleStore() returns it, and
     * onBoardingFlowManagerProvider takes it as input.
     */
    Provider bgReportPrefsProvider;
    Provider siteStatusMapperProvider;
    Provider permissionPrePromptManagerProvider;
    Provider permissionUserIntentsProvider;
    Provider permissionsManagerProvider;
    /**
     * Takes no inputs. deviceReportFactoryProvider is its only reader.
     */
    Provider buildInfoManagerProvider;
    Provider configurationManagerProvider;
    Provider subscriptionManagerReportFactoryProvider;
    Provider receiptUploaderProvider;
    Provider firebaseRemoteConfigManagerProvider;
    Provider reactiveConfigManagerProvider;
    Provider siteMapperProvider;
    Provider compositeUserPromptFeedProvider;
    Provider permissionViewProvider;
    Provider lockoutPromptManagerProvider;
    /**
     * Takes no inputs. The one DeviceIdManager reaches deviceReportFactoryProvider, the result
     * reporter helper, both report builder factories and SubmitRatingService, and
     * deviceIdentifier() returns it.
     */
    Provider deviceIdManagerProvider;
    Provider configurationProvider;
    Provider imsMmTelRegistrationInfoMonitorProvider;
    Provider receiptSynchronizerProvider;
    Provider speedtestAdapterDelegateProvider;
    Provider onBoardingFlowManagerProvider;
    Provider downdetectorDateTimeProvider;
    Provider userPromptFeedProvider;
    Provider indicatorReportApiProvider;
    Provider settingsDbProvider;
    Provider automationUsageDataSourceImplProvider;
    Provider serverProvider;
    Provider imsRcsRegistrationInfoMonitorProvider;
    Provider screenWakePolicyProvider;
    /**
     * speedTestController() returns this object. compareResultsManagerProvider and the
     * cardsManagerProvider delegate in initialize21 both take it, so cards and compare-results
     * share one SpeedtestManager.
     */
    Provider speedtestManagerProvider;
    Provider resultsMigratorProvider;
    Provider favoriteDataSourceProvider;
    Provider serviceRegistryProvider;
    Provider sendSiteDetailsViewStatisticsUseCaseProvider;
    Provider nativeLibraryLoaderProvider;
    Provider zendeskUserPrefsProvider;
    Provider traceRouteReportBuilderProvider;
    Provider imsManagerReportFactoryProvider;
    Provider bgReportManagerPersistenceProvider;
    Provider secondSurveyManagerDelegateImplProvider;
    Provider oidcAuthProvider;
    /**
     * Takes no inputs. siteRepositoryProvider is its only reader.
     */
    Provider siteSelectionDataSourceProvider;
    Provider dfpRequestHelperProvider;
    Provider searchInSiteListUseCaseProvider;
    Provider upgradePromptManagerProvider;
    Provider deviceReportFactoryProvider;
    Provider traceRouteManagerProvider;
    Provider deviceLockedStatusBroadcastReceiverProvider;
    Provider backgroundBGReportJobInfoProvider;
    Provider adsFreeAdapterProvider;
    Provider amplifyInitializerProvider;
    Provider alertManagerProvider;
    Provider downdetectorPushPermissionDelegateProvider;
    Provider oneTimePromptManagerProvider;
    Provider backgroundLocationRefresherProvider;
    Provider ispInfoProvider;
    Provider deviceLockedStatusTimestampProvider;
    Provider networkBGReportJobInfoProvider;
    Provider unusedCardsDialogManagerImplProvider;
    Provider accountAnalyticsProvider;
    /**
     * Assigned in initialize16. It is read by the site list, site details, refresh, top outages,
     * statistics and search use cases, and by the siteRefresherProvider lambda.
     */
    Provider siteRepositoryProvider;
    Provider o2RatingNetworkServiceProvider;
    Provider downdetectorPrefsProvider;
    /**
     * Built from appContextProvider. Only configMessageBroadcastReceiverProvider reads it.
     */
    Provider localBroadcastManagerProvider;
    Provider fcmTokenManagerProvider;
    Provider serialBackgroundWorkerExecutorServiceProvider;
    Provider keyguardManagerReportFactoryProvider;
    Provider bgReportJobSchedulerProvider;
    Provider resultsBackfillerProvider;
    Provider consumerCountryApiProvider;
    Provider nativeAdPolicyProvider;
    Provider extrasSourceProvider;
    Provider configMessageBroadcastReceiverProvider;
    Provider accountManagerProvider;
    Provider appVersionManagerProvider;
    Provider transferReadingReportFactoryProvider;
    /**
     * Built from settingsDbProvider. Only createPolicyActionsFactoryProvider reads it.
     */
    Provider bgReportDataStoreProvider;
    Provider cardsManagerProvider;
    Provider stAccountUserIdPublisherProvider;
    Provider countryDataSourceProvider;
    Provider purchaseDataSourceProvider;
    Provider favoritesDialogManagerProvider;
    /**
     * A cached SiteRefreshInteractor that the lambda builds on the first get(). siteRefresher()
     * returns it, and the favourites dialog presenter is given the same instance.
     */
    Provider siteRefresherProvider;

    Provider reportIndicatorForSiteUseCaseProvider;

    Provider downdetectorDialogManagerProvider;
    /**
     * downDetectorRepository() and providesDowndetectorAppDataSource() both return this object
     * under two different types, and navigatorDelegateFactoryProvider takes it too.
     */
    Provider appDataSourceProvider;
    /**
     * Built from appContextProvider. Only the AppInitializerImpl factory reads it.
     */
    Provider appConfigProvider;
    Provider accountCredentialsDataSourceProvider;
    /**
     * Built from appContextProvider and appVersionManagerProvider. It is read by the result
     * reporter helper and by digesterProvider.
     */
    Provider salterProvider;
    Provider transferStageReportFactoryProvider;
    Provider getLastKnownLocationFusedImplProvider;
    Provider surveyAnalyticsProvider;
    Provider notificationAnalyticsProvider;
    Provider countryRepositoryProvider;
    Provider purchaseManagerPrefsProvider;
    Provider accountUserConfirmationPromptManagerProvider;
    Provider defaultEngineConfigProvider;
    Provider accountCredentialsRepositoryProvider;
    Provider simListenerProvider;
    Provider memoryInfoReportFactoryProvider;
    Provider updateCurrentLocationFactoryProvider;
    Provider testResultSurveyPolicyProvider;
    Provider eotNotificationManagerProvider;
    Provider downdetectorSignInManagerDelegateProvider;
    Provider popupMenuHelperProvider;
    Provider resultListModelProvider;
    /**
     * Takes no inputs. localSuiteSpeedTestEngine() returns it, and settingsProcessorProvider,
     * configurationManagerProvider and the AppInitializerImpl factory receive it.
     */
    Provider speedTestEngineProvider;
    Provider userApiProvider;
    Provider speedTestSimListenerProvider;
    Provider activityManagerReportFactoryProvider;
    Provider updateLocationConfigTransformerProvider;
    Provider surveyRLAdapterProvider;
    Provider eotNotificationChannelProvider;
    Provider downdetectorSignInManagerProvider;
    Provider billingClientFactoryProvider;
    Provider notificationPermissionManagerLifeCycleProvider;
    /**
     * Takes no inputs. One executor is shared by configurationManagerProvider, the result reporter
     * helper, speedTestHandlerProvider and serverManagerProvider, and poolExecutorProvider wraps
     * it.
     */
    Provider executorServiceProvider;
    Provider nonceHelperProvider;
    Provider signalStrengthMonitorProvider;
    /**
     * Takes no inputs. reportLogger() returns it, and reportConfigListenerProvider,
     * connectivityChangeLoggerProvider, connectivityMonitorLoggerProvider and both report builder
     * factories all log through it.
     */
    Provider reportLoggerProvider;
    Provider locationEndpointProvider;
    Provider ddSubscriptionRepositoryProvider;
    Provider ddPushNotificationChannelProvider;
    /**
     * Has no factory of its own: initialize16 copies downdetectorAnalyticsProvider into it.
     * topOutagesBridgeProvider and downdetectorAnalytics() therefore reach the same cached object
     * as the favourites manager delegate and the push navigator.
     */
    Provider downdetectorAnalyticsAliasProvider;
    Provider billingClientProvider;
    Provider networkStatusPolicyProvider;
    Provider speedTestDbShimProvider;
    Provider credentialManagerProvider;
    Provider fusedClientProvider;
    Provider singleIspInfoProvider;
    Provider createPolicyActionsFactoryProvider;
    Provider devMetricsLoggerBindingProvider;
    Provider notificationPermissionManagerImplProvider;
    Provider downdetectorFavoritesManagerDelegateProvider;
    Provider navigatorProvider;
    Provider downdetectorMiniOnboardingAnalyticsProvider;
    /**
     * Takes no inputs. It is shared by currentLocationManagerProvider, traceRouteManagerProvider,
     * both report builder factories and bgReportManagerProvider.
     */
    Provider mainThreadExecutorProvider;
    Provider googleSignInProvider;
    Provider fusedLocationProvider;
    Provider consumerReportBuilderDelegateProvider;
    Provider bgReportCreatePolicyProvider;
    Provider devMetricsLoggerSetProvider;
    Provider notificationPermissionManagerProvider;
    Provider downdetectorFavoritesSiteIdsCacheProvider;
    /**
     * Wraps speedTestHandlerProvider. Only interactorImplProvider reads it.
     */
    Provider speedTestCompletionDataSourceProvider;
    Provider ddPushNotificationManagerProvider;
    Provider permissionsCheckerProvider;
    Provider socialSignInProvider;
    Provider fusedLocationReportProvider;
    Provider bgReportManagerProvider;
    Provider loggingInitializerProvider;
    Provider deepLinkCheckerProvider;
    /**
     * Holds the same provider as downdetectorConstantsProvider, because initialize16 copies that
     * field here. extrasKeyStore() therefore returns the constants object cast to ExtrasKeyStore.
     */
    Provider extrasKeyStoreProvider;
    Provider sideMenuRequestDataSourceProvider;
    Provider ddPushFcmServiceHelperProvider;
    Provider currentLocationManagerProvider;
    Provider subscribeNewsletterRepositoryProvider;
    Provider locationReportProvider;
    Provider reportBuilderFactoryWithSuiteProvider;
    /**
     * Built from appVisibilityMonitorProvider, bgReportManagerProvider, appVersionManagerProvider
     * and appContextProvider. Only the AppInitializerImpl factory reads it.
     */
    Provider globalAnalyticsProvider;
    Provider videoConfigProvider;
    Provider networkStatusRLAdapterProvider;
    Provider downdetectorFavoritesManagerProvider;
    Provider signInSuccessActionRepositoryProvider;
    Provider webviewCardConfigProvider;
    Provider serverManagerProvider;
    Provider accountSignInManagerProvider;
    Provider geocoderProvider;
    Provider connectionTrackerProvider;
    Provider significantMotionMonitorProvider;
    Provider videoAnalyticsManagerProvider;
    Provider speedTestHandlerListenerRxProvider;
    /**
     * Takes no inputs. Nearly every downdetector use case takes this one scope, and extrasAccess()
     * returns it.
     */
    Provider androidDisposableScopeProvider;
    Provider interactorImplProvider;
    Provider adsFreeAdapterDelegateProvider;
    Provider renderableLayerProvider;
    Provider downdetectorFavoritesDataSourceProvider;
    Provider o2GeocoderProvider;
    Provider appDatabaseProvider;
    Provider locationMonitorProvider;
    Provider videoTestReportBuilderProvider;
    /**
     * Wraps userSuiteEngineProvider. It is read by contextualIndicatorRLAdapterProvider,
     * personalBestRLAdapterProvider and the AppInitializerImpl factory.
     */
    Provider userSuiteEngineListenerRxProvider;
    Provider getSiteListUseCaseProvider;
    Provider mainViewInteractorProvider;
    Provider cardsDisplayLayoutProvider;
    /**
     * Takes no inputs. Only zdbbProvider reads it.
     */
    Provider apiKeysProvider;
    /**
     * Wraps executorServiceProvider. Only zdbbProvider reads it.
     */
    Provider poolExecutorProvider;
    Provider zdbbProvider;
    /**
     * From initialize6 onward this field holds a DelegateFactory, not a DoubleCheck. Its get()
     * forwards to the DoubleCheck that initialize10 installs with setDelegate.
     */
    Provider zdbbEventsProvider;
    Provider vpnControllerProvider;
    Provider vpnConnectionManagerProvider;
    /**
     * Built from compareResultsManagerProvider and compareResultsAnalyticsProvider. Only the
     * cardsManagerProvider delegate reads it.
     */
    Provider compareResultsPresentationPolicyProvider;
    Provider vpnFeaturePolicyProvider;
    Provider speedtestVpnStatusProvider;
    Provider zendeskSupportManagerProvider;
    Provider zendeskSdkProvider;
    Provider vpnAccountManagerProvider;
    Provider zendeskManagerProvider;

    /**
     * Built from settingsDbProvider and applicationProvider. getVpnPrefs() returns it, and
     * vpnDataUsageDisclaimerManagerProvider takes it as input.
     */
    Provider vpnPrefsProvider;

    Provider vpnErrorMessageManagerProvider;

    Provider vpnServerManagerProvider;

    Provider vpnWarningManagerProvider;

    Provider vpnDataUsageDisclaimerManagerProvider;
    Provider zendeskInitializationManagerProvider;
    Provider zendeskTicketListPresenterProvider;
    /**
     * Takes no inputs. Only the AppInitializerImpl factory reads it.
     */
    Provider vpnInitializerProvider;
    Provider premiumProductsNavigatorProvider;

    /**
     * Building the component creates no bound objects. The factory create calls,
     * DoubleCheck.provider and the lambdas only store providers. The first accessor or inject call
     * therefore does the real construction, on whichever thread makes that call.
     */
    AppComponentImpl(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.appComponentImpl = this;
      this.appModule = appModuleParam;
      // These calls must run in exactly this numeric order, whatever order the methods are
      // declared in below. Each factory call reads Provider fields at the moment it runs, so a
      // field read before its initialize method has assigned it would be passed as null. For
      // example, initialize4 reads appVisibilityDetectorProvider from initialize2 and
      // accountSignInManagerProvider from initialize3, and initialize21 reads
      // userPrefsAdapterDelegateProvider from initialize20. Every read in the shown methods points
      // backwards in this order; keep it that way when adding a binding.
      initialize(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize2(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize3(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize4(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize5(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize6(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize7(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize8(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize9(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      // Installs zdbbEventsProvider's real binding. resultReporterImplIntegrationHelperProvider
      // and speedTestHandlerProvider, wired in initialize6 and initialize8, were given the
      // still-empty DelegateFactory and reach the real object only through it.
      initialize10(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize11(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize12(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize13(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize14(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize15(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize16(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize17(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      // Assigns navigatorProvider, the field that the inline navigation lambda built in
      // initialize16 reads each time it runs.
      initialize18(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize19(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      initialize20(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      // Must stay last because it calls setDelegate on cardsManagerProvider. Until that call,
      // get() on cardsManagerProvider, or on surveyAnalyticsProvider or
      // downdetectorAnalyticsProvider that hold it, would throw.
      initialize21(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
    }

    /**
     * Runs fourth even though it is declared first. It reads appVisibilityDetectorProvider from
     * initialize2, accountSignInManagerProvider from initialize3, and speedTestDbShimProvider,
     * appContextProvider and settingsDbProvider from initialize.
     */
    private void initialize4(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // Because initialize16 also exposes this object as extrasKeyStoreProvider, extrasKeyStore(),
      // downdetectorFavoritesManagerProvider, ddSubscriptionReporterProvider and the favourites
      // dialog presenter all reach this one cached constants object.
      this.downdetectorConstantsProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorConstantsFactory.create(downdetectorModuleParam, this.appContextProvider));
      // Also read by downdetectorFavoritesManagerDelegateProvider in initialize16. The delegate
      // and dataSourceDisposerProvider below therefore work on the same favourites data source.
      this.downdetectorFavoritesDataSourceProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorFavoritesDataSourceFactory.create(downdetectorModuleParam, this.downdetectorConstantsProvider));
      this.accountResultsDataSourceProvider = DoubleCheck.provider(AppModule_ProvidesAccountResultsDataSourceFactory.create(appModuleParam));
      this.amplifyHubPublisherProvider = DoubleCheck.provider(AppModule_ProvidesAmplifyHubPublisherFactory.create(appModuleParam));
      // dataSourceDisposerProvider needs downdetectorFavoritesDataSourceProvider from the
      // DowndetectorModule plus accountResultsDataSourceProvider and amplifyHubPublisherProvider, so
      // those three lines must stay above it.
      this.dataSourceDisposerProvider = DoubleCheck.provider(AppModule_ProvidesDataSourceDisposerFactory.create(appModuleParam, this.downdetectorFavoritesDataSourceProvider, this.accountResultsDataSourceProvider, this.amplifyHubPublisherProvider));
      // The cached DataStoreManager is shared by resultsManagerProvider and
      // personalBestResultManagerProvider in this method, and later by resultsMigratorProvider,
      // oidcAuthProvider, amplifyRealtimeManagerProvider and the AppInitializerImpl factory.
      this.dataStoreManagerProvider = DoubleCheck.provider(AppModule_ProvidesDataStoreManagerFactory.create(appModuleParam, this.appVisibilityDetectorProvider, this.accountSignInManagerProvider, this.dataSourceDisposerProvider));
      // First of a two-step chain from speedTestDbShimProvider: rxDBShimProvider wraps it, and
      // resultsRxDbShimProvider on the next line wraps that. resultsDbShim() returns the second
      // link, and resultsDataSourceProvider is built from it.
      this.rxDBShimProvider = DoubleCheck.provider(AppModule_ProvidesRxDBShimFactory.create(appModuleParam, this.speedTestDbShimProvider));
      this.resultsRxDbShimProvider = DoubleCheck.provider(AppModule_ProvidesResultsRxDbShimFactory.create(appModuleParam, this.rxDBShimProvider));
      // Built straight from the app Context, not from AppDatabase. The same ResultDao reaches
      // resultsDataSourceProvider, reportQueueProcessorProvider, videoTestReportBuilderProvider
      // and videoResultShareManagerProvider, and videoStore() returns it.
      this.resultDaoProvider = DoubleCheck.provider(AppModule_ProvidesResultDaoFactory.create(appModuleParam, this.appContextProvider));
      // deviceTypeProvider is not wrapped in DoubleCheck, so this component caches nothing for it.
      // resultsDataSourceProvider, resultsRepositoryProvider and resultsMigratorProvider each
      // receive this same provider, and whether their get() calls share one object is up to its
      // factory. appSession() bypasses deviceTypeProvider entirely and calls providesDeviceType
      // itself.
      this.deviceTypeProvider = AppModule_ProvidesDeviceTypeFactory.create(appModuleParam, this.appContextProvider);
      // resultsDataSourceProvider is returned by speedTestResultsRepository(). It is also read by
      // resultsRepositoryProvider, resultsMigratorProvider, resultsBackfillerProvider and
      // interactorImplProvider, all through this cache.
      this.resultsDataSourceProvider = DoubleCheck.provider(AppModule_ProvidesResultsDataSourceFactory.create(appModuleParam, this.resultsRxDbShimProvider, this.resultDaoProvider, this.settingsDbProvider, this.deviceTypeProvider));
      // Feeds resultsRepositoryProvider below and resultsMigratorProvider in initialize13, as well
      // as obraZoManagerProvider and configApiHandlerProvider. All of them read one cached Android
      // id.
      this.androidIdProvider = DoubleCheck.provider(AppModule_ProvidesAndroidIdFactory.create(appModuleParam, this.appContextProvider));
      // accountResultsRepository() returns this repository.
      // speedTestResultPersistenceHandlerProvider in initialize6 and resultsManagerProvider below
      // are both built on it.
      this.resultsRepositoryProvider = DoubleCheck.provider(AppModule_ProvidesResultsRepositoryFactory.create(appModuleParam, this.accountResultsDataSourceProvider, this.resultsDataSourceProvider, this.deviceTypeProvider, this.androidIdProvider));
      // intentFactory() and getIntentFactory() return this cached object, and
      // shareResultsIntentFactoryProvider takes it as input.
      this.intentFactoryProvider = DoubleCheck.provider(AppModule_ProvidesIntentFactoryFactory.create(appModuleParam, this.appContextProvider));
      // The cached date format factory is cast to TimeFormats by timeFormats() and to
      // O2DateFormatFactory by getDateFormatFactory(). shareResultsIntentFactoryProvider also
      // takes it.
      this.dateFormatFactoryProvider = DoubleCheck.provider(AppModule_ProvideDateFormatFactoryFactory.create(appModuleParam, this.appContextProvider));
      // userPrefsProvider comes from PreferencesModule. The same cached UserPrefs reaches
      // appStateStore(), MainActivity, and userPrefChangeObservableProvider,
      // userPrefsEventRLAdapterProvider and userPrefsAdapterDelegateProvider later on.
      this.userPrefsProvider = DoubleCheck.provider(PreferencesModule_UserPrefsFactory.create(preferencesModuleParam, this.settingsDbProvider));
      // resultShareService() returns this object. resultsManagerProvider below and
      // videoResultShareManagerProvider in initialize19 are built with the same instance.
      this.shareResultsIntentFactoryProvider = DoubleCheck.provider(AppModule_ProvidesShareResultsIntentFactoryFactory.create(appModuleParam, this.appContextProvider, this.intentFactoryProvider, this.dateFormatFactoryProvider, this.userPrefsProvider));
      // resultsManagerProvider is the ResultsManager returned by getResultsManager() and injected
      // into SubmitRatingService; both see the same cached object.
      this.resultsManagerProvider = DoubleCheck.provider(AppModule_ProvidesResultsManagerFactory.create(appModuleParam, this.resultsRepositoryProvider, this.dataStoreManagerProvider, this.shareResultsIntentFactoryProvider));
      // Fans out to personalBestAnalyticsImplProvider on the next line, to
      // personalBestRLAdapterProvider in initialize15 and to the AppInitializerImpl factory.
      // personalBestSource() and getPersonalBestResultManager() both return it.
      this.personalBestResultManagerProvider = DoubleCheck.provider(AppModule_ProvidesPersonalBestResultManagerFactory.create(appModuleParam, this.dataStoreManagerProvider, this.resultsManagerProvider, this.connectivityMonitorProvider, this.amplifyHubPublisherProvider));
      // personalBestAnalyticsImplProvider is wrapped twice. personalBestMetricProvider on the next
      // line carries it into speedTestHandlerMetricsProvider, and personalBestAnalyticsProvider in
      // initialize21 backs analyticsTracker(). Both wrappers see one impl object.
      this.personalBestAnalyticsImplProvider = DoubleCheck.provider(AppModule_ProvidesPersonalBestAnalyticsImplFactory.create(appModuleParam, this.personalBestResultManagerProvider));
      this.personalBestMetricProvider = DoubleCheck.provider(AppModule_ProvidesPersonalBestMetricProviderFactory.create(appModuleParam, this.personalBestAnalyticsImplProvider));
      // Takes networkStatusMetricProvider from initialize2. The cached metrics object feeds the
      // result reporter helper in initialize6 and speedTestHandlerProvider in initialize8.
      this.speedTestHandlerMetricsProvider = DoubleCheck.provider(AppModule_ProvidesSpeedTestHandlerMetricsFactory.create(appModuleParam, this.appContextProvider, this.networkStatusMetricProvider, this.personalBestMetricProvider));
      // Needs connectivityChangeCoordinatorProvider from initialize2. legacyReportCollector() and
      // getLegacyNetworkDataSource() both return this object under two interfaces. It also feeds
      // configCallParameterCollectorProvider, the result reporter helper and both report builder
      // factories.
      this.legacyNetworkDataSourceProvider = DoubleCheck.provider(AppModule_ProvidesLegacyNetworkDataSourceFactory.create(appModuleParam, this.appContextProvider, this.connectivityChangeCoordinatorProvider));
      this.vpnStatusProvider = DoubleCheck.provider(AppModule_ProvidesVpnStatusProviderFactory.create(appModuleParam, this.connectivityChangeCoordinatorProvider));
      this.unusedSpeedtestStatusListenerProvider = DoubleCheck.provider(AppModule_ProvidesSpeedtestStatusListenerFactory.create(appModuleParam));
      // vpnControllerProvider, vpnConnectionManagerProvider and vpnFeaturePolicyProvider take only
      // VpnModule. getVpnController(), getVpnConnectionManager() and getVpnFeaturePolicy() return
      // them, and the first two also feed interactorImplProvider.
      this.vpnControllerProvider = DoubleCheck.provider(VpnModule_ProvidesVpnControllerFactory.create(accountModuleParam));
      this.vpnConnectionManagerProvider = DoubleCheck.provider(VpnModule_ProvidesVpnConnectionManagerFactory.create(accountModuleParam));
      this.vpnFeaturePolicyProvider = DoubleCheck.provider(VpnModule_ProvideVpnFeaturePolicyFactory.create(accountModuleParam));
      this.speedtestVpnStatusProvider = DoubleCheck.provider(VpnModule_ProvidesSpeedtestVpnStatusProviderFactory.create(accountModuleParam, this.vpnFeaturePolicyProvider, this.vpnConnectionManagerProvider));
      // reportVpnInfoProvider merges vpnStatusProvider, which comes from AppModule and is built on
      // connectivityChangeCoordinatorProvider, with speedtestVpnStatusProvider, which comes from
      // VpnModule and is built on the feature policy and connection manager above. All three VPN
      // lines must therefore come before it.
      this.reportVpnInfoProvider = DoubleCheck.provider(AppModule_ProvidesReportVpnInfoFactory.create(appModuleParam, this.vpnStatusProvider, this.speedtestVpnStatusProvider));
    }

    /**
     * Runs fifth. It reads legacyDeviceIdDataSourceProvider and interceptorsProvider from
     * initialize3, legacyNetworkDataSourceProvider and reportVpnInfoProvider from initialize4, and
     * speedtestVpnIspManagerProvider and serviceStateMonitorProvider from initialize2.
     */
    private void initialize5(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // Built from appContextProvider. Only configCallParameterCollectorProvider, on the next
      // line, reads it.
      this.subscriptionInspectorProvider = DoubleCheck.provider(AppModule_ProvidesSubscriptionInspectorFactory.create(appModuleParam, this.appContextProvider));
      // configCallParameterCollectorProvider is uncached, like deviceTypeProvider.
      // getConfigCallParameterCollector() calls its get() on every invocation, and
      // configurationManagerProvider captures this same provider, so repeated objects are possible
      // if the ConfigCallParameterCollector factory creates one per call.
      this.configCallParameterCollectorProvider = AppModule_ProvidesConfigCallParameterCollectorFactory.create(appModuleParam, this.appContextProvider, this.legacyDeviceIdDataSourceProvider, this.legacyNetworkDataSourceProvider, this.settingsDbProvider, this.currentLocationManagerProvider, this.connectivityChangeCoordinatorProvider, this.reportVpnInfoProvider, this.permissionsCheckerProvider, this.subscriptionInspectorProvider);
      // Built from interceptorsProvider. This one cached client is the base for
      // o2NetworkServiceProvider below, for the second client assembled in initialize6, and for
      // videoTestLiteReportUploaderProvider in initialize19.
      this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_OkHttpClientFactory.create(networkModuleParam, this.interceptorsProvider));
      // gsonProvider has a single reader, the converter factory on the next line. That factory is
      // shared by o2NetworkServiceProvider below and o2RatingNetworkServiceProvider in
      // initialize18, so both services convert JSON through one Gson instance.
      this.gsonProvider = DoubleCheck.provider(NetworkModule_GsonFactory.create(networkModuleParam));
      this.gsonConverterFactoryProvider = DoubleCheck.provider(NetworkModule_GsonConverterFactoryFactory.create(networkModuleParam, this.gsonProvider));
      // o2NetworkServiceProvider is the O2NetworkService shared by ratingApi(),
      // SubmitFeedbackService and SubmitRatingService.
      this.o2NetworkServiceProvider = DoubleCheck.provider(NetworkModule_O2NetworkServiceFactory.create(networkModuleParam, this.okHttpClientProvider, this.gsonConverterFactoryProvider));
      // Reads speedTestEngineProvider, currentLocationManagerProvider and settingsDbProvider from
      // initialize, plus the uncached defaultEngineConfigProvider. Only configDataSourceProvider
      // reads the processor.
      this.settingsProcessorProvider = DoubleCheck.provider(AppModule_ProvidesSettingsProcessorFactory.create(appModuleParam, this.appContextProvider, this.speedTestEngineProvider, this.currentLocationManagerProvider, this.settingsDbProvider, this.defaultEngineConfigProvider));
      // configSource() and getConfigDataSource() return this one object under two types.
      // configurationManagerProvider consumes it below.
      this.configDataSourceProvider = DoubleCheck.provider(AppModule_ProvidesConfigDataSourceFactory.create(appModuleParam, this.o2NetworkServiceProvider, this.settingsProcessorProvider));
      // configRefetchSentinelImplProvider has two readers. The next line wraps it, and the
      // AppInitializerImpl factory takes it directly. The wrapper is what
      // configurationManagerProvider, reactiveConfigManagerProvider, serviceRegistryProvider and
      // NetworkConnectJobService receive.
      this.configRefetchSentinelImplProvider = DoubleCheck.provider(AppModule_ProvidesConfigRefetchSentinelImplFactory.create(appModuleParam, this.connectivityChangeCoordinatorProvider, this.appVisibilityDetectorProvider));
      this.configRefetchSentinelProvider = DoubleCheck.provider(AppModule_ProvidesConfigRefetchSentinelFactory.create(appModuleParam, this.configRefetchSentinelImplProvider));
      // engineScheduler() returns this cached manager, and NetworkConnectJobService receives it as
      // a provider. configurationProvider, failedPartialConfigProvider,
      // configReportManagerProvider, reportManagerPolicyInitializerProvider, videoConfigProvider,
      // serviceRegistryProvider and the AppInitializerImpl factory are all built on it.
      this.configurationManagerProvider = DoubleCheck.provider(AppModule_ProvidesConfigurationManagerFactory.create(appModuleParam, this.appContextProvider, this.executorServiceProvider, this.speedTestEngineProvider, this.configurationHandlerProvider, this.serverManagerProvider, this.configCallParameterCollectorProvider, this.configDataSourceProvider, this.configRefetchSentinelProvider, this.currentLocationManagerProvider));
      // Built from configurationManagerProvider. It is read by the result reporter helper,
      // reportBuilderConfigProvider, speedTestHandlerProvider and reactiveConfigManagerProvider.
      this.configurationProvider = DoubleCheck.provider(AppModule_ProvidesConfigurationProviderFactory.create(appModuleParam, this.configurationManagerProvider));
      // Built from serverManagerProvider. speedTestHandlerProvider is its only reader.
      this.serverProvider = DoubleCheck.provider(AppModule_ProvidesServerProviderFactory.create(appModuleParam, this.serverManagerProvider));
      // traceRouteReportBuilderProvider feeds traceRouteManagerProvider on the next line, the
      // result reporter helper and reportBuilderFactoryWithSuiteProvider. The manager in turn goes
      // only to speedTestHandlerProvider.
      this.traceRouteReportBuilderProvider = DoubleCheck.provider(AppModule_ProvidesTraceRouteReportBuilderFactory.create(appModuleParam, this.clockProvider));
      this.traceRouteManagerProvider = DoubleCheck.provider(AppModule_ProvidesTraceRouteManagerFactory.create(appModuleParam, this.nativeLibraryLoaderProvider, this.traceRouteReportBuilderProvider, this.settingsDbProvider, this.mainThreadExecutorProvider));
      // Built from speedtestVpnIspManagerProvider. It is read by speedTestHandlerProvider,
      // singleIspInfoProvider and videoTestReportManagerProvider.
      this.ispInfoProvider = DoubleCheck.provider(AppModule_ProvidesIspInfoFactory.create(appModuleParam, this.speedtestVpnIspManagerProvider));
      // Takes no inputs. One executor service is shared by the result reporter helper,
      // serialBackgroundWorkerProvider, the report queue processor and pipeline,
      // reportManagerPolicyProvider, both report builder factories, connectionTrackerProvider,
      // speedTestHandlerReportBuilderProvider, configReportManagerProvider and
      // videoTestLiteReportUploaderProvider.
      this.serialBackgroundWorkerExecutorServiceProvider = DoubleCheck.provider(AppModule_ProvidesSerialBackgroundWorkerExecutorServiceFactory.create(appModuleParam));
      // appVersionManager() and appVersionManager2() both return this object, and
      // SubmitFeedbackService receives it too. The salter, app report factory, global analytics,
      // video report builders and appVersionManagerRxProvider are built on it.
      this.appVersionManagerProvider = DoubleCheck.provider(AppModule_ProvidesAppVersionManagerFactory.create(appModuleParam, this.appContextProvider));
      this.salterProvider = DoubleCheck.provider(AppModule_ProvidesSalterFactory.create(appModuleParam, this.appContextProvider, this.appVersionManagerProvider));
      // simListenerProvider is built from serviceStateMonitorProvider. The next line wraps it for
      // the result reporter helper and both report builder factories, while the AppInitializerImpl
      // factory takes the unwrapped listener.
      this.simListenerProvider = DoubleCheck.provider(AppModule_ProvidesSimListenerFactory.create(appModuleParam, this.serviceStateMonitorProvider));
      this.speedTestSimListenerProvider = DoubleCheck.provider(AppModule_ProvidesSpeedTestSimListenerFactory.create(appModuleParam, this.simListenerProvider));
      // Takes no inputs. One monitor is shared by the result reporter helper,
      // telephonyManagerReportFactoryProvider, both report builder factories and the
      // AppInitializerImpl factory.
      this.signalStrengthMonitorProvider = DoubleCheck.provider(AppModule_ProvidesSignalStrengthMonitorFactory.create(appModuleParam));
      // LocationModule chain: fusedClientProvider feeds fusedLocationProvider, which feeds
      // fusedLocationReportProvider. fusedLocationProvider also goes to
      // getLastKnownLocationFusedImplProvider and updateCurrentLocationFactoryProvider in
      // initialize9.
      this.fusedClientProvider = DoubleCheck.provider(LocationModule_ProvidesFusedClientProviderFactory.create(locationModuleParam, this.appContextProvider));
      this.fusedLocationProvider = DoubleCheck.provider(LocationModule_ProvideFusedLocationProviderFactory.create(locationModuleParam, this.permissionsCheckerProvider, this.fusedClientProvider));
      this.fusedLocationReportProvider = DoubleCheck.provider(AppModule_ProvidesFusedLocationReportFactory.create(appModuleParam, this.fusedLocationProvider, this.permissionsCheckerProvider));
    }

    /**
     * Runs sixth. It relies on configurationManagerProvider and speedTestHandlerMetricsProvider
     * from the two methods before it.
     */
    private void initialize6(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // Built from fusedLocationReportProvider. The cached location report is shared by the result
      // reporter helper and both report builder factories.
      this.locationReportProvider = DoubleCheck.provider(AppModule_ProvidesLocationReportFactory.create(appModuleParam, this.appContextProvider, this.fusedLocationReportProvider, this.permissionsCheckerProvider));
      this.geocoderProvider = AppModule_ProvidesFactory.create(appModuleParam, this.appContextProvider);
      // geocoderProvider and o2GeocoderProvider are both uncached. o2GeocoderProvider wraps
      // geocoderProvider, and only resultReporterImplIntegrationHelperProvider below consumes it.
      this.o2GeocoderProvider = AppModule_ProvidesO2GeocoderProviderFactory.create(appModuleParam, this.geocoderProvider);
      // Built from configurationManagerProvider. Only the result reporter helper reads it.
      this.failedPartialConfigProvider = DoubleCheck.provider(AppModule_ProvidesFailedPartialConfigProviderFactory.create(appModuleParam, this.configurationManagerProvider));
      // Wraps resultsRepositoryProvider. The result reporter helper takes it as its last argument.
      this.speedTestResultPersistenceHandlerProvider = DoubleCheck.provider(AppModule_ProvidesSpeedTestResultPersistenceHandlerFactory.create(appModuleParam, this.resultsRepositoryProvider));
      // resultReporterImplIntegrationHelperProvider takes 22 providers positionally. All of them
      // are raw Provider, so a swapped argument still compiles.
      this.zdbbEventsProvider = new DelegateFactory();
      this.resultReporterImplIntegrationHelperProvider = DoubleCheck.provider(AppModule_ProvidesResultReporterImpl_IntegrationHelperFactory.create(appModuleParam, this.appContextProvider, this.serialBackgroundWorkerExecutorServiceProvider, this.executorServiceProvider, this.speedTestHandlerMetricsProvider, this.zdbbEventsProvider, this.settingsDbProvider, this.rootedDeviceCheckerProvider, this.traceRouteReportBuilderProvider, this.salterProvider, this.backgroundLocationRefresherProvider, this.speedTestSimListenerProvider, this.signalStrengthMonitorProvider, this.locationReportProvider, this.permissionsCheckerProvider, this.deviceReportFactoryProvider, this.o2GeocoderProvider, this.reportVpnInfoProvider, this.deviceIdManagerProvider, this.configurationProvider, this.failedPartialConfigProvider, this.legacyNetworkDataSourceProvider, this.legacyDeviceIdDataSourceProvider, this.speedTestResultPersistenceHandlerProvider));
      // The integration helper has this line as its only reader. The resulting ResultReporter
      // reaches speedTestHandlerReportBuilderProvider in initialize8 and, through it,
      // speedTestHandlerProvider.
      this.resultReporterProvider = DoubleCheck.provider(AppModule_ProvidesResultReporterFactory.create(appModuleParam, this.resultReporterImplIntegrationHelperProvider));
      // Built from the serial executor service. It is read by inProgressReportFactoryProvider,
      // singleIspInfoProvider, videoTestReportManagerProvider,
      // consumerReportBuilderDelegateInitializerProvider and the AppInitializerImpl factory.
      this.serialBackgroundWorkerProvider = DoubleCheck.provider(AppModule_ProvidesSerialBackgroundWorkerFactory.create(appModuleParam, this.serialBackgroundWorkerExecutorServiceProvider));
      // daoAccessorProvider feeds activeReportFactoryProvider on the next line and
      // reportQueueProvider below, so the report queue and active reports share one accessor.
      this.daoAccessorProvider = DoubleCheck.provider(AppModule_ProvidesDaoAccessorFactory.create(appModuleParam, this.appContextProvider));
      this.activeReportFactoryProvider = DoubleCheck.provider(AppModule_ProvidesActiveReportFactoryFactory.create(appModuleParam, this.daoAccessorProvider));
      // partialFailedConfigStorageProvider feeds defaultPartialFailedConfigProvider on the next
      // line, and in initialize7 it feeds reportBuilderConfigProvider and
      // reportManagerPolicyProvider.
      this.partialFailedConfigStorageProvider = DoubleCheck.provider(AppModule_ProvidesPartialFailedConfigStorageFactory.create(appModuleParam, this.settingsDbProvider));
      this.defaultPartialFailedConfigProvider = DoubleCheck.provider(AppModule_ProvidesDefaultPartialFailedConfigFactory.create(appModuleParam, this.partialFailedConfigStorageProvider));
      this.digesterProvider = DoubleCheck.provider(AppModule_ProvidesDigesterFactory.create(appModuleParam, this.salterProvider));
      this.obfuscationInterceptorProvider = DoubleCheck.provider(NetworkModule_ObfuscationInterceptorFactory.create(networkModuleParam, this.digesterProvider));
      // This second client reuses the one cached okHttpClientProvider and adds the interceptor
      // above. reportQueueProcessorProvider and o2RatingNetworkServiceProvider use it, while
      // o2NetworkServiceProvider keeps the plain client.
      this.o2ObfuscatedHttpClientProvider = DoubleCheck.provider(NetworkModule_O2ObfuscatedHttpClientFactory.create(networkModuleParam, this.okHttpClientProvider, this.obfuscationInterceptorProvider));
      // Order matters here: reportQueueProvider must come before the processor, and both must come
      // before reportManagerProvider, which takes the two of them. The processor is also handed to
      // NetworkConnectJobService and serviceRegistryProvider as a provider.
      this.reportQueueProvider = DoubleCheck.provider(AppModule_ProvidesReportQueueFactory.create(appModuleParam, this.defaultPartialFailedConfigProvider, this.daoAccessorProvider));
      this.reportQueueProcessorProvider = DoubleCheck.provider(AppModule_ProvidesReportQueueProcessorFactory.create(appModuleParam, this.defaultPartialFailedConfigProvider, this.o2ObfuscatedHttpClientProvider, this.serialBackgroundWorkerExecutorServiceProvider, this.reportQueueProvider, this.resultDaoProvider));
      this.reportManagerProvider = DoubleCheck.provider(AppModule_ProvidesReportManagerFactory.create(appModuleParam, this.reportQueueProcessorProvider, this.reportQueueProvider, this.activeReportFactoryProvider));
      // Built from reportManagerProvider. Only inProgressReportFactoryProvider reads the pipeline.
      this.reportPipelineProvider = DoubleCheck.provider(AppModule_ProvidesReportPipelineFactory.create(appModuleParam, this.appContextProvider, this.serialBackgroundWorkerExecutorServiceProvider, this.reportManagerProvider));
      // inProgressReportFactoryProvider is uncached. It is passed into
      // reportBuilderFactoryWithSuiteProvider, reportBuilderFactoryProvider and, in initialize11,
      // surveyReportBuilderFactoryProvider, each of which captures this same provider.
      this.inProgressReportFactoryProvider = AppModule_ProvidesInProgressReportFactoryFactory.create(appModuleParam, this.serialBackgroundWorkerProvider, this.activeReportFactoryProvider, this.reportPipelineProvider);
      // environmentReportProvider, appReportFactoryProvider and powerReportProvider are shared by
      // both report builder factories. appReportFactoryProvider also feeds
      // surveyReportBuilderFactoryProvider in initialize11.
      this.environmentReportProvider = DoubleCheck.provider(AppModule_ProvidesEnvironmentReportFactory.create(appModuleParam, this.appContextProvider, this.permissionsCheckerProvider));
      this.gitCommitDataSourceProvider = DoubleCheck.provider(AppModule_ProvidesGitCommitDataSourceFactory.create(appModuleParam));
      this.appReportFactoryProvider = DoubleCheck.provider(AppModule_ProvidesAppReport_FactoryFactory.create(appModuleParam, this.appVersionManagerProvider, this.gitCommitDataSourceProvider));
      this.batteryReportProvider = DoubleCheck.provider(AppModule_ProvidesBatteryReportFactory.create(appModuleParam));
      // Combines batteryReportProvider from the line above with appVisibilityMonitorProvider from
      // initialize, so the battery report must be assigned first.
      this.powerReportProvider = DoubleCheck.provider(AppModule_ProvidesPowerReportFactory.create(appModuleParam, this.appContextProvider, this.batteryReportProvider, this.appVisibilityMonitorProvider));
    }

    /**
     * Runs seventh. It reads configurationProvider from initialize5,
     * partialFailedConfigStorageProvider from initialize6 and keyguardManagerProvider from
     * initialize3.
     */
    private void initialize7(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // Built from configurationProvider and partialFailedConfigStorageProvider. It feeds
      // asyncDataReportFactoryProvider below and is the last argument of both report builder
      // factories.
      this.reportBuilderConfigProvider = DoubleCheck.provider(AppModule_ProvidesReportBuilderConfigProviderFactory.create(appModuleParam, this.configurationProvider, this.partialFailedConfigStorageProvider));
      // sensorManagerProvider is read by three successive bindings below.
      // sensorListenerManagerProvider is also passed to serviceRegistryProvider in initialize17,
      // so the registry and the sensor builders share one listener manager.
      this.sensorManagerProvider = DoubleCheck.provider(AppModule_ProvidesSensorManagerFactory.create(appModuleParam, this.appContextProvider));
      this.idleMonitorProvider = DoubleCheck.provider(AppModule_ProvidesIdleMonitorFactory.create(appModuleParam, this.appContextProvider));
      this.safeTimerManagerProvider = DoubleCheck.provider(AppModule_ProvidesSafeTimerManagerFactory.create(appModuleParam, this.clockProvider, this.idleMonitorProvider));
      this.sensorListenerManagerProvider = DoubleCheck.provider(AppModule_ProvidesSensorListenerManagerFactory.create(appModuleParam, this.safeTimerManagerProvider, this.sensorManagerProvider));
      this.sensorBuilderFactoryProvider = DoubleCheck.provider(AppModule_ProvidesSensorBuilderFactoryFactory.create(appModuleParam, this.sensorManagerProvider, this.sensorListenerManagerProvider));
      this.asyncDataReportFactoryProvider = DoubleCheck.provider(AppModule_ProvidesAsyncDataReportFactoryFactory.create(appModuleParam, this.reportBuilderConfigProvider, this.sensorBuilderFactoryProvider, this.sensorManagerProvider, this.sensorListenerManagerProvider));
      this.samsungConnectivityListenerProvider = DoubleCheck.provider(AppModule_ProvidesSamsungConnectivityListenerFactory.create(appModuleParam, this.appContextProvider, this.clockProvider));
      this.manufacturerReportProvider = DoubleCheck.provider(AppModule_ProvidesManufacturerReportFactory.create(appModuleParam, this.samsungConnectivityListenerProvider));
      // Reads reportManagerProvider from initialize6. Both report builder factories and
      // reportManagerPolicyInitializerProvider in initialize8 take this policy.
      this.reportManagerPolicyProvider = DoubleCheck.provider(AppModule_ProvidesReportManagerPolicyFactory.create(appModuleParam, this.partialFailedConfigStorageProvider, this.reportManagerProvider, this.serialBackgroundWorkerExecutorServiceProvider, this.connectivityChangeCoordinatorProvider));
      // serviceStateReportFactoryProvider feeds telephonyManagerReportFactoryProvider on the next
      // line, connectionTrackerProvider and both report builder factories.
      this.serviceStateReportFactoryProvider = DoubleCheck.provider(AppModule_ProvidesServiceStateReportFactoryFactory.create(appModuleParam, this.permissionsCheckerProvider));
      this.telephonyManagerReportFactoryProvider = DoubleCheck.provider(AppModule_ProvidesTelephonyManagerReportFactoryFactory.create(appModuleParam, this.appContextProvider, this.permissionsCheckerProvider, this.signalStrengthMonitorProvider, this.serviceStateReportFactoryProvider));
      this.subscriptionManagerReportFactoryProvider = DoubleCheck.provider(AppModule_ProvidesSubscriptionManagerReportFactoryFactory.create(appModuleParam, this.appContextProvider));
      // Each IMS monitor has two readers. imsManagerReportFactoryProvider wraps both monitors
      // here, and both report builder factories in initialize8 also take them directly, so the
      // factory and the builders see the same monitor objects.
      this.imsMmTelRegistrationInfoMonitorProvider = DoubleCheck.provider(AppModule_ProvidesImsMmTelRegistrationInfoMonitorFactory.create(appModuleParam, this.appContextProvider, this.permissionsCheckerProvider));
      this.imsRcsRegistrationInfoMonitorProvider = DoubleCheck.provider(AppModule_ProvidesImsRcsRegistrationInfoMonitorFactory.create(appModuleParam, this.appContextProvider, this.permissionsCheckerProvider));
      this.imsManagerReportFactoryProvider = DoubleCheck.provider(AppModule_ProvidesImsManagerReportFactoryFactory.create(appModuleParam, this.appContextProvider, this.imsMmTelRegistrationInfoMonitorProvider, this.imsRcsRegistrationInfoMonitorProvider));
      // Built from keyguardManagerProvider, which initialize3 assigns and which also feeds
      // deviceReportFactoryProvider. The receiver feeds the timestamp on the next line and goes to
      // the AppInitializerImpl factory.
      this.deviceLockedStatusBroadcastReceiverProvider = DoubleCheck.provider(AppModule_ProvidesDeviceLockedStatusBroadcastReceiverFactory.create(appModuleParam, this.keyguardManagerProvider));
      this.deviceLockedStatusTimestampProvider = DoubleCheck.provider(AppModule_ProvidesDeviceLockedStatusTimestampFactory.create(appModuleParam, this.deviceLockedStatusBroadcastReceiverProvider));
      this.keyguardManagerReportFactoryProvider = DoubleCheck.provider(AppModule_ProvidesKeyguardManagerReportFactoryFactory.create(appModuleParam, this.keyguardManagerProvider, this.deviceLockedStatusTimestampProvider));
      this.transferReadingReportFactoryProvider = DoubleCheck.provider(AppModule_ProvidesTransferReadingReportFactoryFactory.create(appModuleParam));
      this.transferStageReportFactoryProvider = DoubleCheck.provider(AppModule_ProvidesTransferStageReportFactoryFactory.create(appModuleParam, this.transferReadingReportFactoryProvider));
      // memoryInfoReportFactoryProvider is read only by activityManagerReportFactoryProvider on
      // the next line, and that factory goes to both report builder factories.
      this.memoryInfoReportFactoryProvider = DoubleCheck.provider(AppModule_ProvidesMemoryInfoReport_FactoryFactory.create(appModuleParam, this.appContextProvider));
      this.activityManagerReportFactoryProvider = DoubleCheck.provider(AppModule_ProvidesActivityManagerReport_FactoryFactory.create(appModuleParam, this.memoryInfoReportFactoryProvider));
      this.reportLoggerProvider = DoubleCheck.provider(AppModule_ProvidesReportLoggerFactory.create(appModuleParam));
      // Wraps ispInfoProvider together with serialBackgroundWorkerProvider. Both report builder
      // factories take it.
      this.singleIspInfoProvider = DoubleCheck.provider(AppModule_ProvidesSingleIspInfoFactory.create(appModuleParam, this.ispInfoProvider, this.serialBackgroundWorkerProvider));
    }

    /**
     * Runs eighth. reportBuilderFactoryWithSuiteProvider and reportBuilderFactoryProvider here
     * read providers from all seven earlier methods.
     */
    private void initialize8(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // Takes no inputs. Both report builder factories and the AppInitializerImpl factory share
      // this delegate.
      this.consumerReportBuilderDelegateProvider = DoubleCheck.provider(AppModule_ProvidesConsumerReportBuilderDelegateFactory.create(appModuleParam));
      // reportBuilderFactoryWithSuiteProvider and reportBuilderFactoryProvider below take nearly
      // the same long argument list, but the lists are not identical: reportBuilderFactoryProvider
      // omits traceRouteReportBuilderProvider, serverManagerProvider and
      // transferStageReportFactoryProvider, and moves imsMmTelRegistrationInfoMonitorProvider and
      // imsRcsRegistrationInfoMonitorProvider earlier. Because all arguments are raw Provider,
      // copying one list over the other would compile and wire the wrong objects.
      this.reportBuilderFactoryWithSuiteProvider = DoubleCheck.provider(AppModule_ProvidesReportBuilderFactoryWithSuiteFactory.create(appModuleParam, this.appContextProvider, this.mainThreadExecutorProvider, this.serialBackgroundWorkerExecutorServiceProvider, this.settingsDbProvider, this.reportVpnInfoProvider, this.inProgressReportFactoryProvider, this.legacyNetworkDataSourceProvider, this.backgroundLocationRefresherProvider, this.speedTestSimListenerProvider, this.signalStrengthMonitorProvider, this.traceRouteReportBuilderProvider, this.environmentReportProvider, this.appReportFactoryProvider, this.serverManagerProvider, this.powerReportProvider, this.locationReportProvider, this.asyncDataReportFactoryProvider, this.manufacturerReportProvider, this.reportManagerPolicyProvider, this.permissionsManagerProvider, this.permissionsCheckerProvider, this.telephonyManagerReportFactoryProvider, this.subscriptionManagerReportFactoryProvider, this.imsManagerReportFactoryProvider, this.deviceReportFactoryProvider, this.keyguardManagerReportFactoryProvider, this.transferStageReportFactoryProvider, this.activityManagerReportFactoryProvider, this.reportLoggerProvider, this.serviceStateMonitorProvider, this.activeSubscriptionMonitorProvider, this.deviceIdManagerProvider, this.telephonyDisplayInfoMonitorProvider, this.imsMmTelRegistrationInfoMonitorProvider, this.imsRcsRegistrationInfoMonitorProvider, this.singleIspInfoProvider, this.serviceStateReportFactoryProvider, this.consumerReportBuilderDelegateProvider, this.reportBuilderConfigProvider));
      // connectionTrackerProvider has one reader, suiteReportManagerProvider below.
      this.connectionTrackerProvider = DoubleCheck.provider(AppModule_ProvidesConnectionTrackerFactory.create(appModuleParam, this.appContextProvider, this.appVisibilityMonitorProvider, this.serialBackgroundWorkerExecutorServiceProvider, this.serviceStateReportFactoryProvider));
      // appDatabaseProvider is the AppDatabase returned by appDatabase(). It comes from the
      // DatabaseModule given to the builder, and purchaseTokensManagerProvider and
      // receiptSynchronizerProvider read it.
      this.appDatabaseProvider = DoubleCheck.provider(DatabaseModule_GetAppDatabaseFactory.create(databaseModuleParam, this.appContextProvider));
      // Reads appDatabaseProvider on the line above. suiteReportManagerProvider and the
      // AppInitializerImpl factory share it.
      this.purchaseTokensManagerProvider = DoubleCheck.provider(AppModule_ProvidesPurchaseTokensManagerFactory.create(appModuleParam, this.appDatabaseProvider));
      // suiteReportManagerProvider feeds only speedTestHandlerReportBuilderProvider, which in turn
      // feeds only speedTestHandlerProvider. That chain is why these two lines precede the
      // handler.
      this.suiteReportManagerProvider = DoubleCheck.provider(AppModule_ProvidesSuiteReportManagerFactory.create(appModuleParam, this.reportBuilderFactoryWithSuiteProvider, this.connectionTrackerProvider, this.purchaseTokensManagerProvider));
      this.speedTestHandlerReportBuilderProvider = DoubleCheck.provider(AppModule_ProvidesSpeedTestHandlerReportBuilderFactory.create(appModuleParam, this.serialBackgroundWorkerExecutorServiceProvider, this.resultReporterProvider, this.suiteReportManagerProvider));
      this.userTestOptionsDataSourceProvider = DoubleCheck.provider(AppModule_ProvidesUserTestOptionsDataSourceFactory.create(appModuleParam, this.connectivityChangeCoordinatorProvider));
      // Takes no inputs. speedTestHandlerProvider is its only reader.
      this.suiteRunnerCompatFactoryProvider = DoubleCheck.provider(AppModule_ProvidesSuiteRunnerCompatFactoryFactory.create(appModuleParam));
      // wifiConfigProvider is uncached; speedTestHandlerProvider below and
      // videoTestReportManagerProvider in initialize12 both capture it.
      this.wifiConfigProvider = AppModule_ProvidesWifiConfigFactory.create(appModuleParam, this.appContextProvider, this.permissionsCheckerProvider);
      // speedTestHandlerProvider is the SpeedTestHandler returned by speedTestHandler() and
      // injected into SpeedtestForegroundService, so both get one instance. Many later methods
      // read it.
      this.speedTestHandlerProvider = DoubleCheck.provider(AppModule_ProvidesSpeedTestHandlerFactory.create(appModuleParam, this.speedTestHandlerMetricsProvider, this.zdbbEventsProvider, this.executorServiceProvider, this.configurationProvider, this.serverProvider, this.nativeLibraryLoaderProvider, this.traceRouteManagerProvider, this.ispInfoProvider, this.speedTestHandlerReportBuilderProvider, this.userTestOptionsDataSourceProvider, this.suiteRunnerCompatFactoryProvider, this.wifiConfigProvider));
      // Readers of this factory are configReportManagerProvider on the next line,
      // bgReportManagerProvider in initialize10 and videoTestReportBuilderProvider in
      // initialize12.
      this.reportBuilderFactoryProvider = DoubleCheck.provider(AppModule_ProvidesReportBuilderFactoryFactory.create(appModuleParam, this.appContextProvider, this.mainThreadExecutorProvider, this.serialBackgroundWorkerExecutorServiceProvider, this.settingsDbProvider, this.reportVpnInfoProvider, this.inProgressReportFactoryProvider, this.legacyNetworkDataSourceProvider, this.backgroundLocationRefresherProvider, this.speedTestSimListenerProvider, this.signalStrengthMonitorProvider, this.environmentReportProvider, this.appReportFactoryProvider, this.powerReportProvider, this.locationReportProvider, this.asyncDataReportFactoryProvider, this.manufacturerReportProvider, this.reportManagerPolicyProvider, this.permissionsManagerProvider, this.permissionsCheckerProvider, this.telephonyManagerReportFactoryProvider, this.subscriptionManagerReportFactoryProvider, this.imsManagerReportFactoryProvider, this.deviceReportFactoryProvider, this.keyguardManagerReportFactoryProvider, this.activityManagerReportFactoryProvider, this.reportLoggerProvider, this.imsMmTelRegistrationInfoMonitorProvider, this.imsRcsRegistrationInfoMonitorProvider, this.serviceStateMonitorProvider, this.activeSubscriptionMonitorProvider, this.deviceIdManagerProvider, this.telephonyDisplayInfoMonitorProvider, this.singleIspInfoProvider, this.serviceStateReportFactoryProvider, this.consumerReportBuilderDelegateProvider, this.reportBuilderConfigProvider));
      this.configReportManagerProvider = DoubleCheck.provider(AppModule_ProvidesConfigReportManagerFactory.create(appModuleParam, this.serialBackgroundWorkerExecutorServiceProvider, this.reportBuilderFactoryProvider, this.configurationManagerProvider));
      // Built from renderableLayerProvider. userSuiteEngineProvider below is its only reader.
      this.suiteEngineStatePublisherProvider = DoubleCheck.provider(AppUiModule_ProvidesSuiteEngineStatePublisherFactory.create(appUiModuleParam, this.renderableLayerProvider));
      // foregroundServiceManagerImplProvider is wrapped on the next line for
      // userSuiteEngineProvider. speedtestServiceController() and
      // getForegroundServiceManagerImpl() return the impl itself.
      this.foregroundServiceManagerImplProvider = DoubleCheck.provider(AppModule_ProvidesForegroundServiceManagerImplFactory.create(appModuleParam, this.appContextProvider));
      this.foregroundServiceManagerProvider = DoubleCheck.provider(AppModule_ProvidesForegroundServiceManagerFactory.create(appModuleParam, this.foregroundServiceManagerImplProvider));
      // userSuiteController() and getUserSuiteEngine() return this engine. It is also read by
      // userTestManagerProvider, the cards speedtest bindings, userSuiteEngineListenerRxProvider,
      // the two side menu bindings and the AppInitializerImpl factory.
      this.userSuiteEngineProvider = DoubleCheck.provider(AppUiModule_ProvidesUserSuiteEngineFactory.create(appUiModuleParam, this.suiteEngineStatePublisherProvider, this.speedTestHandlerProvider, this.foregroundServiceManagerProvider));
      this.serverManagerRLAdapterProvider = DoubleCheck.provider(AppUiModule_ProvidesServerManagerRLAdapterFactory.create(appUiModuleParam, this.renderableLayerProvider, this.serverManagerProvider));
      // Wraps speedTestHandlerProvider. bannerAdLoader() and getBannerAdManager() return it.
      this.bannerAdManagerProvider = DoubleCheck.provider(AppModule_ProvidesBannerAdManagerFactory.create(appModuleParam, this.speedTestHandlerProvider));
      this.processLaunchTypeDetectorProvider = DoubleCheck.provider(AppModule_ProvidesProcessLaunchTypeDetectorFactory.create(appModuleParam, this.handlerProvider, this.appVisibilityMonitorProvider));
      // reportManagerPolicyInitializerProvider is uncached; only the AppInitializerImpl factory in
      // initialize17 reads it.
      this.reportManagerPolicyInitializerProvider = AppModule_ProvidesReportManagerPolicy_InitializerFactory.create(appModuleParam, this.reportManagerPolicyProvider, this.configurationManagerProvider, this.serverManagerProvider, this.speedTestHandlerProvider, this.connectivityChangeCoordinatorProvider, this.processLaunchTypeDetectorProvider, this.nativeLibraryLoaderProvider);
      // adsManagerLoaderProvider and purchaseManagerLoaderProvider take no inputs and are read
      // only by the ads manager impl and the purchase manager in initialize9.
      this.adsManagerLoaderProvider = DoubleCheck.provider(AppModule_ProvidesAdsManagerLoaderFactory.create(appModuleParam));
      this.appSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvidesAppSharedPreferencesFactory.create(appModuleParam, this.appContextProvider));
      this.purchaseManagerLoaderProvider = DoubleCheck.provider(AppModule_ProvidesPurchaseManagerLoaderFactory.create(appModuleParam));
    }

    /**
     * Runs ninth. It reads fusedLocationProvider from initialize5, safeTimerManagerProvider from
     * initialize7 and accountManagerProvider from initialize3.
     */
    private void initialize9(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // Takes no inputs. The same feedback prompt manager reaches purchaseManagerProvider,
      // iaSplashManagerProvider, llEducationalDialogPolicyProvider,
      // compositeUserPromptFeedProvider and ratingsFlowManagerProvider, and userPromptManager3()
      // and getFeedbackPromptManager() return it.
      this.feedbackPromptManagerProvider = DoubleCheck.provider(AppModule_ProvidesFeedbackPromptManagerFactory.create(appModuleParam));
      // purchaseService() and getPurchaseManager() return this object. It also feeds
      // adsManagerImplProvider, legacyCmpRepositoryProvider, purchaseDataSourceProvider and
      // purchaseManagerPrefsProvider.
      this.purchaseManagerProvider = DoubleCheck.provider(AppModule_ProvidesPurchaseManagerFactory.create(appModuleParam, this.appContextProvider, this.appSharedPreferencesProvider, this.configurationHandlerProvider, this.purchaseManagerLoaderProvider, this.feedbackPromptManagerProvider));
      // The advertising id query feeds only googleAdvertisingIdPrefProvider on the next line,
      // which goes to the ads manager impl and the AppInitializerImpl factory.
      this.googleAdvertisingIdQueryProvider = DoubleCheck.provider(AppModule_ProvidesGoogleAdvertisingIdQueryFactory.create(appModuleParam, this.appContextProvider));
      this.googleAdvertisingIdPrefProvider = DoubleCheck.provider(AppModule_ProvidesGoogleAdvertisingIdPrefFactory.create(appModuleParam, this.googleAdvertisingIdQueryProvider));
      this.stAccountAdsFreePublisherProvider = DoubleCheck.provider(VpnModule_ProvidesStAccountAdsFreePublisherFactory.create(accountModuleParam));
      this.adsManagerImplProvider = DoubleCheck.provider(AppModule_ProvidesAdsManagerImplFactory.create(appModuleParam, this.adsManagerLoaderProvider, this.purchaseManagerProvider, this.googleAdvertisingIdPrefProvider, this.stAccountAdsFreePublisherProvider, this.settingsDbProvider, this.configurationHandlerProvider));
      // adController() and getAdsManager() return this cached AdsManager. adsRLAdapterProvider,
      // zdbbEventsProvider's delegate, the amazon and prebid managers, dfpRequestHelperProvider,
      // purchaseDataSourceProvider and adsFreeAdapterDelegateProvider all take it.
      this.adsManagerProvider = DoubleCheck.provider(AppModule_ProvidesAdsManagerFactory.create(appModuleParam, this.adsManagerImplProvider));
      this.adsRLAdapterProvider = DoubleCheck.provider(AppUiModule_ProvidesAdsRLAdapterFactory.create(appUiModuleParam, this.renderableLayerProvider, this.adsManagerProvider));
      this.displayMetricsProvider = DoubleCheck.provider(AppModule_ProvidesDisplayMetricsFactory.create(appModuleParam, this.appContextProvider));
      this.sessionManagerProvider = DoubleCheck.provider(AppModule_ProvidesSessionManagerFactory.create(appModuleParam, this.clockProvider));
      // Combines displayMetricsProvider and sessionManagerProvider. The impl is wrapped twice: as
      // an event adapter on the next line and as nativeAdPolicyProvider in initialize18, which
      // backs nativeAdManager().
      this.nativeAdPolicyImplProvider = DoubleCheck.provider(AppModule_ProvidesNativeAdPolicyImplFactory.create(appModuleParam, this.displayMetricsProvider, this.sessionManagerProvider));
      this.nativeAdPolicyImplEventAdapterProvider = DoubleCheck.provider(AppModule_ProvidesNativeAdPolicyImpl_EventAdapterFactory.create(appModuleParam, this.nativeAdPolicyImplProvider));
      this.schedulerFactoryProvider = DoubleCheck.provider(AppModule_ProvidesSchedulerFactoryFactory.create(appModuleParam));
      // serialSchedulerVpnProvider comes from schedulerFactoryProvider.
      // receiptSynchronizerProvider then combines it with appDatabaseProvider from initialize8 and
      // the receipt uploader, which is built on accountManagerProvider.
      this.serialSchedulerVpnProvider = DoubleCheck.provider(VpnModule_ProvidesSerialSchedulerVpnFactory.create(accountModuleParam, this.schedulerFactoryProvider));
      this.receiptUploaderProvider = DoubleCheck.provider(VpnModule_ProvidesReceiptUploaderFactory.create(accountModuleParam, this.accountManagerProvider));
      this.receiptSynchronizerProvider = DoubleCheck.provider(VpnModule_ProvidesReceiptSynchronizerFactory.create(accountModuleParam, this.serialSchedulerVpnProvider, this.appDatabaseProvider, this.receiptUploaderProvider));
      this.screenWakePolicyProvider = DoubleCheck.provider(AppModule_ProvideScreenWakePolicyFactory.create(appModuleParam));
      // The BG report persistence, job infos and job scheduler below all feed
      // bgReportManagerProvider in initialize10. The scheduler needs both job info providers, so
      // they come first.
      this.bgReportManagerPersistenceProvider = DoubleCheck.provider(AppModule_ProvidesBGReportManagerPersistenceFactory.create(appModuleParam, this.settingsDbProvider));
      this.backgroundBGReportJobInfoProvider = DoubleCheck.provider(AppModule_ProvidesBackgroundBGReportJobInfoFactory.create(appModuleParam));
      this.networkBGReportJobInfoProvider = DoubleCheck.provider(AppModule_ProvidesNetworkBGReportJobInfoFactory.create(appModuleParam));
      this.bgReportJobSchedulerProvider = DoubleCheck.provider(AppModule_ProvidesBGReportJobSchedulerFactory.create(appModuleParam, this.appContextProvider, this.backgroundBGReportJobInfoProvider, this.networkBGReportJobInfoProvider));
      this.bgReportDataStoreProvider = DoubleCheck.provider(AppModule_ProvidesBGReportDataStoreFactory.create(appModuleParam, this.settingsDbProvider));
      // Written with fully qualified factory names because only BGReportPolicyModule itself is
      // imported. The same holds for the three policy lines in initialize10.
      this.getLastKnownLocationFusedImplProvider = DoubleCheck.provider(com.dranenor.speedtestengine.reporting.bgreports.policy.BGReportPolicyModule_ProvidesGetLastKnownLocationFusedImplFactory.create(bGReportPolicyModuleParam, this.fusedLocationProvider));
      this.updateCurrentLocationFactoryProvider = DoubleCheck.provider(com.dranenor.speedtestengine.reporting.bgreports.policy.BGReportPolicyModule_ProvidesUpdateCurrentLocationFactoryFactory.create(bGReportPolicyModuleParam, this.fusedLocationProvider, this.safeTimerManagerProvider));
      this.updateLocationConfigTransformerProvider = DoubleCheck.provider(com.dranenor.speedtestengine.reporting.bgreports.policy.BGReportPolicyModule_ProvidesUpdateLocationConfigTransformerFactory.create(bGReportPolicyModuleParam));
    }

    /**
     * Resolves appInitializationManagerProvider at injection time, so the instance receives the
     * object itself, not a provider.
     */
    private AppInitializationManagerProxy injectMembers(AppInitializationManagerProxy instance) {
      AppInitializationManagerProxy_MembersInjector.injectAppInitializationManager(instance, (com.dranenor.mobile4.app.AppInitializationManager) this.appInitializationManagerProvider.get());
      return instance;
    }

    /**
     * Mixes two styles. handlerProvider and appInitializationManagerProvider are resolved now,
     * while bgReportManagerProvider, significantMotionMonitorProvider and settingsDbProvider are
     * handed over as providers, so their first get() may happen later inside the service.
     */
    private BGReportJobServiceImpl injectBGReportJobServiceImpl(BGReportJobServiceImpl instance) {
      com.dranenor.speedtestengine.reporting.bgreports.BGReportJobService_MembersInjector.injectMHandler(instance, (com.dranenor.framework.IHandler) this.handlerProvider.get());
      com.dranenor.speedtestengine.reporting.bgreports.BGReportJobService_MembersInjector.injectMBGRManagerProvider(instance, this.bgReportManagerProvider);
      com.dranenor.speedtestengine.reporting.bgreports.BGReportJobService_MembersInjector.injectMSignificantMotionMonitorProvider(instance, this.significantMotionMonitorProvider);
      com.dranenor.speedtestengine.reporting.bgreports.BGReportJobService_MembersInjector.injectMSettingsDbProvider(instance, this.settingsDbProvider);
      com.dranenor.speedtestengine.reporting.bgreports.BGReportJobServiceImpl_MembersInjector.injectMAppInitializationManager(instance, (com.dranenor.mobile4.app.AppInitializationManager) this.appInitializationManagerProvider.get());
      return instance;
    }

    /**
     * All four values are resolved now. They are the same cached objects that appStateStore(),
     * subject(), appEnvironment() and getDowndetectorPushPerformanceMonitor() return.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMUserPrefs(instance, (com.dranenor.mobile4.app.data.UserPrefs) this.userPrefsProvider.get());
      MainActivity_MembersInjector.injectMDeepLinkBehaviorSubject(instance, (io.reactivex.subjects.BehaviorSubject) this.deepLinkBehaviorSubjectProvider.get());
      MainActivity_MembersInjector.injectMAppInitializationManager(instance, (com.dranenor.mobile4.app.AppInitializationManager) this.appInitializationManagerProvider.get());
      MainActivity_MembersInjector.injectMDowndetectorPushPerformanceMonitor(instance, (com.dranenor.mobile4.screens.main.downdetector.DowndetectorPushPerformanceMonitor) this.downdetectorPushPerformanceMonitorProvider.get());
      return instance;
    }

    /**
     * Only appInitializationManagerProvider is resolved now. configRefetchSentinelProvider,
     * configurationManagerProvider, reportQueueProcessorProvider and bgReportManagerProvider are
     * passed as providers, so their values are produced when the service first asks for them.
     */
    private NetworkConnectJobService injectNetworkConnectJobService(NetworkConnectJobService instance) {
      NetworkConnectJobService_MembersInjector.injectMAppInitializationManager(instance, (com.dranenor.mobile4.app.AppInitializationManager) this.appInitializationManagerProvider.get());
      NetworkConnectJobService_MembersInjector.injectMConfigRefetchSentinelProvider(instance, this.configRefetchSentinelProvider);
      NetworkConnectJobService_MembersInjector.injectMConfigurationManagerProvider(instance, this.configurationManagerProvider);
      NetworkConnectJobService_MembersInjector.injectMReportQueueProcessorProvider(instance, this.reportQueueProcessorProvider);
      NetworkConnectJobService_MembersInjector.injectMBGReportManagerProvider(instance, this.bgReportManagerProvider);
      return instance;
    }

    private SpeedtestForegroundService injectSpeedtestForegroundService(SpeedtestForegroundService instance) {
      com.dranenor.mobile4.app.fgs.SpeedtestForegroundService_MembersInjector.injectSpeedTestHandler(instance, (com.dranenor.speedtestengine.SpeedTestHandler) this.speedTestHandlerProvider.get());
      return instance;
    }

    private SubmitFeedbackService injectSubmitFeedbackService(SubmitFeedbackService instance) {
      com.dranenor.mobile4.app.data.SubmitFeedbackService_MembersInjector.injectMO2NetworkService(instance, (com.dranenor.mobile4.app.data.network.O2NetworkService) this.o2NetworkServiceProvider.get());
      com.dranenor.mobile4.app.data.SubmitFeedbackService_MembersInjector.injectMLegacyDeviceIdDataSource(instance, (com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource) this.legacyDeviceIdDataSourceProvider.get());
      com.dranenor.mobile4.app.data.SubmitFeedbackService_MembersInjector.injectMAppVersionManager(instance, (com.dranenor.speedtest.app.AppVersionManager) this.appVersionManagerProvider.get());
      com.dranenor.mobile4.app.data.SubmitFeedbackService_MembersInjector.injectMStAccountUserIdPublisher(instance, (com.dranenor.speedtest.vpn.StAccountUserIdPublisher) this.stAccountUserIdPublisherProvider.get());
      return instance;
    }

    /**
     * resultsManagerProvider, o2RatingNetworkServiceProvider and o2NetworkServiceProvider give the
     * same cached objects that getResultsManager(), networkV2() and ratingApi() return.
     */
    private SubmitRatingService injectSubmitRatingService(SubmitRatingService instance) {
      com.dranenor.mobile4.app.data.ratings.SubmitRatingService_MembersInjector.injectResultsManager(instance, (com.dranenor.mobile4.app.data.accounts.results.ResultsManager) this.resultsManagerProvider.get());
      com.dranenor.mobile4.app.data.ratings.SubmitRatingService_MembersInjector.injectNetworkV2(instance, (com.dranenor.mobile4.app.data.network.O2RatingNetworkService) this.o2RatingNetworkServiceProvider.get());
      com.dranenor.mobile4.app.data.ratings.SubmitRatingService_MembersInjector.injectNetworkV1(instance, (com.dranenor.mobile4.app.data.network.O2NetworkService) this.o2NetworkServiceProvider.get());
      com.dranenor.mobile4.app.data.ratings.SubmitRatingService_MembersInjector.injectDeviceIdManager(instance, (com.dranenor.speedtestengine.DeviceIdManager) this.deviceIdManagerProvider.get());
      com.dranenor.mobile4.app.data.ratings.SubmitRatingService_MembersInjector.injectLegacyDeviceIdDataSource(instance, (com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource) this.legacyDeviceIdDataSourceProvider.get());
      return instance;
    }

    /**
     * Runs first. Sets the roots that everything else builds on. applicationProvider gives the
     * Application returned by application(), and appContextProvider the Context returned by
     * context(), built from the Application. Most later factories take appContextProvider,
     * settingsDbProvider, permissionsCheckerProvider or permissionsManagerProvider from here.
     */
    private void initialize(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.applicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
      // Must follow applicationProvider, because the app context factory captures that provider
      // at this point.
      this.appContextProvider = DoubleCheck.provider(AppModule_ProvidesAppContextFactory.create(appModuleParam, this.applicationProvider));
      this.clockProvider = DoubleCheck.provider(AppModule_ProvidesClockFactory.create(appModuleParam));
      this.appVisibilityMonitorProvider = DoubleCheck.provider(AppModule_ProvidesAppVisibilityMonitorFactory.create(appModuleParam));
      this.handlerProvider = DoubleCheck.provider(AppModule_ProvidesIHandlerFactory.create(appModuleParam));
      this.permissionsManagerImplProvider = DoubleCheck.provider(AppModule_ProvidesPermissionsManagerImplFactory.create(appModuleParam, this.appContextProvider));
      this.permissionsManagerProvider = DoubleCheck.provider(AppModule_ProvidesPermissionsManagerFactory.create(appModuleParam, this.permissionsManagerImplProvider));
      this.lockoutPromptManagerProvider = DoubleCheck.provider(AppModule_ProvidesLockoutPromptManagerFactory.create(appModuleParam, this.appContextProvider));
      this.settingsDbProvider = DoubleCheck.provider(AppModule_ProvidesSettingsDbFactory.create(appModuleParam, this.appContextProvider));
      this.nativeLibraryLoaderProvider = DoubleCheck.provider(AppModule_ProvidesNativeLibraryLoaderFactory.create(appModuleParam, this.appContextProvider, this.settingsDbProvider));
      this.upgradePromptManagerProvider = DoubleCheck.provider(AppModule_ProvidesUpgradePromptManagerFactory.create(appModuleParam, this.appContextProvider));
      this.oneTimePromptManagerProvider = DoubleCheck.provider(AppModule_ProvidesOneTimePromptManagerFactory.create(appModuleParam, this.appContextProvider));
      this.localBroadcastManagerProvider = DoubleCheck.provider(AppModule_ProvidesLocalBroadcastManagerFactory.create(appModuleParam, this.appContextProvider));
      this.configMessageBroadcastReceiverProvider = DoubleCheck.provider(AppModule_ProvidesConfigMessageBroadcastReceiverFactory.create(appModuleParam, this.upgradePromptManagerProvider, this.oneTimePromptManagerProvider, this.localBroadcastManagerProvider));
      this.appConfigProvider = DoubleCheck.provider(AppModule_ProvidesAppConfigFactory.create(appModuleParam, this.appContextProvider));
      // defaultEngineConfigProvider is uncached; the settings processor factory and the
      // AppInitializerImpl factory both receive this same provider.
      this.defaultEngineConfigProvider = AppModule_ProvidesDefaultEngineConfigFactory.create(appModuleParam);
      this.speedTestEngineProvider = DoubleCheck.provider(AppModule_ProvidesSpeedTestEngineFactory.create(appModuleParam));
      this.executorServiceProvider = DoubleCheck.provider(AppModule_ProvidesExecutorServiceFactory.create(appModuleParam));
      this.speedTestDbShimProvider = DoubleCheck.provider(AppModule_ProvidesSpeedTestDbShimFactory.create(appModuleParam));
      this.mainThreadExecutorProvider = DoubleCheck.provider(AppModule_ProvidesMainThreadExecutorFactory.create(appModuleParam));
      // permissionsCheckerProvider depends on permissionsManagerImplProvider above and feeds
      // currentLocationManagerProvider on the next line, so these three lines keep their order.
      this.permissionsCheckerProvider = DoubleCheck.provider(AppModule_ProvidesPermissionsCheckerFactory.create(appModuleParam, this.permissionsManagerImplProvider));
      this.currentLocationManagerProvider = DoubleCheck.provider(AppModule_ProvidesCurrentLocationManagerFactory.create(appModuleParam, this.appContextProvider, this.mainThreadExecutorProvider, this.permissionsCheckerProvider));
      // Takes six providers assigned earlier in this method; moving this line above any of them
      // would pass a null provider.
      this.serverManagerProvider = DoubleCheck.provider(AppModule_ProvidesServerManagerFactory.create(appModuleParam, this.executorServiceProvider, this.nativeLibraryLoaderProvider, this.settingsDbProvider, this.speedTestDbShimProvider, this.handlerProvider, this.currentLocationManagerProvider));
      // First AppUiModule provider. renderableLayer() returns it as RenderableLayer<RSApp> through
      // an unchecked cast, and o2NetworkProviderEventAdapterProvider,
      // suiteEngineStatePublisherProvider, serverManagerRLAdapterProvider, adsRLAdapterProvider and
      // several others take it as input.
      this.renderableLayerProvider = DoubleCheck.provider(AppUiModule_ProvidesRenderableLayerFactory.create(appUiModuleParam));
      this.overrideDispatcher5GProvider = DoubleCheck.provider(AppModule_ProvidesOverrideDispatcher5GFactory.create(appModuleParam, this.appContextProvider));
    }

    /**
     * Runs tenth. locationEndpointProvider needs getLastKnownLocationFusedImplProvider,
     * updateCurrentLocationFactoryProvider and updateLocationConfigTransformerProvider, which are
     * the last three fields assigned in initialize9.
     */
    private void initialize10(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      this.locationEndpointProvider = DoubleCheck.provider(com.dranenor.speedtestengine.reporting.bgreports.policy.BGReportPolicyModule_ProvidesLocationEndpointFactory.create(bGReportPolicyModuleParam, this.getLastKnownLocationFusedImplProvider, this.updateCurrentLocationFactoryProvider, this.updateLocationConfigTransformerProvider));
      // createPolicyActionsFactoryProvider joins bgReportDataStoreProvider from initialize9 with
      // locationEndpointProvider above, and bgReportCreatePolicyProvider adds clockProvider. These
      // two lines stay in this order so bgReportManagerProvider gets a complete policy.
      this.createPolicyActionsFactoryProvider = DoubleCheck.provider(com.dranenor.speedtestengine.reporting.bgreports.policy.BGReportPolicyModule_ProvidesCreatePolicyActionsFactoryFactory.create(bGReportPolicyModuleParam, this.bgReportDataStoreProvider, this.locationEndpointProvider));
      this.bgReportCreatePolicyProvider = DoubleCheck.provider(com.dranenor.speedtestengine.reporting.bgreports.policy.BGReportPolicyModule_ProvidesBGReportCreatePolicyFactory.create(bGReportPolicyModuleParam, this.clockProvider, this.createPolicyActionsFactoryProvider));
      // bgReportManagerProvider needs reportBuilderFactoryProvider from initialize8, and
      // bgReportManagerPersistenceProvider and bgReportJobSchedulerProvider from initialize9. Its
      // object is returned by bgReportManager(), the provider is handed to both job services, and
      // initialize13, 17 and 19 read it.
      this.bgReportManagerProvider = DoubleCheck.provider(AppModule_ProvidesBGReportManagerFactory.create(appModuleParam, this.bgReportManagerPersistenceProvider, this.mainThreadExecutorProvider, this.reportBuilderFactoryProvider, this.bgReportJobSchedulerProvider, this.bgReportCreatePolicyProvider));
      // Reads bgReportManagerProvider on the line above. Only the AppInitializerImpl factory reads
      // globalAnalyticsProvider.
      this.globalAnalyticsProvider = DoubleCheck.provider(AppModule_ProvidesGlobalAnalyticsFactory.create(appModuleParam, this.appVisibilityMonitorProvider, this.bgReportManagerProvider, this.appVersionManagerProvider, this.appContextProvider));
      // significantMotionMonitorProvider goes to bgReportTriggerManagerProvider below and to
      // serviceRegistryProvider. BGReportJobServiceImpl receives it as a provider.
      this.significantMotionMonitorProvider = DoubleCheck.provider(AppModule_ProvidesSignificantMotionMonitorFactory.create(appModuleParam, this.appContextProvider));
      this.locationMonitorProvider = DoubleCheck.provider(AppModule_ProvidesLocationMonitorFactory.create(appModuleParam, this.appContextProvider, this.permissionsCheckerProvider));
      this.appForegroundMonitorProvider = DoubleCheck.provider(AppModule_ProvideAppForegroundMonitorFactory.create(appModuleParam));
      // reportTriggers() returns this manager. It joins bgReportManagerProvider with the
      // permission checker and the three monitors above.
      this.bgReportTriggerManagerProvider = DoubleCheck.provider(AppModule_ProvidesBGReportTriggerManagerFactory.create(appModuleParam, this.bgReportManagerProvider, this.permissionsCheckerProvider, this.significantMotionMonitorProvider, this.locationMonitorProvider, this.appForegroundMonitorProvider));
      // Built from the Application rather than the Context. otPublishersHeadlessSdk() returns it,
      // and consentManagerProvider below receives the same SDK instance.
      this.otPublishersHeadlessSdkProvider = DoubleCheck.provider(AppModule_ProvideOTPublisherHeadlessSDKFactory.create(appModuleParam, this.applicationProvider));
      this.oneTrustConfigProvider = DoubleCheck.provider(AppModule_ProvideOneTrustConfigFactory.create(appModuleParam));
      this.legacyOnboardingRepositoryProvider = DoubleCheck.provider(AppModule_ProvideLegacyOnboardingRepositoryFactory.create(appModuleParam, this.appContextProvider));
      this.updateToCmpRepositoryProvider = DoubleCheck.provider(AppModule_ProvideUpdateToCmpRepositoryFactory.create(appModuleParam, this.settingsDbProvider));
      // Three repositories feed consentManagerProvider. This one also takes
      // purchaseManagerProvider from initialize9, and legacyOnboardingRepositoryProvider is reused
      // by onBoardingSettingsProvider and onboardingStore().
      this.legacyCmpRepositoryProvider = DoubleCheck.provider(AppModule_ProvideLegacyCmpRepositoryFactory.create(appModuleParam, this.appContextProvider, this.settingsDbProvider, this.purchaseManagerProvider));
      // consentManagerProvider joins six providers; comScoreProvider, crashlyticsManagerProvider,
      // firebaseAnalyticsManagerProvider, onBoardingFlowManagerProvider, interactorImplProvider and
      // userIdSource() all depend on it.
      this.consentManagerProvider = DoubleCheck.provider(AppModule_ProvideConsentManagerFactory.create(appModuleParam, this.appContextProvider, this.otPublishersHeadlessSdkProvider, this.oneTrustConfigProvider, this.legacyOnboardingRepositoryProvider, this.updateToCmpRepositoryProvider, this.legacyCmpRepositoryProvider));
      // apiKeysProvider and poolExecutorProvider feed zdbbProvider on the line after them.
      // zdbbProvider goes both into the events delegate below and directly to the
      // AppInitializerImpl factory.
      this.apiKeysProvider = DoubleCheck.provider(AppModule_ProvidesApiKeysFactory.create(appModuleParam));
      this.poolExecutorProvider = DoubleCheck.provider(AppModule_ProvidesExecutorFactory.create(appModuleParam, this.executorServiceProvider));
      this.zdbbProvider = DoubleCheck.provider(AppModule_ProvidesZDBBFactory.create(appModuleParam, this.appContextProvider, this.apiKeysProvider, this.poolExecutorProvider));
      // Completes the placeholder from initialize6. Dagger allows setDelegate once per
      // DelegateFactory and throws IllegalStateException on a second call. The DoubleCheck inside
      // means every holder of zdbbEventsProvider gets one cached events object.
      DelegateFactory.setDelegate(this.zdbbEventsProvider, DoubleCheck.provider(AppModule_ProvidesZDBBEventsFactory.create(appModuleParam, this.zdbbProvider, this.adsManagerProvider, this.consentManagerProvider)));
      // comScoreProvider and crashlyticsManagerProvider below both wrap the consent manager, and
      // both go to the AppInitializerImpl factory.
      this.comScoreProvider = DoubleCheck.provider(AppModule_ProvidesComScoreFactory.create(appModuleParam, this.consentManagerProvider));
      this.locationUpdatePolicyProvider = DoubleCheck.provider(AppModule_ProvidesLocationUpdatePolicyFactory.create(appModuleParam, this.currentLocationManagerProvider));
      // speedTestHandlerInitializerProvider is uncached; only the AppInitializerImpl factory in
      // initialize17 reads it.
      this.speedTestHandlerInitializerProvider = AppModule_ProvidesSpeedTestHandlerInitializerFactory.create(appModuleParam, this.speedTestHandlerProvider, this.appVisibilityMonitorProvider);
      this.userPrefChangeObservableProvider = DoubleCheck.provider(AppModule_ProvidesUserPrefChangeObservableFactory.create(appModuleParam, this.userPrefsProvider));
      // Uses the fully qualified PreferencesModule factory name because that factory class is not
      // imported. It wraps userPrefChangeObservableProvider from the line above.
      this.userPrefsAnalyticsReporterProvider = DoubleCheck.provider(com.dranenor.mobile4.app.data.PreferencesModule_ProvidesUserPrefsAnalyticsReporterFactory.create(preferencesModuleParam, this.userPrefChangeObservableProvider));
      this.serverSelectionAnalyticsReporterProvider = DoubleCheck.provider(AppModule_ProvidesServerSelectionAnalyticsReporterFactory.create(appModuleParam, this.settingsDbProvider, this.serverManagerProvider));
      // The amazon and prebid ad managers take identical inputs but come from different factories
      // and caches. adManager() and getAmazonAdsManager() return the first; prebidInitializer()
      // and getPrebidAdsManager() return the second.
      this.amazonAdsManagerProvider = DoubleCheck.provider(AppModule_ProvidesAmazonAdsManagerFactory.create(appModuleParam, this.appContextProvider, this.adsManagerProvider, this.configurationHandlerProvider));
      this.prebidAdsManagerProvider = DoubleCheck.provider(AppModule_ProvidesPrebidAdsManagerFactory.create(appModuleParam, this.appContextProvider, this.adsManagerProvider, this.configurationHandlerProvider));
      this.o2DevMetricsLoggerProvider = DoubleCheck.provider(AppModule_ProvidesO2DevMetricsLoggerFactory.create(appModuleParam));
      this.crashlyticsManagerProvider = DoubleCheck.provider(AppModule_ProvidesCrashlyticsManagerFactory.create(appModuleParam, this.consentManagerProvider, this.o2DevMetricsLoggerProvider));
    }

    /**
     * Runs eleventh. It reads userSuiteEngineProvider from initialize8, and appReportFactoryProvider
     * and inProgressReportFactoryProvider from initialize6.
     */
    private void initialize11(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // Joins renderableLayerProvider and userPrefsProvider. Only the AppInitializerImpl factory
      // reads it.
      this.userPrefsEventRLAdapterProvider = DoubleCheck.provider(AppUiModule_ProvidesUserPrefsEventRLAdapterFactory.create(appUiModuleParam, this.renderableLayerProvider, this.userPrefsProvider));
      this.purchaseActivityLifecycleAdapterProvider = DoubleCheck.provider(AppModule_ProvidesPurchaseActivityLifecycleAdapterFactory.create(appModuleParam));
      this.deviceSpecificConnectivityListenerPolicyProvider = DoubleCheck.provider(AppModule_ProvidesDeviceSpecificConnectivityListenerPolicyFactory.create(appModuleParam));
      this.speedtestStatusListenerProvider = DoubleCheck.provider(AppModule_ProvidesSpeedtestStatusListenerFactory.create(appModuleParam));
      // permissionsDataSourceProvider is read only by permissionsReminderProvider on the next
      // line, which goes to the AppInitializerImpl factory.
      this.permissionsDataSourceProvider = DoubleCheck.provider(AppModule_ProvidesPermissionsDataSourceFactory.create(appModuleParam, this.appContextProvider));
      this.permissionsReminderProvider = DoubleCheck.provider(AppModule_ProvidesPermissionsReminderFactory.create(appModuleParam, this.permissionsDataSourceProvider, this.permissionsCheckerProvider));
      this.permissionsStateAnalyticsReporterProvider = DoubleCheck.provider(AppModule_ProvidesPermissionsStateAnalyticsReporterFactory.create(appModuleParam, this.permissionsCheckerProvider));
      this.analyticsTrackerConnectionChangeListenerProvider = DoubleCheck.provider(AppModule_ProvidesAnalyticsTrackerConnectionChangeListenerFactory.create(appModuleParam, this.connectivityChangeCoordinatorProvider));
      // launchActivityRouterProvider is uncached; only the AppInitializerImpl factory in
      // initialize17 takes it.
      this.launchActivityRouterProvider = AppModule_ProvidesLaunchActivityRouterFactory.create(appModuleParam);
      this.reportConfigListenerProvider = DoubleCheck.provider(AppModule_ProvidesReportConfigListenerFactory.create(appModuleParam, this.reportLoggerProvider));
      this.connectivityChangeLoggerProvider = DoubleCheck.provider(AppModule_ProvidesConnectivityChangeLoggerFactory.create(appModuleParam, this.reportLoggerProvider));
      // surveyQuestionStoreProvider feeds surveyQuestionPolicyProvider and the AppInitializerImpl
      // factory. surveyReportBuilderFactoryProvider must be assigned before
      // surveyQuestionPolicyProvider, because the policy takes it.
      this.surveyQuestionStoreProvider = DoubleCheck.provider(SurveyModule_ProvidesSurveyQuestionStoreFactory.create(surveyModuleParam));
      this.surveyReportBuilderFactoryProvider = DoubleCheck.provider(SurveyModule_ProvidesSurveyReportBuilderFactoryFactory.create(surveyModuleParam, this.appContextProvider, this.appReportFactoryProvider, this.settingsDbProvider, this.deviceReportFactoryProvider, this.inProgressReportFactoryProvider));
      this.surveyQuestionPolicyProvider = DoubleCheck.provider(SurveyModule_ProvidesSurveyQuestionPolicyFactory.create(surveyModuleParam, this.appContextProvider, this.surveyQuestionStoreProvider, this.surveyReportBuilderFactoryProvider));
      this.ratingsServiceStarterProvider = DoubleCheck.provider(SurveyModule_ProvidesRatingsServiceStarterFactory.create(surveyModuleParam, this.appContextProvider));
      // firebaseRemoteConfigProvider has only one reader, the manager on the next line. That
      // manager is shared by surveyAnalyticsProvider, the contextual indicator and personal best
      // adapters, downdetectorFeaturePublisherProvider, webviewCardConfigProvider and the
      // AppInitializerImpl factory.
      this.firebaseRemoteConfigProvider = DoubleCheck.provider(AppModule_ProvidesFirebaseRemoteConfigFactory.create(appModuleParam));
      this.firebaseRemoteConfigManagerProvider = DoubleCheck.provider(AppModule_ProvidesFirebaseRemoteConfigManagerFactory.create(appModuleParam, this.firebaseRemoteConfigProvider));
      // The adapter delegate wraps userSuiteEngineProvider, and speedtestManagerProvider on the
      // next line wraps the delegate. Later card bindings use the manager, not the delegate.
      this.speedtestAdapterDelegateProvider = DoubleCheck.provider(CardsModule_ProvidesSpeedtestAdapterDelegateFactory.create(cardsModuleParam, this.userSuiteEngineProvider));
      this.speedtestManagerProvider = DoubleCheck.provider(CardsModule_ProvidesSpeedtestManagerFactory.create(cardsModuleParam, this.speedtestAdapterDelegateProvider));
      this.unusedCardsDialogManagerImplProvider = DoubleCheck.provider(CardsModule_ProvidesCardsDialogManagerImplFactory.create(cardsModuleParam));
      // cardsManagerProvider's inputs (the compare-results presentation policy and the webview card
      // config) come in initialize20; surveyAnalyticsProvider holds this delegate until
      // initialize21 sets it.
      this.cardsManagerProvider = new DelegateFactory();
      // Takes the placeholder itself, not a cached CardsManager. Its only reader is
      // testResultSurveyPolicyProvider in initialize12.
      this.surveyAnalyticsProvider = DoubleCheck.provider(SurveyModule_ProvidesSurveyAnalyticsFactory.create(surveyModuleParam, this.firebaseRemoteConfigManagerProvider, this.cardsManagerProvider));
    }

    /**
     * Runs twelfth. It reads speedTestHandlerProvider from initialize8 and
     * o2DevMetricsLoggerProvider from initialize10.
     */
    private void initialize12(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // surveyStateManager() returns this policy. It also feeds surveyRLAdapterProvider, both
      // survey manager delegate impls and the AppInitializerImpl factory.
      this.testResultSurveyPolicyProvider = DoubleCheck.provider(SurveyModule_ProvidesTestResultSurveyPolicyFactory.create(surveyModuleParam, this.surveyQuestionPolicyProvider, this.speedTestHandlerProvider, this.ratingsServiceStarterProvider, this.surveyAnalyticsProvider));
      this.surveyRLAdapterProvider = DoubleCheck.provider(SurveyModule_ProvidesSurveyRLAdapterFactory.create(surveyModuleParam, this.renderableLayerProvider, this.testResultSurveyPolicyProvider));
      // ddSubscriptionRepository() returns this repository. It also goes to
      // ddSubscriptionReporterProvider in initialize17 and to the AppInitializerImpl factory.
      this.ddSubscriptionRepositoryProvider = DoubleCheck.provider(AppModule_ProvidesDDSubscriptionRepositoryFactory.create(appModuleParam, this.appContextProvider, this.accountManagerProvider));
      // devMetricsLoggerBindingProvider must be assigned before the next line, because
      // createSetFactory reads the field, not a parameter.
      this.devMetricsLoggerBindingProvider = DoubleCheck.provider(AppModule_BindsCrashlyticsDevMetricsLoggerToO2DevMetricsLoggerFactory.create(appModuleParam, this.o2DevMetricsLoggerProvider));
      // devMetricsLoggerSetProvider is a SetFactory and is not wrapped in DoubleCheck.
      // loggingInitializerProvider on the next line caches the LoggingInitializer that consumes it.
      this.devMetricsLoggerSetProvider = createSetFactory(appModuleParam, appUiModuleParam, databaseModuleParam, preferencesModuleParam, bGReportPolicyModuleParam, networkModuleParam, surveyModuleParam, accountModuleParam, locationModuleParam, downdetectorModuleParam, cardsModuleParam, networkStatusModuleParam, downdetectorPushModuleParam);
      this.loggingInitializerProvider = DoubleCheck.provider(AppModule_ProvidesLoggingInitializerFactory.create(appModuleParam, this.devMetricsLoggerSetProvider));
      // Built from configurationManagerProvider. videoConfigProvider() and
      // getVideoConfigProvider() return it, and the video analytics manager and harness below are
      // built on it.
      this.videoConfigProvider = DoubleCheck.provider(AppModule_ProvidesVideoConfigProviderFactory.create(appModuleParam, this.configurationManagerProvider));
      // reporting() and getVideoAnalyticsManager() return this manager. It feeds
      // videoTestReportBuilderProvider and videoTestUiStateReducerProvider, which must therefore
      // come after it.
      this.videoAnalyticsManagerProvider = DoubleCheck.provider(AppModule_ProvidesVideoAnalyticsManagerFactory.create(appModuleParam, this.appContextProvider, this.videoConfigProvider));
      this.videoTestReportBuilderProvider = DoubleCheck.provider(AppModule_ProvidesVideoTestReportBuilderFactory.create(appModuleParam, this.reportBuilderFactoryProvider, this.resultDaoProvider, this.connectivityMonitorProvider, this.backgroundLocationRefresherProvider, this.settingsDbProvider, this.videoAnalyticsManagerProvider, this.reportVpnInfoProvider, this.appVersionManagerProvider));
      this.harnessProvider = DoubleCheck.provider(AppModule_ProvidesHarnessFactory.create(appModuleParam, this.videoConfigProvider));
      // Combines the video report builder and harness with serialBackgroundWorkerProvider,
      // ispInfoProvider and the uncached wifiConfigProvider. initialize21 also stores this
      // provider as videoTestEventSourceProvider.
      this.videoTestReportManagerProvider = DoubleCheck.provider(AppModule_ProvidesVideoTestReportManagerFactory.create(appModuleParam, this.serialBackgroundWorkerProvider, this.videoTestReportBuilderProvider, this.harnessProvider, this.ispInfoProvider, this.wifiConfigProvider));
      // initializable() returns this object. It joins userSuiteEngineProvider with the harness
      // above.
      this.userTestManagerProvider = DoubleCheck.provider(AppModule_ProvidesUserTestManagerFactory.create(appModuleParam, this.userSuiteEngineProvider, this.harnessProvider));
      this.tabSelectionStateManagerProvider = DoubleCheck.provider(AppModule_ProvidesTabSelectionStateManagerFactory.create(appModuleParam));
      this.videoTestPromptManagerProvider = DoubleCheck.provider(AppModule_ProvidesVideoTestPromptManagerFactory.create(appModuleParam));
      // userVideoTestErrorCoordinator() and getVideoTestUiStateReducer() return this reducer.
      // videoTestAutoplayerProvider below is built on it.
      this.videoTestUiStateReducerProvider = DoubleCheck.provider(AppModule_ProvidesVideoTestUiStateReducerFactory.create(appModuleParam, this.appContextProvider, this.harnessProvider, this.videoTestPromptManagerProvider, this.videoAnalyticsManagerProvider));
      this.videoPrefsProvider = DoubleCheck.provider(AppModule_ProvidesVideoPrefsFactory.create(appModuleParam, this.settingsDbProvider));
      this.videoPrefsManagerProvider = DoubleCheck.provider(AppModule_ProvidesVideoPrefsManagerFactory.create(appModuleParam, this.videoPrefsProvider));
      // videoConfig() and getVideoTestAutoplayer() return this autoplayer, which combines the tab
      // selection manager, the UI state reducer and the video prefs manager.
      this.videoTestAutoplayerProvider = DoubleCheck.provider(AppModule_ProvidesVideoTestAutoplayerFactory.create(appModuleParam, this.tabSelectionStateManagerProvider, this.videoTestUiStateReducerProvider, this.videoPrefsManagerProvider));
      this.videoTestCombinedResultManagerProvider = DoubleCheck.provider(AppModule_ProvidesVideoTestCombinedResultManagerFactory.create(appModuleParam, this.videoTestReportManagerProvider, this.harnessProvider));
      this.tabSelectionStateObserverProvider = DoubleCheck.provider(AppModule_ProvidesTabSelectionStateObserverFactory.create(appModuleParam, this.tabSelectionStateManagerProvider));
      this.sideMenuAnalyticsManagerProvider = DoubleCheck.provider(AppModule_ProvidesSideMenuAnalyticsManagerFactory.create(appModuleParam));
      // onboardingController() returns this object. It is built from
      // legacyOnboardingRepositoryProvider in initialize10, so it must run after that method.
      this.onBoardingSettingsProvider = DoubleCheck.provider(AppModule_ProvideOnBoardingSettingsFactory.create(appModuleParam, this.settingsDbProvider, this.legacyOnboardingRepositoryProvider));
      this.iaSplashManagerProvider = DoubleCheck.provider(AppModule_ProvidesIASplashManagerFactory.create(appModuleParam, this.feedbackPromptManagerProvider, this.settingsDbProvider, this.onBoardingSettingsProvider));
      // installReferrerClientProvider is read only by installReferrerManagerProvider on the next
      // line. That manager feeds homeScreenManagerProvider and the AppInitializerImpl factory, and
      // installReferrerManager() returns it.
      this.installReferrerClientProvider = DoubleCheck.provider(AppModule_ProvidesInstallReferrerClientFactory.create(appModuleParam, this.appContextProvider));
      this.installReferrerManagerProvider = DoubleCheck.provider(AppModule_ProvidesInstallReferrerManagerFactory.create(appModuleParam, this.installReferrerClientProvider, this.settingsDbProvider, this.appVisibilityDetectorProvider));
    }

    /**
     * Runs thirteenth. It reads bgReportManagerProvider and consentManagerProvider from
     * initialize10 and accountResultsDataSourceProvider, resultsDataSourceProvider,
     * dataStoreManagerProvider, deviceTypeProvider and androidIdProvider from initialize4.
     */
    private void initialize13(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // homeScreenManager() and getHomeScreenManager() return this manager. interactorImplProvider
      // and the AppInitializerImpl factory also take it.
      this.homeScreenManagerProvider = DoubleCheck.provider(AppModule_ProvidesHomeScreenManagerFactory.create(appModuleParam, this.settingsDbProvider, this.installReferrerManagerProvider));
      // loadedLatencyPrompt() and getLLEducationalDialogPolicy() both return this policy.
      this.llEducationalDialogPolicyProvider = DoubleCheck.provider(AppModule_ProvidesLLEducationalDialogPolicyFactory.create(appModuleParam, this.appContextProvider, this.feedbackPromptManagerProvider, this.settingsDbProvider, this.onBoardingSettingsProvider));
      this.consumerReportBuilderDelegateInitializerProvider = DoubleCheck.provider(AppModule_ProvidesConsumerReportBuilderDelegateInitializerFactory.create(appModuleParam, this.bgReportManagerProvider, this.reportQueueProvider, this.serialBackgroundWorkerProvider));
      this.purchaseTokenReportShimInitializerProvider = DoubleCheck.provider(AppModule_ProvidesPurchaseTokenReportShimInitializerFactory.create(appModuleParam));
      // Takes serviceStateMonitorProvider and telephonyDisplayInfoMonitorProvider from
      // initialize2. Its only reader is the AppInitializerImpl factory, which takes it as its
      // first argument.
      this.connectivityMonitorNewV31Provider = DoubleCheck.provider(AppModule_ProvidesConnectivityMonitorNewV31Factory.create(appModuleParam, this.appContextProvider, this.serviceStateMonitorProvider, this.telephonyDisplayInfoMonitorProvider));
      this.connectivityMonitorLoggerProvider = DoubleCheck.provider(AppModule_ProvidesConnectivityMonitorLoggerFactory.create(appModuleParam, this.reportLoggerProvider));
      this.firebaseAbstractionProvider = DoubleCheck.provider(AppModule_ProvideFirebaseAbstractionFactory.create(appModuleParam));
      // Three-step chain: fcmBgScanManagerProvider feeds the lifecycle observer, which feeds the
      // lifecycle initializer. fcmSubscriptionListener() returns the first link, and the
      // AppInitializerImpl factory takes both the first and the last.
      this.fcmBgScanManagerProvider = DoubleCheck.provider(AppModule_ProvidesFcmBgScanManagerFactory.create(appModuleParam, this.bgReportManagerProvider, this.firebaseAbstractionProvider, this.handlerProvider, this.settingsDbProvider));
      this.fcmProcessLifecycleObserverProvider = DoubleCheck.provider(AppModule_ProvidesFcmProcessLifecycleObserverFactory.create(appModuleParam, this.fcmBgScanManagerProvider));
      this.fcmProcessLifecycleInitializerProvider = DoubleCheck.provider(AppModule_ProvidesFcmProcessLifecycleInitializerFactory.create(appModuleParam, this.applicationProvider, this.fcmProcessLifecycleObserverProvider));
      this.obraZoManagerProvider = DoubleCheck.provider(AppModule_ProvidesObraZoManagerFactory.create(appModuleParam, this.applicationProvider, this.androidIdProvider));
      this.firebaseAnalyticsManagerProvider = DoubleCheck.provider(AppModule_ProvidesFirebaseAnalyticsManagerFactory.create(appModuleParam, this.consentManagerProvider));
      this.onBoardingStatePublisherProvider = DoubleCheck.provider(AppModule_ProvideOnBoardingStatePublisherFactory.create(appModuleParam));
      // permissionAccountingProvider is shared by permissionRequestManagerImplProvider,
      // notificationPermissionManagerImplProvider, both permission policies in initialize19 and
      // downdetectorPushPermissionDelegateProvider. permissionsAccounting() returns it.
      this.permissionAccountingProvider = DoubleCheck.provider(AppModule_ProvidesPermissionAccountingFactory.create(appModuleParam, this.applicationProvider, this.permissionsCheckerProvider, this.settingsDbProvider));
      // One impl object is exposed through two bindings: permissionRequestManagerProvider on the
      // next line and permissionRequestManagerLifecycleProvider in initialize19, which backs
      // permissionEventSource().
      this.permissionRequestManagerImplProvider = DoubleCheck.provider(AppModule_ProvidesPermissionRequestManagerImplFactory.create(appModuleParam, this.permissionAccountingProvider, this.permissionsManagerProvider, this.appContextProvider));
      this.permissionRequestManagerProvider = DoubleCheck.provider(AppModule_ProvidesPermissionRequestManagerFactory.create(appModuleParam, this.permissionRequestManagerImplProvider));
      this.permissionsUtilsProvider = DoubleCheck.provider(AppModule_ProvidesPermissionsUtilsFactory.create(appModuleParam));
      // Wraps bgReportManagerProvider from initialize10. The onboarding flow manager below takes
      // it.
      this.bgReportPrefsProvider = DoubleCheck.provider(AppModule_ProvidesBGReportPrefsFactory.create(appModuleParam, this.bgReportManagerProvider));
      // manualConfigRefetcher() returns this manager. It joins configurationProvider with the
      // sentinel wrapper from initialize5.
      this.reactiveConfigManagerProvider = DoubleCheck.provider(AppModule_ProvidesReactiveConfigManagerFactory.create(appModuleParam, this.configurationProvider, this.configRefetchSentinelProvider));
      // onBoardingFlowManagerProvider joins eight providers, including
      // permissionRequestManagerProvider and bgReportPrefsProvider set above, so it must stay
      // below them.
      this.onBoardingFlowManagerProvider = DoubleCheck.provider(AppModule_ProvideOnBoardingFlowManagerFactory.create(appModuleParam, this.consentManagerProvider, this.onBoardingStatePublisherProvider, this.permissionRequestManagerProvider, this.permissionsUtilsProvider, this.permissionsCheckerProvider, this.bgReportPrefsProvider, this.reactiveConfigManagerProvider, this.onBoardingSettingsProvider));
      // Takes the same five inputs the results repository uses in initialize4, including the
      // uncached deviceTypeProvider.
      this.resultsMigratorProvider = DoubleCheck.provider(AppModule_ProvidesResultsMigratorFactory.create(appModuleParam, this.accountResultsDataSourceProvider, this.resultsDataSourceProvider, this.dataStoreManagerProvider, this.deviceTypeProvider, this.androidIdProvider));
      // oidcAuthProvider is read only by amplifyInitializerProvider on the next line, which goes
      // to the AppInitializerImpl factory.
      this.oidcAuthProvider = DoubleCheck.provider(AppModule_ProvidesOidcAuthProviderFactory.create(appModuleParam, this.dataStoreManagerProvider));
      this.amplifyInitializerProvider = DoubleCheck.provider(AppModule_ProvidesAmplifyInitializerFactory.create(appModuleParam, this.appContextProvider, this.oidcAuthProvider));
      // accountAnalytics() and getAccountAnalytics() return this object. It is built from
      // appVisibilityDetectorProvider and accountSignInManagerProvider.
      this.accountAnalyticsProvider = DoubleCheck.provider(AppModule_ProvidesAccountAnalyticsFactory.create(appModuleParam, this.appVisibilityDetectorProvider, this.accountSignInManagerProvider));
      // Built from resultsDataSourceProvider and settingsDbProvider. Only the AppInitializerImpl
      // factory reads it.
      this.resultsBackfillerProvider = DoubleCheck.provider(AppModule_GetResultsBackfillerFactory.create(appModuleParam, this.resultsDataSourceProvider, this.settingsDbProvider));
    }

    /**
     * Runs fourteenth. It reads resultsManagerProvider from initialize4,
     * testResultSurveyPolicyProvider from initialize12 and speedTestHandlerProvider from
     * initialize8.
     */
    private void initialize14(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // Takes no inputs. SubmitFeedbackService and the AppInitializerImpl factory share this
      // publisher.
      this.stAccountUserIdPublisherProvider = DoubleCheck.provider(AppModule_ProvidesStAccountUserIdPublisherFactory.create(appModuleParam));
      // notificationAnalyticsProvider feeds the end-of-test notification manager and the
      // notification permission impl in this method. eotNotificationTracker() and
      // getNotificationAnalytics() return it under two types.
      this.notificationAnalyticsProvider = DoubleCheck.provider(AppModule_ProvidesNotificationAnalyticsFactory.create(appModuleParam));
      // indicatorNotificationController() returns this manager. It joins speedTestHandlerProvider,
      // appVisibilityMonitorProvider and the notification analytics above.
      this.eotNotificationManagerProvider = DoubleCheck.provider(AppModule_ProvidesEotNotificationManagerFactory.create(appModuleParam, this.appContextProvider, this.speedTestHandlerProvider, this.appVisibilityMonitorProvider, this.notificationAnalyticsProvider));
      this.eotNotificationChannelProvider = DoubleCheck.provider(AppModule_ProvidesEotNotificationChannelFactory.create(appModuleParam, this.appContextProvider));
      this.ddPushNotificationChannelProvider = DoubleCheck.provider(AppModule_ProvidesDDPushNotificationChannelFactory.create(appModuleParam, this.appContextProvider));
      // Combines ten providers from five methods. Two bindings wrap the impl,
      // notificationPermissionManagerProvider on the next line and
      // notificationPermissionManagerLifeCycleProvider in initialize20, so both views act on one
      // object.
      this.notificationPermissionManagerImplProvider = DoubleCheck.provider(AppModule_ProvidesNotificationPermissionManagerImplFactory.create(appModuleParam, this.appContextProvider, this.speedTestHandlerProvider, this.permissionsCheckerProvider, this.appVisibilityMonitorProvider, this.notificationAnalyticsProvider, this.permissionAccountingProvider, this.permissionRequestManagerProvider, this.permissionsUtilsProvider, this.resultsManagerProvider));
      this.notificationPermissionManagerProvider = DoubleCheck.provider(AppModule_ProvidesNotificationPermissionManagerFactory.create(appModuleParam, this.notificationPermissionManagerImplProvider));
      // resultFilter() and getDeepLinkChecker() return this checker, which reads
      // resultsManagerProvider and speedTestHandlerProvider.
      this.deepLinkCheckerProvider = DoubleCheck.provider(AppModule_ProvidesDeepLinkCheckerFactory.create(appModuleParam, this.resultsManagerProvider, this.speedTestHandlerProvider));
      // Joins renderableLayerProvider with networkStatusProvider and dispatcherProvider from
      // initialize2. Only the AppInitializerImpl factory reads it.
      this.networkStatusRLAdapterProvider = DoubleCheck.provider(AppUiModule_ProvidesNetworkStatusRLAdapterFactory.create(appUiModuleParam, this.renderableLayerProvider, this.networkStatusProvider, this.dispatcherProvider));
      // speedTestHandlerListenerRxProvider goes to networkStatusPolicyProvider in initialize20 and
      // to the AppInitializerImpl factory. userSuiteEngineListenerRxProvider on the next line
      // follows the same pattern over the user suite engine.
      this.speedTestHandlerListenerRxProvider = DoubleCheck.provider(AppModule_ProvidesSpeedTestHandlerListenerRxFactory.create(appModuleParam, this.speedTestHandlerProvider));
      this.userSuiteEngineListenerRxProvider = DoubleCheck.provider(AppModule_ProvidesUserSuiteEngineListenerRxFactory.create(appModuleParam, this.userSuiteEngineProvider));
      // downdetectorFlagsProvider takes no inputs. downdetectorPushFcmTokenSynchronizerProvider
      // below, downdetectorPrefsProvider and favoritesDialogManagerProvider in initialize20, and
      // appFlags() all read it.
      this.downdetectorFlagsProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorFlagsFactory.create(downdetectorModuleParam));
      // Needs notificationPermissionManagerProvider from above and fcmTokenManagerProvider from
      // initialize3. Only the AppInitializerImpl factory reads it.
      this.downdetectorPushFcmTokenSynchronizerProvider = DoubleCheck.provider(AppModule_ProvidesDowndetectorPushFcmTokenScynchronizerFactory.create(appModuleParam, this.accountSignInManagerProvider, this.accountManagerProvider, this.notificationPermissionManagerProvider, this.fcmTokenManagerProvider, this.downdetectorFlagsProvider));
      this.deviceInfoRLAdapterProvider = DoubleCheck.provider(AppModule_ProvidesDeviceInfoRLAdapterFactory.create(appModuleParam, this.renderableLayerProvider, this.appContextProvider, this.dispatcherProvider));
      // Two-step wrap of testResultSurveyPolicyProvider. surveyManagerDelegateImplProvider feeds
      // the delegate on the next line, which feeds surveyManagerProvider.
      this.surveyManagerDelegateImplProvider = DoubleCheck.provider(CardsModule_ProvideSurveyManagerDelegateImplFactory.create(cardsModuleParam, this.testResultSurveyPolicyProvider));
      this.surveyManagerDelegateProvider = DoubleCheck.provider(CardsModule_ProvideSurveyManagerDelegateFactory.create(cardsModuleParam, this.surveyManagerDelegateImplProvider));
      this.surveyManagerProvider = DoubleCheck.provider(AppModule_ProvidesSurveyManagerFactory.create(appModuleParam, this.surveyManagerDelegateProvider));
      // contextualIndicatorsConfigProvider feeds networkScoresProvider on the next line, and the
      // contextual indicator adapter below uses those scores.
      this.contextualIndicatorsConfigProvider = DoubleCheck.provider(AppModule_ProvidesContextualIndicatorsConfigProviderFactory.create(appModuleParam));
      this.networkScoresProvider = DoubleCheck.provider(AppModule_ProvidesNetworkScoresFactory.create(appModuleParam, this.contextualIndicatorsConfigProvider));
      this.contextualIndicatorRLAdapterProvider = DoubleCheck.provider(AppModule_ProvidesContextualIndicatorRLAdapterFactory.create(appModuleParam, this.renderableLayerProvider, this.userSuiteEngineListenerRxProvider, this.firebaseRemoteConfigManagerProvider, this.networkScoresProvider));
      this.cardsAnalyticsProvider = DoubleCheck.provider(CardsModule_ProvideCardsAnalyticsFactory.create(cardsModuleParam));
      this.cardsScrollMonitorProvider = DoubleCheck.provider(CardsModule_ProvidesCardsScrollMonitorFactory.create(cardsModuleParam));
      // cardsAnalyticsTracker() returns this manager. It combines cardsAnalyticsProvider, which
      // cardsAnalytics() returns, with the scroll monitor and dispatcherProvider.
      this.cardsAnalyticsManagerProvider = DoubleCheck.provider(CardsModule_ProvidesCardsAnalyticsManagerFactory.create(cardsModuleParam, this.cardsAnalyticsProvider, this.cardsScrollMonitorProvider, this.dispatcherProvider));
      // One impl object feeds two wrappers: cardsDialogManagerDelegateProvider on the next line,
      // which personalBestStore() returns, and cardsDialogManagerProvider in initialize21, which
      // personalBestManager() returns.
      this.cardsDialogManagerImplProvider = DoubleCheck.provider(CardsModule_ProvidesCardsDialogManagerImplFactory.create(cardsModuleParam));
      this.cardsDialogManagerDelegateProvider = DoubleCheck.provider(CardsModule_ProvidesCardsDialogManagerDelegateFactory.create(cardsModuleParam, this.cardsDialogManagerImplProvider));
    }

    /**
     * Runs fifteenth. It reads personalBestResultManagerProvider from initialize4 and
     * cardsDialogManagerDelegateProvider from initialize14.
     */
    private void initialize15(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // Joins six providers, including personalBestResultManagerProvider and
      // cardsDialogManagerDelegateProvider. Only the AppInitializerImpl factory reads it.
      this.personalBestRLAdapterProvider = DoubleCheck.provider(AppModule_ProvidesPersonalBestRLAdapterFactory.create(appModuleParam, this.renderableLayerProvider, this.userSuiteEngineListenerRxProvider, this.firebaseRemoteConfigManagerProvider, this.cardsDialogManagerDelegateProvider, this.personalBestResultManagerProvider));
      // amplifyAccountSource() returns this manager. It combines the hub publisher, the account
      // results data source, the visibility monitor and the data store manager, all from earlier
      // methods.
      this.amplifyRealtimeManagerProvider = DoubleCheck.provider(AppModule_ProvidesAmplifyRealtimeManagerFactory.create(appModuleParam, this.amplifyHubPublisherProvider, this.accountResultsDataSourceProvider, this.appVisibilityMonitorProvider, this.dataStoreManagerProvider));
      // compareResultsConfig() returns this object. compareResultsManagerProvider in initialize21
      // also takes it.
      this.performanceDirectoryConfigProvider = DoubleCheck.provider(CardsModule_ProvidePerformanceDirectoryConfigProviderFactory.create(cardsModuleParam, this.connectivityMonitorProvider, this.configurationHandlerProvider));
      this.unusedTabSelectionStateManagerProvider = DoubleCheck.provider(AppModule_ProvidesTabSelectionStateManagerFactory.create(appModuleParam));
      // Receives the cardsManagerProvider placeholder, so the analytics object must not be built
      // before initialize21 installs the CardsManager.
      this.downdetectorAnalyticsProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorAnalyticsFactory.create(downdetectorModuleParam, this.cardsManagerProvider));
      // platformProvider, ddUserLocationDataSourceProvider and httpClientConfiguratorProvider are
      // all inputs of configApiHandlerProvider, so they must stay above it. The configurator is
      // also reused by the downdetector HTTP client factory.
      this.platformProvider = DoubleCheck.provider(AppModule_ProvidesPlatformFactory.create(appModuleParam));
      this.ddUserLocationDataSourceProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDdUserLocationDataSourceFactory.create(downdetectorModuleParam, this.backgroundLocationRefresherProvider));
      this.httpClientConfiguratorProvider = DoubleCheck.provider(DowndetectorModule_ProvidesHttpClientConfiguratorFactory.create(downdetectorModuleParam, this.appContextProvider));
      // configApiHandlerProvider starts a chain through authTokenRetrieverProvider,
      // authTokenProvider and downdetectorHttpClientFactoryProvider; siteListApiProvider,
      // favoriteSiteListApiProvider and siteDetailsApiProvider all hang off the last.
      this.configApiHandlerProvider = DoubleCheck.provider(DowndetectorModule_ProvidesConfigApiHandlerFactory.create(downdetectorModuleParam, this.androidIdProvider, this.platformProvider, this.ddUserLocationDataSourceProvider, this.httpClientConfiguratorProvider));
      this.authTokenRetrieverProvider = DoubleCheck.provider(DowndetectorModule_ProvidesAuthTokenRetrieverFactory.create(downdetectorModuleParam, this.configApiHandlerProvider));
      this.authTokenProvider = DoubleCheck.provider(DowndetectorModule_ProvidesAuthTokenProviderFactory.create(downdetectorModuleParam, this.authTokenRetrieverProvider));
      this.downdetectorHttpClientFactoryProvider = DoubleCheck.provider(DowndetectorModule_ProvidesHttpClientFactoryFactory.create(downdetectorModuleParam, this.authTokenProvider, this.httpClientConfiguratorProvider));
      this.siteListApiProvider = DoubleCheck.provider(DowndetectorModule_ProvidesSiteListApiFactory.create(downdetectorModuleParam, this.downdetectorHttpClientFactoryProvider));
      this.favoriteSiteListApiProvider = DoubleCheck.provider(DowndetectorModule_ProvidesFavoriteSiteListApiFactory.create(downdetectorModuleParam, this.downdetectorHttpClientFactoryProvider));
      // siteStatusMapperProvider feeds siteMapperProvider on the next line. The mapper is shared
      // by the favourite data source and the site repository.
      this.siteStatusMapperProvider = DoubleCheck.provider(DowndetectorModule_ProvidesSiteStatusMapperFactory.create(downdetectorModuleParam));
      this.siteMapperProvider = DoubleCheck.provider(DowndetectorModule_ProvidesSiteMapperFactory.create(downdetectorModuleParam, this.siteStatusMapperProvider));
      // dateTimeProvider() returns this object. The favourite data source and the site repository
      // share it, and it is distinct from the NetworkStatusModule date-time source.
      this.downdetectorDateTimeProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDateTimeProviderFactory.create(downdetectorModuleParam));
      // Combines the favourite site list API, the site mapper and the date-time provider above,
      // all assigned earlier in this method.
      this.favoriteDataSourceProvider = DoubleCheck.provider(DowndetectorModule_ProvidesFavoriteDataSourceFactory.create(downdetectorModuleParam, this.favoriteSiteListApiProvider, this.siteMapperProvider, this.downdetectorDateTimeProvider));
      this.siteSelectionDataSourceProvider = DoubleCheck.provider(DowndetectorModule_ProvidesSiteSelectionDataSourceFactory.create(downdetectorModuleParam));
    }

    /**
     * Runs sixteenth. siteRepositoryProvider needs siteListApiProvider, favoriteDataSourceProvider,
     * siteSelectionDataSourceProvider and ddUserLocationDataSourceProvider, all from initialize15.
     */
    private void initialize16(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // Combines six downdetector providers from initialize15. It is the one site repository
      // behind every site use case and the site refresher.
      this.siteRepositoryProvider = DoubleCheck.provider(DowndetectorModule_ProvidesSiteRepositoryFactory.create(downdetectorModuleParam, this.siteListApiProvider, this.favoriteDataSourceProvider, this.siteMapperProvider, this.siteSelectionDataSourceProvider, this.downdetectorDateTimeProvider, this.ddUserLocationDataSourceProvider));
      // consumerCountryApiProvider reuses configApiHandlerProvider from initialize15. It feeds the
      // country data source and then countryRepositoryProvider, which countryRepository() returns.
      this.consumerCountryApiProvider = DoubleCheck.provider(DowndetectorModule_ProvidesConsumerCountryApiFactory.create(downdetectorModuleParam, this.configApiHandlerProvider));
      this.countryDataSourceProvider = DoubleCheck.provider(DowndetectorModule_ProvidesCountryDataSourceFactory.create(downdetectorModuleParam, this.consumerCountryApiProvider));
      this.countryRepositoryProvider = DoubleCheck.provider(DowndetectorModule_ProvidesCountryRepositoryFactory.create(downdetectorModuleParam, this.countryDataSourceProvider));
      // Wraps accountSignInManagerProvider. The sign-in manager on the next line wraps this
      // delegate and feeds downdetectorFavoritesManagerProvider.
      this.downdetectorSignInManagerDelegateProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorSignInManagerDelegateFactory.create(downdetectorModuleParam, this.accountSignInManagerProvider));
      this.downdetectorSignInManagerProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorSignInManagerFactory.create(downdetectorModuleParam, this.downdetectorSignInManagerDelegateProvider));
      // Copies the provider reference, not an object. The alias and the original therefore share
      // one DoubleCheck and yield the same analytics instance.
      this.downdetectorAnalyticsAliasProvider = this.downdetectorAnalyticsProvider;
      // Joins the favourites data source from initialize4, the analytics from initialize15 and the
      // hub publisher. downdetectorFavoritesManagerProvider below is built on it.
      this.downdetectorFavoritesManagerDelegateProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorFavoritesManagerDelegateFactory.create(downdetectorModuleParam, this.downdetectorFavoritesDataSourceProvider, this.downdetectorAnalyticsProvider, this.amplifyHubPublisherProvider));
      this.downdetectorFavoritesSiteIdsCacheProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorFavoritesSiteIdsCacheFactory.create(downdetectorModuleParam));
      // A reference copy: extrasKeyStore(), ddSubscriptionReporterProvider and the favourites
      // dialog presenter end up with the downdetectorConstantsProvider object.
      this.extrasKeyStoreProvider = this.downdetectorConstantsProvider;
      // favoritesController() returns this manager. It is also read by getSiteListUseCaseProvider,
      // downdetectorDialogManagerProvider and the favourites dialog presenter.
      this.downdetectorFavoritesManagerProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorFavoritesManagerFactory.create(downdetectorModuleParam, this.downdetectorSignInManagerProvider, this.downdetectorFavoritesManagerDelegateProvider, this.downdetectorFavoritesSiteIdsCacheProvider, this.downdetectorConstantsProvider));
      this.androidDisposableScopeProvider = DoubleCheck.provider(DowndetectorModule_ProvidesAndroidDisposableScopeFactory.create(downdetectorModuleParam));
      // siteListLoader() and providesGetSiteListUseCase() return this object under two types. It
      // also feeds the refresh and push use cases and both inline lambdas in initialize20.
      this.getSiteListUseCaseProvider = DoubleCheck.provider(DowndetectorModule_ProvidesGetSiteListUseCaseFactory.create(downdetectorModuleParam, this.siteRepositoryProvider, this.countryRepositoryProvider, this.downdetectorFavoritesManagerProvider, this.androidDisposableScopeProvider));
      // Built on the downdetector HTTP client factory. It feeds indicatorRepositoryProvider and
      // heatmapDataSourceProvider.
      this.siteDetailsApiProvider = DoubleCheck.provider(DowndetectorModule_ProvidesSiteDetailsApiFactory.create(downdetectorModuleParam, this.downdetectorHttpClientFactoryProvider));
      this.displayLayoutProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorDisplayLayoutFactory.create(downdetectorModuleParam, this.appContextProvider));
      // The selector hands a tab with nothing left to go back to to the main screen's back stack
      // (navigatorProvider, set later in initialize18: read when the selector is first built).
      this.appDataSourceProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorAppDataSourceFactory.create(downdetectorModuleParam));
      // The third argument is an inline Provider with no DoubleCheck, so each of its get() calls
      // builds a new TabBarNavigationManagerImpl around the cached Navigator. If called before
      // initialize18 has assigned navigatorProvider, it would throw NullPointerException.
      this.navigatorDelegateFactoryProvider = DoubleCheck.provider(DowndetectorModule_ProvidesNavigatorDelegateFactoryFactory.create(downdetectorModuleParam, this.displayLayoutProvider,
          this.appDataSourceProvider,
          (Provider<com.dranenor.mobile4.screens.main.navigation.TabBarNavigationManager>) () -> new com.dranenor.mobile4.screens.main.navigation.TabBarNavigationManagerImpl((Navigator) navigatorProvider.get())));
      // siteDetailsApiProvider and ddUserLocationDataSourceProvider combine here. The repository
      // feeds the site details, refresh and report-indicator use cases and both lambdas in
      // initialize20.
      this.indicatorRepositoryProvider = DoubleCheck.provider(DowndetectorModule_ProvidesIndicatorRepositoryFactory.create(downdetectorModuleParam, this.siteDetailsApiProvider, this.ddUserLocationDataSourceProvider));
      // Three heatmap inputs feed heatmapRepositoryProvider. heatmapDataSourceProvider needs the
      // mapper, so the mapper is assigned first.
      this.heatmapDataMapperProvider = DoubleCheck.provider(DowndetectorModule_ProvidesHeatmapDataMapperFactory.create(downdetectorModuleParam));
      this.heatmapDataSourceProvider = DoubleCheck.provider(DowndetectorModule_ProvidesHeatmapDataSourceFactory.create(downdetectorModuleParam, this.siteDetailsApiProvider, this.heatmapDataMapperProvider));
      this.heatmapDataCacheProvider = DoubleCheck.provider(DowndetectorModule_ProvidesHeatmapDataCacheFactory.create(downdetectorModuleParam));
      this.heatmapRepositoryProvider = DoubleCheck.provider(DowndetectorModule_ProvidesHeatmapRepositoryFactory.create(downdetectorModuleParam, this.heatmapDataSourceProvider, this.heatmapDataCacheProvider));
      // siteDetailUseCase() returns this object. refreshSiteListUseCaseProvider below and the site
      // refresher lambda also receive it.
      this.getSiteDetailsUseCaseProvider = DoubleCheck.provider(DowndetectorModule_ProvidesGetSiteDetailsUseCaseFactory.create(downdetectorModuleParam, this.indicatorRepositoryProvider, this.siteRepositoryProvider, this.countryRepositoryProvider, this.heatmapRepositoryProvider, this.androidDisposableScopeProvider));
      // refreshSiteListUseCaseProvider joins six downdetector providers and is what
      // providesRefreshSiteListUseCase() returns. pushSiteCheckerProvider is
      // pushNotificationUseCaseProvider under the name of the pushSiteChecker() accessor.
      this.refreshSiteListUseCaseProvider = DoubleCheck.provider(DowndetectorModule_ProvidesRefreshSiteListUseCaseFactory.create(downdetectorModuleParam, this.getSiteListUseCaseProvider, this.getSiteDetailsUseCaseProvider, this.siteRepositoryProvider, this.indicatorRepositoryProvider, this.heatmapRepositoryProvider, this.androidDisposableScopeProvider));
      // Wraps navigatorDelegateFactoryProvider. downdetectorNavigatorProvider on the next line
      // combines it with displayLayoutProvider, and downdetectorNavigator() returns that
      // navigator.
      this.downdetectorNavigatorDelegateFactoryProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorNavigatorDelegateFactoryFactory.create(downdetectorModuleParam, this.navigatorDelegateFactoryProvider));
      this.downdetectorNavigatorProvider = DoubleCheck.provider(DowndetectorModule_ProvidesNavigatorFactory.create(downdetectorModuleParam, this.downdetectorNavigatorDelegateFactoryProvider, this.displayLayoutProvider));
      // Joins the refresh and get-site-list use cases. The next line reuses this provider under
      // the pushSiteChecker name.
      this.pushNotificationUseCaseProvider = DoubleCheck.provider(DowndetectorModule_ProvidesPushNotificationUseCaseFactory.create(downdetectorModuleParam, this.refreshSiteListUseCaseProvider, this.getSiteListUseCaseProvider));
      this.pushSiteCheckerProvider = this.pushNotificationUseCaseProvider;
      // Reads downdetectorAnalyticsProvider directly rather than its alias; both yield the same
      // object. downdetectorScreenProvider and the AppInitializerImpl factory take this navigator.
      this.downdetectorPushNavigatorProvider = DoubleCheck.provider(AppModule_ProvidesDowndetectorPushNavigatorFactory.create(appModuleParam, this.downdetectorNavigatorProvider, this.pushSiteCheckerProvider, this.downdetectorAnalyticsProvider));
    }

    /**
     * Runs seventeenth. appInitializerImplProvider here reads fields from every earlier method.
     */
    private void initialize17(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // topOutagesUseCase() returns this object, which combines the site and country repositories
      // with the disposable scope.
      this.topOutagesUseCaseProvider = DoubleCheck.provider(DowndetectorModule_ProvidesTopOutagesUseCaseFactory.create(downdetectorModuleParam, this.siteRepositoryProvider, this.countryRepositoryProvider, this.androidDisposableScopeProvider));
      // getSpeedTestController() returns this controller, built from userSuiteEngineProvider.
      // topOutageManagerProvider below is built on it.
      this.providesSpeedTestControllerProvider = DoubleCheck.provider(CardsModule_ProvidesSpeedTestControllerFactory.create(cardsModuleParam, this.userSuiteEngineProvider));
      // A method reference on the CardsModule instance, wrapped in DoubleCheck.
      // provideTopOutageAnalytics runs only on the first get(), and topOutageAnalytics() then
      // returns that cached result.
      this.topOutageAnalyticsProvider = DoubleCheck.provider((Provider<com.dranenor.commoncardsframework.topOutage.TopOutagesAdapter>) cardsModuleParam::provideTopOutageAnalytics);
      this.topOutageManagerProvider = DoubleCheck.provider(CardsModule_ProvideTopOutageManagerFactory.create(cardsModuleParam, this.providesSpeedTestControllerProvider));
      // Joins the top outages use case and manager with the analytics alias and
      // dispatcherProvider. downdetectorScreenProvider is its only reader.
      this.topOutagesBridgeProvider = DoubleCheck.provider(AppModule_ProvidesTopOutagesBridgeFactory.create(appModuleParam, this.topOutagesUseCaseProvider, this.topOutageManagerProvider, this.downdetectorAnalyticsAliasProvider, this.dispatcherProvider));
      // Pairs ddSubscriptionRepositoryProvider with extrasKeyStoreProvider, which is the
      // downdetector constants object.
      this.ddSubscriptionReporterProvider = DoubleCheck.provider(AppModule_ProvidesDDSubscriptionReporterFactory.create(appModuleParam, this.ddSubscriptionRepositoryProvider, this.extrasKeyStoreProvider));
      // downdetectorFeatureManagerProvider takes no inputs. downdetectorFeatureManager() returns
      // it, the publisher on the next line wraps it, and the favourites dialog presenter takes it
      // too.
      this.downdetectorFeatureManagerProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorFeatureManagerFactory.create(downdetectorModuleParam));
      this.downdetectorFeaturePublisherProvider = DoubleCheck.provider(AppModule_ProvidesDowndetectorFeaturePublisherFactory.create(appModuleParam, this.downdetectorFeatureManagerProvider, this.firebaseRemoteConfigManagerProvider));
      // Same factory class and argument as displayLayoutProvider in initialize16, but a separate
      // DoubleCheck. The bridge on the next line therefore holds this instance, not the one behind
      // displayLayout().
      this.downdetectorDisplayLayoutProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorDisplayLayoutFactory.create(downdetectorModuleParam, this.appContextProvider));
      this.downdetectorDisplayLayoutBridgeProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorDisplayLayoutBridgeFactory.create(downdetectorModuleParam, this.appContextProvider, this.downdetectorDisplayLayoutProvider));
      // downdetectorInitializable() returns this object. It joins five providers from this method
      // and initialize16, and the AppInitializerImpl factory takes it as its second-last argument.
      this.downdetectorScreenProvider = DoubleCheck.provider(DownDetectorPresenterFactory.create(appModuleParam, this.downdetectorPushNavigatorProvider, this.topOutagesBridgeProvider, this.ddSubscriptionReporterProvider, this.downdetectorFeaturePublisherProvider, this.downdetectorDisplayLayoutBridgeProvider));
      this.zendeskSupportManagerProvider = DoubleCheck.provider(AppModule_ProvidesZendeskSupportManagerFactory.create(appModuleParam));
      this.zendeskSdkProvider = DoubleCheck.provider(AppModule_ProvidesZendeskSdkFactory.create(appModuleParam, this.zendeskSupportManagerProvider));
      this.vpnAccountManagerProvider = DoubleCheck.provider(VpnModule_ProvidesVpnAccountManagerFactory.create(accountModuleParam));
      // Combines the SDK provider and the support manager from the two lines above,
      // zendeskUserPrefsProvider from initialize3 and vpnAccountManagerProvider. The manager is
      // also read by the initialization manager and the ticket list presenter.
      this.zendeskManagerProvider = DoubleCheck.provider(AppModule_ProvidesZendeskManagerFactory.create(appModuleParam, this.zendeskSdkProvider, this.zendeskUserPrefsProvider, this.vpnAccountManagerProvider, this.zendeskSupportManagerProvider));
      // getVpnPrefs() returns this object, built from settingsDbProvider and applicationProvider.
      // vpnDataUsageDisclaimerManagerProvider takes it a few lines below.
      this.vpnPrefsProvider = DoubleCheck.provider(VpnModule_ProvidesVpnPrefsFactory.create(accountModuleParam, this.settingsDbProvider, this.applicationProvider));
      this.vpnErrorMessageManagerProvider = DoubleCheck.provider(VpnModule_ProvidesVpnErrorMessageManagerFactory.create(accountModuleParam));
      this.vpnServerManagerProvider = DoubleCheck.provider(VpnModule_ProvidesServerManagerFactory.create(accountModuleParam));
      this.vpnWarningManagerProvider = DoubleCheck.provider(VpnModule_ProvidesVpnWarningManagerFactory.create(accountModuleParam, this.configurationHandlerProvider));
      this.vpnDataUsageDisclaimerManagerProvider = DoubleCheck.provider(AppModule_ProvidesVpnDataUsageDisclaimerManagerFactory.create(appModuleParam, this.vpnPrefsProvider, this.appContextProvider));
      this.zendeskInitializationManagerProvider = DoubleCheck.provider(AppModule_ProvidesZendeskInitializationManagerFactory.create(appModuleParam, this.appContextProvider, this.zendeskManagerProvider));
      this.zendeskTicketListPresenterProvider = DoubleCheck.provider(AppModule_ProvidesZendeskTicketListPresenterFactory.create(appModuleParam, this.zendeskManagerProvider));
      this.vpnInitializerProvider = DoubleCheck.provider(VpnModule_ProvideVpnInitializerFactory.create(accountModuleParam));
      // appInitializerImplProvider is the only factory here called without a module argument, and
      // it takes well over a hundred providers positionally. It reads fields from every earlier
      // initialize method up to the VPN initializer on the line above, so it cannot move earlier.
      // It is not cached itself; appInitializerProvider on the next line wraps the consumer of it.
      this.appInitializerImplProvider = AppInitializerImpl_Factory.create(this.connectivityMonitorNewV31Provider, this.accountAnalyticsProvider, this.accountManagerProvider, this.accountSignInManagerProvider, this.activeSubscriptionMonitorProvider, this.amazonAdsManagerProvider, this.prebidAdsManagerProvider, this.amplifyInitializerProvider, this.amplifyRealtimeManagerProvider, this.appVisibilityDetectorProvider, this.applicationProvider, this.appContextProvider, this.appForegroundMonitorProvider, this.appConfigProvider, this.appVersionManagerProvider, this.adsManagerProvider, this.adsRLAdapterProvider, this.appVisibilityMonitorProvider, this.automationUsageDataSourceImplProvider, this.bannerAdManagerProvider, this.bgReportManagerProvider, this.bgReportTriggerManagerProvider, this.obraZoManagerProvider, this.comScoreProvider, this.consentManagerProvider, this.crashlyticsManagerProvider, this.combinedActiveCellNetworkChangeMonitorProvider, this.cardsAnalyticsManagerProvider, this.configMessageBroadcastReceiverProvider, this.configRefetchSentinelImplProvider, this.configReportManagerProvider, this.configurationHandlerProvider, this.configurationManagerProvider, this.connectivityChangeCoordinatorProvider, this.connectivityChangeLoggerProvider, this.connectivityMonitorProvider, this.connectivityMonitorLoggerProvider, this.consumerReportBuilderDelegateProvider, this.consumerReportBuilderDelegateInitializerProvider, this.currentLocationManagerProvider, this.dataStoreManagerProvider, this.ddPushNotificationChannelProvider, this.deepLinkCheckerProvider, this.downdetectorPushNavigatorProvider, this.contextualIndicatorRLAdapterProvider, this.deviceInfoRLAdapterProvider, this.deviceLockedStatusBroadcastReceiverProvider, this.deviceSpecificConnectivityListenerPolicyProvider, this.downdetectorPushFcmTokenSynchronizerProvider, this.defaultEngineConfigProvider, this.eotNotificationChannelProvider, this.eotNotificationManagerProvider, this.fcmBgScanManagerProvider, this.fcmProcessLifecycleInitializerProvider, this.firebaseAnalyticsManagerProvider, this.firebaseRemoteConfigManagerProvider, this.googleAdvertisingIdPrefProvider, this.handlerProvider, this.iaSplashManagerProvider, this.idleMonitorProvider, this.installReferrerManagerProvider, this.speedtestVpnIspManagerProvider, this.o2NetworkProviderEventAdapterProvider, this.llEducationalDialogPolicyProvider, this.loggingInitializerProvider, this.homeScreenManagerProvider, this.networkStatusConfigManagerProvider, this.launchActivityRouterProvider, this.locationUpdatePolicyProvider, this.notificationPermissionManagerProvider, this.onBoardingFlowManagerProvider, this.lockoutPromptManagerProvider, this.globalAnalyticsProvider, this.nativeAdPolicyImplEventAdapterProvider, this.nativeLibraryLoaderProvider, this.networkStatusRLAdapterProvider, this.serialBackgroundWorkerProvider, this.userPrefsEventRLAdapterProvider, this.permissionsManagerProvider, this.permissionsReminderProvider, this.permissionsStateAnalyticsReporterProvider, this.personalBestResultManagerProvider, this.personalBestRLAdapterProvider, this.processLaunchTypeDetectorProvider, this.purchaseActivityLifecycleAdapterProvider, this.purchaseManagerProvider, this.purchaseTokenReportShimInitializerProvider, this.purchaseTokensManagerProvider, this.receiptSynchronizerProvider, this.reportConfigListenerProvider, this.reportManagerProvider, this.reportManagerPolicyInitializerProvider, this.resultsBackfillerProvider, this.resultsManagerProvider, this.resultsMigratorProvider, this.surveyManagerProvider, this.sessionManagerProvider, this.safeTimerManagerProvider, this.simListenerProvider, this.serviceStateMonitorProvider, this.samsungConnectivityListenerProvider, this.screenWakePolicyProvider, this.serverManagerProvider, this.serverManagerRLAdapterProvider, this.serverSelectionAnalyticsReporterProvider, this.signalStrengthMonitorProvider, this.speedTestEngineProvider, this.speedTestHandlerProvider, this.speedTestHandlerInitializerProvider, this.speedTestHandlerListenerRxProvider, this.speedtestStatusListenerProvider, this.stAccountAdsFreePublisherProvider, this.stAccountUserIdPublisherProvider, this.videoAnalyticsManagerProvider, this.videoTestAutoplayerProvider, this.zdbbProvider, this.zdbbEventsProvider, this.zendeskInitializationManagerProvider, this.zendeskTicketListPresenterProvider, this.surveyQuestionStoreProvider, this.surveyRLAdapterProvider, this.telephonyDisplayInfoMonitorProvider, this.tabSelectionStateObserverProvider, this.testResultSurveyPolicyProvider, this.analyticsTrackerConnectionChangeListenerProvider, this.userSuiteEngineListenerRxProvider, this.userSuiteEngineProvider, this.userTestManagerProvider, this.userTestOptionsDataSourceProvider, this.userPrefsAnalyticsReporterProvider, this.videoConfigProvider, this.harnessProvider, this.videoTestReportManagerProvider, this.videoTestCombinedResultManagerProvider, this.sideMenuAnalyticsManagerProvider, this.vpnConnectionManagerProvider, this.vpnInitializerProvider, this.downdetectorScreenProvider, this.ddSubscriptionRepositoryProvider);
      // getAppInitializer() returns this cached initializer. Because appInitializerImplProvider is
      // bare, this DoubleCheck is what keeps the application to a single initializer.
      this.appInitializerProvider = DoubleCheck.provider(AppModule_ProvidesAppInitializerFactory.create(appModuleParam, this.appInitializerImplProvider));
      // appInitializationManagerProvider gives the AppInitializationManager returned by
      // appEnvironment() and injected into AppInitializationManagerProxy, BGReportJobServiceImpl,
      // MainActivity and NetworkConnectJobService, so all of them share one instance.
      this.appInitializationManagerProvider = DoubleCheck.provider(AppModule_ProvidesAppInitializationManagerFactory.create(appModuleParam, this.appInitializerProvider));
      // fontManager() returns this manager, and serviceRegistryProvider is also built with it.
      this.fontManagerProvider = DoubleCheck.provider(AppModule_ProvidesFontManagerFactory.create(appModuleParam, this.appContextProvider));
      // videoTestPromptFeedProvider wraps videoTestPromptManagerProvider from initialize12, which
      // is also inside the video UI state reducer. pausablePromptFeed2() returns this feed.
      this.videoTestPromptFeedProvider = DoubleCheck.provider(AppModule_ProvideVideoTestPromptFeedFactory.create(appModuleParam, this.videoTestPromptManagerProvider));
      this.videoEndOfTestPromptManagerProvider = DoubleCheck.provider(AppModule_ProvidesVideoEndOfTestPromptManagerFactory.create(appModuleParam));
      this.removableUserPromptFeedProvider = DoubleCheck.provider(AppModule_ProvidesRemovableUserPromptFeedFactory.create(appModuleParam));
      this.welcomeUserConfirmationPromptManagerProvider = DoubleCheck.provider(AppModule_ProvidesWelcomeUserConfirmationPromptManagerFactory.create(appModuleParam));
      // welcomePromptFeedProvider wraps the welcome confirmation manager on the line above. The
      // composite feed below receives both the wrapper and the manager.
      this.welcomePromptFeedProvider = DoubleCheck.provider(AppModule_ProvideWelcomePromptFeedFactory.create(appModuleParam, this.welcomeUserConfirmationPromptManagerProvider));
      this.inputTextConfirmationPromptManagerProvider = DoubleCheck.provider(AppModule_ProvidesInputTextConfirmationPromptManagerFactory.create(appModuleParam));
      this.ratingsUserConfirmationPromptManagerProvider = DoubleCheck.provider(AppModule_ProvidesRatingsUserConfirmationPromptManagerFactory.create(appModuleParam));
      this.choicesConfirmationPromptManagerProvider = DoubleCheck.provider(AppModule_ProvidesChoicesConfirmationPromptManagerFactory.create(appModuleParam));
      this.permissionPrePromptManagerProvider = DoubleCheck.provider(AppModule_ProvidesPermissionPrePromptManagerFactory.create(appModuleParam));
      // Takes thirteen prompt sources: nine built in this method, three from initialize (one-time,
      // upgrade and lockout) and one from initialize9 (feedback). It works on the same cached
      // managers other accessors hand out.
      this.compositeUserPromptFeedProvider = DoubleCheck.provider(AppModule_ProvidesCompositeUserPromptFeedFactory.create(appModuleParam, this.oneTimePromptManagerProvider, this.upgradePromptManagerProvider, this.feedbackPromptManagerProvider, this.lockoutPromptManagerProvider, this.videoTestPromptFeedProvider, this.videoEndOfTestPromptManagerProvider, this.removableUserPromptFeedProvider, this.welcomePromptFeedProvider, this.welcomeUserConfirmationPromptManagerProvider, this.inputTextConfirmationPromptManagerProvider, this.ratingsUserConfirmationPromptManagerProvider, this.choicesConfirmationPromptManagerProvider, this.permissionPrePromptManagerProvider));
      // Wraps the composite feed. promptFeed() and getUserPromptFeed() return this object, and
      // serviceRegistryProvider below is built with it.
      this.userPromptFeedProvider = DoubleCheck.provider(AppModule_ProvideUserPromptFeedFactory.create(appModuleParam, this.compositeUserPromptFeedProvider));
      // serviceRegistryProvider is what getServiceRegistry() returns. It reads
      // sensorListenerManagerProvider from initialize7, reportQueueProcessorProvider from
      // initialize6 and significantMotionMonitorProvider from initialize10.
      this.serviceRegistryProvider = DoubleCheck.provider(AppModule_ProvidesServiceRegistryFactory.create(appModuleParam, this.fontManagerProvider, this.userPromptFeedProvider, this.bgReportManagerProvider, this.sensorListenerManagerProvider, this.configurationManagerProvider, this.configRefetchSentinelProvider, this.significantMotionMonitorProvider, this.reportQueueProcessorProvider));
    }

    /**
     * Runs eighteenth. It reads networkScoresProvider from initialize14 and
     * o2ObfuscatedHttpClientProvider from initialize6.
     */
    private void initialize18(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // Joins ten providers from six earlier methods. googleNativeAdLoader() and
      // getDfpRequestHelper() return this helper.
      this.dfpRequestHelperProvider = DoubleCheck.provider(AppModule_ProvidesDfpRequestHelperFactory.create(appModuleParam, this.appContextProvider, this.adsManagerProvider, this.speedTestHandlerProvider, this.configurationHandlerProvider, this.currentLocationManagerProvider, this.connectivityChangeCoordinatorProvider, this.permissionsCheckerProvider, this.networkScoresProvider, this.settingsDbProvider));
      // Takes no inputs and comes from AppUiModule. screenNavigator() returns this alert manager.
      this.alertManagerProvider = DoubleCheck.provider(AppUiModule_ProvidesAlertManagerFactory.create(appUiModuleParam));
      // Uses the second HTTP client from initialize6 and the shared converter factory. networkV2()
      // and SubmitRatingService both get this cached service.
      this.o2RatingNetworkServiceProvider = DoubleCheck.provider(com.dranenor.mobile4.app.data.network.NetworkModule_O2RatingNetworkServiceFactory.create(networkModuleParam, this.o2ObfuscatedHttpClientProvider, this.gsonConverterFactoryProvider));
      // The second wrapper around nativeAdPolicyImplProvider. nativeAdManager() and
      // getNativeAdPolicy() return it.
      this.nativeAdPolicyProvider = DoubleCheck.provider(AppModule_ProvidesNativeAdPolicyFactory.create(appModuleParam, this.nativeAdPolicyImplProvider));
      // purchaseDataSource() returns this object. purchaseManagerPrefsProvider on the next line
      // combines it with purchaseManagerProvider, and purchaseSource() and
      // getPurchaseManagerPrefs() return those prefs.
      this.purchaseDataSourceProvider = DoubleCheck.provider(AppModule_ProvidesPurchaseDataSourceFactory.create(appModuleParam, this.purchaseManagerProvider, this.adsManagerProvider));
      this.purchaseManagerPrefsProvider = DoubleCheck.provider(AppModule_ProvidesPurchaseManagerPrefsFactory.create(appModuleParam, this.purchaseManagerProvider, this.purchaseDataSourceProvider));
      // Takes no inputs. popupMenuFactory() returns this helper.
      this.popupMenuHelperProvider = DoubleCheck.provider(AppUiModule_ProvidesPopupMenuHelperFactory.create(appUiModuleParam));
      // billingClientFactoryProvider is read only by billingClientProvider on the next line, which
      // billingClient() returns.
      this.billingClientFactoryProvider = DoubleCheck.provider(AppModule_ProvidesBillingClientFactoryFactory.create(appModuleParam));
      this.billingClientProvider = DoubleCheck.provider(AppModule_ProvidesBillingClientFactory.create(appModuleParam, this.appContextProvider, this.billingClientFactoryProvider));
      // Takes no inputs. appLaunchHandler() and getNavigator() return this Navigator;
      // interactorImplProvider and the inline lambda from initialize16 also read it.
      this.navigatorProvider = DoubleCheck.provider(AppModule_NavigatorFactory.create(appModuleParam));
      this.speedTestCompletionDataSourceProvider = DoubleCheck.provider(AppModule_ProvidesSpeedTestCompletionDataSourceFactory.create(appModuleParam, this.speedTestHandlerProvider));
      this.sideMenuRequestDataSourceProvider = DoubleCheck.provider(AppModule_ProvidesSideMenuRequestDataSourceFactory.create(appModuleParam));
      this.signInSuccessActionRepositoryProvider = DoubleCheck.provider(AppModule_ProvidesSignInSuccessActionRepositoryFactory.create(appModuleParam));
      // interactorImplProvider joins ten providers from six earlier methods;
      // mainViewInteractorProvider and navInteractorProvider both wrap it.
      this.interactorImplProvider = DoubleCheck.provider(AppModule_ProvidesInteractorImplFactory.create(appModuleParam, this.navigatorProvider, this.vpnControllerProvider, this.vpnConnectionManagerProvider, this.resultsDataSourceProvider, this.videoPrefsManagerProvider, this.tabSelectionStateObserverProvider, this.speedTestCompletionDataSourceProvider, this.sideMenuRequestDataSourceProvider, this.consentManagerProvider, this.homeScreenManagerProvider, this.signInSuccessActionRepositoryProvider));
      // mainPresenter() and getMainViewInteractor() return this wrapper. navInteractorProvider
      // below wraps the same interactor impl.
      this.mainViewInteractorProvider = DoubleCheck.provider(AppModule_ProvidesMainViewInteractorFactory.create(appModuleParam, this.interactorImplProvider));
      // testProgressListener() returns this wrapper around the user test options data source.
      this.userTestOptionsProvider = DoubleCheck.provider(AppModule_ProvidesUserTestOptionsProviderFactory.create(appModuleParam, this.userTestOptionsDataSourceProvider));
      this.deepLinkBehaviorSubjectProvider = DoubleCheck.provider(AppModule_ProvidesDeepLinkBehaviorSubjectFactory.create(appModuleParam));
      // performanceMonitorWrapperProvider takes no inputs. The two monitors below take the same
      // three providers through different factories, so each keeps its own cached object.
      this.performanceMonitorWrapperProvider = DoubleCheck.provider(AppModule_ProvidesPerformanceMonitorWrapperFactory.create(appModuleParam));
      this.downdetectorPushPerformanceMonitorProvider = DoubleCheck.provider(AppModule_ProvidesDowndetectorPushPerformanceMonitorFactory.create(appModuleParam, this.performanceMonitorWrapperProvider, this.accountSignInManagerProvider, this.applicationProvider));
      this.fullTraceControllerProvider = DoubleCheck.provider(DowndetectorPresenterFactory.create(appModuleParam, this.performanceMonitorWrapperProvider, this.accountSignInManagerProvider, this.applicationProvider));
      // The inner SignInFactory result is a bare factory with no DoubleCheck. Only the outer
      // SignInHelperFactory result is cached, and signInStateSource() returns it.
      this.signInStateSourceProvider = DoubleCheck.provider(SignInHelperFactory.create(downdetectorModuleParam, SignInFactory.create(downdetectorModuleParam, this.accountSignInManagerProvider)));
      // speedTestInteractor() and getNavInteractor() return this wrapper around
      // interactorImplProvider.
      this.navInteractorProvider = DoubleCheck.provider(AppModule_ProvidesNavInteractorFactory.create(appModuleParam, this.interactorImplProvider));
      this.appVersionManagerRxProvider = DoubleCheck.provider(AppModule_ProvidesAppVersionManagerRxFactory.create(appModuleParam, this.appVersionManagerProvider));
      // getTabSelectionStatePublisher() and tabSelectionStateObservable() return this object,
      // which wraps tabSelectionStateManagerProvider from initialize12.
      this.tabSelectionStatePublisherProvider = DoubleCheck.provider(AppModule_ProvidesTabSelectionStatePublisherFactory.create(appModuleParam, this.tabSelectionStateManagerProvider));
      // ratingsAnalyticsProvider and feedbackSubmitterProvider both feed
      // ratingsFlowManagerProvider below. ratingsAnalyticsEvents(), feedbackConfig() and
      // getFeedbackSubmitter() return them directly.
      this.ratingsAnalyticsProvider = DoubleCheck.provider(AppModule_ProvidesRatingsAnalyticsFactory.create(appModuleParam));
      this.feedbackSubmitterProvider = DoubleCheck.provider(AppModule_ProvidesFeedbackSubmitterFactory.create(appModuleParam, this.appContextProvider));
      // Combines six prompt and analytics providers. ratingPromptManager() and
      // getRatingsFlowManager() return this manager.
      this.ratingsFlowManagerProvider = DoubleCheck.provider(AppModule_ProvidesRatingsFlowManagerFactory.create(appModuleParam, this.appContextProvider, this.feedbackPromptManagerProvider, this.ratingsUserConfirmationPromptManagerProvider, this.choicesConfirmationPromptManagerProvider, this.inputTextConfirmationPromptManagerProvider, this.ratingsAnalyticsProvider, this.feedbackSubmitterProvider));
    }

    /**
     * Runs nineteenth. It reads permissionAccountingProvider, permissionRequestManagerProvider and
     * permissionsUtilsProvider from initialize13 and permissionPrePromptManagerProvider from
     * initialize17.
     */
    private void initialize19(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // inAppReviewManagerProvider, resultsHistoryPromptManagerProvider and
      // userConfirmationPromptManagerProvider take no inputs. Each backs its own pair of
      // accessors: reviewLauncher(), userPromptManager() and userPromptRouter().
      this.inAppReviewManagerProvider = DoubleCheck.provider(AppModule_ProvidesInAppReviewManagerFactory.create(appModuleParam));
      this.resultsHistoryPromptManagerProvider = DoubleCheck.provider(AppModule_ProvidesResultsHistoryPromptManagerFactory.create(appModuleParam));
      this.userConfirmationPromptManagerProvider = DoubleCheck.provider(AppModule_ProvidesUserConfirmationPromptManagerFactory.create(appModuleParam));
      // testVideoEventSource() returns this lite report builder. videoResultShareManagerProvider
      // below also takes it.
      this.videoTestLiteReportBuilderProvider = DoubleCheck.provider(AppModule_ProvidesVideoTestLiteReportBuilderFactory.create(appModuleParam, this.appVersionManagerProvider, this.deviceReportFactoryProvider));
      // Reuses okHttpClientProvider, not the second client from initialize6. liteReportUploader()
      // returns it, and the share manager below takes it.
      this.videoTestLiteReportUploaderProvider = DoubleCheck.provider(AppModule_ProvidesVideoTestLiteReportUploaderFactory.create(appModuleParam, this.defaultPartialFailedConfigProvider, this.okHttpClientProvider, this.serialBackgroundWorkerExecutorServiceProvider));
      // videoShareStore() returns this manager, built from the share intent factory, the ResultDao
      // and the two lite report providers above.
      this.videoResultShareManagerProvider = DoubleCheck.provider(AppModule_ProvidesVideoResultShareManagerFactory.create(appModuleParam, this.shareResultsIntentFactoryProvider, this.resultDaoProvider, this.videoTestLiteReportBuilderProvider, this.videoTestLiteReportUploaderProvider));
      this.resourceLoaderProvider = DoubleCheck.provider(AppModule_ProvidesResourceLoaderFactory.create(appModuleParam, this.appContextProvider));
      // The second view of permissionRequestManagerImplProvider from initialize13.
      // permissionEventSource() returns it.
      this.permissionRequestManagerLifecycleProvider = DoubleCheck.provider(AppModule_ProvidesPermissionRequestManagerLifecycleFactory.create(appModuleParam, this.permissionRequestManagerImplProvider));
      // Takes no inputs. The auto-revoke policy, the location permission policy and the policy
      // manager impl below share this one state publisher.
      this.permissionsPolicyStatePublisherProvider = DoubleCheck.provider(AppModule_ProvidePermissionsPolicyStatePublisherFactory.create(appModuleParam));
      // The two policies take permissionAccountingProvider, permissionsCheckerProvider, the
      // publisher above and permissionsUtilsProvider. The first also takes
      // permissionRequestManagerProvider. Both must precede the policy manager impl.
      this.autoRevokePolicyProvider = DoubleCheck.provider(AppModule_ProvidesAutoRevokePolicyFactory.create(appModuleParam, this.permissionAccountingProvider, this.permissionsCheckerProvider, this.permissionRequestManagerProvider, this.permissionsPolicyStatePublisherProvider, this.permissionsUtilsProvider));
      this.otpForLocationPermissionPolicyProvider = DoubleCheck.provider(AppModule_ProvidesOtpForLocationPermissionPolicyFactory.create(appModuleParam, this.permissionAccountingProvider, this.permissionsCheckerProvider, this.permissionsPolicyStatePublisherProvider, this.permissionsUtilsProvider));
      // permissionPolicyManagerImplProvider feeds permissionPolicyManagerProvider (returned by
      // amplifyTrackerUtils()), permissionPolicyManagerLifecycleProvider (returned by
      // permissionStateStore()), permissionsInteractorProvider and permissionUserIntentsProvider,
      // so these stay below it.
      this.permissionPolicyManagerImplProvider = DoubleCheck.provider(AppModule_ProvidesPermissionPolicyManagerImplFactory.create(appModuleParam, this.permissionRequestManagerProvider, this.autoRevokePolicyProvider, this.otpForLocationPermissionPolicyProvider, this.permissionsPolicyStatePublisherProvider, this.onBoardingSettingsProvider));
      this.permissionPolicyManagerProvider = DoubleCheck.provider(AppModule_ProvidesPermissionPolicyManagerFactory.create(appModuleParam, this.permissionPolicyManagerImplProvider));
      this.permissionPolicyManagerLifecycleProvider = DoubleCheck.provider(AppModule_ProvidesPermissionPolicyManagerLifecycleFactory.create(appModuleParam, this.permissionPolicyManagerImplProvider));
      // Same AppModule factory class as sideMenuAnalyticsManagerProvider in initialize12, but a
      // separate DoubleCheck. getSideMenuAnalyticsManager() returns this instance, while
      // sideMenuController() returns the other one.
      this.secondSideMenuAnalyticsManagerProvider = DoubleCheck.provider(AppModule_ProvidesSideMenuAnalyticsManagerFactory.create(appModuleParam));
      // The two side menu bindings share three inputs. premiumProductsNavigatorProvider also
      // receives a bare AppModule_ProvidesPremiumProductsRequestsFactory, which this component
      // does not cache.
      this.sideMenuRequestUserIntentsProvider = DoubleCheck.provider(AppModule_ProvidesSideMenuRequestUserIntentsFactory.create(appModuleParam, this.userSuiteEngineProvider, this.sideMenuRequestDataSourceProvider, this.signInSuccessActionRepositoryProvider));
      this.premiumProductsNavigatorProvider = DoubleCheck.provider(SideMenuRequestFactory.create(appModuleParam, this.userSuiteEngineProvider, this.sideMenuRequestDataSourceProvider, this.signInSuccessActionRepositoryProvider, AppModule_ProvidesPremiumProductsRequestsFactory.create(appModuleParam)));
      // consumerMapsData() returns this source, built from currentLocationManagerProvider.
      this.userLocationSourceProvider = DoubleCheck.provider(AppModule_ProvidesUserLocationSourceFactory.create(appModuleParam, this.currentLocationManagerProvider));
      // coverageMapDataSourceProvider takes no inputs. carrierPropertiesProvider() and
      // getCoverageMapDataSource() return it.
      this.coverageMapDataSourceProvider = DoubleCheck.provider(AppModule_ProvidesCoverageMapDataSourceFactory.create(appModuleParam));
      // mapsPromptManager() and getBackgroundScansHandler() return this handler, which wraps
      // bgReportManagerProvider.
      this.backgroundScansHandlerProvider = DoubleCheck.provider(AppModule_ProvidesBackgroundScansHandlerFactory.create(appModuleParam, this.bgReportManagerProvider));
      // permissionPrompt() and getAppPermissionsManagerProxy() return this proxy, built on
      // permissionRequestManagerProvider.
      this.appPermissionsManagerProxyProvider = DoubleCheck.provider(AppModule_ProvidesAppPermissionsManagerProxyFactory.create(appModuleParam, this.permissionRequestManagerProvider));
      this.userCoverageCarrierProvider = DoubleCheck.provider(AppModule_ProvidesUserCoverageCarrierProviderFactory.create(appModuleParam, this.appContextProvider, this.permissionsCheckerProvider, this.configurationHandlerProvider));
      // The presentation chain must keep this order. The interactor feeds the presenter, which
      // permissionPromptView() returns. The presenter, the user intents and
      // permissionPrePromptManagerProvider then feed permissionViewProvider.
      this.permissionsInteractorProvider = DoubleCheck.provider(AppModule_ProvidesPermissionsInteractorFactory.create(appModuleParam, this.permissionPolicyManagerProvider, this.permissionRequestManagerProvider));
      this.permissionsPresenterProvider = DoubleCheck.provider(AppModule_ProvidesPermissionsPresenterFactory.create(appModuleParam, this.permissionsInteractorProvider));
      this.permissionUserIntentsProvider = DoubleCheck.provider(AppModule_ProvidesPermissionUserIntentsFactory.create(appModuleParam, this.permissionRequestManagerProvider, this.permissionPolicyManagerProvider));
      this.permissionViewProvider = DoubleCheck.provider(AppModule_ProvidesPermissionViewFactory.create(appModuleParam, this.permissionsPresenterProvider, this.permissionUserIntentsProvider, this.permissionPrePromptManagerProvider));
    }

    /**
     * Runs second. It reads appContextProvider, permissionsManagerProvider,
     * permissionsCheckerProvider, overrideDispatcher5GProvider, renderableLayerProvider,
     * handlerProvider, settingsDbProvider and appVisibilityMonitorProvider from initialize. Of the
     * fields it sets, connectivityMonitorProvider, connectivityChangeCoordinatorProvider,
     * configurationHandlerProvider, dispatcherProvider and appVisibilityDetectorProvider feed many
     * later methods.
     */
    private void initialize2(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // Built from appContextProvider and the two permission providers. Both report builder
      // factories and the AppInitializerImpl factory also read this monitor.
      this.activeSubscriptionMonitorProvider = DoubleCheck.provider(AppModule_ProvidesActiveSubscriptionMonitorFactory.create(appModuleParam, this.appContextProvider, this.permissionsManagerProvider, this.permissionsCheckerProvider));
      this.combinedActiveCellNetworkChangeMonitorProvider = DoubleCheck.provider(AppModule_ProvidesCombinedActiveCellNetworkChangeMonitorFactory.create(appModuleParam, this.activeSubscriptionMonitorProvider, this.permissionsCheckerProvider, this.permissionsManagerProvider));
      this.serviceStateMonitorProvider = DoubleCheck.provider(AppModule_ProvidesServiceStateMonitorFactory.create(appModuleParam, this.appContextProvider, this.combinedActiveCellNetworkChangeMonitorProvider));
      this.telephonyDisplayInfoMonitorProvider = DoubleCheck.provider(AppModule_ProvidesTelephonyDisplayInfoMonitorFactory.create(appModuleParam, this.appContextProvider, this.permissionsManagerProvider, this.permissionsCheckerProvider));
      // activeSubscriptionMonitorProvider, combinedActiveCellNetworkChangeMonitorProvider,
      // serviceStateMonitorProvider, telephonyDisplayInfoMonitorProvider,
      // telephonyNetworkTypeOverrideProvider and connectivityMonitorProvider form a chain in this
      // order: telephonyNetworkTypeOverrideProvider needs overrideDispatcher5GProvider,
      // serviceStateMonitorProvider and telephonyDisplayInfoMonitorProvider, and
      // connectivityMonitorProvider needs all of those plus telephonyNetworkTypeOverrideProvider.
      this.telephonyNetworkTypeOverrideProvider = DoubleCheck.provider(AppModule_ProvidesTelephonyNetworkTypeOverrideFactory.create(appModuleParam, this.appContextProvider, this.overrideDispatcher5GProvider, this.serviceStateMonitorProvider, this.telephonyDisplayInfoMonitorProvider));
      this.connectivityMonitorProvider = DoubleCheck.provider(AppModule_ProvidesConnectivityConnectivityMonitorFactory.create(appModuleParam, this.appContextProvider, this.overrideDispatcher5GProvider, this.serviceStateMonitorProvider, this.telephonyDisplayInfoMonitorProvider, this.telephonyNetworkTypeOverrideProvider));
      // networkMonitor() returns this coordinator. The ISP manager, the legacy network data
      // source, VPN status, the config collector, the refetch sentinel, the report manager policy,
      // the user test options data source, dfpRequestHelperProvider and others all listen to this
      // one instance.
      this.connectivityChangeCoordinatorProvider = DoubleCheck.provider(AppModule_ProvidesConnectivityChangeCoordinatorFactory.create(appModuleParam, this.connectivityMonitorProvider));
      // Built from handlerProvider. configationManager() and getConfigurationHandler() return it.
      // The ISP manager, configuration manager, purchase and ads managers, performance directory
      // config, VPN warnings, dfp helper and coverage carrier also take it.
      this.configurationHandlerProvider = DoubleCheck.provider(AppModule_ProvidesConfigurationHandlerFactory.create(appModuleParam, this.handlerProvider));
      this.ispManagerImplProvider = DoubleCheck.provider(AppModule_ProvidesIspManagerImplFactory.create(appModuleParam, this.connectivityChangeCoordinatorProvider, this.configurationHandlerProvider));
      // speedtestVpnIspManagerProvider comes from VpnModule but depends on ispManagerImplProvider,
      // which is built from two AppModule providers just above. It gives the object ratingSource()
      // returns.
      this.speedtestVpnIspManagerProvider = DoubleCheck.provider(VpnModule_ProvidesSpeedtestVpnIspManagerFactory.create(accountModuleParam, this.ispManagerImplProvider));
      this.o2NetworkProviderEventAdapterProvider = DoubleCheck.provider(AppUiModule_ProvidesO2NetworkProviderEventAdapterFactory.create(appUiModuleParam, this.renderableLayerProvider, this.speedtestVpnIspManagerProvider));
      // networkStatusHttpClientFactoryProvider through networkStatusMetricProvider come from
      // NetworkStatusModule. Only networkStatusConfigManagerProvider and networkStatusMetricProvider
      // also take AppModule providers (settingsDbProvider and dispatcherProvider), so
      // dispatcherProvider must be set before networkStatusMetricProvider.
      this.networkStatusHttpClientFactoryProvider = DoubleCheck.provider(NetworkStatusModule_ProvidesHttpClientFactoryFactory.create(networkStatusModuleParam));
      // The NetworkStatusModule HTTP client, separate from the NetworkModule clients. It feeds the
      // DOH request factory and the network status engine.
      this.httpClientProvider = DoubleCheck.provider(NetworkStatusModule_ProvidesHttpClientProviderFactory.create(networkStatusModuleParam, this.networkStatusHttpClientFactoryProvider));
      this.networkStatusDateTimeProvider = DoubleCheck.provider(NetworkStatusModule_ProvidesDateTimeProviderFactory.create(networkStatusModuleParam));
      this.dohRequestFactoryProvider = DoubleCheck.provider(NetworkStatusModule_ProvidesDOHRequestFactoryFactory.create(networkStatusModuleParam, this.httpClientProvider, this.networkStatusDateTimeProvider));
      this.probeExecutorProvider = DoubleCheck.provider(NetworkStatusModule_ProvidesProbeExecutorFactory.create(networkStatusModuleParam, this.dohRequestFactoryProvider, this.networkStatusDateTimeProvider));
      // networkStatusConfigProvider on the next line wraps this manager, and networkStatusConfig()
      // returns that config. The manager itself also goes to networkStatusPolicyProvider and the
      // AppInitializerImpl factory.
      this.networkStatusConfigManagerProvider = DoubleCheck.provider(NetworkStatusModule_ProvidesNetworkStatusConfigManagerFactory.create(networkStatusModuleParam, this.settingsDbProvider));
      this.networkStatusConfigProvider = DoubleCheck.provider(NetworkStatusModule_ProvidesNetworkStatusConfigProviderFactory.create(networkStatusModuleParam, this.networkStatusConfigManagerProvider));
      // The network status engine's own dispatcher source. It is read only by
      // networkStatusEngineProvider, and it is a separate object from the AppModule
      // dispatcherProvider a few lines below.
      this.networkStatusDispatcherProvider = DoubleCheck.provider(NetworkStatusModule_ProvidesDispatcherProviderFactory.create(networkStatusModuleParam));
      this.networkStatusEngineProvider = DoubleCheck.provider(NetworkStatusModule_ProvidesNetworkStatusEngineFactory.create(networkStatusModuleParam, this.probeExecutorProvider, this.networkStatusConfigProvider, this.httpClientProvider, this.networkStatusDispatcherProvider));
      // networkStatusController() returns this manager. networkStatusMetricProvider,
      // networkStatusRLAdapterProvider and networkStatusPolicyProvider all take it.
      this.networkStatusProvider = DoubleCheck.provider(NetworkStatusModule_ProvidesNetworkStatusFactory.create(networkStatusModuleParam, this.networkStatusEngineProvider));
      // dispatcherProvider() and getDispatcherProvider() return this object. nonceHelperProvider
      // and accountSignInManagerProvider in initialize3, the RL adapters,
      // cardsAnalyticsManagerProvider and topOutagesBridgeProvider share it.
      this.dispatcherProvider = DoubleCheck.provider(AppModule_ProvidesDispatcherProviderFactory.create(appModuleParam));
      this.networkStatusMetricProvider = DoubleCheck.provider(NetworkStatusModule_ProvidesNetworkStatusMetricProviderFactory.create(networkStatusModuleParam, this.networkStatusProvider, this.dispatcherProvider));
      // Wraps appVisibilityMonitorProvider. dataStoreManagerProvider,
      // configRefetchSentinelImplProvider, installReferrerManagerProvider,
      // accountAnalyticsProvider and the AppInitializerImpl factory read it.
      this.appVisibilityDetectorProvider = DoubleCheck.provider(AppModule_ProvidesAppVisibilityDetectorFactory.create(appModuleParam, this.appVisibilityMonitorProvider));
      // vpnUserAccessStoreProvider gives the StUserAccessStore returned by stUserAccessStore(), and
      // it is an input of accountManagerProvider in initialize3.
      this.vpnUserAccessStoreProvider = DoubleCheck.provider(VpnModule_ProvidesVpnUserAccessStoreFactory.create(accountModuleParam, this.settingsDbProvider));
    }

    /**
     * Runs twentieth. It reads indicatorRepositoryProvider and androidDisposableScopeProvider from
     * initialize16, notificationPermissionManagerImplProvider from initialize14 and
     * googleSignInProvider from initialize3.
     */
    private void initialize20(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // The outage tab reads indicatorReportApi() as IndicatorReportApi, which IndicatorReporter implements.
      this.indicatorReportApiProvider = DoubleCheck.provider((Provider<com.dranenor.downdetectorcore.business.report.IndicatorReportApi>) () -> new com.dranenor.downdetectorcore.business.report.IndicatorReporter(
          (com.dranenor.downdetectorcore.data.repository.IndicatorRepository) indicatorRepositoryProvider.get(), (com.dranenor.downdetectorcore.extras.DisposableScope) androidDisposableScopeProvider.get()));
      // statisticsUseCase() returns this use case. searchInSiteListUseCaseProvider on the next
      // line takes the same two inputs, and siteSearch() returns that one.
      this.sendSiteDetailsViewStatisticsUseCaseProvider = DoubleCheck.provider(DowndetectorModule_ProvidesSendSiteDetailsViewStatisticsUseCaseFactory.create(downdetectorModuleParam, this.siteRepositoryProvider, this.androidDisposableScopeProvider));
      this.searchInSiteListUseCaseProvider = DoubleCheck.provider(DowndetectorModule_ProvidesSearchInSiteListUseCaseFactory.create(downdetectorModuleParam, this.siteRepositoryProvider, this.androidDisposableScopeProvider));
      // favoritesPermissions() returns this delegate. downdetectorDialogManagerProvider below and
      // the favourites dialog presenter take the same instance.
      this.downdetectorPushPermissionDelegateProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorPushPermissionDelegateFactory.create(downdetectorModuleParam, this.permissionAccountingProvider, this.permissionsCheckerProvider, this.permissionsUtilsProvider, this.permissionRequestManagerProvider));
      // getDowndetectorPrefs() returns these prefs, built from settingsDbProvider and
      // downdetectorFlagsProvider. extrasSourceProvider below wraps them.
      this.downdetectorPrefsProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorPrefsFactory.create(downdetectorModuleParam, this.settingsDbProvider, this.downdetectorFlagsProvider));
      // Read only by the outage tab's interactor generation (DaggerDowndetectorComponent2).
      this.reportIndicatorForSiteUseCaseProvider = DoubleCheck.provider(DowndetectorModule_ProvidesReportIndicatorForSiteUseCaseFactory.create(downdetectorModuleParam, this.indicatorRepositoryProvider, this.androidDisposableScopeProvider));
      // providesDowndetectorDialogManager() returns this manager, which combines the flags, the
      // push permission delegate, the favourites manager and the disposable scope.
      this.downdetectorDialogManagerProvider = DoubleCheck.provider(DowndetectorModule_ProvidesDowndetectorDialogManagerFactory.create(downdetectorModuleParam, this.downdetectorFlagsProvider, this.downdetectorPushPermissionDelegateProvider, this.downdetectorFavoritesManagerProvider, this.androidDisposableScopeProvider));
      // extrasSource() returns this source, and the favourites dialog presenter is given the same
      // one.
      this.extrasSourceProvider = DoubleCheck.provider(DowndetectorModule_ProvidesExtrasSourceFactory.create(downdetectorModuleParam, this.downdetectorPrefsProvider));
      // The outage screens read siteRefresher() and favoritesDialogManager() as SiteRefresher and
      // FavoritesDialogManager: SiteRefreshInteractor and FavoritesDialogPresenter, over the same
      // site list, favourites and scope as the rest of the outage graph.
      this.siteRefresherProvider = DoubleCheck.provider((Provider<com.dranenor.downdetectorcore.business.sitelist.SiteRefresher>) () -> new com.dranenor.downdetectorcore.business.sitelist.SiteRefreshInteractor(
          (com.dranenor.downdetectorcore.business.sitelist.SiteListLoader) getSiteListUseCaseProvider.get(), (com.dranenor.downdetectorcore.business.sitedetail.SiteDetailUseCase) getSiteDetailsUseCaseProvider.get(),
          (com.dranenor.downdetectorcore.data.repository.SiteRepository) siteRepositoryProvider.get(), (com.dranenor.downdetectorcore.data.repository.IndicatorRepository) indicatorRepositoryProvider.get(),
          (com.dranenor.downdetectorcore.data.repository.HeatmapRepository) heatmapRepositoryProvider.get(), (com.dranenor.downdetectorcore.extras.DisposableScope) androidDisposableScopeProvider.get()));
      // The lambda body runs once, on the first get(), inside DoubleCheck's lock. It reads every
      // field at that moment. Because it calls siteRefresherProvider.get(), the presenter shares
      // the cached SiteRefreshInteractor that siteRefresher() returns; each cast picks the
      // interface a dependency is passed as.
      this.favoritesDialogManagerProvider = DoubleCheck.provider((Provider<com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager>) () -> new com.dranenor.downdetectorcore.business.favorites.FavoritesDialogPresenter(
          (com.dranenor.downdetectorcore.extras.DowndetectorFlags) downdetectorFlagsProvider.get(), (com.dranenor.downdetectorcore.business.favorites.DowndetectorPushPermissionDelegate) downdetectorPushPermissionDelegateProvider.get(),
          (com.dranenor.downdetectorcore.business.favorites.FavoritesController) downdetectorFavoritesManagerProvider.get(), (com.dranenor.downdetectorcore.business.sitelist.SiteListLoader) getSiteListUseCaseProvider.get(),
          (com.dranenor.downdetectorcore.business.sitelist.SiteRefresher) siteRefresherProvider.get(), (com.dranenor.downdetectorcore.extras.ExtrasSource) extrasSourceProvider.get(),
          (com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager) downdetectorFeatureManagerProvider.get(), (com.dranenor.downdetectorcore.extras.ExtrasKeyStore) extrasKeyStoreProvider.get(),
          (com.dranenor.downdetectorcore.extras.DisposableScope) androidDisposableScopeProvider.get()));
      // accountUserConfirmationPromptManagerProvider and resultListModelProvider take no inputs.
      // userPromptRouter2() and resultsNavigator() return them, together with their get-prefixed
      // twins.
      this.accountUserConfirmationPromptManagerProvider = DoubleCheck.provider(AppModule_ProvidesAccountUserConfirmationPromptManagerFactory.create(appModuleParam));
      this.resultListModelProvider = DoubleCheck.provider(AppModule_ProvidesResultListModelFactory.create(appModuleParam));
      // The second wrapper around notificationPermissionManagerImplProvider.
      // notificationPermissionLifecycle() and getNotificationPermissionManagerLifeCycle() return
      // it.
      this.notificationPermissionManagerLifeCycleProvider = DoubleCheck.provider(AppModule_ProvidesNotificationPermissionManagerLifeCycleFactory.create(appModuleParam, this.notificationPermissionManagerImplProvider));
      // networkStatusRepository() returns this policy. It joins the network status manager, the
      // speed test listener, connectivityMonitorProvider and the network status config manager.
      this.networkStatusPolicyProvider = DoubleCheck.provider(NetworkStatusModule_ProvidesNetworkStatusPolicyFactory.create(networkStatusModuleParam, this.networkStatusProvider, this.speedTestHandlerListenerRxProvider, this.connectivityMonitorProvider, this.networkStatusConfigManagerProvider));
      this.downdetectorMiniOnboardingAnalyticsProvider = DoubleCheck.provider(AppModule_ProvidesDowndetectorMiniOnboardingAnalyticsFactory.create(appModuleParam));
      // Built from displayLayoutProvider, the initialize16 instance. notificationsProvider() and
      // getDDPushNotificationManager() return it.
      this.ddPushNotificationManagerProvider = DoubleCheck.provider(AppModule_ProvidesDDPushNotificationManagerFactory.create(appModuleParam, this.displayLayoutProvider));
      // fcmMessageHandler() returns this helper, built from appContextProvider.
      this.ddPushFcmServiceHelperProvider = DoubleCheck.provider(AppModule_ProvidesDDPushFcmServiceHelperFactory.create(appModuleParam, this.appContextProvider));
      // Built from firebaseRemoteConfigManagerProvider. It is one of the three inputs that the
      // cardsManagerProvider delegate in initialize21 needs.
      this.webviewCardConfigProvider = DoubleCheck.provider(CardsModule_ProvideWebviewCardConfigFactory.create(cardsModuleParam, this.firebaseRemoteConfigManagerProvider));
      // adsFreeAdapterDelegateProvider wraps adsManagerProvider, and adsFreeAdapterProvider below
      // wraps the delegate. adsFreeListener() returns the adapter.
      this.adsFreeAdapterDelegateProvider = DoubleCheck.provider(CardsModule_ProvidesAdsFreeAdapterDelegateFactory.create(cardsModuleParam, this.adsManagerProvider));
      // Same factory class and input as surveyManagerDelegateImplProvider in initialize14, but its
      // own DoubleCheck. webViewClientFactory() therefore returns a different instance from the
      // one inside surveyDelegate().
      this.secondSurveyManagerDelegateImplProvider = DoubleCheck.provider(CardsModule_ProvideSurveyManagerDelegateImplFactory.create(cardsModuleParam, this.testResultSurveyPolicyProvider));
      this.adsFreeAdapterProvider = DoubleCheck.provider(CardsModule_ProvidesAdsFreeAdapterFactory.create(cardsModuleParam, this.adsFreeAdapterDelegateProvider));
      // mainViewState2() returns this layout, built from appContextProvider.
      this.cardsDisplayLayoutProvider = DoubleCheck.provider(AppModule_ProvideCardsDisplayLayoutFactory.create(appModuleParam, this.appContextProvider));
      // The webview inputs feed webviewManagerProvider: cache, HTTP factory, preview API and
      // analytic. cardsHttpFactoryProvider is also reused for performanceDirectoryAPIProvider in
      // initialize21.
      this.webPreviewCacheProvider = DoubleCheck.provider(CardsModule_ProvidesWebPreviewCacheFactory.create(cardsModuleParam));
      this.cardsHttpFactoryProvider = DoubleCheck.provider(CardsModule_ProvideCardsHttpFactoryFactory.create(cardsModuleParam));
      this.webPreviewApiProvider = DoubleCheck.provider(CardsModule_ProvidesWebPreviewApiFactory.create(cardsModuleParam, this.cardsHttpFactoryProvider));
      this.webviewCardAnalyticProvider = DoubleCheck.provider(CardsModule_ProvidesWebviewCardAnalyticFactory.create(cardsModuleParam));
      this.webviewManagerProvider = DoubleCheck.provider(CardsModule_ProvidesWebviewManagerFactory.create(cardsModuleParam, this.webPreviewCacheProvider, this.webPreviewApiProvider, this.webviewCardAnalyticProvider));
      // topOutageStoreProvider, returned by topOutageStore(), is topOutageManagerProvider: the
      // manager is the store.
      this.topOutageStoreProvider = this.topOutageManagerProvider;
      // socialSignInProvider2() returns this lifecycle view. It wraps googleSignInProvider from
      // initialize3, the same sign-in object that socialSignInProvider is built on.
      this.socialSignInProviderLifecycleProvider = DoubleCheck.provider(AppModule_ProvidesSocialSignInProviderLifecycleFactory.create(appModuleParam, this.googleSignInProvider));
      // Wraps userPrefsProvider. userPrefsAdapterProvider in initialize21 is its only reader.
      this.userPrefsAdapterDelegateProvider = DoubleCheck.provider(CardsModule_ProvidesUserPrefsAdapterDelegateFactory.create(cardsModuleParam, this.userPrefsProvider));
    }

    /**
     * Runs last. It reads personalBestAnalyticsImplProvider from initialize4,
     * cardsDialogManagerImplProvider from initialize14, performanceDirectoryConfigProvider from
     * initialize15 and userPrefsAdapterDelegateProvider from initialize20.
     */
    private void initialize21(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // adapterItems() returns this adapter.
      this.userPrefsAdapterProvider = DoubleCheck.provider(CardsModule_ProvidesUserPrefsAdapterFactory.create(cardsModuleParam, this.userPrefsAdapterDelegateProvider));
      // Built on cardsHttpFactoryProvider from initialize20. compareResultsManagerProvider below
      // reads it.
      this.performanceDirectoryAPIProvider = DoubleCheck.provider(CardsModule_ProvidePerformanceDirectoryAPIFactory.create(cardsModuleParam, this.cardsHttpFactoryProvider));
      this.compareResultsCacheProvider = DoubleCheck.provider(CardsModule_ProvidesCompareResultsCacheFactory.create(cardsModuleParam));
      this.compareResultsAnalyticsProvider = DoubleCheck.provider(CardsModule_ProvidesCompareResultsAnalyticsFactory.create(cardsModuleParam));
      // Combines speedtestManagerProvider, the directory API, performanceDirectoryConfigProvider
      // and the cache. compareResultsManager() returns it, and the presentation policy on the next
      // line wraps it.
      this.compareResultsManagerProvider = DoubleCheck.provider(CardsModule_ProvidesCompareResultsManagerFactory.create(cardsModuleParam, this.speedtestManagerProvider, this.performanceDirectoryAPIProvider, this.performanceDirectoryConfigProvider, this.compareResultsCacheProvider));
      this.compareResultsPresentationPolicyProvider = DoubleCheck.provider(CardsModule_ProvidesCompareResultsPresentationPolicyFactory.create(cardsModuleParam, this.compareResultsManagerProvider, this.compareResultsAnalyticsProvider));
      // Installs the CardsManager behind the initialize11 placeholder. All three of its inputs are
      // assigned by now, so get() on cardsManagerProvider, and on the analytics objects that hold
      // it, now returns one cached CardsManager.
      DelegateFactory.setDelegate(this.cardsManagerProvider, DoubleCheck.provider(CardsModule_ProvidesCardsManagerFactory.create(cardsModuleParam, this.speedtestManagerProvider, this.compareResultsPresentationPolicyProvider, this.webviewCardConfigProvider)));
      // The second wrapper around cardsDialogManagerImplProvider. personalBestManager() returns
      // it.
      this.cardsDialogManagerProvider = DoubleCheck.provider(CardsModule_ProvidesCardsDialogManagerFactory.create(cardsModuleParam, this.cardsDialogManagerImplProvider));
      // analyticsTracker() and getPersonalBestAnalytics() return this wrapper around
      // personalBestAnalyticsImplProvider.
      this.personalBestAnalyticsProvider = DoubleCheck.provider(AppModule_ProvidesPersonalBestAnalyticsFactory.create(appModuleParam, this.personalBestAnalyticsImplProvider));
      // A reference copy: videoTestEventSource() and videoTestReportManager() return the same
      // cached VideoTestReportManager under two types.
      this.videoTestEventSourceProvider = this.videoTestReportManagerProvider;
    }

    /**
     * Runs third. It reads appContextProvider, permissionsCheckerProvider,
     * currentLocationManagerProvider and settingsDbProvider from initialize and dispatcherProvider
     * from initialize2, and sets interceptorsProvider through accountSignInManagerProvider.
     */
    private void initialize3(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // interceptorsProvider from NetworkModule is also the input of okHttpClientProvider in
      // initialize5.
      this.interceptorsProvider = DoubleCheck.provider(NetworkModule_InterceptorsFactory.create(networkModuleParam, this.appContextProvider));
      // Chain from interceptorsProvider: the user API client feeds vpnApiProvider. That API in
      // turn feeds accountManagerProvider and userApiProvider.
      this.speedtestUserApiClientProvider = DoubleCheck.provider(VpnModule_ProvidesSpeedtestUserApiClientFactory.create(accountModuleParam, this.interceptorsProvider));
      this.vpnApiProvider = DoubleCheck.provider(VpnModule_ProvidesVpnApiProviderFactory.create(accountModuleParam, this.speedtestUserApiClientProvider));
      // These nine providers are all inputs of deviceReportFactoryProvider.
      // rootedDeviceCheckerProvider, legacyDeviceIdDataSourceProvider and deviceIdManagerProvider
      // are also passed to the result reporter helper in initialize6.
      this.androidIdDataSourceProvider = DoubleCheck.provider(AppModule_ProvidesAndroidIdDataSourceFactory.create(appModuleParam));
      this.keyguardManagerProvider = DoubleCheck.provider(AppModule_ProvidesKeyguardManagerFactory.create(appModuleParam, this.appContextProvider));
      this.storageReportFactoryProvider = DoubleCheck.provider(AppModule_ProvidesStorageReport_FactoryFactory.create(appModuleParam, this.appContextProvider));
      this.rootedDeviceCheckerProvider = DoubleCheck.provider(AppModule_ProvidesRootedDeviceCheckerFactory.create(appModuleParam, this.appContextProvider));
      // legacyReportStore() and getLegacyDeviceIdDataSource() return this object.
      // SubmitFeedbackService and SubmitRatingService receive it, and
      // configCallParameterCollectorProvider reads it.
      this.legacyDeviceIdDataSourceProvider = DoubleCheck.provider(AppModule_ProvidesLegacyDeviceIdDataSourceFactory.create(appModuleParam, this.appContextProvider));
      this.buildInfoManagerProvider = DoubleCheck.provider(AppModule_ProvidesBuildInfoManagerFactory.create(appModuleParam));
      this.deviceIdManagerProvider = DoubleCheck.provider(AppModule_ProvidesDeviceIdManagerFactory.create(appModuleParam));
      // antiGamingSettings() and getAutomationUsageDataSourceImpl() return this object cast to two
      // different interfaces. It also goes to the AppInitializerImpl factory.
      this.automationUsageDataSourceImplProvider = DoubleCheck.provider(AppModule_ProvidesAutomationUsageDataSourceImplFactory.create(appModuleParam, this.settingsDbProvider));
      this.zendeskUserPrefsProvider = DoubleCheck.provider(AppModule_ProvidesZendeskUserPrefsFactory.create(appModuleParam, this.settingsDbProvider));
      // deviceReportFactoryProvider joins ten providers, nine of them set just above, so it must
      // stay after automationUsageDataSourceImplProvider.
      this.deviceReportFactoryProvider = DoubleCheck.provider(AppModule_ProvidesDeviceReport_FactoryFactory.create(appModuleParam, this.appContextProvider, this.permissionsCheckerProvider, this.androidIdDataSourceProvider, this.keyguardManagerProvider, this.storageReportFactoryProvider, this.rootedDeviceCheckerProvider, this.legacyDeviceIdDataSourceProvider, this.buildInfoManagerProvider, this.deviceIdManagerProvider, this.automationUsageDataSourceImplProvider));
      // Wraps currentLocationManagerProvider. accountManagerProvider, the result reporter helper,
      // both report builder factories, videoTestReportBuilderProvider and
      // ddUserLocationDataSourceProvider all share it.
      this.backgroundLocationRefresherProvider = DoubleCheck.provider(AppModule_ProvidesBackgroundLocationRefresherFactory.create(appModuleParam, this.currentLocationManagerProvider));
      // fcmTokenManager() and intentManager2() return this one object. nonceHelperProvider and
      // downdetectorPushFcmTokenSynchronizerProvider also receive it.
      this.fcmTokenManagerProvider = DoubleCheck.provider(DowndetectorPushModule_ProvidesFcmTokenManagerFactory.create(downdetectorPushModuleParam));
      // accountManagerProvider needs vpnUserAccessStoreProvider from initialize2 and
      // fcmTokenManagerProvider from the DowndetectorPushModule on the line above. It gives what
      // accountManager() returns, and it feeds receiptUploaderProvider,
      // ddSubscriptionRepositoryProvider and downdetectorPushFcmTokenSynchronizerProvider in later
      // methods.
      this.accountManagerProvider = DoubleCheck.provider(VpnModule_ProvidesAccountManagerFactory.create(accountModuleParam, this.vpnUserAccessStoreProvider, this.vpnApiProvider, this.deviceReportFactoryProvider, this.backgroundLocationRefresherProvider, this.fcmTokenManagerProvider));
      // credentialsDataSource() returns this data source. accountCredentialsRepositoryProvider on
      // the next line wraps it and is returned by accountCredentialsRepository() and
      // getAccountCredentialsRepository().
      this.accountCredentialsDataSourceProvider = DoubleCheck.provider(AppModule_ProvidesAccountCredentialsDataSourceFactory.create(appModuleParam));
      this.accountCredentialsRepositoryProvider = DoubleCheck.provider(AppModule_ProvidesAccountCredentialsRepositoryFactory.create(appModuleParam, this.accountCredentialsDataSourceProvider));
      // userApiProvider is read only by nonceHelperProvider on the next line. The nonce helper
      // joins it with deviceReportFactoryProvider, fcmTokenManagerProvider and dispatcherProvider.
      this.userApiProvider = DoubleCheck.provider(VpnModule_ProvidesUserApiProviderFactory.create(accountModuleParam, this.vpnApiProvider));
      this.nonceHelperProvider = DoubleCheck.provider(AppModule_ProvidesNonceHelperFactory.create(appModuleParam, this.userApiProvider, this.deviceReportFactoryProvider, this.fcmTokenManagerProvider, this.dispatcherProvider));
      // credentialManagerProvider feeds googleSignInProvider, which feeds socialSignInProvider.
      // All three must precede accountSignInManagerProvider.
      this.credentialManagerProvider = DoubleCheck.provider(AppModule_ProvidesCredentialManagerFactory.create(appModuleParam, this.appContextProvider));
      this.googleSignInProvider = DoubleCheck.provider(AppModule_ProvidesGoogleSignInProviderFactory.create(appModuleParam, this.credentialManagerProvider));
      this.socialSignInProvider = DoubleCheck.provider(AppModule_ProvidesSocialSignInProviderFactory.create(appModuleParam, this.googleSignInProvider));
      // Takes no inputs. subscribeNewsletterRepository() and getSubscribeNewsletterRepository()
      // return this repository, and accountSignInManagerProvider takes it.
      this.subscribeNewsletterRepositoryProvider = DoubleCheck.provider(AppModule_ProvideSubscribeNewsletterRepositoryFactory.create(appModuleParam));
      // accountSignInManagerProvider joins six providers. It is read again by initialize4, 13, 14,
      // 16, 17 and 18, and its object is returned by accountSignInManager().
      this.accountSignInManagerProvider = DoubleCheck.provider(AppModule_ProvidesAccountSignInManagerFactory.create(appModuleParam, this.accountManagerProvider, this.accountCredentialsRepositoryProvider, this.nonceHelperProvider, this.socialSignInProvider, this.dispatcherProvider, this.subscribeNewsletterRepositoryProvider));
    }

    /**
     * appVersionManager() and appVersionManager2() read the same field. Both return the cached
     * AppVersionManager that SubmitFeedbackService also receives.
     */
    @Override
    public com.dranenor.speedtest.app.AppVersionManager appVersionManager() {
      return (com.dranenor.speedtest.app.AppVersionManager) appVersionManagerProvider.get();
    }

    /**
     * Returns the wrapper built from networkStatusConfigManagerProvider. No accessor exposes the
     * config manager itself.
     */
    @Override
    public com.dranenor.networkstatus.business.config.NetworkStatusConfig networkStatusConfig() {
      return (com.dranenor.networkstatus.business.config.NetworkStatusConfig) networkStatusConfigProvider.get();
    }

    /**
     * pausablePromptFeed() and pausablePromptFeed2() both return SilenceableUserPromptFeed, but
     * from different providers (welcomePromptFeedProvider here, videoTestPromptFeedProvider in
     * pausablePromptFeed2()), so they are different objects. Callers must choose by accessor, not
     * by type.
     */
    @Override
    public com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed pausablePromptFeed() {
      return (com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed) welcomePromptFeedProvider.get();
    }

    /**
     * permissionViewProvider was built with this same cached presenter.
     * permissionPromptController() and this method therefore return two objects that are linked
     * through one instance.
     */
    @Override
    public com.dranenor.mobile4.views.permission.PermissionsPresenter permissionPromptView() {
      return (com.dranenor.mobile4.views.permission.PermissionsPresenter) permissionsPresenterProvider.get();
    }

    /**
     * The Application from which appContextProvider derives the Context returned by context() and
     * getAppContext().
     */
    @Override
    public android.app.Application application() {
      return (android.app.Application) applicationProvider.get();
    }

    /**
     * Returns notificationAnalyticsProvider's object typed as EotNotificationTracker.
     * getNotificationAnalytics() returns the same object typed as NotificationAnalytics.
     */
    @Override
    public com.dranenor.mobile4.app.analytics.EotNotificationTracker eotNotificationTracker() {
      return (com.dranenor.mobile4.app.analytics.EotNotificationTracker) notificationAnalyticsProvider.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.favorites.DowndetectorPushPermissionDelegate favoritesPermissions() {
      return (com.dranenor.downdetectorcore.business.favorites.DowndetectorPushPermissionDelegate) downdetectorPushPermissionDelegateProvider.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.report.IndicatorReportApi indicatorReportApi() {
      return (com.dranenor.downdetectorcore.business.report.IndicatorReportApi) indicatorReportApiProvider.get();
    }

    @Override
    public com.dranenor.commoncardsframework.survey.SurveyManagerDelegate surveyDelegate() {
      return (com.dranenor.commoncardsframework.survey.SurveyManagerDelegate) surveyManagerDelegateProvider.get();
    }

    /**
     * Same cached object as providesDowndetectorAppDataSource(), here cast to
     * DownDetectorRepository.
     */
    @Override
    public com.dranenor.mobile4.app.data.downdetector.DownDetectorRepository downDetectorRepository() {
      return (com.dranenor.mobile4.app.data.downdetector.DownDetectorRepository) appDataSourceProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.video.test.UserVideoTestErrorCoordinator userVideoTestErrorCoordinator() {
      return (com.dranenor.mobile4.screens.main.video.test.UserVideoTestErrorCoordinator) videoTestUiStateReducerProvider.get();
    }

    /**
     * The only accessor for this use case. It shares siteRepositoryProvider and
     * androidDisposableScopeProvider with the other site use cases.
     */
    @Override
    public com.dranenor.downdetectorcore.business.statistics.SendSiteDetailsViewStatisticsUseCase statisticsUseCase() {
      return (com.dranenor.downdetectorcore.business.statistics.SendSiteDetailsViewStatisticsUseCase) sendSiteDetailsViewStatisticsUseCaseProvider.get();
    }

    @Override
    public com.dranenor.mobile4.views.permission.PermissionView permissionPromptController() {
      return (com.dranenor.mobile4.views.permission.PermissionView) permissionViewProvider.get();
    }

    /**
     * The same WebviewCardAnalytic object is inside webviewManagerProvider, which
     * webViewNavigator() returns.
     */
    @Override
    public com.dranenor.commoncardsframework.webview.WebviewCardAnalytic webViewLauncher() {
      return (com.dranenor.commoncardsframework.webview.WebviewCardAnalytic) webviewCardAnalyticProvider.get();
    }

    /**
     * The same SDK instance that consentManagerProvider was built with.
     */
    @Override
    public com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK otPublishersHeadlessSdk() {
      return (com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK) otPublishersHeadlessSdkProvider.get();
    }

    /**
     * userPromptManager(), userPromptManager2() and userPromptManager3() all return
     * FeedbackPromptManager, backed by three separate providers (resultsHistoryPromptManagerProvider,
     * videoEndOfTestPromptManagerProvider and feedbackPromptManagerProvider), so each gives its own
     * instance.
     */
    @Override
    public com.dranenor.speedtest.app.userprompt.FeedbackPromptManager userPromptManager() {
      return (com.dranenor.speedtest.app.userprompt.FeedbackPromptManager) resultsHistoryPromptManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository accountCredentialsRepository() {
      return (com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository) accountCredentialsRepositoryProvider.get();
    }

    /**
     * googleNativeAdLoader() and getDfpRequestHelper() return the same cached helper.
     */
    @Override
    public com.dranenor.speedtest.nativead.google.DfpRequestHelper googleNativeAdLoader() {
      return (com.dranenor.speedtest.nativead.google.DfpRequestHelper) dfpRequestHelperProvider.get();
    }

    /**
     * The one ConnectivityChangeCoordinator that most network-aware bindings were built with.
     */
    @Override
    public com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator networkMonitor() {
      return (com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator) connectivityChangeCoordinatorProvider.get();
    }

    @Override
    public void inject(com.dranenor.mobile4.app.data.SubmitFeedbackService service) {
      injectSubmitFeedbackService(service);
    }

    /**
     * Returns userLocationSourceProvider's object, built from currentLocationManagerProvider.
     */
    @Override
    public com.dranenor.speedtest.consumermapssdk.data.UserLocationSource consumerMapsData() {
      return (com.dranenor.speedtest.consumermapssdk.data.UserLocationSource) userLocationSourceProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.network.O2RatingNetworkService networkV2() {
      return (com.dranenor.mobile4.app.data.network.O2RatingNetworkService) o2RatingNetworkServiceProvider.get();
    }

    /**
     * Returns the lite report builder, not a VideoTestEventSource; videoTestEventSource() returns
     * the report manager instead.
     */
    @Override
    public com.dranenor.speedtest.video.litereport.VideoTestLiteReportBuilder testVideoEventSource() {
      return (com.dranenor.speedtest.video.litereport.VideoTestLiteReportBuilder) videoTestLiteReportBuilderProvider.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.sitelist.SiteSearch siteSearch() {
      return (com.dranenor.downdetectorcore.business.sitelist.SiteSearch) searchInSiteListUseCaseProvider.get();
    }

    /**
     * Returns the downdetector date-time source, not the NetworkStatusModule one.
     */
    @Override
    public com.dranenor.downdetectorcore.extras.DateTimeProvider dateTimeProvider() {
      return (com.dranenor.downdetectorcore.extras.DateTimeProvider) downdetectorDateTimeProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.ConfigCallParameterCollector engineSettings() {
      // configCallParameterCollectorProvider has no DoubleCheck, so consecutive calls may return
      // different objects.
      return (com.dranenor.speedtestengine.ConfigCallParameterCollector) configCallParameterCollectorProvider.get();
    }

    @Override
    public void inject(com.dranenor.speedtestengine.reporting.bgreports.NetworkConnectJobService service) {
      injectNetworkConnectJobService(service);
    }

    @Override
    public com.dranenor.speedtest.video.VideoResultShareIntentManager videoShareStore() {
      return (com.dranenor.speedtest.video.VideoResultShareIntentManager) videoResultShareManagerProvider.get();
    }

    /**
     * The same FontManager that serviceRegistryProvider was built with.
     */
    @Override
    public com.dranenor.speedtest.view.FontManager fontManager() {
      return (com.dranenor.speedtest.view.FontManager) fontManagerProvider.get();
    }

    /**
     * promptFeed() and getUserPromptFeed() return one cached feed that wraps the composite of
     * thirteen sources.
     */
    @Override
    public com.dranenor.speedtest.app.userprompt.UserPromptFeed promptFeed() {
      return (com.dranenor.speedtest.app.userprompt.UserPromptFeed) userPromptFeedProvider.get();
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler mapsPromptManager() {
      return (com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler) backgroundScansHandlerProvider.get();
    }

    @Override
    public com.dranenor.commoncardsframework.mainview.CardsDisplayLayout mainViewState2() {
      return (com.dranenor.commoncardsframework.mainview.CardsDisplayLayout) cardsDisplayLayoutProvider.get();
    }

    /**
     * Returns legacyOnboardingRepositoryProvider's object, which consentManagerProvider and
     * onBoardingSettingsProvider also hold.
     */
    @Override
    public com.dranenor.mobile4.app.data.onboarding.OnboardingStore onboardingStore() {
      return (com.dranenor.mobile4.app.data.onboarding.OnboardingStore) legacyOnboardingRepositoryProvider.get();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject subject() {
      return (io.reactivex.subjects.BehaviorSubject) deepLinkBehaviorSubjectProvider.get();
    }

    /**
     * Returns onBoardingStatePublisherProvider's object, the publisher that
     * onBoardingFlowManagerProvider was built with.
     */
    @Override
    public com.dranenor.mobile4.app.data.onboarding.OnboardingStore2 onboardingStore2() {
      return (com.dranenor.mobile4.app.data.onboarding.OnboardingStore2) onBoardingStatePublisherProvider.get();
    }

    /**
     * mainPresenter() and getMainViewInteractor() return the same wrapper. speedTestInteractor()
     * wraps the same interactor impl through a different binding.
     */
    @Override
    public com.dranenor.mobile4.screens.main.MainView.Interactor mainPresenter() {
      return (com.dranenor.mobile4.screens.main.MainView.Interactor) mainViewInteractorProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.FeedbackPromptManager userPromptManager2() {
      return (com.dranenor.speedtest.app.userprompt.FeedbackPromptManager) videoEndOfTestPromptManagerProvider.get();
    }

    /**
     * Returns the presenter assembled in initialize17 from the top outages bridge, subscription
     * reporter, feature publisher and display layout bridge.
     */
    @Override
    public com.dranenor.mobile4.screens.main.downdetector.DowndetectorInitializable downdetectorInitializable() {
      return (com.dranenor.mobile4.screens.main.downdetector.DowndetectorInitializable) downdetectorScreenProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.AppVersionManager appVersionManager2() {
      return (com.dranenor.speedtest.app.AppVersionManager) appVersionManagerProvider.get();
    }

    /**
     * Reads the DelegateFactory field. Once construction has finished, initialize21 has set its
     * delegate, so get() forwards to the cached CardsManager.
     */
    @Override
    public com.dranenor.commoncardsframework.mainview.CardsManager cardsManager() {
      return (com.dranenor.commoncardsframework.mainview.CardsManager) cardsManagerProvider.get();
    }

    /**
     * Returns the override built in initialize2 from overrideDispatcher5GProvider and the two
     * telephony monitors.
     */
    @Override
    public com.dranenor.speedtest.app.net.override.TelephonyNetworkTypeOverride networkOverrideSource() {
      return (com.dranenor.speedtest.app.net.override.TelephonyNetworkTypeOverride) telephonyNetworkTypeOverrideProvider.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoTestResultManager videoTestRunner() {
      return (com.dranenor.speedtest.video.VideoTestResultManager) videoTestCombinedResultManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator downdetectorNavigator() {
      return (com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator) downdetectorNavigatorProvider.get();
    }

    @Override
    public com.dranenor.mobile4.views.permission.PermissionUserIntents choicePromptDialogRenderer() {
      return (com.dranenor.mobile4.views.permission.PermissionUserIntents) permissionUserIntentsProvider.get();
    }

    /**
     * Returns oneTrustConfigProvider's object, the config that consentManagerProvider was built
     * with.
     */
    @Override
    public com.dranenor.mobile4.app.privacy.OneTrustConfig privacyManager() {
      return (com.dranenor.mobile4.app.privacy.OneTrustConfig) oneTrustConfigProvider.get();
    }

    /**
     * Same ConfigurationManager that NetworkConnectJobService receives through its provider.
     */
    @Override
    public com.dranenor.speedtestengine.ConfigurationManager engineScheduler() {
      return (com.dranenor.speedtestengine.ConfigurationManager) configurationManagerProvider.get();
    }

    @Override
    public void inject(com.dranenor.mobile4.screens.main.MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The same cached BGReportManager that both job services receive through their providers.
     */
    @Override
    public com.dranenor.speedtestengine.reporting.bgreports.BGReportManager bgReportManager() {
      return (com.dranenor.speedtestengine.reporting.bgreports.BGReportManager) bgReportManagerProvider.get();
    }

    /**
     * configationManager() and getConfigurationHandler() return one handler.
     */
    @Override
    public com.dranenor.speedtestengine.config.ConfigurationHandler configationManager() {
      return (com.dranenor.speedtestengine.config.ConfigurationHandler) configurationHandlerProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.SpeedTestEngine speedTestEngine() {
      return (com.dranenor.speedtestengine.SpeedTestEngine) speedTestDbShimProvider.get();
    }

    /**
     * Returns the adapter built in initialize21 from userPrefsAdapterDelegateProvider.
     */
    @Override
    public com.dranenor.commoncardsframework.adapters.UserPrefsAdapter adapterItems() {
      return (com.dranenor.commoncardsframework.adapters.UserPrefsAdapter) userPrefsAdapterProvider.get();
    }

    /**
     * Returns the end-of-test notification manager built in initialize14.
     */
    @Override
    public com.dranenor.mobile4.screens.main.notifications.EotNotificationManager indicatorNotificationController() {
      return (com.dranenor.mobile4.screens.main.notifications.EotNotificationManager) eotNotificationManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoAnalyticsManager reporting() {
      return (com.dranenor.speedtest.video.VideoAnalyticsManager) videoAnalyticsManagerProvider.get();
    }

    /**
     * networkStateTracker() and getUserTestOptionsDataSource() return the data source that
     * speedTestHandlerProvider was built with.
     */
    @Override
    public com.dranenor.mobile4.app.data.UserTestOptionsDataSource networkStateTracker() {
      return (com.dranenor.mobile4.app.data.UserTestOptionsDataSource) userTestOptionsDataSourceProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel resultsNavigator() {
      return (com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel) resultListModelProvider.get();
    }

    /**
     * permissionRequestManager() and permissionEventSource() return two different wrappers around
     * the same permissionRequestManagerImplProvider object.
     */
    @Override
    public com.dranenor.mobile4.app.permission.PermissionRequestManager permissionRequestManager() {
      return (com.dranenor.mobile4.app.permission.PermissionRequestManager) permissionRequestManagerProvider.get();
    }

    // Multibound set with a single contributed provider.
    SetFactory createSetFactory(AppModule appModuleParam, AppUiModule appUiModuleParam, DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam, BGReportPolicyModule bGReportPolicyModuleParam, NetworkModule networkModuleParam, SurveyModule surveyModuleParam, VpnModule accountModuleParam, LocationModule locationModuleParam, DowndetectorModule downdetectorModuleParam, CardsModule cardsModuleParam, NetworkStatusModule networkStatusModuleParam, DowndetectorPushModule downdetectorPushModuleParam) {
      // The two counts declare one single-element contribution and no set-valued contributions.
      // The first count is kept in step with the addProvider calls below.
      SetFactory.Builder builder = SetFactory.builder(1, 0);
      // Reads the field directly, so devMetricsLoggerBindingProvider must already be set;
      // initialize12 assigns it on the line before this method is called.
      builder.addProvider(devMetricsLoggerBindingProvider);
      // Each get() on this SetFactory builds a new unmodifiable Set from its providers. With one
      // DoubleCheck-backed provider, every such set holds the same single logger, and Dagger's
      // SetFactory throws NullPointerException if that provider returns null.
      return builder.build();
    }

    /**
     * personalBestSource() and getPersonalBestResultManager() return the same cached manager.
     */
    @Override
    public com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager personalBestSource() {
      return (com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager) personalBestResultManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.purchase.PurchaseManager purchaseManager() {
      return (com.dranenor.speedtest.purchase.PurchaseManager) receiptUploaderProvider.get();
    }

    /**
     * surveyAnswerSink() and getSurveyManager() return the same cached SurveyManager.
     */
    @Override
    public com.dranenor.commoncardsframework.survey.SurveyManager surveyAnswerSink() {
      return (com.dranenor.commoncardsframework.survey.SurveyManager) surveyManagerProvider.get();
    }

    /**
     * Returns the policy that the survey delegates and the survey RL adapter were built with.
     */
    @Override
    public com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy surveyStateManager() {
      return (com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy) testResultSurveyPolicyProvider.get();
    }

    /**
     * Returns the adapter built on the ads-free delegate, which wraps adsManagerProvider.
     */
    @Override
    public com.dranenor.commoncardsframework.adapters.AdsFreeListener adsFreeListener() {
      return (com.dranenor.commoncardsframework.adapters.AdsFreeListener) adsFreeAdapterProvider.get();
    }

    /**
     * Returns the wrapper from initialize21; personalBestStore() returns the other wrapper around
     * the same impl.
     */
    @Override
    public com.dranenor.commoncardsframework.personalBest.CardsDialogManager personalBestManager() {
      return (com.dranenor.commoncardsframework.personalBest.CardsDialogManager) cardsDialogManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.downdetector.DDSubscriptionRepository ddSubscriptionRepository() {
      return (com.dranenor.mobile4.app.data.downdetector.DDSubscriptionRepository) ddSubscriptionRepositoryProvider.get();
    }

    /**
     * legacyReportCollector() and getLegacyNetworkDataSource() return one object under two types.
     */
    @Override
    public com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector legacyReportCollector() {
      return (com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector) legacyNetworkDataSourceProvider.get();
    }

    /**
     * videoTabEnticementController() and getVideoPrefsManager() return the one cached
     * VideoPrefsManager.
     */
    @Override
    public com.dranenor.mobile4.screens.main.VideoPrefsManager videoTabEnticementController() {
      return (com.dranenor.mobile4.screens.main.VideoPrefsManager) videoPrefsManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.permission.PermissionPolicyManagerLifecycle permissionStateStore() {
      return (com.dranenor.mobile4.app.permission.PermissionPolicyManagerLifecycle) permissionPolicyManagerLifecycleProvider.get();
    }

    /**
     * notificationsProvider() and getDDPushNotificationManager() return one cached manager.
     */
    @Override
    public com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager notificationsProvider() {
      return (com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager) ddPushNotificationManagerProvider.get();
    }

    @Override
    public void inject(com.dranenor.mobile4.app.data.fcm.FcmService service) {
    }

    /**
     * Same object as videoTestEventSource(), because initialize21 copies this provider into
     * videoTestEventSourceProvider.
     */
    @Override
    public com.dranenor.speedtest.video.VideoTestReportManager videoTestReportManager() {
      return (com.dranenor.speedtest.video.VideoTestReportManager) videoTestReportManagerProvider.get();
    }

    /**
     * Returns the flow manager that joins eight providers in initialize13.
     */
    @Override
    public com.dranenor.mobile4.app.data.onboarding.OnBoardingFlowManager onboardingFlowContract() {
      return (com.dranenor.mobile4.app.data.onboarding.OnBoardingFlowManager) onBoardingFlowManagerProvider.get();
    }

    /**
     * Same cached Context that most factories received through appContextProvider.
     */
    @Override
    public android.content.Context context() {
      return (android.content.Context) appContextProvider.get();
    }

    /**
     * Returns networkStatusProvider's manager, which the metric provider, RL adapter and policy
     * also hold.
     */
    @Override
    public com.dranenor.networkstatus.main.NetworkStatusManager networkStatusController() {
      return (com.dranenor.networkstatus.main.NetworkStatusManager) networkStatusProvider.get();
    }

    /**
     * notificationPermissionLifecycle() and getNotificationPermissionManagerLifeCycle() return one
     * wrapper; notificationPermissionManager() wraps the same impl separately.
     */
    @Override
    public com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle notificationPermissionLifecycle() {
      return (com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle) notificationPermissionManagerLifeCycleProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.network.IspManager ratingSource() {
      return (com.dranenor.mobile4.app.data.network.IspManager) speedtestVpnIspManagerProvider.get();
    }

    /**
     * userPromptRouter(), userPromptRouter2() and userPromptRouter3() all return
     * UserConfirmationPromptManager from userConfirmationPromptManagerProvider,
     * accountUserConfirmationPromptManagerProvider and ratingsUserConfirmationPromptManagerProvider
     * respectively, which are three distinct cached objects.
     */
    @Override
    public com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager userPromptRouter() {
      return (com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager) userConfirmationPromptManagerProvider.get();
    }

    /**
     * The same ShareResultsIntentFactory that resultsManagerProvider and
     * videoResultShareManagerProvider were built with.
     */
    @Override
    public com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory resultShareService() {
      return (com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory) shareResultsIntentFactoryProvider.get();
    }

    @Override
    public com.dranenor.speedtest.vpn.AccountManager accountManager() {
      return (com.dranenor.speedtest.vpn.AccountManager) accountManagerProvider.get();
    }

    /**
     * subscribeNewsletterRepository() and getSubscribeNewsletterRepository() return one
     * repository.
     */
    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepository subscribeNewsletterRepository() {
      return (com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepository) subscribeNewsletterRepositoryProvider.get();
    }

    /**
     * prebidInitializer() and getPrebidAdsManager() return one cached manager.
     */
    @Override
    public com.dranenor.speedtest.ads.PrebidAdsManager prebidInitializer() {
      return (com.dranenor.speedtest.ads.PrebidAdsManager) prebidAdsManagerProvider.get();
    }

    /**
     * ratingPromptManager() and getRatingsFlowManager() return one cached flow manager.
     */
    @Override
    public com.dranenor.mobile4.screens.main.rating.RatingsFlowManager ratingPromptManager() {
      return (com.dranenor.mobile4.screens.main.rating.RatingsFlowManager) ratingsFlowManagerProvider.get();
    }

    /**
     * Returns the data source that purchaseManagerPrefsProvider was also built with.
     */
    @Override
    public com.dranenor.speedtest.purchase.PurchaseDataSource purchaseDataSource() {
      return (com.dranenor.speedtest.purchase.PurchaseDataSource) purchaseDataSourceProvider.get();
    }

    /**
     * videoResultStore() and getHarness() return the same cached harness.
     */
    @Override
    public com.dranenor.speedtest.video.VideoTestHarness videoResultStore() {
      return (com.dranenor.speedtest.video.VideoTestHarness) harnessProvider.get();
    }

    /**
     * Returns the use case that refreshSiteListUseCaseProvider and the site refresher were built
     * with.
     */
    @Override
    public com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase siteDetailUseCase() {
      return (com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase) getSiteDetailsUseCaseProvider.get();
    }

    /**
     * Returns the merged VPN info that the report builders were built with.
     */
    @Override
    public com.dranenor.speedtestengine.reporting.ReportVpnInfo reportSaver() {
      return (com.dranenor.speedtestengine.reporting.ReportVpnInfo) reportVpnInfoProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed pausablePromptFeed2() {
      return (com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed) videoTestPromptFeedProvider.get();
    }

    /**
     * No provider sits in front of this call, so providesDeviceType runs on appModule with the cached Context
     * every time appSession() is called and nothing is reused between calls.
     */
    @Override
    public com.dranenor.mobile4.app.DeviceType appSession() {
      return AppModule_ProvidesDeviceTypeFactory.providesDeviceType(appModule, (Context) appContextProvider.get());
    }

    /**
     * intentManager2() and fcmTokenManager() read the same field and return one FcmTokenManager.
     */
    @Override
    public com.dranenor.mobile4.app.data.fcm.FcmTokenManager intentManager2() {
      return (com.dranenor.mobile4.app.data.fcm.FcmTokenManager) fcmTokenManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInProviderLifecycle socialSignInProvider2() {
      return (com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInProviderLifecycle) socialSignInProviderLifecycleProvider.get();
    }

    /**
     * Returns permissionAccountingProvider's object, shared with the permission request and policy
     * bindings.
     */
    @Override
    public com.dranenor.mobile4.app.permission.PermissionsAccounting permissionsAccounting() {
      return (com.dranenor.mobile4.app.permission.PermissionsAccounting) permissionAccountingProvider.get();
    }

    /**
     * bannerAdLoader() and getBannerAdManager() return one cached loader.
     */
    @Override
    public com.dranenor.speedtest.bannerad.BannerAdLoader bannerAdLoader() {
      return (com.dranenor.speedtest.bannerad.BannerAdLoader) bannerAdManagerProvider.get();
    }

    /**
     * Returns the data source shared by the interactor impl and both side menu bindings.
     */
    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestDataSource sideMenuRequestDataSource() {
      return (com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestDataSource) sideMenuRequestDataSourceProvider.get();
    }

    /**
     * intentFactory() and getIntentFactory() return the same cached object.
     */
    @Override
    public com.dranenor.mobile4.screens.IntentFactory intentFactory() {
      return (com.dranenor.mobile4.screens.IntentFactory) intentFactoryProvider.get();
    }

    /**
     * Returns the extras source built on downdetectorPrefsProvider.
     */
    @Override
    public com.dranenor.downdetectorcore.extras.ExtrasSource extrasSource() {
      return (com.dranenor.downdetectorcore.extras.ExtrasSource) extrasSourceProvider.get();
    }

    /**
     * Casts the permissions checker to PermissionChecker. getPermissionsChecker() returns the same
     * object cast to PermissionsChecker.
     */
    @Override
    public com.dranenor.speedtest.app.permissions.PermissionChecker permissionChecker() {
      return (com.dranenor.speedtest.app.permissions.PermissionChecker) permissionsCheckerProvider.get();
    }

    /**
     * Returns the permissions utils shared by the onboarding, notification and permission policy
     * bindings.
     */
    @Override
    public com.dranenor.mobile4.app.permission.PermissionsUtils permissionRequester2() {
      return (com.dranenor.mobile4.app.permission.PermissionsUtils) permissionsUtilsProvider.get();
    }

    @Override
    public void inject(AppInitializationManagerProxy instance) {
      injectMembers(instance);
    }

    /**
     * Assigns the proxy's field directly instead of through a members injector. The value is
     * resolved now, so the first such call can build the AppInitializationManager and the
     * initializer it depends on.
     */
    @Override
    public void inject(AppInitializationProxy instance) {
      instance.appInitializationManager = (AppInitializationManager) this.appInitializationManagerProvider.get();
    }

    /**
     * Returns the cached FavoritesDialogPresenter built by the initialize20 lambda.
     */
    @Override
    public com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager favoritesDialogManager() {
      return (com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager) favoritesDialogManagerProvider.get();
    }

    /**
     * Returns the TopOutageManager; topOutageStore() returns the same object through the copied
     * field.
     */
    @Override
    public com.dranenor.commoncardsframework.topOutage.TopOutageManager topOutageController() {
      return (com.dranenor.commoncardsframework.topOutage.TopOutageManager) topOutageManagerProvider.get();
    }

    /**
     * Returns the client built in initialize18 from billingClientFactoryProvider.
     */
    @Override
    public com.dranenor.speedtest.purchase.BillingClient billingClient() {
      return (com.dranenor.speedtest.purchase.BillingClient) billingClientProvider.get();
    }

    /**
     * Returns the manager that combines cards analytics, the scroll monitor and the dispatcher.
     */
    @Override
    public com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalyticsManager cardsAnalyticsTracker() {
      return (com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalyticsManager) cardsAnalyticsManagerProvider.get();
    }

    /**
     * homeScreenManager() and getHomeScreenManager() return one cached manager.
     */
    @Override
    public com.dranenor.mobile4.app.homescreen.HomeScreenManager homeScreenManager() {
      return (com.dranenor.mobile4.app.homescreen.HomeScreenManager) homeScreenManagerProvider.get();
    }

    /**
     * Returns userTestManagerProvider's object typed as Initializable.
     */
    @Override
    public com.dranenor.mobile4.app.Initializable initializable() {
      return (com.dranenor.mobile4.app.Initializable) userTestManagerProvider.get();
    }

    /**
     * sessionMonitor() and getCurrentLocationManager() return the same CurrentLocationManager.
     */
    @Override
    public com.dranenor.speedtestengine.CurrentLocationManager sessionMonitor() {
      return (com.dranenor.speedtestengine.CurrentLocationManager) currentLocationManagerProvider.get();
    }

    /**
     * replaceablePromptFeed() and getRemovableUserPromptFeed() return the same feed that sits
     * inside the composite prompt feed.
     */
    @Override
    public com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed replaceablePromptFeed() {
      return (com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed) removableUserPromptFeedProvider.get();
    }

    /**
     * The cast from the raw RenderableLayer held by renderableLayerProvider to
     * RenderableLayer<RSApp> is unchecked.
     */
    @Override
    public com.dranenor.mobile4.screens.main.RenderableLayer<com.dranenor.mobile4.screens.main.RSApp> renderableLayer() {
      return (com.dranenor.mobile4.screens.main.RenderableLayer<com.dranenor.mobile4.screens.main.RSApp>) renderableLayerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager inputTextPromptQueue() {
      return (com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager) inputTextConfirmationPromptManagerProvider.get();
    }

    /**
     * purchaseService() and getPurchaseManager() return purchaseManagerProvider's object under two
     * types.
     */
    @Override
    public com.dranenor.speedtest.purchase.PurchaseService purchaseService() {
      return (com.dranenor.speedtest.purchase.PurchaseService) purchaseManagerProvider.get();
    }

    /**
     * Returns resultsDataSourceProvider's object typed as ResultsDataSource.
     */
    @Override
    public com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource speedTestResultsRepository() {
      return (com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource) resultsDataSourceProvider.get();
    }

    /**
     * Returns the manager that homeScreenManagerProvider was built with.
     */
    @Override
    public com.dranenor.mobile4.screens.main.InstallReferrerManager installReferrerManager() {
      return (com.dranenor.mobile4.screens.main.InstallReferrerManager) installReferrerManagerProvider.get();
    }

    /**
     * loadedLatencyPrompt() and getLLEducationalDialogPolicy() return one cached policy.
     */
    @Override
    public com.dranenor.mobile4.screens.main.LLEducationalDialogPolicy loadedLatencyPrompt() {
      return (com.dranenor.mobile4.screens.main.LLEducationalDialogPolicy) llEducationalDialogPolicyProvider.get();
    }

    /**
     * Returns the second link of the database shim chain built in initialize4.
     */
    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.results.ResultsRxDbShim resultsDbShim() {
      return (com.dranenor.mobile4.screens.main.sidemenu.results.ResultsRxDbShim) resultsRxDbShimProvider.get();
    }

    @Override
    public com.dranenor.commoncardsframework.topOutage.TopOutageStore topOutageStore() {
      return (com.dranenor.commoncardsframework.topOutage.TopOutageStore) topOutageStoreProvider.get();
    }

    /**
     * Returns bgReportPrefsProvider's object, the wrapper around the BG report manager.
     */
    @Override
    public com.dranenor.mobile4.app.data.BGReportManagerUserPrefs speedScaleStore() {
      return (com.dranenor.mobile4.app.data.BGReportManagerUserPrefs) bgReportPrefsProvider.get();
    }

    /**
     * Returns the cached SiteRefreshInteractor that the favourites dialog presenter also holds.
     */
    @Override
    public com.dranenor.downdetectorcore.business.sitelist.SiteRefresher siteRefresher() {
      return (com.dranenor.downdetectorcore.business.sitelist.SiteRefresher) siteRefresherProvider.get();
    }

    /**
     * mainScreenNavigator() and getIASplashManager() return one cached splash manager.
     */
    @Override
    public com.dranenor.mobile4.screens.main.IASplashManager mainScreenNavigator() {
      return (com.dranenor.mobile4.screens.main.IASplashManager) iaSplashManagerProvider.get();
    }

    /**
     * Returns the video test autoplayer; getVideoTestAutoplayer() returns the same object.
     */
    @Override
    public com.dranenor.speedtest.video.VideoTestAutoplayer videoConfig() {
      return (com.dranenor.speedtest.video.VideoTestAutoplayer) videoTestAutoplayerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.UserPrefs appStateStore() {
      return (com.dranenor.mobile4.app.data.UserPrefs) userPrefsProvider.get();
    }

    /**
     * Returns the navigator built by SideMenuRequestFactory in initialize19.
     */
    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator premiumProductsNavigator() {
      return (com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator) premiumProductsNavigatorProvider.get();
    }

    @Override
    public void inject(com.dranenor.mobile4.app.fgs.SpeedtestForegroundService service) {
      injectSpeedtestForegroundService(service);
    }

    /**
     * antiGamingSettings() and getAutomationUsageDataSourceImpl() return one object under two
     * types.
     */
    @Override
    public com.dranenor.speedtestengine.reporting.AntiGamingSettings antiGamingSettings() {
      return (com.dranenor.speedtestengine.reporting.AntiGamingSettings) automationUsageDataSourceImplProvider.get();
    }

    /**
     * Returns the uploader that videoResultShareManagerProvider was built with.
     */
    @Override
    public com.dranenor.speedtest.video.litereport.VideoTestLiteReportUploader liteReportUploader() {
      return (com.dranenor.speedtest.video.litereport.VideoTestLiteReportUploader) videoTestLiteReportUploaderProvider.get();
    }

    /**
     * resultFilter() and getDeepLinkChecker() return the same cached checker.
     */
    @Override
    public com.dranenor.mobile4.screens.main.DeepLinkChecker resultFilter() {
      return (com.dranenor.mobile4.screens.main.DeepLinkChecker) deepLinkCheckerProvider.get();
    }

    /**
     * Returns the delegate from initialize14; personalBestManager() returns the other wrapper
     * around the same impl.
     */
    @Override
    public com.dranenor.commoncardsframework.personalBest.CardsDialogManagerDelegate personalBestStore() {
      return (com.dranenor.commoncardsframework.personalBest.CardsDialogManagerDelegate) cardsDialogManagerDelegateProvider.get();
    }

    /**
     * Returns the trigger manager built in initialize10.
     */
    @Override
    public com.dranenor.speedtestengine.reporting.BGReportTriggerManager reportTriggers() {
      return (com.dranenor.speedtestengine.reporting.BGReportTriggerManager) bgReportTriggerManagerProvider.get();
    }

    /**
     * Same instance that is injected into AppInitializationManagerProxy, MainActivity and both job
     * services.
     */
    @Override
    public AppInitializationManager appEnvironment() {
      return (AppInitializationManager) appInitializationManagerProvider.get();
    }

    /**
     * Returns the synchronizer built in initialize9 from the VPN scheduler, the database and the
     * receipt uploader.
     */
    @Override
    public com.dranenor.speedtest.purchase.ReceiptSynchronizer purchaseEventSource() {
      return (com.dranenor.speedtest.purchase.ReceiptSynchronizer) receiptSynchronizerProvider.get();
    }

    /**
     * siteListLoader() and providesGetSiteListUseCase() return the same cached use case under two
     * types.
     */
    @Override
    public com.dranenor.downdetectorcore.business.sitelist.SiteListLoader siteListLoader() {
      return (com.dranenor.downdetectorcore.business.sitelist.SiteListLoader) getSiteListUseCaseProvider.get();
    }

    /**
     * Returns the CardsAnalytics object that cardsAnalyticsManagerProvider was built with.
     */
    @Override
    public com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics cardsAnalytics() {
      return (com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics) cardsAnalyticsProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.permission.PermissionPolicyManager amplifyTrackerUtils() {
      return (com.dranenor.mobile4.app.permission.PermissionPolicyManager) permissionPolicyManagerProvider.get();
    }

    /**
     * speedTestHandler() and getSpeedTestHandler() return the SpeedTestHandler that
     * SpeedtestForegroundService receives.
     */
    @Override
    public com.dranenor.speedtestengine.SpeedTestHandler speedTestHandler() {
      return (com.dranenor.speedtestengine.SpeedTestHandler) speedTestHandlerProvider.get();
    }

    /**
     * Returns the LoggingInitializer built on the single-element logger set.
     */
    @Override
    public com.dranenor.mobile4.app.logging.LoggingInitializer appLogger() {
      return (com.dranenor.mobile4.app.logging.LoggingInitializer) loggingInitializerProvider.get();
    }

    /**
     * Returns appVisibilityMonitorProvider's object typed as ActivityMonitor.
     */
    @Override
    public com.dranenor.app.ActivityMonitor activityMonitor() {
      return (com.dranenor.app.ActivityMonitor) appVisibilityMonitorProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.downdetector.DowndetectorAppDataSource providesDowndetectorAppDataSource() {
      return (com.dranenor.mobile4.app.data.downdetector.DowndetectorAppDataSource) appDataSourceProvider.get();
    }

    @Override
    public com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout providesDowndetectorDisplayLayout() {
      return (com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout) downdetectorDisplayLayoutProvider.get();
    }

    @Override
    public com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConfigProvider compareResultsConfig() {
      return (com.dranenor.commoncardsframework.compareResults.PerformanceDirectoryConfigProvider) performanceDirectoryConfigProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.ChoicesConfirmationPromptManager choicePromptRouter() {
      return (com.dranenor.speedtest.app.userprompt.ChoicesConfirmationPromptManager) choicesConfirmationPromptManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.FeedbackPromptManager userPromptManager3() {
      return (com.dranenor.speedtest.app.userprompt.FeedbackPromptManager) feedbackPromptManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoTestEventSource videoTestEventSource() {
      return (com.dranenor.speedtest.video.VideoTestEventSource) videoTestEventSourceProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.results.ResultsRepository resultsRepository() {
      return (com.dranenor.mobile4.app.data.accounts.results.ResultsRepository) resultsManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.ads.AdsManager adController() {
      return (com.dranenor.speedtest.ads.AdsManager) adsManagerProvider.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCase pushSiteChecker() {
      return (com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCase) pushSiteCheckerProvider.get();
    }

    @Override
    public com.dranenor.framework.FrameworkEvents getServiceRegistry() {
      return (com.dranenor.framework.FrameworkEvents) serviceRegistryProvider.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.favorites.signin.SignInStateSource signInStateSource() {
      return (com.dranenor.downdetectorcore.business.favorites.signin.SignInStateSource) signInStateSourceProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.ratings.analytics.RatingsAnalyticsEvents ratingsAnalyticsEvents() {
      return (com.dranenor.mobile4.app.data.ratings.analytics.RatingsAnalyticsEvents) ratingsAnalyticsProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager userPromptRouter2() {
      return (com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager) accountUserConfirmationPromptManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.resources.ResourceLoader resourceProvider() {
      return (com.dranenor.mobile4.app.resources.ResourceLoader) resourceLoaderProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.SpeedTestEngine localSuiteSpeedTestEngine() {
      return (com.dranenor.speedtestengine.SpeedTestEngine) speedTestEngineProvider.get();
    }

    @Override
    public com.dranenor.framework.AppScheduler appScheduler() {
      return (com.dranenor.framework.AppScheduler) handlerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.maininternet.delegates.SurveyManagerDelegateImpl webViewClientFactory() {
      return (com.dranenor.mobile4.screens.main.maininternet.delegates.SurveyManagerDelegateImpl) secondSurveyManagerDelegateImplProvider.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager favoritesController() {
      return (com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager) downdetectorFavoritesManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.store.AppDatabase appDatabase() {
      return (com.dranenor.speedtest.store.AppDatabase) appDatabaseProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager accountSignInManager() {
      return (com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager) accountSignInManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.downdetector.FullTraceController fullTraceController() {
      return (com.dranenor.mobile4.screens.main.downdetector.FullTraceController) fullTraceControllerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogAnalytics downdetectorDialogAnalytics() {
      return (com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogAnalytics) downdetectorMiniOnboardingAnalyticsProvider.get();
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy permissionPrompt() {
      return (com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy) appPermissionsManagerProxyProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.ScreenWakeLock screenWakeLock() {
      return (com.dranenor.speedtest.app.ScreenWakeLock) screenWakePolicyProvider.get();
    }

    @Override
    public com.dranenor.speedtest.ads.AmazonAdsManager adManager() {
      return (com.dranenor.speedtest.ads.AmazonAdsManager) amazonAdsManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.permission.PermissionRequestManagerLifecycle permissionEventSource() {
      return (com.dranenor.mobile4.app.permission.PermissionRequestManagerLifecycle) permissionRequestManagerLifecycleProvider.get();
    }

    @Override
    public Navigator appLaunchHandler() {
      return (Navigator) navigatorProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.onboarding.OnBoardingSettings onboardingController() {
      return (com.dranenor.mobile4.app.onboarding.OnBoardingSettings) onBoardingSettingsProvider.get();
    }

    @Override
    public void inject(com.dranenor.mobile4.app.data.ratings.SubmitRatingService service) {
      injectSubmitRatingService(service);
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.amplify.AmplifyRealtimeManager amplifyAccountSource() {
      return (com.dranenor.mobile4.app.data.accounts.amplify.AmplifyRealtimeManager) amplifyRealtimeManagerProvider.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.topoutages.TopOutagesUseCase topOutagesUseCase() {
      return (com.dranenor.downdetectorcore.business.topoutages.TopOutagesUseCase) topOutagesUseCaseProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.networkstatus.NetworkStatusPolicy networkStatusRepository() {
      return (com.dranenor.mobile4.app.data.networkstatus.NetworkStatusPolicy) networkStatusPolicyProvider.get();
    }

    @Override
    public com.dranenor.downdetectorcore.extras.AndroidDisposableScope extrasAccess() {
      return (com.dranenor.downdetectorcore.extras.AndroidDisposableScope) androidDisposableScopeProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.fcm.FcmTokenManager fcmTokenManager() {
      return (com.dranenor.mobile4.app.data.fcm.FcmTokenManager) fcmTokenManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.results.ResultsRepository accountResultsRepository() {
      return (com.dranenor.mobile4.app.data.accounts.results.ResultsRepository) resultsRepositoryProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.ServerManager serverManager() {
      return (com.dranenor.speedtestengine.ServerManager) serverManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.interactor.NavInteractor speedTestInteractor() {
      return (com.dranenor.mobile4.app.interactor.NavInteractor) navInteractorProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.DeviceIdManager deviceIdentifier() {
      return (com.dranenor.speedtestengine.DeviceIdManager) deviceIdManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.network.O2NetworkService ratingApi() {
      return (com.dranenor.mobile4.app.data.network.O2NetworkService) o2NetworkServiceProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.PopupMenuFactory popupMenuFactory() {
      return (com.dranenor.mobile4.screens.PopupMenuFactory) popupMenuHelperProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.interactor.PermissionsInteractor resultsInteractor() {
      return (com.dranenor.mobile4.app.interactor.PermissionsInteractor) permissionsInteractorProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.rating.InAppReviewManager reviewLauncher() {
      return (com.dranenor.mobile4.screens.main.rating.InAppReviewManager) inAppReviewManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.ConsentManager userIdSource() {
      return (com.dranenor.speedtest.app.ConsentManager) consentManagerProvider.get();
    }

    @Override
    public com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager downdetectorFeatureManager() {
      return (com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager) downdetectorFeatureManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.DispatcherProvider dispatcherProvider() {
      return (com.dranenor.mobile4.app.data.DispatcherProvider) dispatcherProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor cardVisibilityListener() {
      return (com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor) cardsScrollMonitorProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.ConnectionTestOptions.Provider testProgressListener() {
      return (com.dranenor.speedtestengine.ConnectionTestOptions.Provider) userTestOptionsProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.reporting.ReportLogger reportLogger() {
      return (com.dranenor.speedtestengine.reporting.ReportLogger) reportLoggerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.UserSuiteEngine userSuiteController() {
      return (com.dranenor.mobile4.app.UserSuiteEngine) userSuiteEngineProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.analytics.PersonalBestAnalytics analyticsTracker() {
      return (com.dranenor.mobile4.app.analytics.PersonalBestAnalytics) personalBestAnalyticsProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.ReactiveConfigManager manualConfigRefetcher() {
      return (com.dranenor.mobile4.app.ReactiveConfigManager) reactiveConfigManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout displayLayout() {
      return (com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout) displayLayoutProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.video.VideoPrefs videoPrefs() {
      return (com.dranenor.mobile4.screens.main.video.VideoPrefs) videoPrefsProvider.get();
    }

    @Override
    public com.dranenor.downdetectorcore.extras.DowndetectorFlags appFlags() {
      return (com.dranenor.downdetectorcore.extras.DowndetectorFlags) downdetectorFlagsProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager firebaseRemoteConfigManager() {
      return (com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager) firebaseRemoteConfigManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics accountAnalytics() {
      return (com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics) accountAnalyticsProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager notificationPermissionManager() {
      return (com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager) notificationPermissionManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.ConnectionTypeIconFactory connectionIconMapper() {
      // Calls provideConnectionTypeIconFactory on appModule directly on every call; unlike almost every other accessor, no
      // DoubleCheck field stores the result.
      return AppModule_ProvideConnectionTypeIconFactoryFactory.provideConnectionTypeIconFactory(appModule);
    }

    @Override
    public void inject(com.dranenor.speedtestengine.reporting.bgreports.BGReportJobServiceImpl impl) {
      injectBGReportJobServiceImpl(impl);
    }

    @Override
    public com.dranenor.speedtest.nativead.NativeAdPolicy nativeAdManager() {
      return (com.dranenor.speedtest.nativead.NativeAdPolicy) nativeAdPolicyProvider.get();
    }

    @Override
    public com.dranenor.commoncardsframework.webview.WebviewManager webViewNavigator() {
      return (com.dranenor.commoncardsframework.webview.WebviewManager) webviewManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.useraccounts.StUserAccessStore stUserAccessStore() {
      return (com.dranenor.speedtest.useraccounts.StUserAccessStore) vpnUserAccessStoreProvider.get();
    }

    @Override
    public com.dranenor.speedtest.utils.Clock clock() {
      return (com.dranenor.speedtest.utils.Clock) clockProvider.get();
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.core.CarrierProvider carrierProvider() {
      return (com.dranenor.speedtest.consumermapssdk.core.CarrierProvider) userCoverageCarrierProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.SettingsDb settingsDb() {
      return (com.dranenor.speedtestengine.SettingsDb) settingsDbProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackSubmitter feedbackConfig() {
      return (com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackSubmitter) feedbackSubmitterProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository signInSuccessActionRepository() {
      return (com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository) signInSuccessActionRepositoryProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource legacyReportStore() {
      return (com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource) legacyDeviceIdDataSourceProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager userPromptRouter3() {
      return (com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager) ratingsUserConfirmationPromptManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.fgs.ForegroundServiceManagerImpl speedtestServiceController() {
      return (com.dranenor.mobile4.app.fgs.ForegroundServiceManagerImpl) foregroundServiceManagerImplProvider.get();
    }

    @Override
    public com.dranenor.utils.TimeFormats timeFormats() {
      return (com.dranenor.utils.TimeFormats) dateFormatFactoryProvider.get();
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSource carrierPropertiesProvider() {
      return (com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSource) coverageMapDataSourceProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.ConfigSource configSource() {
      return (com.dranenor.speedtestengine.ConfigSource) configDataSourceProvider.get();
    }

    @Override
    public com.dranenor.downdetectorcore.extras.ExtrasKeyStore extrasKeyStore() {
      return (com.dranenor.downdetectorcore.extras.ExtrasKeyStore) extrasKeyStoreProvider.get();
    }

    @Override
    public com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager sideMenuController() {
      return (com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager) sideMenuAnalyticsManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoConfigProvider videoConfigProvider() {
      return (com.dranenor.speedtest.video.VideoConfigProvider) videoConfigProvider.get();
    }

    @Override
    public com.dranenor.commoncardsframework.speedtest.SpeedtestManager speedTestController() {
      return (com.dranenor.commoncardsframework.speedtest.SpeedtestManager) speedtestManagerProvider.get();
    }

    @Override
    public com.dranenor.commoncardsframework.speedtest.SpeedTestController getSpeedTestController() {
      return (com.dranenor.commoncardsframework.speedtest.SpeedTestController) providesSpeedTestControllerProvider.get();
    }

    @Override
    public com.dranenor.commoncardsframework.topOutage.TopOutagesAdapter topOutageAnalytics() {
      return (com.dranenor.commoncardsframework.topOutage.TopOutagesAdapter) topOutageAnalyticsProvider.get();
    }

    @Override
    public com.dranenor.downdetectorcore.data.repository.CountryRepository countryRepository() {
      return (com.dranenor.downdetectorcore.data.repository.CountryRepository) countryRepositoryProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.notifications.EotNotificationChannel notificationsPresenter() {
      return (com.dranenor.mobile4.screens.main.notifications.EotNotificationChannel) eotNotificationChannelProvider.get();
    }

    @Override
    public com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics downdetectorAnalytics() {
      return (com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics) downdetectorAnalyticsAliasProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.videostore.ResultDao videoStore() {
      return (com.dranenor.speedtestengine.videostore.ResultDao) resultDaoProvider.get();
    }

    @Override
    public com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager compareResultsManager() {
      return (com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager) compareResultsManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.UserPrefs.PurchaseManagerPrefs purchaseSource() {
      return (com.dranenor.mobile4.app.data.UserPrefs.PurchaseManagerPrefs) purchaseManagerPrefsProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.fcm.DDPushFcmServiceHelper fcmMessageHandler() {
      return (com.dranenor.mobile4.app.data.fcm.DDPushFcmServiceHelper) ddPushFcmServiceHelperProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.fcm.FcmBGReportManager fcmSubscriptionListener() {
      return (com.dranenor.mobile4.app.data.fcm.FcmBGReportManager) fcmBgScanManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.TabSelectionStateObservable appStartupTracker() {
      return (com.dranenor.speedtest.app.TabSelectionStateObservable) tabSelectionStateObserverProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.TabSelectionStateObservable tabSelectionStateObservable() {
      return (com.dranenor.speedtest.app.TabSelectionStateObservable) tabSelectionStatePublisherProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.downdetector.navigation.delegates.NavigationDelegateSelector navigationDelegateSelector() {
      return (com.dranenor.mobile4.screens.main.downdetector.navigation.delegates.NavigationDelegateSelector) navigatorDelegateFactoryProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.AccountCredentialsDataSource credentialsDataSource() {
      return (com.dranenor.mobile4.app.data.accounts.AccountCredentialsDataSource) accountCredentialsDataSourceProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.AlertManagerHelper screenNavigator() {
      return (com.dranenor.mobile4.screens.AlertManagerHelper) alertManagerProvider.get();
    }

    @Override
    public android.content.Context getAppContext() {
      return (android.content.Context) appContextProvider.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoTestHarness getHarness() {
      return (com.dranenor.speedtest.video.VideoTestHarness) harnessProvider.get();
    }

    @Override
    public UserSuiteEngine getUserSuiteEngine() {
      return (UserSuiteEngine) userSuiteEngineProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents getSideMenuRequestUserIntents() {
      return (com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents) sideMenuRequestUserIntentsProvider.get();
    }

    @Override
    public com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager getSideMenuAnalyticsManager() {
      return (com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager) secondSideMenuAnalyticsManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.RenderableLayer<com.dranenor.mobile4.screens.main.RSApp> getRenderableLayer() {
      return (com.dranenor.mobile4.screens.main.RenderableLayer) renderableLayerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.purchase.PurchaseManager getPurchaseManager() {
      return (com.dranenor.speedtest.purchase.PurchaseManager) purchaseManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.DispatcherProvider getDispatcherProvider() {
      return (com.dranenor.mobile4.app.data.DispatcherProvider) dispatcherProvider.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoAnalyticsManager getVideoAnalyticsManager() {
      return (com.dranenor.speedtest.video.VideoAnalyticsManager) videoAnalyticsManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.SpeedTestHandler getSpeedTestHandler() {
      return (com.dranenor.speedtestengine.SpeedTestHandler) speedTestHandlerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository getSignInSuccessActionRepository() {
      return (com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository) signInSuccessActionRepositoryProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.SettingsDb getSettingsDb() {
      return (com.dranenor.speedtestengine.SettingsDb) settingsDbProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.results.ResultsManager getResultsManager() {
      return (com.dranenor.mobile4.app.data.accounts.results.ResultsManager) resultsManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.LLEducationalDialogPolicy getLLEducationalDialogPolicy() {
      return (com.dranenor.mobile4.screens.main.LLEducationalDialogPolicy) llEducationalDialogPolicyProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.IASplashManager getIASplashManager() {
      return (com.dranenor.mobile4.screens.main.IASplashManager) iaSplashManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.homescreen.HomeScreenManager getHomeScreenManager() {
      return (com.dranenor.mobile4.app.homescreen.HomeScreenManager) homeScreenManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.FeedbackPromptManager getFeedbackPromptManager() {
      return (com.dranenor.speedtest.app.userprompt.FeedbackPromptManager) feedbackPromptManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager getDDPushNotificationManager() {
      return (com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager) ddPushNotificationManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.ConsentManager getConsentManager() {
      return (com.dranenor.speedtest.app.ConsentManager) consentManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.config.ConfigurationHandler getConfigurationHandler() {
      return (com.dranenor.speedtestengine.config.ConfigurationHandler) configurationHandlerProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.reporting.AutomationUsageManager getAutomationUsageDataSourceImpl() {
      return (com.dranenor.speedtestengine.reporting.AutomationUsageManager) automationUsageDataSourceImplProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.video.test.UserVideoTestErrorCoordinator getVideoTestUiStateReducer() {
      return (com.dranenor.mobile4.screens.main.video.test.UserVideoTestErrorCoordinator) videoTestUiStateReducerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoTestResultManager getVideoTestCombinedResultManager() {
      return (com.dranenor.speedtest.video.VideoTestResultManager) videoTestCombinedResultManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoTestAutoplayer getVideoTestAutoplayer() {
      return (com.dranenor.speedtest.video.VideoTestAutoplayer) videoTestAutoplayerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.VideoPrefsManager getVideoPrefsManager() {
      return (com.dranenor.mobile4.screens.main.VideoPrefsManager) videoPrefsManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.FeedbackPromptManager getVideoEndOfTestPromptManager() {
      return (com.dranenor.speedtest.app.userprompt.FeedbackPromptManager) videoEndOfTestPromptManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.video.VideoConfigProvider getVideoConfigProvider() {
      return (com.dranenor.speedtest.video.VideoConfigProvider) videoConfigProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.UserTestOptionsDataSource getUserTestOptionsDataSource() {
      return (com.dranenor.mobile4.app.data.UserTestOptionsDataSource) userTestOptionsDataSourceProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.UserPromptFeed getUserPromptFeed() {
      return (com.dranenor.speedtest.app.userprompt.UserPromptFeed) userPromptFeedProvider.get();
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.core.UserCoverageCarrierProvider getUserCoverageCarrierProvider() {
      return (com.dranenor.speedtest.consumermapssdk.core.UserCoverageCarrierProvider) userCoverageCarrierProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.TabSelectionStatePublisher getTabSelectionStatePublisher() {
      return (com.dranenor.speedtest.app.TabSelectionStatePublisher) tabSelectionStatePublisherProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.TabSelectionStateObservable getTabSelectionStateObserver() {
      return (com.dranenor.speedtest.app.TabSelectionStateObservable) tabSelectionStateObserverProvider.get();
    }

    @Override
    public com.dranenor.commoncardsframework.survey.SurveyManager getSurveyManager() {
      return (com.dranenor.commoncardsframework.survey.SurveyManager) surveyManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepository getSubscribeNewsletterRepository() {
      return (com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepository) subscribeNewsletterRepositoryProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.FeedbackPromptManager getResultsHistoryPromptManager() {
      return (com.dranenor.speedtest.app.userprompt.FeedbackPromptManager) resultsHistoryPromptManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.downdetector.dialogs.HomeScreenAnalytics getHomeScreenAnalytics() {
      return (com.dranenor.mobile4.screens.main.downdetector.dialogs.HomeScreenAnalytics) downdetectorMiniOnboardingAnalyticsProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager getResultsHistoryUserConfirmationPromptManager() {
      return (com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager) userConfirmationPromptManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.vpn.VpnAccountManager getVpnAccountManager() {
      return (com.dranenor.speedtest.vpn.VpnAccountManager) vpnAccountManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.vpn.VpnConnectionManager getVpnConnectionManager() {
      return (com.dranenor.speedtest.vpn.VpnConnectionManager) vpnConnectionManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.vpn.VpnController getVpnController() {
      return (com.dranenor.mobile4.screens.main.vpn.VpnController) vpnControllerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.internet.VpnDataUsageDisclaimerManager getVpnDataUsageDisclaimerManager() {
      return (com.dranenor.mobile4.screens.main.internet.VpnDataUsageDisclaimerManager) vpnDataUsageDisclaimerManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.vpn.VpnFeaturePolicy getVpnFeaturePolicy() {
      return (com.dranenor.speedtest.vpn.VpnFeaturePolicy) vpnFeaturePolicyProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.support.ZendeskManager getZendeskManager() {
      return (com.dranenor.mobile4.app.support.ZendeskManager) zendeskManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.vpn.VpnPrefs getVpnPrefs() {
      return (com.dranenor.mobile4.screens.main.vpn.VpnPrefs) vpnPrefsProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.vpn.VpnErrorMessageManager getVpnErrorMessageManager() {
      return (com.dranenor.mobile4.screens.main.vpn.VpnErrorMessageManager) vpnErrorMessageManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.vpn.VpnServerManager getVpnServerManager() {
      return (com.dranenor.speedtest.vpn.VpnServerManager) vpnServerManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.vpn.VpnWarningManager providesVpnWarningManager() {
      return (com.dranenor.mobile4.screens.main.vpn.VpnWarningManager) vpnWarningManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.views.CustomTabOpener customTabOpener() {
      return new com.dranenor.mobile4.views.CustomTabOpenerImpl();
    }

    @Override
    public com.dranenor.speedtest.app.AppVersionManagerRx getAppVersionManagerRx() {
      return (com.dranenor.speedtest.app.AppVersionManagerRx) appVersionManagerRxProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.ScreenWakePolicy getScreenWakePolicy() {
      return (com.dranenor.speedtest.app.ScreenWakePolicy) screenWakePolicyProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel getResultListModel() {
      return (com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel) resultListModelProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed getRemovableUserPromptFeed() {
      return (com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed) removableUserPromptFeedProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.rating.RatingsFlowManager getRatingsFlowManager() {
      return (com.dranenor.mobile4.screens.main.rating.RatingsFlowManager) ratingsFlowManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.UserPrefs.PurchaseManagerPrefs getPurchaseManagerPrefs() {
      return (com.dranenor.mobile4.app.data.UserPrefs.PurchaseManagerPrefs) purchaseManagerPrefsProvider.get();
    }

    @Override
    public com.dranenor.speedtest.ads.PrebidAdsManager getPrebidAdsManager() {
      return (com.dranenor.speedtest.ads.PrebidAdsManager) prebidAdsManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager getPersonalBestResultManager() {
      return (com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager) personalBestResultManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.analytics.PersonalBestAnalytics getPersonalBestAnalytics() {
      return (com.dranenor.mobile4.app.analytics.PersonalBestAnalytics) personalBestAnalyticsProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.permissions.PermissionsChecker getPermissionsChecker() {
      return (com.dranenor.speedtest.app.permissions.PermissionsChecker) permissionsCheckerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.views.permission.PermissionView getPermissionView() {
      return (com.dranenor.mobile4.views.permission.PermissionView) permissionViewProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.permission.PermissionPolicyManagerLifecycle getPermissionPolicyManagerLifecycle() {
      return (com.dranenor.mobile4.app.permission.PermissionPolicyManagerLifecycle) permissionPolicyManagerLifecycleProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle getNotificationPermissionManagerLifeCycle() {
      return (com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle) notificationPermissionManagerLifeCycleProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager getNotificationPermissionManager() {
      return (com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager) notificationPermissionManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.analytics.NotificationAnalytics getNotificationAnalytics() {
      return (com.dranenor.mobile4.app.analytics.NotificationAnalytics) notificationAnalyticsProvider.get();
    }

    @Override
    public Navigator getNavigator() {
      return (Navigator) navigatorProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.interactor.NavInteractor getNavInteractor() {
      return (com.dranenor.mobile4.app.interactor.NavInteractor) navInteractorProvider.get();
    }

    @Override
    public com.dranenor.speedtest.nativead.NativeAdPolicy getNativeAdPolicy() {
      return (com.dranenor.speedtest.nativead.NativeAdPolicy) nativeAdPolicyProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.MainView.Interactor getMainViewInteractor() {
      return (com.dranenor.mobile4.screens.main.MainView.Interactor) mainViewInteractorProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource getLegacyNetworkDataSource() {
      return (com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource) legacyNetworkDataSourceProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource getLegacyDeviceIdDataSource() {
      return (com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource) legacyDeviceIdDataSourceProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.IntentFactory getIntentFactory() {
      return (com.dranenor.mobile4.screens.IntentFactory) intentFactoryProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager getInputTextConfirmationPromptManager() {
      return (com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager) inputTextConfirmationPromptManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.rating.InAppReviewManager getInAppReviewManager() {
      return (com.dranenor.mobile4.screens.main.rating.InAppReviewManager) inAppReviewManagerProvider.get();
    }

    @Override
    public com.dranenor.framework.IHandler getIHandler() {
      return (com.dranenor.framework.IHandler) handlerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.fgs.ForegroundServiceManagerImpl getForegroundServiceManagerImpl() {
      return (com.dranenor.mobile4.app.fgs.ForegroundServiceManagerImpl) foregroundServiceManagerImplProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager getFirebaseRemoteConfigManager() {
      return (com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager) firebaseRemoteConfigManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackSubmitter getFeedbackSubmitter() {
      return (com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackSubmitter) feedbackSubmitterProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.downdetector.DowndetectorPushPerformanceMonitor getDowndetectorPushPerformanceMonitor() {
      return (com.dranenor.mobile4.screens.main.downdetector.DowndetectorPushPerformanceMonitor) downdetectorPushPerformanceMonitorProvider.get();
    }

    @Override
    public com.dranenor.speedtest.nativead.google.DfpRequestHelper getDfpRequestHelper() {
      return (com.dranenor.speedtest.nativead.google.DfpRequestHelper) dfpRequestHelperProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.DeepLinkChecker getDeepLinkChecker() {
      return (com.dranenor.mobile4.screens.main.DeepLinkChecker) deepLinkCheckerProvider.get();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject getDeepLinkBehaviorSubject() {
      return (io.reactivex.subjects.BehaviorSubject) deepLinkBehaviorSubjectProvider.get();
    }

    @Override
    public com.dranenor.utils.O2DateFormatFactory getDateFormatFactory() {
      return (com.dranenor.utils.O2DateFormatFactory) dateFormatFactoryProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.CurrentLocationManager getCurrentLocationManager() {
      return (com.dranenor.speedtestengine.CurrentLocationManager) currentLocationManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSource getCoverageMapDataSource() {
      return (com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSource) coverageMapDataSourceProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.ConfigDataSource getConfigDataSource() {
      return (com.dranenor.speedtestengine.ConfigDataSource) configDataSourceProvider.get();
    }

    @Override
    public com.dranenor.speedtestengine.ConfigCallParameterCollector getConfigCallParameterCollector() {
      return (com.dranenor.speedtestengine.ConfigCallParameterCollector) configCallParameterCollectorProvider.get();
    }

    @Override
    public com.dranenor.speedtest.utils.Clock getClock() {
      return (com.dranenor.speedtest.utils.Clock) clockProvider.get();
    }

    @Override
    public com.dranenor.speedtest.bannerad.BannerAdLoader getBannerAdManager() {
      return (com.dranenor.speedtest.bannerad.BannerAdLoader) bannerAdManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler getBackgroundScansHandler() {
      return (com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler) backgroundScansHandlerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy getAppPermissionsManagerProxy() {
      return (com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy) appPermissionsManagerProxyProvider.get();
    }

    @Override
    public AppInitializationManager getAppInitializationManager() {
      return (AppInitializationManager) appInitializationManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.ads.AmazonAdsManager getAmazonAdsManager() {
      return (com.dranenor.speedtest.ads.AmazonAdsManager) amazonAdsManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.ads.AdsManager getAdsManager() {
      return (com.dranenor.speedtest.ads.AdsManager) adsManagerProvider.get();
    }

    @Override
    public com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager getAccountUserConfirmationPromptManager() {
      return (com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager) accountUserConfirmationPromptManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager getAccountSignInManager() {
      return (com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager) accountSignInManagerProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository getAccountCredentialsRepository() {
      return (com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository) accountCredentialsRepositoryProvider.get();
    }

    @Override
    public com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics getAccountAnalytics() {
      return (com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics) accountAnalyticsProvider.get();
    }

    @Override
    public AppInitializer getAppInitializer() {
      return (AppInitializer) appInitializerProvider.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase providesGetSiteListUseCase() {
      return (com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase) getSiteListUseCaseProvider.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase providesRefreshSiteListUseCase() {
      return (com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase) refreshSiteListUseCaseProvider.get();
    }

    @Override
    public com.dranenor.mobile4.screens.main.downdetector.DowndetectorPrefs getDowndetectorPrefs() {
      return (com.dranenor.mobile4.screens.main.downdetector.DowndetectorPrefs) downdetectorPrefsProvider.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.report.ReportIndicatorForSiteUseCase providesReportIndicatorForSiteUseCase() {
      return (com.dranenor.downdetectorcore.business.report.ReportIndicatorForSiteUseCase) reportIndicatorForSiteUseCaseProvider.get();
    }

    @Override
    public com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogManager providesDowndetectorDialogManager() {
      return (com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogManager) downdetectorDialogManagerProvider.get();
    }
  }
}
