package com.dranenor.mobile4.screens.main;

import android.app.Activity;
import com.dranenor.framework.ComponentScopeMixin;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.ScenarioDriver;
import com.dranenor.mobile4.app.SmallScreenChecker;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavHostBindingManager;
import com.dranenor.mobile4.useractions.sharing.ShareResultManager;
import com.dranenor.speedtest.app.userprompt.ActivityFeedClient;
import com.dranenor.view.viewscope.ViewScopeRegistry;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for building the main screen's activity component. Instances only come from
 * builder(), because the constructor is private.
 */
public final class DaggerMainViewActivityComponent {
  private DaggerMainViewActivityComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two inputs the component needs. Each setter returns this so calls can be chained.
   * Calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private MainViewActivityModule mainViewActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder mainViewActivityModule(MainViewActivityModule mainViewActivityModule) {
      this.mainViewActivityModule = Preconditions.checkNotNull(mainViewActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both inputs are required. checkBuilderRequirement fails the build, naming the missing class,
     * if either setter was never called. The module is checked first, so it is the one reported
     * when both are missing.
     */
    public MainViewActivityComponent build() {
      Preconditions.checkBuilderRequirement(mainViewActivityModule, MainViewActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MainViewActivityComponentImpl(mainViewActivityModule, appComponent);
    }
  }

  /**
   * Holds one Provider field per binding the activity graph uses. Fields are filled by the four
   * initialize steps and then read by injectMainViewActivity and getActivity. The fields are raw
   * Provider types, so every get() result has to be cast at the point of use.
   */
  private static final class MainViewActivityComponentImpl implements MainViewActivityComponent {
    /**
     * Kept separately from the providers because injectMainViewActivity calls many AppComponent
     * getters directly, on every injection, instead of going through a provider field.
     */
    private final AppComponent appComponent;

    /**
     * Refers to this same object, not to a separate instance.
     */
    private final MainViewActivityComponentImpl mainViewActivityComponentImpl = this;

    Provider providesActivityProvider;

    Provider providesFragmentActivityProvider;

    Provider providesViewScopeProvider;

    Provider getFirebaseRemoteConfigManagerProvider;

    Provider getAppContextProvider;

    Provider getTestResultSurveyPolicyProvider;

    Provider providesDisplayLayoutProvider;

    Provider providesSmallScreenCheckerProvider;

    Provider getUserPromptFeedProvider;

    Provider getRemovableUserPromptFeedProvider;

    Provider providesPromptViewFactoryProvider;

    Provider providesActivityFeedClientProvider;

    Provider getAccountUserConfirmationPromptManagerProvider;

    Provider getConsentManagerProvider;

    Provider getInputTextConfirmationPromptManagerProvider;

    Provider getResultsHistoryUserConfirmationPromptManagerProvider;

    Provider getServeManagerProvider;

    Provider getPurchaseManagerProvider;

    Provider getVpnAccountManagerProvider;

    Provider getCurrentLocationManagerProvider;

    Provider getUserPrefsProvider;

    Provider getBannerAdManagerProvider;

    Provider getAmazonAdsManagerProvider;

    Provider getDfpRequestHelperProvider;

    Provider getConfigurationHandlerProvider;

    Provider getAdsManagerProvider;

    Provider getPrebidAdsManagerProvider;

    Provider getResultsManagerProvider;

    Provider getResultListModelProvider;

    Provider getNetworkServiceProvider;

    Provider getIntentFactoryProvider;

    Provider getSignInSuccessActionRepositoryProvider;

    Provider getClockProvider;

    Provider getSettingsDbProvider;

    Provider getConfigCallParameterCollectorProvider;

    Provider getConfigDataSourceProvider;

    Provider getUserTestOptionsDataSourceProvider;

    Provider getNativeAdPolicyProvider;

    Provider getVideoResultShareIntentManagerProvider;

    Provider providesTestResultShareUtilsProvider;

    Provider getSideMenuAnalyticsManagerProvider;

    Provider getPurchaseManagerPrefsProvider;

    Provider getPurchaseDatSourceProvider;

    Provider getConnectionTypeIconFactoryProvider;

    Provider getDateFormatFactoryProvider;

    Provider getFeedbackSubmitterProvider;

    Provider getBGReportManagerUserPrefsProvider;

    Provider getVpnDataUsageDisclaimerManagerProvider;

    Provider getVpnConnectionManagerProvider;

    Provider getVpnFeaturePolicyProvider;

    Provider getVpnControllerProvider;

    Provider getNetworkStatusPolicyProvider;

    Provider getSpeedTestHandlerProvider;

    Provider getLegacyNetworkDataSourceProvider;

    Provider getLegacyDeviceIdDataSourceProvider;

    Provider getSubscribeNewsletterRepositoryProvider;

    Provider providesScenarioDriverProvider;

    Provider provideSpeedtestDelegateProvider;

    Provider getAlertManagerHelperProvider;

    Provider getSideMenuRequestUserIntentsProvider;

    Provider providesComponentScopeMixinProvider;

    Provider getMainViewInteractorProvider;

    Provider providesMainView_PresenterProvider;

    Provider getNavigatorProvider;

    Provider providesMainView_NavigationAdapterProvider;

    Provider getVideoAnalyticsManagerProvider;

    Provider getHarnessProvider;

    Provider providesVideoNavigatorProvider;

    Provider providesVideoNavigationAdapterProvider;

    Provider getZendeskManagerProvider;

    Provider getUserSuiteEngineProvider;

    Provider getAccountCredentialsRepositoryProvider;

    Provider getAccountManagerProvider;

    Provider getAccountAnalyticsProvider;

    Provider getAccountSignInManagerProvider;

    Provider getFeedbackPromptManagerProvider;

    Provider getResultsHistoryPromptManagerProvider;

    Provider providesSuiteActionsProvider;

    Provider getRenderableLayerProvider;

    Provider getIHandlerProvider;

    Provider getHomeScreenManagerProvider;

    Provider getHomeScreenAnalyticsProvider;

    Provider getCardsAnalyticsProvider;

    Provider getAutomationUsageDataSourceImplProvider;

    Provider getPersonalBestAnalyticsProvider;

    Provider getPersonalBestResultManagerProvider;

    /**
     * The component is fully wired once the constructor returns. Nothing is injected here;
     * injection happens only when injectMainViewActivity runs.
     */
    MainViewActivityComponentImpl(MainViewActivityModule mainViewActivityModuleParam,
        AppComponent appComponentParam) {
      // Assigned before the initialize steps so the field is already set if anything reads it
      // during wiring.
      this.appComponent = appComponentParam;
      // The four steps must run in this order. Later steps build providers from fields set by
      // earlier ones. For example, initialize2 passes providesVideoNavigatorProvider,
      // getVideoAnalyticsManagerProvider, getUserSuiteEngineProvider, providesActivityProvider and
      // getRenderableLayerProvider, all assigned in initialize. A field read before its assignment
      // is still null, and that null would be handed to the factory.
      initialize(mainViewActivityModuleParam, appComponentParam);
      initialize2(mainViewActivityModuleParam, appComponentParam);
      initialize3(mainViewActivityModuleParam, appComponentParam);
      initialize4(mainViewActivityModuleParam, appComponentParam);
    }

    /**
     * Static accessor that takes the component explicitly and returns the AppComponent it was
     * built with.
     */
    static AppComponent getAppComponent(MainViewActivityComponentImpl impl) {
      return impl.appComponent;
    }

    /**
     * The order inside this step matters too. Each module-backed provider is created after the
     * providers passed to its factory. Examples: getHarnessProvider before the video navigator;
     * the four app-level providers before test-result share utils; share utils before the
     * speedtest delegate.
     */
    private void initialize(final MainViewActivityModule mainViewActivityModuleParam,
        final AppComponent appComponentParam) {
      this.providesActivityProvider = DoubleCheck.b(MainViewActivityModule_ProvidesActivityFactory.create(mainViewActivityModuleParam));
      // Must be assigned before the next line, which passes it into the video navigator factory.
      this.getHarnessProvider = new GetHarnessProvider(appComponentParam);
      this.providesVideoNavigatorProvider = DoubleCheck.b(MainViewActivityModule_ProvidesVideoNavigatorFactory.create(mainViewActivityModuleParam, getHarnessProvider));
      this.getUserSuiteEngineProvider = new GetUserSuiteEngineProvider(appComponentParam);
      this.getSpeedTestHandlerProvider = new GetSpeedTestHandlerProvider(appComponentParam);
      this.getIntentFactoryProvider = new GetIntentFactoryProvider(appComponentParam);
      this.getAlertManagerHelperProvider = new GetAlertManagerHelperProvider(appComponentParam);
      this.getPersonalBestAnalyticsProvider = new GetPersonalBestAnalyticsProvider(appComponentParam);
      // This one provider supplies the ShareResultManager injected into the activity and is also
      // an input to the speedtest delegate on the next line. Both therefore draw from the same
      // provider.
      this.providesTestResultShareUtilsProvider = DoubleCheck.b(MainViewActivityModule_ProvidesTestResultShareUtilsFactory.create(mainViewActivityModuleParam, providesActivityProvider, getSpeedTestHandlerProvider, getIntentFactoryProvider, getAlertManagerHelperProvider, getPersonalBestAnalyticsProvider));
      // Depends on providesTestResultShareUtilsProvider, so it cannot move above it.
      this.provideSpeedtestDelegateProvider = DoubleCheck.b(MainViewActivityModule_ProvideSpeedtestDelegateFactory.create(mainViewActivityModuleParam, getUserSuiteEngineProvider, providesTestResultShareUtilsProvider));
      this.getRenderableLayerProvider = new GetRenderableLayerProvider(appComponentParam);
      this.providesScenarioDriverProvider = DoubleCheck.b(MainViewActivityModule_ProvidesScenarioDriverFactory.create(mainViewActivityModuleParam, getRenderableLayerProvider));
      this.providesViewScopeProvider = DoubleCheck.b(MainViewActivityModule_ProvidesViewScopeFactory.create(mainViewActivityModuleParam));
      this.providesComponentScopeMixinProvider = DoubleCheck.b(MainViewActivityModule_ProvidesComponentScopeMixinFactory.create(mainViewActivityModuleParam));
      this.getUserPromptFeedProvider = new GetUserPromptFeedProvider(appComponentParam);
      // Chain order: fragment activity, then prompt view factory, then activity feed client. Each
      // factory receives the provider assigned just before it.
      this.providesFragmentActivityProvider = DoubleCheck.b(MainViewActivityModule_ProvidesFragmentActivityFactory.create(mainViewActivityModuleParam));
      this.providesPromptViewFactoryProvider = DoubleCheck.b(MainViewActivityModule_ProvidesPromptViewFactoryFactory.create(mainViewActivityModuleParam, providesFragmentActivityProvider));
      this.providesActivityFeedClientProvider = DoubleCheck.b(MainViewActivityModule_ProvidesActivityFeedClientFactory.create(mainViewActivityModuleParam, getUserPromptFeedProvider, providesPromptViewFactoryProvider));
      this.getAppContextProvider = new GetAppContextProvider(appComponentParam);
      // Must precede the small screen checker, which takes the display layout together with the
      // app context and alert helper providers.
      this.providesDisplayLayoutProvider = DoubleCheck.b(MainViewActivityModule_ProvidesDisplayLayoutFactory.create(mainViewActivityModuleParam));
      this.providesSmallScreenCheckerProvider = DoubleCheck.b(MainViewActivityModule_ProvidesSmallScreenCheckerFactory.create(mainViewActivityModuleParam, getAppContextProvider, getAlertManagerHelperProvider, providesDisplayLayoutProvider));
      this.getMainViewInteractorProvider = new GetMainViewInteractorProvider(appComponentParam);
      // The presenter is built from the interactor provider assigned on the line above.
      this.providesMainView_PresenterProvider = DoubleCheck.b(MainViewActivityModule_ProvidesMainView_PresenterFactory.create(mainViewActivityModuleParam, getMainViewInteractorProvider));
      this.providesMainView_NavigationAdapterProvider = DoubleCheck.b(MainViewActivityModule_ProvidesMainView_NavigationAdapterFactory.create(mainViewActivityModuleParam));
      this.getVideoAnalyticsManagerProvider = new GetVideoAnalyticsManagerProvider(appComponentParam);
    }

    private void initialize2(final MainViewActivityModule mainViewActivityModuleParam,
        final AppComponent appComponentParam) {
      // Reads providesVideoNavigatorProvider and getVideoAnalyticsManagerProvider, so this step
      // must follow initialize.
      this.providesVideoNavigationAdapterProvider = DoubleCheck.b(MainViewActivityModule_ProvidesVideoNavigationAdapterFactory.create(mainViewActivityModuleParam, providesVideoNavigatorProvider, getVideoAnalyticsManagerProvider));
      this.getServeManagerProvider = new GetServeManagerProvider(appComponentParam);
      this.getSettingsDbProvider = new GetSettingsDbProvider(appComponentParam);
      this.getNetworkServiceProvider = new GetNetworkServiceProvider(appComponentParam);
      this.getConfigCallParameterCollectorProvider = new GetConfigCallParameterCollectorProvider(appComponentParam);
      this.getConfigDataSourceProvider = new GetConfigDataSourceProvider(appComponentParam);
      this.getCurrentLocationManagerProvider = new GetCurrentLocationManagerProvider(appComponentParam);
      this.getResultsManagerProvider = new GetResultsManagerProvider(appComponentParam);
      this.getAccountSignInManagerProvider = new GetAccountSignInManagerProvider(appComponentParam);
      this.getResultsHistoryUserConfirmationPromptManagerProvider = new GetResultsHistoryUserConfirmationPromptManagerProvider(appComponentParam);
      this.getResultsHistoryPromptManagerProvider = new GetResultsHistoryPromptManagerProvider(appComponentParam);
      this.getSideMenuAnalyticsManagerProvider = new GetSideMenuAnalyticsManagerProvider(appComponentParam);
      this.getResultListModelProvider = new GetResultListModelProvider(appComponentParam);
      this.getRemovableUserPromptFeedProvider = new GetRemovableUserPromptFeedProvider(appComponentParam);
      this.getUserPrefsProvider = new GetUserPrefsProvider(appComponentParam);
      this.getSignInSuccessActionRepositoryProvider = new GetSignInSuccessActionRepositoryProvider(appComponentParam);
      this.getPersonalBestResultManagerProvider = new GetPersonalBestResultManagerProvider(appComponentParam);
      this.getFirebaseRemoteConfigManagerProvider = new GetFirebaseRemoteConfigManagerProvider(appComponentParam);
      this.getConnectionTypeIconFactoryProvider = new GetConnectionTypeIconFactoryProvider(appComponentParam);
      this.getDateFormatFactoryProvider = new GetDateFormatFactoryProvider(appComponentParam);
      this.getAccountAnalyticsProvider = new GetAccountAnalyticsProvider(appComponentParam);
      this.getFeedbackPromptManagerProvider = new GetFeedbackPromptManagerProvider(appComponentParam);
      this.getInputTextConfirmationPromptManagerProvider = new GetInputTextConfirmationPromptManagerProvider(appComponentParam);
      // Reuses providesActivityProvider, getUserSuiteEngineProvider and getRenderableLayerProvider
      // from initialize. Suite actions and getActivity therefore share the same activity provider.
      this.providesSuiteActionsProvider = DoubleCheck.b(MainViewActivityModule_ProvidesSuiteActionsFactory.create(mainViewActivityModuleParam, getUserSuiteEngineProvider, providesActivityProvider, getRenderableLayerProvider));
      this.getPurchaseManagerProvider = new GetPurchaseManagerProvider(appComponentParam);
    }

    /**
     * Only providers built from the AppComponent are created in this step. None of them depends on
     * another field, so the order within it does not matter.
     */
    private void initialize3(final MainViewActivityModule mainViewActivityModuleParam,
        final AppComponent appComponentParam) {
      this.getUserTestOptionsDataSourceProvider = new GetUserTestOptionsDataSourceProvider(appComponentParam);
      this.getTestResultSurveyPolicyProvider = new GetTestResultSurveyPolicyProvider(appComponentParam);
      this.getVpnDataUsageDisclaimerManagerProvider = new GetVpnDataUsageDisclaimerManagerProvider(appComponentParam);
      this.getSideMenuRequestUserIntentsProvider = new GetSideMenuRequestUserIntentsProvider(appComponentParam);
      this.getNetworkStatusPolicyProvider = new GetNetworkStatusPolicyProvider(appComponentParam);
      this.getBannerAdManagerProvider = new GetBannerAdManagerProvider(appComponentParam);
      this.getIHandlerProvider = new GetIHandlerProvider(appComponentParam);
      this.getConfigurationHandlerProvider = new GetConfigurationHandlerProvider(appComponentParam);
      this.getDfpRequestHelperProvider = new GetDfpRequestHelperProvider(appComponentParam);
      this.getAmazonAdsManagerProvider = new GetAmazonAdsManagerProvider(appComponentParam);
      this.getConsentManagerProvider = new GetConsentManagerProvider(appComponentParam);
      this.getPrebidAdsManagerProvider = new GetPrebidAdsManagerProvider(appComponentParam);
      this.getAdsManagerProvider = new GetAdsManagerProvider(appComponentParam);
      this.getNativeAdPolicyProvider = new GetNativeAdPolicyProvider(appComponentParam);
      this.getAutomationUsageDataSourceImplProvider = new GetAutomationUsageDataSourceImplProvider(appComponentParam);
      this.getCardsAnalyticsProvider = new GetCardsAnalyticsProvider(appComponentParam);
      this.getClockProvider = new GetClockProvider(appComponentParam);
      this.getPurchaseManagerPrefsProvider = new GetPurchaseManagerPrefsProvider(appComponentParam);
      this.getBGReportManagerUserPrefsProvider = new GetBGReportManagerUserPrefsProvider(appComponentParam);
      this.getPurchaseDatSourceProvider = new GetPurchaseDatSourceProvider(appComponentParam);
      this.getVpnFeaturePolicyProvider = new GetVpnFeaturePolicyProvider(appComponentParam);
      this.getVpnConnectionManagerProvider = new GetVpnConnectionManagerProvider(appComponentParam);
      this.getVpnAccountManagerProvider = new GetVpnAccountManagerProvider(appComponentParam);
      this.getVpnControllerProvider = new GetVpnControllerProvider(appComponentParam);
      this.getNavigatorProvider = new GetNavigatorProvider(appComponentParam);
    }

    /**
     * Like initialize3, this step only builds AppComponent-backed providers with no dependencies
     * between them.
     */
    private void initialize4(final MainViewActivityModule mainViewActivityModuleParam,
        final AppComponent appComponentParam) {
      this.getFeedbackSubmitterProvider = new GetFeedbackSubmitterProvider(appComponentParam);
      this.getLegacyDeviceIdDataSourceProvider = new GetLegacyDeviceIdDataSourceProvider(appComponentParam);
      this.getLegacyNetworkDataSourceProvider = new GetLegacyNetworkDataSourceProvider(appComponentParam);
      this.getSubscribeNewsletterRepositoryProvider = new GetSubscribeNewsletterRepositoryProvider(appComponentParam);
      this.getAccountUserConfirmationPromptManagerProvider = new GetAccountUserConfirmationPromptManagerProvider(appComponentParam);
      this.getZendeskManagerProvider = new GetZendeskManagerProvider(appComponentParam);
      this.getVideoResultShareIntentManagerProvider = new GetVideoResultShareIntentManagerProvider(appComponentParam);
      this.getAccountCredentialsRepositoryProvider = new GetAccountCredentialsRepositoryProvider(appComponentParam);
      this.getAccountManagerProvider = new GetAccountManagerProvider(appComponentParam);
      this.getHomeScreenManagerProvider = new GetHomeScreenManagerProvider(appComponentParam);
      this.getHomeScreenAnalyticsProvider = new GetHomeScreenAnalyticsProvider(appComponentParam);
    }

    /**
     * Fills the activity's injectable members and returns the same instance it was given. Values
     * come from two places. Module-backed bindings are read through the provider fields and cast.
     * AppComponent bindings are fetched from appComponent at call time. A provider whose value is
     * not of the cast type fails here with a ClassCastException, not when the component is built.
     */
    private MainViewActivity injectMainViewActivity(MainViewActivity instance) {
      MainViewActivity_MembersInjector.injectMScenarioDriver(instance, ((ScenarioDriver) providesScenarioDriverProvider.get()));
      MainViewActivity_MembersInjector.injectMViewScopeManager(instance, ((ViewScopeRegistry) providesViewScopeProvider.get()));
      MainViewActivity_MembersInjector.injectMScope(instance, ((ComponentScopeMixin) providesComponentScopeMixinProvider.get()));
      MainViewActivity_MembersInjector.injectMUserPromptClient(instance, ((ActivityFeedClient) providesActivityFeedClientProvider.get()));
      // The ShareResultManager comes from providesTestResultShareUtilsProvider. Changing that
      // binding's type breaks this cast.
      MainViewActivity_MembersInjector.injectMShareResultManager(instance, ((ShareResultManager) providesTestResultShareUtilsProvider.get()));
      // Read straight from appComponent, not through getPurchaseManagerProvider, so each injection
      // asks the AppComponent again.
      MainViewActivity_MembersInjector.injectMPurchaseManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getPurchaseManager()));
      MainViewActivity_MembersInjector.injectMSmallScreenChecker(instance, ((SmallScreenChecker) providesSmallScreenCheckerProvider.get()));
      MainViewActivity_MembersInjector.injectMVpnFeaturePolicy(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getVpnFeaturePolicy()));
      MainViewActivity_MembersInjector.injectMDisplayLayout(instance, ((DisplayLayout) providesDisplayLayoutProvider.get()));
      MainViewActivity_MembersInjector.injectMPresenter(instance, ((MainView.Presenter) providesMainView_PresenterProvider.get()));
      MainViewActivity_MembersInjector.injectMNavigationAdapter(instance, ((MainView.NavigationAdapter) providesMainView_NavigationAdapterProvider.get()));
      // The VideoNavHostBindingManager comes from providesVideoNavigationAdapterProvider, which is
      // built from the video navigator and video analytics providers.
      MainViewActivity_MembersInjector.injectMVideoNavHostBindingManager(instance, ((VideoNavHostBindingManager) providesVideoNavigationAdapterProvider.get()));
      MainViewActivity_MembersInjector.injectMTabSelectionStatePublisher(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getTabSelectionStatePublisher()));
      MainViewActivity_MembersInjector.injectMDeepLinkBehaviorSubject(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDeepLinkBehaviorSubject()));
      MainViewActivity_MembersInjector.injectMVideoTestHarness(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getHarness()));
      MainViewActivity_MembersInjector.injectMSideMenuAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getSideMenuAnalyticsManager()));
      MainViewActivity_MembersInjector.injectMIASplashManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getIASplashManager()));
      MainViewActivity_MembersInjector.injectMLLEducationalDialogPolicy(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getLLEducationalDialogPolicy()));
      MainViewActivity_MembersInjector.injectMRatingsFlowManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getRatingsFlowManager()));
      MainViewActivity_MembersInjector.injectMInAppReviewManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getInAppReviewManager()));
      MainViewActivity_MembersInjector.injectMPermissionRequestManagerLifecycle(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getPermissionRequestManagerLifecycle()));
      MainViewActivity_MembersInjector.injectMTabSelectionStateObservable(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getTabSelectionStateObserver()));
      MainViewActivity_MembersInjector.injectMPermissionView(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getPermissionView()));
      MainViewActivity_MembersInjector.injectMPermissionPolicyManagerLifecycle(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getPermissionPolicyManagerLifecycle()));
      MainViewActivity_MembersInjector.injectMConsentManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getConsentManager()));
      MainViewActivity_MembersInjector.injectMSideMenuRequestUserIntents(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getSideMenuRequestUserIntents()));
      MainViewActivity_MembersInjector.injectMDeepLinkChecker(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDeepLinkChecker()));
      MainViewActivity_MembersInjector.injectMNotificationAnalytics(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getNotificationAnalytics()));
      MainViewActivity_MembersInjector.injectMDDPushNotificationManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDDPushNotificationManager()));
      // The foreground service manager is read through getForegroundServiceManagerImpl.
      MainViewActivity_MembersInjector.injectMForegroundServiceManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getForegroundServiceManagerImpl()));
      return instance;
    }

    @Override
    public Activity getActivity() {
      // Returns whatever the module's activity provider yields, cast to Activity. Share utils and
      // suite actions are built from this same provider.
      return ((Activity) providesActivityProvider.get());
    }
  }
}
