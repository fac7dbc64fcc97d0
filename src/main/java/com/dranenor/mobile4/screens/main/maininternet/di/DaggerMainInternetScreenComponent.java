/*
 * Builds the object graph for MainInternetFragment and injects it: the card factory, the main
 * presenter and user intent, a banner ad with its own ad loader chain, a native ad manager fed by
 * a separate end-of-test loader chain, and an animation coordinator.
 * MainInternetScreenComponentBuilder needs an AppComponent and a MainViewActivityComponent, and it
 * creates either module it was not given. The constructor runs initializeFirst and then
 * initializeSecond, which create the providers in dependency order; the second method reads fields
 * the first has set. inject then pulls from the DoubleCheck bindings, each created once per
 * component, and calls some AppComponent methods directly.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import android.app.Activity;
import android.content.Context;

import com.dranenor.commoncardsframework.adapters.UserPrefsAdapter;
import com.dranenor.commoncardsframework.adapters.AdsFreeListener;
import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.commoncardsframework.mainview.CardsDisplayLayout;
import com.dranenor.commoncardsframework.personalBest.CardsDialogManager;
import com.dranenor.commoncardsframework.personalBest.CardsDialogManagerDelegate;
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager;
import com.dranenor.commoncardsframework.speedtest.SpeedtestDelegate;
import com.dranenor.framework.IHandler;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.speedtest.bannerad.BannerAd;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.commoncardsframework.mainview.MainUserIntent;
import com.dranenor.commoncardsframework.mainview.MainPresenter;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.screens.main.MainViewActivityComponent;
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
import com.dranenor.mobile4.screens.main.maininternet.MainInternetFragment;
import com.dranenor.mobile4.screens.main.maininternet.MainInternetFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.maininternet.animationcoordinator.AnimationCoordinator;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardFactory;
import com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator;
import com.dranenor.speedtest.ads.AmazonAdsManager;
import com.dranenor.speedtest.ads.PrebidAdsManager;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.bannerad.BannerAdLoader;
import com.dranenor.speedtest.nativead.NativeAdPolicy;
import com.dranenor.speedtest.nativead.NativeAdManager;
import com.dranenor.speedtest.nativead.google.DfpRequestHelper;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A holder only: the private constructor blocks instances, and components come from builder().
 */
public final class DaggerMainInternetScreenComponent {
   private DaggerMainInternetScreenComponent() {
   }

   public static DaggerMainInternetScreenComponent.MainInternetScreenComponentBuilder builder() {
      return new DaggerMainInternetScreenComponent.MainInternetScreenComponentBuilder();
   }

   /**
    * The four setters each throw NullPointerException on null at call time, and a second call
    * replaces the first value. Mind the names: screenModule takes the FragmentAdsModule, and
    * mainInternetScreenModule takes the MainInternetFragmentModule.
    */
   public static final class MainInternetScreenComponentBuilder {
      private MainInternetFragmentModule mainInternetScreenModule;
      private FragmentAdsModule screenModule;
      private AppComponent appComponent;
      private MainViewActivityComponent mainScreenComponent;

      public DaggerMainInternetScreenComponent.MainInternetScreenComponentBuilder appComponent(AppComponent appComponent) {
         this.appComponent = Preconditions.checkNotNull(appComponent);
         return this;
      }

      /**
       * Either module may be left unset and is then created here. AppComponent and MainViewActivityComponent
       * each go to e.a with their class, and the constructor then receives all four.
       */
      public MainInternetComponent build() {
         // The module instances settled here are handed to every factory create call of their
         // kind, so all bindings of one module share one module object.
         if (this.mainInternetScreenModule == null) {
            this.mainInternetScreenModule = new MainInternetFragmentModule();
         }

         if (this.screenModule == null) {
            this.screenModule = new FragmentAdsModule();
         }

         // The module defaults come first, so only the two components can fail the build;
         // appComponent is checked before mainScreenComponent, so when both are missing the
         // IllegalStateException names AppComponent.
         Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
         Preconditions.checkBuilderRequirement(this.mainScreenComponent, MainViewActivityComponent.class);
         return new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl(this.mainInternetScreenModule, this.screenModule, this.appComponent, this.mainScreenComponent);
      }

      public DaggerMainInternetScreenComponent.MainInternetScreenComponentBuilder screenModule(FragmentAdsModule screenModule) {
         this.screenModule = Preconditions.checkNotNull(screenModule);
         return this;
      }

      public DaggerMainInternetScreenComponent.MainInternetScreenComponentBuilder mainInternetScreenModule(MainInternetFragmentModule mainInternetScreenModule) {
         this.mainInternetScreenModule = Preconditions.checkNotNull(mainInternetScreenModule);
         return this;
      }

      /**
       * Stored as given and passed to the component constructor; nothing is read from it until a
       * provider backed by it is asked for a value.
       */
      public DaggerMainInternetScreenComponent.MainInternetScreenComponentBuilder mainScreenComponent(MainViewActivityComponent mainScreenComponent) {
         this.mainScreenComponent = Preconditions.checkNotNull(mainScreenComponent);
         return this;
      }

      private MainInternetScreenComponentBuilder() {
      }
   }

   /**
    * Wires the main view, the cards, the banner and two parallel ad chains. MainViewActivityComponent supplies
    * only the Activity and the SpeedTestState, and every other outside dependency comes from
    * appComponent.
    */
   private static final class MainInternetScreenComponentImpl implements MainInternetComponent {
      /**
       * Kept for injectMainInternetFragment, which calls seven AppComponent methods directly
       * instead of going through a provider.
       */
      private final AppComponent appComponent;
      /**
       * The provider fields are assigned only by the two init methods. Read what a field holds
       * from the factory it is set to, not from its name: adsStateProviderField yields the
       * PrebidAdsManager, activityBannerBinding the MainUserIntent, and mainViewProvider the main
       * interactor.
       */
      Provider adsStateProviderField;
      Provider adsStateBinding;
      Provider adsLoaderBinding;
      Provider adsManagerProviderField;
      Provider signInProviderField;
      Provider appSettingsProviderField;
      Provider adsRouterBinding;
      Provider adsPresenterBinding;
      Provider adsViewBinding;
      Provider bannerAdsBinding;
      Provider nativeAdManagerProviderField;
      Provider contextProviderField;
      Provider adsEventBinding;
      Provider nativeAdLoaderBinding;
      Provider adsConsentBinding;
      Provider adsClientBinding;
      Provider adsDisplayBinding;
      Provider alternateDfpAdRequestBinding;
      Provider adsConfigBinding;
      Provider adsSelectorBinding;
      Provider adsBinderBinding;
      Provider adsRouterBinding2;
      Provider adsLifecycleBinding;
      Provider nativeAdPresenterBinding;
      Provider animationCoordinatorBinding;
      Provider mainViewProvider;
      Provider mainViewProviderField;
      Provider speedTestProviderField;
      Provider adapterProviderField;
      Provider adapterListProviderField;
      Provider mainViewStateProviderField;
      Provider personalBestProviderField;
      Provider cardsBinding;
      Provider mainViewControllerBinding;
      Provider speedTestStateProviderField;
      Provider personalBestStoreProviderField;
      Provider activityBannerBinding;
      Provider activityProviderField;
      Provider bannerAdLoaderProviderField;
      Provider frameworkProviderField;
      Provider configProviderField;
      Provider configBinding;
      Provider screenBinding;
      Provider nativeAdProviderField;
      Provider nativeBinding;
      Provider adsProviderField;
      Provider adsBinding;
      Provider appProviderField;
      Provider adsMultiBinding;
      private final DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl componentSelf;

      /**
       * The order of the two calls is required: initializeSecond passes fields set in
       * initializeFirst, such as frameworkProviderField, configBinding, screenBinding,
       * nativeBinding, adsMultiBinding and adsStateProviderField, into its create calls, so
       * running it first would hand those calls null fields.
       */
      MainInternetScreenComponentImpl(MainInternetFragmentModule mainInternetModule, FragmentAdsModule adsModule, AppComponent appComponent, MainViewActivityComponent mainComponent) {
         this.componentSelf = this;
         this.appComponent = appComponent;
         this.initializeFirst(mainInternetModule, adsModule, appComponent, mainComponent);
         this.initializeSecond(mainInternetModule, adsModule, appComponent, mainComponent);
      }

      // Creates the card, main view and first ad providers.
      private void initializeFirst(MainInternetFragmentModule mainInternetModule, FragmentAdsModule adsModule, AppComponent appComponent, MainViewActivityComponent mainComponent) {
         // The card factory depends on the module alone.
         this.cardsBinding = DoubleCheck.provider(MainInternetFragmentModule_ProvideCardFactoryFactory.create(mainInternetModule));
         // These five providers and personalBestProvider are AppComponent-backed leaves whose only
         // use is as inputs to the interactor binding below.
         this.mainViewProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.MainViewProvider(appComponent);
         this.speedTestProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.SpeedTestProvider(appComponent);
         this.adapterProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.AdapterProvider(appComponent);
         this.adapterListProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.AdapterListProvider(appComponent);
         this.mainViewStateProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.MainViewStateProvider(appComponent);
         DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.PersonalBestProvider personalBestProvider = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.PersonalBestProvider(appComponent);
         this.personalBestProviderField = personalBestProvider;
         // Two bindings are made in one statement. The inner DoubleCheck builds the main
         // interactor from the six providers created just above and is stored in mainViewProvider
         // by the embedded assignment. The outer one builds the presenter from that cached
         // interactor and goes to mainViewControllerBinding.
         this.mainViewControllerBinding = DoubleCheck.provider(MainInternetFragmentModule_ProvideMainPresenterFactory.create(mainInternetModule, this.mainViewProvider = DoubleCheck.provider(MainInternetFragmentModule_ProvideMainInteractorFactory.create(mainInternetModule, this.mainViewProviderField, this.speedTestProviderField, this.adapterProviderField, this.adapterListProviderField, this.mainViewStateProviderField, personalBestProvider))));
         // Unlike the providers above, this one reads from mainComponent.
         this.speedTestStateProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.SpeedTestStateProvider(mainComponent);
         DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.PersonalBestStoreProvider personalBestStoreProvider = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.PersonalBestStoreProvider(appComponent);
         this.personalBestStoreProviderField = personalBestStoreProvider;
         // Combines the SpeedTestState from MainViewActivityComponent with the PersonalBestManager. The
         // fragment receives the result as its MainUserIntent.
         this.activityBannerBinding = DoubleCheck.provider(MainInternetFragmentModule_ProvideMainUserIntentFactory.create(mainInternetModule, this.speedTestStateProviderField, personalBestStoreProvider));
         // The Activity provider has a single consumer, the banner ad factory in initializeSecond.
         this.activityProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.ActivityProvider(mainComponent);
         this.bannerAdLoaderProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.BannerAdLoaderProvider(appComponent);
         this.frameworkProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.FrameworkProvider(appComponent);
         this.configProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.ConfigProvider(appComponent);
         // One cached base loader config is derived from the ConfigurationHandler; the banner
         // variant on the next line and the end-of-test variant in initializeSecond both take this
         // cached provider as input, so any base config they read is the same object.
         this.configBinding = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderConfigProviderFactory.create(adsModule, this.configProviderField));
         // The banner config is a cached transform of the base config, not a second read of the
         // ConfigurationHandler.
         this.screenBinding = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderConfigProviderBannerFactory.create(adsModule, this.configBinding));
         this.nativeAdProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.NativeAdProvider(appComponent);
         // Banner targeting parameters come from the DfpRequestHelper; the end-of-test targeting
         // binding later reuses nativeAdProviderField.
         this.nativeBinding = DoubleCheck.provider(FragmentAdsModule_ProvidesTargetingParamsBannerFactory.create(adsModule, this.nativeAdProviderField));
         this.adsProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.AdsProvider(appComponent);
         // The AmazonAdsManager yields a banner config, which the bid request factory below
         // combines with the IHandler and the ConsentManager.
         this.adsBinding = DoubleCheck.provider(FragmentAdsModule_ProvidesAmazonAdConfigProviderBannerFactory.create(adsModule, this.adsProviderField));
         DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.AppProvider appProvider = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.AppProvider(appComponent);
         this.appProviderField = appProvider;
         this.adsMultiBinding = DoubleCheck.provider(FragmentAdsModule_ProvidesAdBidRequestFactoryAmazonBannerFactory.create(adsModule, this.frameworkProviderField, this.adsBinding, appProvider));
         // Created last here because the first statement of initializeSecond reads it.
         this.adsStateProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.AdsStateProvider(appComponent);
      }

      // Creates the remaining ad, native ad and animation providers.
      private void initializeSecond(MainInternetFragmentModule mainInternetModule, FragmentAdsModule adsModule, AppComponent appComponent, MainViewActivityComponent mainComponent) {
         // binding is a running local: each stage's provider is stored in a field and then fed to
         // the next create call, so the reassignments must stay in this order. Here the
         // PrebidAdsManager becomes the banner-side PrebidAdsManager config.
         Provider binding = DoubleCheck.provider(FragmentAdsModule_ProvidesPrebidAdConfigProviderBannerFactory.create(adsModule, this.adsStateProviderField));
         this.adsStateBinding = binding;
         // The banner-side Prebid bid request factory pairs the IHandler with the config just
         // built.
         this.adsLoaderBinding = DoubleCheck.provider(FragmentAdsModule_ProvidesAdBidRequestFactoryPrebidBannerFactory.create(adsModule, this.frameworkProviderField, binding));
         // The AdsManager provider serves three factories: the banner loader factory, the banner
         // ad factory and the end-of-test loader factory.
         this.adsManagerProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.AdsManagerProvider(appComponent);
         this.signInProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.SignInProvider(appComponent);
         DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.AppSettingsProvider appSettingsProvider = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.AppSettingsProvider(appComponent);
         this.appSettingsProviderField = appSettingsProvider;
         // Sign-in state and SettingsDb feed this result. It goes to AdControllerFactory below and
         // also to ExtendedAdControllerFactory, so the primary and alternate controllers share the
         // same binding.
         // adsPresenterBinding is assigned inside the call, and its inputs come from both init
         // methods. The wrapper result ends up in adsViewBinding. The banner factory uses it, and
         // the fragment gets it as its AdLoaderManager.
         binding = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderManagerBannerFactory.create(adsModule, this.adsPresenterBinding = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderFactoryBannerFactory.create(adsModule, this.frameworkProviderField, this.screenBinding, this.nativeBinding, this.adsMultiBinding, this.adsLoaderBinding, this.adsManagerProviderField))));
         this.adsViewBinding = binding;
         // The Activity here comes from MainViewActivityComponent. The AdController reaches this factory
         // through adsManagerProviderField, while the fragment reads it directly from
         // appComponent.
         this.bannerAdsBinding = DoubleCheck.provider(FragmentAdsModule_ProvidesBannerAdFactory.create(adsModule, this.activityProviderField, this.bannerAdLoaderProviderField, binding, this.configProviderField, this.adsManagerProviderField));
         // The NativeAdPolicy, read through nativeAdManager(), is used by the native ad manager
         // binding at the end of this method.
         this.nativeAdManagerProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.NativeAdManagerProvider(appComponent);
         // The Context feeds the Dfp banner request factory and the animation coordinator.
         this.contextProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.ContextProvider(appComponent);
         // The end-of-test chain mirrors the banner chain, with the same shared base config, the
         // same targeting source, an AmazonAdsManager config with its bid factory, and a
         // PrebidAdsManager config with its bid factory, each held by its own cached provider
         // apart from its banner counterpart.
         this.adsEventBinding = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderConfigProviderEndOfTestFactory.create(adsModule, this.configBinding));
         this.nativeAdLoaderBinding = DoubleCheck.provider(FragmentAdsModule_ProvidesTargetingParamsEotFactory.create(adsModule, this.nativeAdProviderField));
         this.adsConsentBinding = DoubleCheck.provider(FragmentAdsModule_ProvidesAmazonAdConfigProviderEotFactory.create(adsModule, this.adsProviderField));
         // The end-of-test bid factory takes the same IHandler and ConsentManager providers as the
         // banner one, paired with the end-of-test AmazonAdsManager config.
         this.adsClientBinding = DoubleCheck.provider(FragmentAdsModule_ProvidesAdBidRequestFactoryAmazonEndOfTestFactory.create(adsModule, this.frameworkProviderField, this.adsConsentBinding, this.appProviderField));
         this.adsDisplayBinding = DoubleCheck.provider(FragmentAdsModule_ProvidesPrebidAdConfigProviderEotFactory.create(adsModule, this.adsStateProviderField));
         this.alternateDfpAdRequestBinding = DoubleCheck.provider(FragmentAdsModule_ProvidesAdBidRequestFactoryPrebidEndOfTestFactory.create(adsModule, this.frameworkProviderField, this.adsDisplayBinding));
         // The display publisher needs only the module; both the end-of-test loader factory and
         // the native ad manager take it.
         this.adsConfigBinding = DoubleCheck.provider(FragmentAdsModule_ProvidesAdDisplayPublisherFactory.create(adsModule));
         // Unlike the banner loader factory, this one also receives the display publisher.
         this.adsSelectorBinding = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderFactoryEndOfTestFactory.create(adsModule, this.frameworkProviderField, this.adsEventBinding, this.nativeAdLoaderBinding, this.adsClientBinding, this.alternateDfpAdRequestBinding, this.adsConfigBinding, this.adsManagerProviderField));
         // The end-of-test loader manager is not injected into the fragment; it reaches the
         // fragment only through the request factories and native ad manager built next.
         binding = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderManagerEndOfTestFactory.create(adsModule, this.adsSelectorBinding));
         this.adsBinderBinding = binding;
         // Each step wraps the one before: the Dfp banner request factory takes the Context, the
         // ConfigurationHandler and the end-of-test loader manager; a cascading request factory
         // then takes the IHandler and that factory; the native ad manager takes the
         // NativeAdPolicy, the cascading factory and the display publisher.
         binding = DoubleCheck.provider(FragmentAdsModule_ProvidesDfpBannerRequestFactoryFactory.create(adsModule, this.contextProviderField, this.configProviderField, binding));
         this.adsRouterBinding2 = binding;
         binding = DoubleCheck.provider(FragmentAdsModule_ProvidesCascadingRequestFactoryFactory.create(adsModule, this.frameworkProviderField, binding));
         this.adsLifecycleBinding = binding;
         // This is the value the fragment receives as its NativeAdManager.
         this.nativeAdPresenterBinding = DoubleCheck.provider(FragmentAdsModule_ProvidesNativeAdManagerFactory.create(adsModule, this.nativeAdManagerProviderField, binding, this.adsConfigBinding));
         // The animation coordinator is built from the Context alone and cached like the other
         // module bindings.
         this.animationCoordinatorBinding = DoubleCheck.provider(MainInternetFragmentModule_ProvideMainInternetAnimationCoordinatorFactory.create(mainInternetModule, this.contextProviderField));
      }

      /**
       * Cached bindings are read in setter order, the first read of each creates its instance, and
       * later injections through the same component reuse them. For example, adsViewBinding is
       * both an input of the banner ad factory and the source of the fragment's banner
       * AdLoaderManager, and being cached it yields one instance to both. The direct AppComponent
       * calls run on every injection and throw NullPointerException through
       * checkNotNullFromComponent on a null result.
       */
      private MainInternetFragment injectMainInternetFragment(MainInternetFragment fragment) {
         MainInternetFragment_MembersInjector.injectScreenWakePolicy(fragment, Preconditions.checkNotNullFromComponent(this.appComponent.screenWakeLock()));
         MainInternetFragment_MembersInjector.injectCardFactory(fragment, (CardFactory)this.cardsBinding.get());
         MainInternetFragment_MembersInjector.injectPresenter(fragment, (MainPresenter)this.mainViewControllerBinding.get());
         MainInternetFragment_MembersInjector.injectUserIntent(fragment, (MainUserIntent)this.activityBannerBinding.get());
         MainInternetFragment_MembersInjector.injectBannerAd(fragment, (BannerAd)this.bannerAdsBinding.get());
         MainInternetFragment_MembersInjector.injectNativeAdManager(fragment, (NativeAdManager)this.nativeAdPresenterBinding.get());
         MainInternetFragment_MembersInjector.injectAdsManager(fragment, Preconditions.checkNotNullFromComponent(this.appComponent.adController()));
         MainInternetFragment_MembersInjector.injectAdLoaderFactoryBanner(fragment, (AdLoaderManager)this.adsViewBinding.get());
         MainInternetFragment_MembersInjector.injectNotificationPermissionManagerLifeCycle(fragment, Preconditions.checkNotNullFromComponent(this.appComponent.notificationPermissionLifecycle()));
         MainInternetFragment_MembersInjector.injectAnimationCoordinator(fragment, (AnimationCoordinator)this.animationCoordinatorBinding.get());
         MainInternetFragment_MembersInjector.injectCardsAnalytics(fragment, Preconditions.checkNotNullFromComponent(this.appComponent.cardsAnalytics()));
         // cardVisibilityListener() also backs the scroll monitor that DaggerMainInternetComponent
         // passes to the compare-results card analytics.
         MainInternetFragment_MembersInjector.injectScrollMonitor(fragment, Preconditions.checkNotNullFromComponent(this.appComponent.cardVisibilityListener()));
         MainInternetFragment_MembersInjector.injectSideMenuUserIntent(fragment, Preconditions.checkNotNullFromComponent(this.appComponent.getSideMenuRequestUserIntents()));
         MainInternetFragment_MembersInjector.injectPersonalBestAnalytics(fragment, Preconditions.checkNotNullFromComponent(this.appComponent.analyticsTracker()));
         return fragment;
      }

      /**
       * The fragment is filled in place; the value returned by injectMainInternetFragment is not
       * used.
       */
      @Override
      public void inject(MainInternetFragment fragment) {
         this.injectMainInternetFragment(fragment);
      }

      /**
       * One of the two providers backed by MainViewActivityComponent. activity() runs on each get, not when
       * the provider is built.
       */
      private static final class ActivityProvider implements Provider {
         private final MainViewActivityComponent mainScreenComponent;

         ActivityProvider(MainViewActivityComponent mainScreenComponent) {
            this.mainScreenComponent = mainScreenComponent;
         }

         @Override
         public Activity get() {
            return Preconditions.checkNotNullFromComponent(this.mainScreenComponent.getActivity());
         }
      }

      /**
       * Supplies the UserPrefsAdapter, read from appComponent on each get.
       */
      private static final class AdapterListProvider implements Provider {
         private final AppComponent appComponent;

         AdapterListProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public UserPrefsAdapter get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.adapterItems());
         }
      }

      /**
       * Supplies the AdsFreeListener to the main interactor binding; like every nested provider
       * here it caches nothing and throws NullPointerException when its source returns null.
       */
      private static final class AdapterProvider implements Provider {
         private final AppComponent appComponent;

         AdapterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public AdsFreeListener get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.adsFreeListener());
         }
      }

      private static final class AdsManagerProvider implements Provider {
         private final AppComponent appComponent;

         AdsManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public AdsManager get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.adController());
         }
      }

      /**
       * The AmazonAdsManager source for both AmazonAdsManager config bindings, banner and
       * end-of-test.
       */
      private static final class AdsProvider implements Provider {
         private final AppComponent appComponent;

         AdsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public AmazonAdsManager get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.getAmazonAdsManager());
         }
      }

      /**
       * Reads prebidInitializer() and feeds both PrebidAdsManager config bindings.
       */
      private static final class AdsStateProvider implements Provider {
         private final AppComponent appComponent;

         AdsStateProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public PrebidAdsManager get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.prebidInitializer());
         }
      }

      /**
       * The ConsentManager source for both AmazonAdsManager-based bid request factories.
       */
      private static final class AppProvider implements Provider {
         private final AppComponent appComponent;

         AppProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public ConsentManager get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.getConsentManager());
         }
      }

      /**
       * Returns the SettingsDb from settingsDb() on each get.
       */
      private static final class AppSettingsProvider implements Provider {
         private final AppComponent appComponent;

         AppSettingsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public SettingsDb get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.settingsDb());
         }
      }

      /**
       * The BannerAdLoader goes only to the banner ad factory.
       */
      private static final class BannerAdLoaderProvider implements Provider {
         private final AppComponent appComponent;

         BannerAdLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public BannerAdLoader get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.bannerAdLoader());
         }
      }

      /**
       * The ConfigurationHandler feeds three bindings: the base loader config, the banner ad and
       * the Dfp banner request factory.
       */
      private static final class ConfigProvider implements Provider {
         private final AppComponent appComponent;

         ConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public ConfigurationHandler get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.getConfigurationHandler());
         }
      }

      /**
       * Returns the Context from appComponent.context() on each get.
       */
      private static final class ContextProvider implements Provider {
         private final AppComponent appComponent;

         ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Context get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.context());
         }
      }

      /**
       * The IHandler reaches seven bindings: all four bid request factories, both loader factories
       * and the cascading request factory.
       */
      private static final class FrameworkProvider implements Provider {
         private final AppComponent appComponent;

         FrameworkProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public IHandler get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.getIHandler());
         }
      }

      /**
       * The CardsManager source for the main interactor.
       */
      private static final class MainViewProvider implements Provider {
         private final AppComponent appComponent;

         MainViewProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public CardsManager get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.cardsManager());
         }
      }

      /**
       * Reads mainViewState2() as the CardsDisplayLayout for the main interactor.
       */
      private static final class MainViewStateProvider implements Provider {
         private final AppComponent appComponent;

         MainViewStateProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public CardsDisplayLayout get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.mainViewState2());
         }
      }

      /**
       * Returns the NativeAdPolicy that appComponent exposes as nativeAdManager(); the
       * NativeAdManager the fragment gets is a separate cached binding built from it.
       */
      private static final class NativeAdManagerProvider implements Provider {
         private final AppComponent appComponent;

         NativeAdManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public NativeAdPolicy get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.nativeAdManager());
         }
      }

      /**
       * The DfpRequestHelper comes from googleNativeAdLoader() and feeds both targeting-params
       * bindings.
       */
      private static final class NativeAdProvider implements Provider {
         private final AppComponent appComponent;

         NativeAdProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public DfpRequestHelper get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.googleNativeAdLoader());
         }
      }

      /**
       * personalBestStore() supplies the CardsDialogManagerDelegate for the main interactor, while
       * personalBestManager() in the next provider supplies the CardsDialogManager for the user
       * intent; these are two distinct AppComponent methods.
       */
      private static final class PersonalBestProvider implements Provider {
         private final AppComponent appComponent;

         PersonalBestProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public CardsDialogManagerDelegate get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.personalBestStore());
         }
      }

      private static final class PersonalBestStoreProvider implements Provider {
         private final AppComponent appComponent;

         PersonalBestStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public CardsDialogManager get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.personalBestManager());
         }
      }

      /**
       * Returns the AccountSignInManager from accountSignInManager() on each get.
       */
      private static final class SignInProvider implements Provider {
         private final AppComponent appComponent;

         SignInProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public AccountSignInManager get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.accountSignInManager());
         }
      }

      /**
       * The SpeedtestManager for the main interactor, read through speedTestController().
       */
      private static final class SpeedTestProvider implements Provider {
         private final AppComponent appComponent;

         SpeedTestProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public SpeedtestManager get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.speedTestController());
         }
      }

      /**
       * Backed by MainViewActivityComponent. speedTestState() runs on each get.
       */
      private static final class SpeedTestStateProvider implements Provider {
         private final MainViewActivityComponent mainScreenComponent;

         SpeedTestStateProvider(MainViewActivityComponent mainScreenComponent) {
            this.mainScreenComponent = mainScreenComponent;
         }

         @Override
         public SpeedtestDelegate get() {
            return Preconditions.checkNotNullFromComponent(this.mainScreenComponent.getSpeedtestDelegate());
         }
      }
   }
}
