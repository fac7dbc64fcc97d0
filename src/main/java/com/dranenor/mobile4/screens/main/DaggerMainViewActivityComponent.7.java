package com.dranenor.mobile4.screens.main;

import com.dranenor.mobile4.screens.main.internet.InternetFragment;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentConnectionModeHandler;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentUnitsAndScaleHandler;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentUserEventHandler;
import com.dranenor.mobile4.screens.main.internet.InternetFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.internet.InternetSubComponent;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdBidRequestFactoryAmazonBannerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdBidRequestFactoryAmazonEndOfTestFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdBidRequestFactoryPrebidBannerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdBidRequestFactoryPrebidEndOfTestFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdDisplayPublisherFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdLoaderConfigProviderBannerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdLoaderConfigProviderEndOfTestFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdLoaderConfigProviderFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdLoaderFactoryBannerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdLoaderFactoryEndOfTestFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdLoaderManagerBannerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdLoaderManagerEndOfTestFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAmazonAdConfigProviderBannerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAmazonAdConfigProviderEotFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesBannerAdFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesCascadingRequestFactoryFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesDfpBannerRequestFactoryFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesNativeAdManagerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesPrebidAdConfigProviderBannerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesPrebidAdConfigProviderEotFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesTargetingParamsBannerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesTargetingParamsEotFactory;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule_ProvidesConnectionModeHandlerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule_ProvidesInternetFragmentViewHolderFactoryFactory;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule_ProvidesLoadedLatencyRefreshTrackerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule_ProvidesNativeAdInteractorFactory;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule_ProvidesNativeAdPresenterFactory;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule_ProvidesPurchaseManagerActivityWrapperFactory;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule_ProvidesUnitsAndScaleHandlerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule_ProvidesUserEventHandlerFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.InternetFragmentViewHolderFactory;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigatorModule;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager;
import com.dranenor.speedtest.bannerad.BannerAd;
import com.dranenor.speedtest.nativead.NativeAdManager;
import com.dranenor.speedtest.nativead.google.DfpBannerRequestFactory;
import com.dranenor.speedtest.refresh.RefreshTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the wiring for the main view activity's subcomponents. Only the subcomponent for the
 * internet screen appears here.
 */
public final class DaggerMainViewActivityComponent {

    /**
     * Builds and memoizes every fragment-level binding for InternetFragment. Each binding is
     * wrapped in DoubleCheck, so it is created at most once per InternetSubComponentImpl instance.
     * Injecting several fragments through one instance shares the same handlers, ad loaders and
     * presenters. Activity- and app-level bindings come from mainViewActivityComponentImpl and
     * keep whatever scope they have there.
     */
    private static final class InternetSubComponentImpl implements InternetSubComponent {
        /**
         * The provider fields are raw and non-final because initialize and initialize2 assign them
         * after construction. Each get() result is cast to its concrete type at the injection
         * site.
         */
        Provider providesAdBidRequestFactoryAmazonBannerProvider;

        Provider providesAdBidRequestFactoryAmazonEndOfTestProvider;

        Provider providesAdBidRequestFactoryPrebidBannerProvider;

        Provider providesAdBidRequestFactoryPrebidEndOfTestProvider;

        Provider providesAdDisplayPublisherProvider;

        Provider providesAdLoaderConfigProvider;

        Provider providesAdLoaderConfigProviderBannerProvider;

        Provider providesAdLoaderConfigProviderEndOfTestProvider;

        Provider providesAdLoaderFactoryBannerProvider;

        Provider providesAdLoaderFactoryEndOfTestProvider;

        Provider providesAdLoaderManagerBannerProvider;

        Provider providesAdLoaderManagerEndOfTestProvider;

        Provider providesAmazonAdConfigProviderBannerProvider;

        Provider providesAmazonAdConfigProviderEotProvider;

        Provider providesBannerAdProvider;

        Provider providesCascadingRequestFactoryProvider;

        Provider providesConnectionModeHandlerProvider;

        Provider providesDfpBannerRequestFactoryProvider;

        Provider providesInternetFragmentViewHolderFactoryProvider;

        Provider providesLoadedLatencyRefreshTrackerProvider;

        Provider providesNativeAdInteractorProvider;

        Provider providesNativeAdManagerProvider;

        Provider providesNativeAdPresenterProvider;

        Provider providesPrebidAdConfigProviderBannerProvider;

        Provider providesPrebidAdConfigProviderEotProvider;

        Provider providesPurchaseManagerActivityWrapperProvider;

        Provider providesTargetingParamsBannerProvider;

        Provider providesTargetingParamsEotProvider;

        Provider providesUnitsAndScaleHandlerProvider;

        Provider providesUserEventHandlerProvider;

        private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

        private final FragmentStackNavigatorModule fragmentStackNavigatorModule;

        /**
         * Order matters in this method. Each create call captures the current value of the
         * provider fields it is given. If a field were assigned after the factory that uses it,
         * that factory would hold null and fail on its first get(). For example, the user event
         * handler needs the purchase wrapper, connection mode and units-and-scale providers, so
         * all three are assigned above it. Nothing is instantiated here; objects are built lazily
         * on the first get().
         */
        private void initialize(final InternetFragmentModule internetFragmentModuleParam,
                final FragmentAdsModule fragmentAdsModuleParam,
                final FragmentStackNavigatorModule fragmentStackNavigatorModuleParam) {
            this.providesPurchaseManagerActivityWrapperProvider = DoubleCheck.provider(InternetFragmentModule_ProvidesPurchaseManagerActivityWrapperFactory.create(internetFragmentModuleParam, mainViewActivityComponentImpl.providesActivityProvider, mainViewActivityComponentImpl.getPurchaseManagerProvider));
            this.providesConnectionModeHandlerProvider = DoubleCheck.provider(InternetFragmentModule_ProvidesConnectionModeHandlerFactory.create(internetFragmentModuleParam, mainViewActivityComponentImpl.getRenderableLayerProvider, mainViewActivityComponentImpl.getUserTestOptionsDataSourceProvider));
            this.providesUnitsAndScaleHandlerProvider = DoubleCheck.provider(InternetFragmentModule_ProvidesUnitsAndScaleHandlerFactory.create(internetFragmentModuleParam, mainViewActivityComponentImpl.getUserPrefsProvider));
            this.providesUserEventHandlerProvider = DoubleCheck.provider(InternetFragmentModule_ProvidesUserEventHandlerFactory.create(internetFragmentModuleParam, mainViewActivityComponentImpl.providesSuiteActionsProvider, mainViewActivityComponentImpl.providesTestResultShareUtilsProvider, providesPurchaseManagerActivityWrapperProvider, mainViewActivityComponentImpl.providesDisplayLayoutProvider, mainViewActivityComponentImpl.getUserTestOptionsDataSourceProvider, providesConnectionModeHandlerProvider, mainViewActivityComponentImpl.getTestResultSurveyPolicyProvider, mainViewActivityComponentImpl.getVpnDataUsageDisclaimerManagerProvider, providesUnitsAndScaleHandlerProvider, mainViewActivityComponentImpl.getSideMenuRequestUserIntentsProvider, mainViewActivityComponentImpl.getNetworkStatusPolicyProvider));
            // This shared ad loader config source feeds both the banner config and the end-of-test
            // config. Because of DoubleCheck, both chains read one underlying instance.
            this.providesAdLoaderConfigProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderConfigProviderFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getConfigurationHandlerProvider));
            this.providesAdLoaderConfigProviderBannerProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderConfigProviderBannerFactory.create(fragmentAdsModuleParam, providesAdLoaderConfigProvider));
            this.providesTargetingParamsBannerProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesTargetingParamsBannerFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getDfpRequestHelperProvider));
            this.providesAmazonAdConfigProviderBannerProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAmazonAdConfigProviderBannerFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getAmazonAdsManagerProvider));
            this.providesAdBidRequestFactoryAmazonBannerProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdBidRequestFactoryAmazonBannerFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getIHandlerProvider, providesAmazonAdConfigProviderBannerProvider, mainViewActivityComponentImpl.getConsentManagerProvider));
            this.providesPrebidAdConfigProviderBannerProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesPrebidAdConfigProviderBannerFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getPrebidAdsManagerProvider));
            this.providesAdBidRequestFactoryPrebidBannerProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdBidRequestFactoryPrebidBannerFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getIHandlerProvider, providesPrebidAdConfigProviderBannerProvider));
            // The banner loader factory combines config, targeting, and the Amazon and Prebid bid
            // factories. All four must be assigned before this line. Unlike the end-of-test chain,
            // it takes no ad display publisher.
            this.providesAdLoaderFactoryBannerProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderFactoryBannerFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getIHandlerProvider, providesAdLoaderConfigProviderBannerProvider, providesTargetingParamsBannerProvider, providesAdBidRequestFactoryAmazonBannerProvider, providesAdBidRequestFactoryPrebidBannerProvider, mainViewActivityComponentImpl.getAdsManagerProvider));
            this.providesAdLoaderManagerBannerProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderManagerBannerFactory.create(fragmentAdsModuleParam, providesAdLoaderFactoryBannerProvider));
            // The banner ad depends on the banner AdLoaderManager, so the whole banner chain above
            // must already be wired.
            this.providesBannerAdProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesBannerAdFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.providesActivityProvider, mainViewActivityComponentImpl.getBannerAdManagerProvider, providesAdLoaderManagerBannerProvider, mainViewActivityComponentImpl.getConfigurationHandlerProvider, mainViewActivityComponentImpl.getAdsManagerProvider));
            // The end-of-test chain mirrors the banner chain but has its own config, targeting and
            // bid providers. Only the base config source and the activity-level managers are
            // shared between the two chains.
            this.providesAdLoaderConfigProviderEndOfTestProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderConfigProviderEndOfTestFactory.create(fragmentAdsModuleParam, providesAdLoaderConfigProvider));
            this.providesTargetingParamsEotProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesTargetingParamsEotFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getDfpRequestHelperProvider));
            this.providesAmazonAdConfigProviderEotProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAmazonAdConfigProviderEotFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getAmazonAdsManagerProvider));
            this.providesAdBidRequestFactoryAmazonEndOfTestProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdBidRequestFactoryAmazonEndOfTestFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getIHandlerProvider, providesAmazonAdConfigProviderEotProvider, mainViewActivityComponentImpl.getConsentManagerProvider));
            this.providesPrebidAdConfigProviderEotProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesPrebidAdConfigProviderEotFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getPrebidAdsManagerProvider));
            this.providesAdBidRequestFactoryPrebidEndOfTestProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdBidRequestFactoryPrebidEndOfTestFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getIHandlerProvider, providesPrebidAdConfigProviderEotProvider));
            // This publisher is memoized and handed both to the end-of-test loader factory and to
            // the native ad manager in initialize2. Both therefore see the same publisher
            // instance.
            this.providesAdDisplayPublisherProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdDisplayPublisherFactory.create(fragmentAdsModuleParam));
            this.providesAdLoaderFactoryEndOfTestProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderFactoryEndOfTestFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getIHandlerProvider, providesAdLoaderConfigProviderEndOfTestProvider, providesTargetingParamsEotProvider, providesAdBidRequestFactoryAmazonEndOfTestProvider, providesAdBidRequestFactoryPrebidEndOfTestProvider, providesAdDisplayPublisherProvider, mainViewActivityComponentImpl.getAdsManagerProvider));
            this.providesAdLoaderManagerEndOfTestProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderManagerEndOfTestFactory.create(fragmentAdsModuleParam, providesAdLoaderFactoryEndOfTestProvider));
            // The DFP banner request factory is built on the end-of-test AdLoaderManager, not the
            // banner one. It is also the input to the cascading request factory on the next line.
            this.providesDfpBannerRequestFactoryProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesDfpBannerRequestFactoryFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getAppContextProvider, mainViewActivityComponentImpl.getConfigurationHandlerProvider, providesAdLoaderManagerEndOfTestProvider));
            this.providesCascadingRequestFactoryProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesCascadingRequestFactoryFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getIHandlerProvider, providesDfpBannerRequestFactoryProvider));
        }

        /**
         * This method reads providesCascadingRequestFactoryProvider,
         * providesAdDisplayPublisherProvider and providesUserEventHandlerProvider, which
         * initialize assigns. It must therefore run after initialize, or those factories would
         * capture null.
         */
        private void initialize2(final InternetFragmentModule internetFragmentModuleParam,
                final FragmentAdsModule fragmentAdsModuleParam,
                final FragmentStackNavigatorModule fragmentStackNavigatorModuleParam) {
            this.providesNativeAdManagerProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesNativeAdManagerFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getNativeAdPolicyProvider, providesCascadingRequestFactoryProvider, providesAdDisplayPublisherProvider));
            // The native ad interactor receives the same memoized user event handler that is
            // injected into the fragment. Handler state is shared between the fragment and native
            // ad handling.
            this.providesNativeAdInteractorProvider = DoubleCheck.provider(InternetFragmentModule_ProvidesNativeAdInteractorFactory.create(internetFragmentModuleParam, providesNativeAdManagerProvider, providesUserEventHandlerProvider, mainViewActivityComponentImpl.getPurchaseManagerProvider));
            this.providesNativeAdPresenterProvider = DoubleCheck.provider(InternetFragmentModule_ProvidesNativeAdPresenterFactory.create(internetFragmentModuleParam, providesNativeAdInteractorProvider));
            // The view holder factory depends on the native ad presenter, so the presenter and its
            // interactor must be wired first.
            this.providesInternetFragmentViewHolderFactoryProvider = DoubleCheck.provider(InternetFragmentModule_ProvidesInternetFragmentViewHolderFactoryFactory.create(internetFragmentModuleParam, mainViewActivityComponentImpl.providesActivityProvider, mainViewActivityComponentImpl.providesDisplayLayoutProvider, mainViewActivityComponentImpl.getConnectionTypeIconFactoryProvider, mainViewActivityComponentImpl.getAlertManagerHelperProvider, mainViewActivityComponentImpl.getUserPrefsProvider, providesNativeAdPresenterProvider, mainViewActivityComponentImpl.getAutomationUsageDataSourceImplProvider, mainViewActivityComponentImpl.getCardsAnalyticsProvider));
            this.providesLoadedLatencyRefreshTrackerProvider = DoubleCheck.provider(InternetFragmentModule_ProvidesLoadedLatencyRefreshTrackerFactory.create(internetFragmentModuleParam, mainViewActivityComponentImpl.getClockProvider));
        }

        /**
         * Fills the fields of an already constructed fragment and returns the same instance. The
         * first call triggers creation of each memoized chain it touches, including all the ad
         * loader chains. Later calls on this subcomponent reuse those objects.
         */
        private InternetFragment injectInternetFragment(InternetFragment instance) {
            // Values taken straight from the app component are checked by
            // checkNotNullFromComponent. A null from the app component throws NullPointerException
            // here instead of being stored in the fragment.
            InternetFragment_MembersInjector.injectMRenderableLayer(instance, Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getRenderableLayer()));
            InternetFragment_MembersInjector.injectMUserSuiteEngine(instance, Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getUserSuiteEngine()));
            // The cast is needed because the provider field is a raw type. A wrong binding type
            // would surface here as ClassCastException.
            InternetFragment_MembersInjector.injectMUserEventHandler(instance, (InternetFragmentUserEventHandler) providesUserEventHandlerProvider.get());
            // This value is not memoized in this class. getFragmentStackNavigator is called again
            // on the stored module for every injection.
            InternetFragment_MembersInjector.injectMFragmentStackNavigator(instance, FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory.getFragmentStackNavigator(fragmentStackNavigatorModule));
            InternetFragment_MembersInjector.injectMBannerAd(instance, (BannerAd) providesBannerAdProvider.get());
            InternetFragment_MembersInjector.injectMNativeAdManager(instance, (NativeAdManager) providesNativeAdManagerProvider.get());
            InternetFragment_MembersInjector.injectMAdsManager(instance, Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getAdsManager()));
            // The end-of-test AdLoaderManager goes into the field named for the loader factory. It
            // is the same instance that backs the DFP banner request factory injected below.
            InternetFragment_MembersInjector.injectMAdLoaderFactoryEot(instance, (AdLoaderManager) providesAdLoaderManagerEndOfTestProvider.get());
            // The banner AdLoaderManager injected here is the same instance the BannerAd above was
            // built with.
            InternetFragment_MembersInjector.injectMAdLoaderFactoryBanner(instance, (AdLoaderManager) providesAdLoaderManagerBannerProvider.get());
            InternetFragment_MembersInjector.injectMDfpBannerRequestFactory(instance, (DfpBannerRequestFactory) providesDfpBannerRequestFactoryProvider.get());
            InternetFragment_MembersInjector.injectMScreenWakePolicy(instance, Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getScreenWakePolicy()));
            InternetFragment_MembersInjector.injectMViewHolderFactory(instance, (InternetFragmentViewHolderFactory) providesInternetFragmentViewHolderFactoryProvider.get());
            InternetFragment_MembersInjector.injectMConnectionModeHandler(instance, (InternetFragmentConnectionModeHandler) providesConnectionModeHandlerProvider.get());
            InternetFragment_MembersInjector.injectMInternetFragmentUnitsAndScaleHandler(instance, (InternetFragmentUnitsAndScaleHandler) providesUnitsAndScaleHandlerProvider.get());
            // The loaded latency refresh tracker is memoized per subcomponent. Fragments injected
            // through the same instance share one tracker.
            InternetFragment_MembersInjector.injectMLoadedLatencyRefreshTracker(instance, (RefreshTracker) providesLoadedLatencyRefreshTrackerProvider.get());
            InternetFragment_MembersInjector.injectMAutomationUsageManager(instance, Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getAutomationUsageDataSourceImpl()));
            return instance;
        }
    }
}
