package com.dranenor.mobile4.screens.main;
import com.dranenor.framework.IHandler;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.Navigator;
import com.dranenor.mobile4.app.data.BGReportManagerUserPrefs;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.UserTestOptionsDataSource;
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository;
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusPolicy;
import com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy;
import com.dranenor.mobile4.app.homescreen.HomeScreenManager;
import com.dranenor.mobile4.app.support.ZendeskManager;
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.HomeScreenAnalytics;
import com.dranenor.mobile4.screens.main.internet.VpnDataUsageDisclaimerManager;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuClientModule;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuClientModule_ProvidesSideMenuFactory;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepository;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenFragmentSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenModule;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenModule_ProvidesHomeScreenInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenModule_ProvidesHomeScreenPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenModule_ProvidesHomeScreenUserIntentFactory;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackSubmitter;
import com.dranenor.mobile4.screens.main.vpn.VpnController;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.AmazonAdsManager;
import com.dranenor.speedtest.ads.PrebidAdsManager;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;
import com.dranenor.speedtest.bannerad.BannerAdManager;
import com.dranenor.speedtest.nativead.NativeAdPolicy;
import com.dranenor.speedtest.nativead.google.DfpRequestHelper;
import com.dranenor.speedtest.purchase.PurchaseDataSource;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtest.video.VideoResultShareIntentManager;
import com.dranenor.speedtest.vpn.AccountManager;
import com.dranenor.speedtest.vpn.VpnAccountManager;
import com.dranenor.speedtest.vpn.VpnConnectionManager;
import com.dranenor.speedtest.vpn.VpnFeaturePolicy;
import com.dranenor.speedtestengine.config.ConfigurationHandler;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource;
import com.dranenor.utils.O2DateFormatFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holder for the activity component and home-screen subcomponent implementations. Its nested
 * providers all follow one pattern: keep an AppComponent reference and forward get() to the
 * matching getter with a null check.
 */
public final class DaggerMainViewActivityComponent {

    /**
     * Activity-level component that exposes dependencies owned by AppComponent as Provider
     * objects. This lets factories depend on them lazily instead of fetching them when the
     * component is built.
     */
    private static final class MainViewActivityComponentImpl implements MainViewActivityComponent {
        /**
         * Parent component that the nested provider classes are meant to read from.
         */
        private final AppComponent appComponent;

        /**
         * Each provider is a static nested class holding its own AppComponent reference. It
         * therefore does not keep the enclosing component instance alive.
         */
        private static final class GetAccountAnalyticsProvider implements Provider<AccountAnalytics> {
            private final AppComponent appComponent;

            GetAccountAnalyticsProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            /**
             * No caching happens here. Every get() calls through to AppComponent again, so whether
             * callers share one instance is decided by how AppComponent scopes the binding.
             */
            @Override
            public AccountAnalytics get() {
                // checkNotNullFromComponent throws NullPointerException when the AppComponent
                // getter returns null. So every AppComponent method used by these providers must
                // return a non-null value, or the failure shows up at the first get() instead of
                // at build time.
                return Preconditions.checkNotNullFromComponent(appComponent.getAccountAnalytics());
            }
        }

        private static final class GetAccountCredentialsRepositoryProvider implements Provider<AccountCredentialsRepository> {
            private final AppComponent appComponent;

            GetAccountCredentialsRepositoryProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AccountCredentialsRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAccountCredentialsRepository());
            }
        }

        private static final class GetAccountManagerProvider implements Provider<AccountManager> {
            private final AppComponent appComponent;

            GetAccountManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AccountManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAccountManager());
            }
        }

        private static final class GetAccountUserConfirmationPromptManagerProvider implements Provider<UserConfirmationPromptManager> {
            private final AppComponent appComponent;

            GetAccountUserConfirmationPromptManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UserConfirmationPromptManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAccountUserConfirmationPromptManager());
            }
        }

        private static final class GetAdsManagerProvider implements Provider<AdsManager> {
            private final AppComponent appComponent;

            GetAdsManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AdsManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAdsManager());
            }
        }

        private static final class GetAmazonAdsManagerProvider implements Provider<AmazonAdsManager> {
            private final AppComponent appComponent;

            GetAmazonAdsManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AmazonAdsManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAmazonAdsManager());
            }
        }

        /**
         * The provider is named after getAutomationUsageDataSourceImpl, yet its declared type is
         * AutomationUsageManager. Consumers see only the manager type.
         */
        private static final class GetAutomationUsageDataSourceImplProvider implements Provider<AutomationUsageManager> {
            private final AppComponent appComponent;

            GetAutomationUsageDataSourceImplProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AutomationUsageManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAutomationUsageDataSourceImpl());
            }
        }

        private static final class GetBannerAdManagerProvider implements Provider<BannerAdManager> {
            private final AppComponent appComponent;

            GetBannerAdManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BannerAdManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getBannerAdManager());
            }
        }

        private static final class GetBGReportManagerUserPrefsProvider implements Provider<BGReportManagerUserPrefs> {
            private final AppComponent appComponent;

            GetBGReportManagerUserPrefsProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BGReportManagerUserPrefs get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getBGReportManagerUserPrefs());
            }
        }

        private static final class GetCardsAnalyticsProvider implements Provider<CardsAnalytics> {
            private final AppComponent appComponent;

            GetCardsAnalyticsProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CardsAnalytics get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getCardsAnalytics());
            }
        }

        /**
         * The clock comes from AppComponent on every get(), so a substitute clock installed there
         * is picked up by all consumers created afterwards.
         */
        private static final class GetClockProvider implements Provider<Clock> {
            private final AppComponent appComponent;

            GetClockProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Clock get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getClock());
            }
        }

        private static final class GetConfigurationHandlerProvider implements Provider<ConfigurationHandler> {
            private final AppComponent appComponent;

            GetConfigurationHandlerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConfigurationHandler get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getConfigurationHandler());
            }
        }

        private static final class GetConnectionTypeIconFactoryProvider implements Provider<ConnectionTypeIconFactory> {
            private final AppComponent appComponent;

            GetConnectionTypeIconFactoryProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConnectionTypeIconFactory get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getConnectionTypeIconFactory());
            }
        }

        private static final class GetConsentManagerProvider implements Provider<ConsentManager> {
            private final AppComponent appComponent;

            GetConsentManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsentManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getConsentManager());
            }
        }

        private static final class GetDateFormatFactoryProvider implements Provider<O2DateFormatFactory> {
            private final AppComponent appComponent;

            GetDateFormatFactoryProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public O2DateFormatFactory get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDateFormatFactory());
            }
        }

        private static final class GetDfpRequestHelperProvider implements Provider<DfpRequestHelper> {
            private final AppComponent appComponent;

            GetDfpRequestHelperProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DfpRequestHelper get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDfpRequestHelper());
            }
        }

        private static final class GetFeedbackPromptManagerProvider implements Provider<FeedbackPromptManager> {
            private final AppComponent appComponent;

            GetFeedbackPromptManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FeedbackPromptManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getFeedbackPromptManager());
            }
        }

        private static final class GetFeedbackSubmitterProvider implements Provider<FeedbackSubmitter> {
            private final AppComponent appComponent;

            GetFeedbackSubmitterProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FeedbackSubmitter get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getFeedbackSubmitter());
            }
        }

        private static final class GetHomeScreenAnalyticsProvider implements Provider<HomeScreenAnalytics> {
            private final AppComponent appComponent;

            GetHomeScreenAnalyticsProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public HomeScreenAnalytics get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getHomeScreenAnalytics());
            }
        }

        private static final class GetHomeScreenManagerProvider implements Provider<HomeScreenManager> {
            private final AppComponent appComponent;

            GetHomeScreenManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public HomeScreenManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getHomeScreenManager());
            }
        }

        /**
         * IHandler is forwarded like the others. Which thread it targets is fixed by AppComponent,
         * not by this provider.
         */
        private static final class GetIHandlerProvider implements Provider<IHandler> {
            private final AppComponent appComponent;

            GetIHandlerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public IHandler get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getIHandler());
            }
        }

        private static final class GetInputTextConfirmationPromptManagerProvider implements Provider<InputTextConfirmationPromptManager> {
            private final AppComponent appComponent;

            GetInputTextConfirmationPromptManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public InputTextConfirmationPromptManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getInputTextConfirmationPromptManager());
            }
        }

        private static final class GetLegacyDeviceIdDataSourceProvider implements Provider<LegacyDeviceIdDataSource> {
            private final AppComponent appComponent;

            GetLegacyDeviceIdDataSourceProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LegacyDeviceIdDataSource get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getLegacyDeviceIdDataSource());
            }
        }

        private static final class GetLegacyNetworkDataSourceProvider implements Provider<LegacyNetworkDataSource> {
            private final AppComponent appComponent;

            GetLegacyNetworkDataSourceProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LegacyNetworkDataSource get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getLegacyNetworkDataSource());
            }
        }

        private static final class GetNativeAdPolicyProvider implements Provider<NativeAdPolicy> {
            private final AppComponent appComponent;

            GetNativeAdPolicyProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public NativeAdPolicy get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getNativeAdPolicy());
            }
        }

        private static final class GetNavigatorProvider implements Provider<Navigator> {
            private final AppComponent appComponent;

            GetNavigatorProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Navigator get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getNavigator());
            }
        }

        private static final class GetNetworkStatusPolicyProvider implements Provider<NetworkStatusPolicy> {
            private final AppComponent appComponent;

            GetNetworkStatusPolicyProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public NetworkStatusPolicy get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getNetworkStatusPolicy());
            }
        }

        private static final class GetPrebidAdsManagerProvider implements Provider<PrebidAdsManager> {
            private final AppComponent appComponent;

            GetPrebidAdsManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PrebidAdsManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getPrebidAdsManager());
            }
        }

        /**
         * The provider name matches the AppComponent getter it forwards to, getPurchaseDatSource,
         * and must stay in step with it.
         */
        private static final class GetPurchaseDatSourceProvider implements Provider<PurchaseDataSource> {
            private final AppComponent appComponent;

            GetPurchaseDatSourceProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PurchaseDataSource get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getPurchaseDatSource());
            }
        }

        /**
         * Provides the nested PurchaseManagerPrefs type from UserPrefs, not UserPrefs itself.
         * Consumers that need the whole preferences object cannot use this binding.
         */
        private static final class GetPurchaseManagerPrefsProvider implements Provider<UserPrefs.PurchaseManagerPrefs> {
            private final AppComponent appComponent;

            GetPurchaseManagerPrefsProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UserPrefs.PurchaseManagerPrefs get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getPurchaseManagerPrefs());
            }
        }

        private static final class GetPurchaseManagerProvider implements Provider<PurchaseManager> {
            private final AppComponent appComponent;

            GetPurchaseManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PurchaseManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getPurchaseManager());
            }
        }

        /**
         * Side-menu request intents come from AppComponent. Any subcomponent wanting them shares
         * whatever lifetime AppComponent gives that binding.
         */
        private static final class GetSideMenuRequestUserIntentsProvider implements Provider<SideMenuRequestUserIntents> {
            private final AppComponent appComponent;

            GetSideMenuRequestUserIntentsProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SideMenuRequestUserIntents get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getSideMenuRequestUserIntents());
            }
        }

        private static final class GetSubscribeNewsletterRepositoryProvider implements Provider<SubscribeNewsletterRepository> {
            private final AppComponent appComponent;

            GetSubscribeNewsletterRepositoryProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SubscribeNewsletterRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getSubscribeNewsletterRepository());
            }
        }

        private static final class GetTestResultSurveyPolicyProvider implements Provider<TestResultSurveyPolicy> {
            private final AppComponent appComponent;

            GetTestResultSurveyPolicyProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TestResultSurveyPolicy get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getTestResultSurveyPolicy());
            }
        }

        private static final class GetUserTestOptionsDataSourceProvider implements Provider<UserTestOptionsDataSource> {
            private final AppComponent appComponent;

            GetUserTestOptionsDataSourceProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UserTestOptionsDataSource get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getUserTestOptionsDataSource());
            }
        }

        private static final class GetVideoResultShareIntentManagerProvider implements Provider<VideoResultShareIntentManager> {
            private final AppComponent appComponent;

            GetVideoResultShareIntentManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VideoResultShareIntentManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getVideoResultShareIntentManager());
            }
        }

        private static final class GetVpnAccountManagerProvider implements Provider<VpnAccountManager> {
            private final AppComponent appComponent;

            GetVpnAccountManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VpnAccountManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getVpnAccountManager());
            }
        }

        private static final class GetVpnConnectionManagerProvider implements Provider<VpnConnectionManager> {
            private final AppComponent appComponent;

            GetVpnConnectionManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VpnConnectionManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getVpnConnectionManager());
            }
        }

        /**
         * The VPN controller is forwarded from AppComponent like the connection and account
         * managers around it. None of the three is cached at this level.
         */
        private static final class GetVpnControllerProvider implements Provider<VpnController> {
            private final AppComponent appComponent;

            GetVpnControllerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VpnController get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getVpnController());
            }
        }

        private static final class GetVpnDataUsageDisclaimerManagerProvider implements Provider<VpnDataUsageDisclaimerManager> {
            private final AppComponent appComponent;

            GetVpnDataUsageDisclaimerManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VpnDataUsageDisclaimerManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getVpnDataUsageDisclaimerManager());
            }
        }

        private static final class GetVpnFeaturePolicyProvider implements Provider<VpnFeaturePolicy> {
            private final AppComponent appComponent;

            GetVpnFeaturePolicyProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VpnFeaturePolicy get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getVpnFeaturePolicy());
            }
        }

        private static final class GetZendeskManagerProvider implements Provider<ZendeskManager> {
            private final AppComponent appComponent;

            GetZendeskManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ZendeskManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getZendeskManager());
            }
        }
    }

    /**
     * Home-screen subcomponent that reaches into the activity component for its shared
     * dependencies. It adds its own scoped side menu, interactor, presenter and user intent. Each
     * of those four is created lazily on first get() and then reused for this subcomponent's
     * lifetime.
     */
    private static final class HomeScreenFragmentSubComponentImpl implements HomeScreenFragmentSubComponent {
        private final HomeScreenModule homeScreenModule;

        /**
         * Parent component whose provider fields feed the home-screen factories. This subcomponent
         * reads from it but does not own its dependencies.
         */
        private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

        private final HomeScreenFragmentSubComponentImpl homeScreenFragmentSubComponentImpl = this;

        /**
         * The four provider fields stay null until initialize finishes. They are assigned exactly
         * once there and only read afterwards.
         */
        Provider providesHomeScreenInteractorProvider;

        Provider providesHomeScreenPresenterProvider;

        Provider providesHomeScreenUserIntentProvider;

        Provider providesSideMenuProvider;

        /**
         * The side-menu module is not stored as a field. Only the side-menu factory keeps it,
         * through initialize, so this constructor is its sole entry point.
         */
        HomeScreenFragmentSubComponentImpl(
                final MainViewActivityComponentImpl mainViewActivityComponentImpl,
                final SideMenuClientModule sideMenuClientModule) {
            this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
            // Each subcomponent builds its own HomeScreenModule rather than receiving one. Any
            // state that module holds is therefore per subcomponent and is never shared with other
            // instances.
            this.homeScreenModule = new HomeScreenModule();
            // This call has to stay after the two field assignments above. Moving it earlier hands
            // null module and parent references to the factories.
            initialize(sideMenuClientModule);
        }

        /**
         * Runs once, from the constructor. It relies on homeScreenModule and
         * mainViewActivityComponentImpl already being assigned, because each factory captures them
         * at create() time.
         */
        private void initialize(final SideMenuClientModule sideMenuClientModule) {
            // DoubleCheck caches the first instance the factory returns. Every later get() on this
            // field returns that same side menu for as long as this subcomponent lives. The first
            // creation is guarded, so concurrent callers still see a single instance.
            this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
            // Wrapping the interactor in DoubleCheck means the presenter factory below and any
            // direct user of this field share one interactor per subcomponent. Without the
            // wrapper, each get() would build a fresh interactor, and the presenter would hold a
            // different one from everyone else.
            this.providesHomeScreenInteractorProvider = DoubleCheck.provider(HomeScreenModule_ProvidesHomeScreenInteractorFactory.create(homeScreenModule, mainViewActivityComponentImpl.getHomeScreenManagerProvider));
            // The interactor provider is passed by value here, so it must be assigned on the line
            // above before this one runs. If the two lines are swapped, the presenter factory
            // captures null and fails only later, when get() is first called.
            this.providesHomeScreenPresenterProvider = DoubleCheck.provider(HomeScreenModule_ProvidesHomeScreenPresenterFactory.create(homeScreenModule, providesHomeScreenInteractorProvider));
            // The user-intent factory reads the same two parent provider fields the interactor
            // uses, plus the analytics one. Whether the interactor and the user intent end up with
            // the same HomeScreenManager depends on what that parent provider returns on each
            // get(), not on anything in this subcomponent.
            this.providesHomeScreenUserIntentProvider = DoubleCheck.provider(HomeScreenModule_ProvidesHomeScreenUserIntentFactory.create(homeScreenModule, mainViewActivityComponentImpl.getHomeScreenManagerProvider, mainViewActivityComponentImpl.getHomeScreenAnalyticsProvider));
        }
    }
}
