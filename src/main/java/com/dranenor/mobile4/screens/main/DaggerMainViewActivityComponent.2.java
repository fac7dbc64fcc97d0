package com.dranenor.mobile4.screens.main;
import android.content.Context;

import com.dranenor.commoncardsframework.speedtest.SpeedtestDelegate;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.AppInitializationManager;
import com.dranenor.mobile4.app.ScenarioDriver;
import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.mobile4.app.analytics.PersonalBestAnalytics;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.app.data.network.O2NetworkService;
import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.IntentFactory;
import com.dranenor.mobile4.screens.WebViewSubComponentNavigator;
import com.dranenor.mobile4.screens.main.internet.InternetSubComponent;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigatorModule;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigator;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionFragmentModule;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuClientModule;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomeSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountConfirmationSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenFragmentSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragmentSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsModule;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsFragmentSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsModule;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.UserFeedbackModule;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.UserFeedbackSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInFragmentSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportFragmentSubComponent;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;
import com.dranenor.speedtest.app.userprompt.UserPromptFeed;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;
import com.dranenor.speedtest.video.VideoAnalyticsManager;
import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtestengine.ConfigCallParameterCollector;
import com.dranenor.speedtestengine.ConfigDataSource;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the implementation of MainViewActivityComponent. Nothing here builds app-wide objects
 * itself: they are read from AppComponent, and screen-level subcomponents are created on demand.
 */
public final class DaggerMainViewActivityComponent {
  /**
   * App-level bindings are forwarded to appComponent with a null check. The three activity-level
   * bindings go through the Provider fields. Each plus method creates a child subcomponent that
   * keeps a reference back to this instance.
   */
  private static final class MainViewActivityComponentImpl implements MainViewActivityComponent {
    /**
     * Self-reference handed to every subcomponent so that child bindings resolve through this
     * parent. It is always the same object as this.
     */
    private final MainViewActivityComponentImpl mainViewActivityComponentImpl = this;

    /**
     * Parent component. Every forwarding getter and every adapter below calls into it on each
     * request, so this class adds no caching of its own; sharing depends entirely on what
     * AppComponent returns.
     */
    private final AppComponent appComponent;

    /**
     * Raw Provider, so get() yields Object and each getter casts. A provider of the wrong type is
     * only caught at that cast, as a ClassCastException on the first call. Whether one instance is
     * shared across calls depends on the Provider stored here, not on the getter.
     */
    Provider provideSpeedtestDelegateProvider;

    /**
     * Same raw-type rule as provideSpeedtestDelegateProvider: the cast in getScenarioDriver is the
     * only type check.
     */
    Provider providesScenarioDriverProvider;

    /**
     * Same raw-type rule: the cast in getVideoNavigator is the only type check.
     */
    Provider providesVideoNavigatorProvider;

    @Override
    public AppInitializationManager getAppInitializationManager() {

      // checkNotNullFromComponent throws NullPointerException if AppComponent returns null, so a
      // null never reaches the activity. Every forwarding getter in this class follows the same
      // rule.
      return Preconditions.checkNotNullFromComponent(
          appComponent.getAppInitializationManager());
    }

    @Override
    public SpeedtestDelegate getSpeedtestDelegate() {

      // Unchecked cast from the raw provider; each call asks the provider again instead of reusing
      // a stored value.
      return (SpeedtestDelegate) provideSpeedtestDelegateProvider.get();
    }

    @Override
    public RenderableLayer<RSApp> getRenderableLayer() {

      // Reads the same AppComponent method as GetRenderableLayerProvider, so both paths see
      // whatever that method returns at call time.
      return Preconditions.checkNotNullFromComponent(
          appComponent.getRenderableLayer());
    }

    @Override
    public IASplashManager getIASplashManager() {

      return Preconditions.checkNotNullFromComponent(
          appComponent.getIASplashManager());
    }

    @Override
    public ScenarioDriver getScenarioDriver() {

      return (ScenarioDriver) providesScenarioDriverProvider.get();
    }

    @Override
    public VideoNavigator getVideoNavigator() {

      return (VideoNavigator) providesVideoNavigatorProvider.get();
    }

    /**
     * This is the general feedback prompt manager. The results-history one has the same type but
     * comes from getResultsHistoryPromptManager, so the two must not be swapped.
     */
    @Override
    public FeedbackPromptManager getFeedbackPromptManager() {

      return Preconditions.checkNotNullFromComponent(
          appComponent.getFeedbackPromptManager());
    }

    /**
     * The method name differs from its return type but has to stay as is, because it overrides the
     * interface method of that name.
     */
    @Override
    public AutomationUsageManager getAutomationUsageDataSourceImpl() {

      return Preconditions.checkNotNullFromComponent(
          appComponent.getAutomationUsageDataSourceImpl());
    }

    @Override
    public SpeedTestHandler getSpeedTestHandler() {

      // Also reachable through GetSpeedTestHandlerProvider; both read the same AppComponent
      // method.
      return Preconditions.checkNotNullFromComponent(
          appComponent.getSpeedTestHandler());
    }

    @Override
    public LLEducationalDialogPolicy getLLEducationalDialogPolicy() {

      return Preconditions.checkNotNullFromComponent(
          appComponent.getLLEducationalDialogPolicy());
    }

    @Override
    public void inject(MainViewActivity fragment) {

      injectMainViewActivity(fragment);
    }

    @Override
    public DeleteAccountSubComponent plusDeleteAccountFragment(SideMenuClientModule sideMenuModule) {

      // A null module fails here with NullPointerException before any subcomponent exists. Each
      // call returns a new subcomponent, so anything scoped to it is not shared between calls. The
      // other single-module plus methods follow the same rule.
      Preconditions.checkNotNull(sideMenuModule);

      return new DeleteAccountSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    @Override
    public DeleteAccountConfirmationSubComponent plusDeleteAccountConfirmationFragment(SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(sideMenuModule);

      return new DeleteAccountConfirmationSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    @Override
    public SignInFragmentSubComponent plusSignInFragment(SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(sideMenuModule);

      return new SignInFragmentSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    @Override
    public VideoResultDetailsSubComponent plusVideoResultDetailsFragment(FragmentStackNavigatorModule module) {

      // Unlike the side-menu screens, video result details are built from the fragment stack
      // navigator module only.
      Preconditions.checkNotNull(module);

      return new VideoResultDetailsSubComponentImpl(mainViewActivityComponentImpl, module);
    }

    @Override
    public VideoResultsFragmentSubComponent plusVideoResultsFragment(SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(sideMenuModule);

      return new VideoResultsFragmentSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    @Override
    public SupportFragmentSubComponent plusSupportFragment(SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(sideMenuModule);

      return new SupportFragmentSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    @Override
    public PolicyFragmentSubComponent plusPolicyFragment(SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(sideMenuModule);

      return new PolicyFragmentSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    @Override
    public SideMenuHomeSubComponent plusSideMenuHome(SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(sideMenuModule);

      return new SideMenuHomeSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    @Override
    public CreateAccountSubComponent plusCreateAccount(SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(sideMenuModule);

      return new CreateAccountSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    @Override
    public WebViewSubComponentNavigator plusWebView(FragmentStackNavigatorModule fragmentStackNavigatorModule,
        SideMenuClientModule sideMenuModule) {

      // All modules are checked before construction, so a null in either argument fails without
      // creating a partial subcomponent. The same holds for every multi-module plus method below.
      Preconditions.checkNotNull(fragmentStackNavigatorModule);
      Preconditions.checkNotNull(sideMenuModule);

      return new WebViewSubComponentNavigatorImpl(mainViewActivityComponentImpl, fragmentStackNavigatorModule, sideMenuModule);
    }

    @Override
    public UserFeedbackSubComponent plusFeedback(UserFeedbackModule userFeedbackModule,
        FragmentStackNavigatorModule fragmentStackNavigatorModule,
        SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(userFeedbackModule);
      Preconditions.checkNotNull(fragmentStackNavigatorModule);
      Preconditions.checkNotNull(sideMenuModule);

      return new UserFeedbackSubComponentImpl(mainViewActivityComponentImpl, userFeedbackModule, fragmentStackNavigatorModule, sideMenuModule);
    }

    @Override
    public SettingsSubComponent plusSettings(SettingsModule settingsModule,
        SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(settingsModule);
      Preconditions.checkNotNull(sideMenuModule);

      return new SettingsSubComponentImpl(mainViewActivityComponentImpl, settingsModule, sideMenuModule);
    }

    @Override
    public InternetSubComponent plusInternet(InternetFragmentModule internetFragmentModule,
        FragmentAdsModule fragmentAdsModule,
        FragmentStackNavigatorModule fragmentStackNavigatorModule) {

      // The internet subcomponent is the only one here that needs an ads module, and it takes no
      // side-menu module.
      Preconditions.checkNotNull(internetFragmentModule);
      Preconditions.checkNotNull(fragmentAdsModule);
      Preconditions.checkNotNull(fragmentStackNavigatorModule);

      return new InternetSubComponentImpl(mainViewActivityComponentImpl, internetFragmentModule, fragmentAdsModule, fragmentStackNavigatorModule);
    }

    @Override
    public ResultDetailSubComponent plusResultDetails(FragmentStackNavigatorModule fragmentStackNavigatorModule,
        SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(fragmentStackNavigatorModule);
      Preconditions.checkNotNull(sideMenuModule);

      return new ResultDetailSubComponentImpl(mainViewActivityComponentImpl, fragmentStackNavigatorModule, sideMenuModule);
    }

    @Override
    public ResultsSubComponent plusResults(SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(sideMenuModule);

      return new ResultsSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    @Override
    public MainResultsSubComponent plusMainResults(MainResultsModule mainResultsModule,
        SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(mainResultsModule);
      Preconditions.checkNotNull(sideMenuModule);

      return new MainResultsSubComponentImpl(mainViewActivityComponentImpl, mainResultsModule, sideMenuModule);
    }

    @Override
    public HomeScreenFragmentSubComponent plusHomeScreenFragment(SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(sideMenuModule);

      return new HomeScreenFragmentSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    @Override
    public ServerSelectionSubComponent plusServerSelection(ServerSelectionFragmentModule serverSelectionFragmentModule) {

      // Server selection takes only its own fragment module: no side-menu or navigator module.
      Preconditions.checkNotNull(serverSelectionFragmentModule);

      return new ServerSelectionSubComponentImpl(mainViewActivityComponentImpl, serverSelectionFragmentModule);
    }

    /**
     * Adapter exposing one AppComponent getter as a Provider. It is static and holds only
     * AppComponent, not the enclosing component. The lookup runs on every get() rather than at
     * construction, so each request repeats both the AppComponent call and the null check.
     */
    private static final class GetUserSuiteEngineProvider implements Provider<UserSuiteEngine> {
      private final AppComponent appComponent;

      GetUserSuiteEngineProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserSuiteEngine get() {
        // Throws NullPointerException if AppComponent returns null; every adapter below applies
        // the same check on each get().
        return Preconditions.checkNotNullFromComponent(
            appComponent.getUserSuiteEngine());
      }
    }

    /**
     * Supplies the application Context from AppComponent, not the activity.
     */
    private static final class GetAppContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      GetAppContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getAppContext());
      }
    }

    private static final class GetAlertManagerHelperProvider implements Provider<AlertManagerHelper> {
      private final AppComponent appComponent;

      GetAlertManagerHelperProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AlertManagerHelper get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getAlertManagerHelper());
      }
    }

    private static final class GetIntentFactoryProvider implements Provider<IntentFactory> {
      private final AppComponent appComponent;

      GetIntentFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IntentFactory get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getIntentFactory());
      }
    }

    private static final class GetSpeedTestHandlerProvider implements Provider<SpeedTestHandler> {
      private final AppComponent appComponent;

      GetSpeedTestHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SpeedTestHandler get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getSpeedTestHandler());
      }
    }

    /**
     * Adapter name matches the AppComponent method getServeManager as written; renaming one
     * without the other breaks the build.
     */
    private static final class GetServeManagerProvider implements Provider<ServerManager> {
      private final AppComponent appComponent;

      GetServeManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServerManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getServeManager());
      }
    }

    private static final class GetAccountSignInManagerProvider implements Provider<AccountSignInManager> {
      private final AppComponent appComponent;

      GetAccountSignInManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AccountSignInManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getAccountSignInManager());
      }
    }

    private static final class GetSettingsDbProvider implements Provider<SettingsDb> {
      private final AppComponent appComponent;

      GetSettingsDbProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SettingsDb get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getSettingsDb());
      }
    }

    private static final class GetResultsManagerProvider implements Provider<ResultsManager> {
      private final AppComponent appComponent;

      GetResultsManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResultsManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getResultsManager());
      }
    }

    private static final class GetConfigCallParameterCollectorProvider implements Provider<ConfigCallParameterCollector> {
      private final AppComponent appComponent;

      GetConfigCallParameterCollectorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConfigCallParameterCollector get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getConfigCallParameterCollector());
      }
    }

    private static final class GetConfigDataSourceProvider implements Provider<ConfigDataSource> {
      private final AppComponent appComponent;

      GetConfigDataSourceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConfigDataSource get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getConfigDataSource());
      }
    }

    private static final class GetUserPrefsProvider implements Provider<UserPrefs> {
      private final AppComponent appComponent;

      GetUserPrefsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserPrefs get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getUserPrefs());
      }
    }

    private static final class GetSignInSuccessActionRepositoryProvider implements Provider<SignInSuccessActionRepository> {
      private final AppComponent appComponent;

      GetSignInSuccessActionRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SignInSuccessActionRepository get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getSignInSuccessActionRepository());
      }
    }

    /**
     * The main view interactor is read from AppComponent rather than built in this component.
     */
    private static final class GetMainViewInteractorProvider implements Provider<MainView.Interactor> {
      private final AppComponent appComponent;

      GetMainViewInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MainView.Interactor get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getMainViewInteractor());
      }
    }

    private static final class GetUserPromptFeedProvider implements Provider<UserPromptFeed> {
      private final AppComponent appComponent;

      GetUserPromptFeedProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserPromptFeed get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getUserPromptFeed());
      }
    }

    private static final class GetRemovableUserPromptFeedProvider implements Provider<RemovableUserPromptFeed> {
      private final AppComponent appComponent;

      GetRemovableUserPromptFeedProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RemovableUserPromptFeed get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getRemovableUserPromptFeed());
      }
    }

    /**
     * Typed Provider, so unlike the raw fields no cast is needed. It reads the same source as
     * getRenderableLayer.
     */
    private static final class GetRenderableLayerProvider implements Provider<RenderableLayer<RSApp>> {
      private final AppComponent appComponent;

      GetRenderableLayerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RenderableLayer<RSApp> get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getRenderableLayer());
      }
    }

    private static final class GetSideMenuAnalyticsManagerProvider implements Provider<SideMenuAnalyticsManager> {
      private final AppComponent appComponent;

      GetSideMenuAnalyticsManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SideMenuAnalyticsManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getSideMenuAnalyticsManager());
      }
    }

    private static final class GetVideoAnalyticsManagerProvider implements Provider<VideoAnalyticsManager> {
      private final AppComponent appComponent;

      GetVideoAnalyticsManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VideoAnalyticsManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getVideoAnalyticsManager());
      }
    }

    private static final class GetResultListModelProvider implements Provider<ResultListModel> {
      private final AppComponent appComponent;

      GetResultListModelProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResultListModel get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getResultListModel());
      }
    }

    private static final class GetHarnessProvider implements Provider<VideoTestHarness> {
      private final AppComponent appComponent;

      GetHarnessProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VideoTestHarness get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getHarness());
      }
    }

    private static final class GetFirebaseRemoteConfigManagerProvider implements Provider<FirebaseRemoteConfigManager> {
      private final AppComponent appComponent;

      GetFirebaseRemoteConfigManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FirebaseRemoteConfigManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getFirebaseRemoteConfigManager());
      }
    }

    private static final class GetPersonalBestAnalyticsProvider implements Provider<PersonalBestAnalytics> {
      private final AppComponent appComponent;

      GetPersonalBestAnalyticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PersonalBestAnalytics get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getPersonalBestAnalytics());
      }
    }

    private static final class GetPersonalBestResultManagerProvider implements Provider<PersonalBestResultManager> {
      private final AppComponent appComponent;

      GetPersonalBestResultManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PersonalBestResultManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getPersonalBestResultManager());
      }
    }

    private static final class GetCurrentLocationManagerProvider implements Provider<CurrentLocationManager> {
      private final AppComponent appComponent;

      GetCurrentLocationManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CurrentLocationManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getCurrentLocationManager());
      }
    }

    private static final class GetNetworkServiceProvider implements Provider<O2NetworkService> {
      private final AppComponent appComponent;

      GetNetworkServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public O2NetworkService get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getNetworkService());
      }
    }

    /**
     * Confirmation prompt manager for results history, from its own AppComponent method rather
     * than any general prompt source.
     */
    private static final class GetResultsHistoryUserConfirmationPromptManagerProvider implements Provider<UserConfirmationPromptManager> {
      private final AppComponent appComponent;

      GetResultsHistoryUserConfirmationPromptManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserConfirmationPromptManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getResultsHistoryUserConfirmationPromptManager());
      }
    }

    /**
     * Has the same FeedbackPromptManager type as getFeedbackPromptManager but reads
     * getResultsHistoryPromptManager, a separate binding. Wiring one in place of the other still
     * compiles.
     */
    private static final class GetResultsHistoryPromptManagerProvider implements Provider<FeedbackPromptManager> {
      private final AppComponent appComponent;

      GetResultsHistoryPromptManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FeedbackPromptManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getResultsHistoryPromptManager());
      }
    }

    private static final class GetConnectionTypeIconFactoryProvider implements Provider<ConnectionTypeIconFactory> {
      private final AppComponent appComponent;

      GetConnectionTypeIconFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConnectionTypeIconFactory get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getConnectionTypeIconFactory());
      }
    }
  }
}
