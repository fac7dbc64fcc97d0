package com.dranenor.mobile4.screens.main.maininternet.di;

import android.app.Activity;
import android.content.Context;

import com.dranenor.commoncardsframework.adapters.AdapterItems;
import com.dranenor.commoncardsframework.adapters.AdsFreeListener;
import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.commoncardsframework.mainview.MainViewBanner;
import com.dranenor.commoncardsframework.mainview.MainViewController;
import com.dranenor.commoncardsframework.mainview.MainViewState2;
import com.dranenor.commoncardsframework.personalBest.PersonalBestManager;
import com.dranenor.commoncardsframework.personalBest.PersonalBestStore;
import com.dranenor.commoncardsframework.speedtest.SpeedTestController;
import com.dranenor.commoncardsframework.speedtest.SpeedTestState;
import com.dranenor.framework.AppScheduler;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.analytics.AnalyticsTracker;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionLifecycle;
import com.dranenor.mobile4.screens.main.MainComponent;
import com.dranenor.mobile4.screens.main.internet.injection.AdConfigFactory;
import com.dranenor.mobile4.screens.main.internet.injection.AdControllerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.AdListenerSupplierFactory;
import com.dranenor.mobile4.screens.main.internet.injection.AdLoaderConfigFactory;
import com.dranenor.mobile4.screens.main.internet.injection.AdSourceSupplierFactory;
import com.dranenor.mobile4.screens.main.internet.injection.AdTypeProviderFactory;
import com.dranenor.mobile4.screens.main.internet.injection.AdWrapperFactory;
import com.dranenor.mobile4.screens.main.internet.injection.AdsManagerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.AdsModule;
import com.dranenor.mobile4.screens.main.internet.injection.AlternateAdListenerSupplierFactory;
import com.dranenor.mobile4.screens.main.internet.injection.AlternateAdSourceSupplierFactory;
import com.dranenor.mobile4.screens.main.internet.injection.AlternateAdTypeProviderFactory;
import com.dranenor.mobile4.screens.main.internet.injection.AlternateAdWrapperFactory;
import com.dranenor.mobile4.screens.main.internet.injection.AlternateDfpAdLoaderFactory;
import com.dranenor.mobile4.screens.main.internet.injection.AlternateDfpAdRequestFactory;
import com.dranenor.mobile4.screens.main.internet.injection.BannerAdFactory;
import com.dranenor.mobile4.screens.main.internet.injection.DfpAdLoaderFactory;
import com.dranenor.mobile4.screens.main.internet.injection.DfpAdRequestFactory;
import com.dranenor.mobile4.screens.main.internet.injection.DfpTargetingParamsFactory;
import com.dranenor.mobile4.screens.main.internet.injection.ExtendedAdControllerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.GoogleNativeAdFactory;
import com.dranenor.mobile4.screens.main.internet.injection.NativeAdFactory;
import com.dranenor.mobile4.screens.main.internet.injection.NativeAdTargetingParamsFactory;
import com.dranenor.mobile4.screens.main.internet.injection.NativeAdViewFactory;
import com.dranenor.mobile4.screens.main.maininternet.MainInternetFragment;
import com.dranenor.mobile4.screens.main.maininternet.MainInternetMembersInjector;
import com.dranenor.mobile4.screens.main.maininternet.animationcoordinator.AnimationCoordinator;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardFactory;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardVisibilityListener;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics;
import com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator;
import com.dranenor.speedtest.ads.AdController;
import com.dranenor.speedtest.ads.AmazonAdController;
import com.dranenor.speedtest.ads.PrebidInitializer;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderFactory2;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.ScreenWakeLock;
import com.dranenor.speedtest.bannerad.BannerAdLoader;
import com.dranenor.speedtest.bannerad.BannerAdManager;
import com.dranenor.speedtest.nativead.NativeAdLoader;
import com.dranenor.speedtest.nativead.NativeAdManager;
import com.dranenor.speedtest.nativead.google.GoogleNativeAdLoader;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

/**
 * Entry point for the component that fills MainInternetFragment. The private constructor leaves
 * builder() as the only way to get one.
 */
public final class DaggerMainInternetScreenComponent {
   private DaggerMainInternetScreenComponent() {
   }

   public static DaggerMainInternetScreenComponent.MainInternetScreenComponentBuilder builder() {
      return new DaggerMainInternetScreenComponent.MainInternetScreenComponentBuilder();
   }

   /**
    * Collects two modules and two parent components. Each setter returns the builder so calls can
    * be chained.
    */
   public static final class MainInternetScreenComponentBuilder {
      private MainInternetModule mainInternetScreenModule;
      private AdsModule screenModule;
      private AppComponent appComponent;
      private MainComponent mainScreenComponent;

      public DaggerMainInternetScreenComponent.MainInternetScreenComponentBuilder appComponent(AppComponent appComponent) {
         this.appComponent = (AppComponent)dagger.internal.e.b(appComponent);
         return this;
      }

      /**
       * Either module may be left unset and is then created here. AppComponent and MainComponent
       * each go to e.a with their class, and the constructor then receives all four.
       */
      public MainInternetScreenComponent build() {
         if (this.mainInternetScreenModule == null) {
            this.mainInternetScreenModule = new MainInternetModule();
         }

         if (this.screenModule == null) {
            this.screenModule = new AdsModule();
         }

         dagger.internal.e.a(this.appComponent, AppComponent.class);
         dagger.internal.e.a(this.mainScreenComponent, MainComponent.class);
         return new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl(this.mainInternetScreenModule, this.screenModule, this.appComponent, this.mainScreenComponent);
      }

      public DaggerMainInternetScreenComponent.MainInternetScreenComponentBuilder screenModule(AdsModule screenModule) {
         this.screenModule = (AdsModule)dagger.internal.e.b(screenModule);
         return this;
      }

      public DaggerMainInternetScreenComponent.MainInternetScreenComponentBuilder mainInternetScreenModule(MainInternetModule mainInternetScreenModule) {
         this.mainInternetScreenModule = (MainInternetModule)dagger.internal.e.b(mainInternetScreenModule);
         return this;
      }

      public DaggerMainInternetScreenComponent.MainInternetScreenComponentBuilder mainScreenComponent(MainComponent mainScreenComponent) {
         this.mainScreenComponent = (MainComponent)dagger.internal.e.b(mainScreenComponent);
         return this;
      }

      private MainInternetScreenComponentBuilder() {
      }
   }

   /**
    * Wires the main view, the cards, the banner and two parallel ad chains. MainComponent supplies
    * only the Activity and the SpeedTestState, and every other outside dependency comes from
    * appComponent.
    */
   private static final class MainInternetScreenComponentImpl implements MainInternetScreenComponent {
      private final AppComponent appComponent;
      dagger.internal.f adsStateProviderField;
      dagger.internal.f adsStateBinding;
      dagger.internal.f adsLoaderBinding;
      dagger.internal.f adsManagerProviderField;
      dagger.internal.f signInProviderField;
      dagger.internal.f appSettingsProviderField;
      dagger.internal.f adsRouterBinding;
      dagger.internal.f adsPresenterBinding;
      dagger.internal.f adsViewBinding;
      dagger.internal.f bannerAdsBinding;
      dagger.internal.f nativeAdManagerProviderField;
      dagger.internal.f contextProviderField;
      dagger.internal.f adsEventBinding;
      dagger.internal.f nativeAdLoaderBinding;
      dagger.internal.f adsConsentBinding;
      dagger.internal.f adsClientBinding;
      dagger.internal.f adsDisplayBinding;
      dagger.internal.f alternateDfpAdRequestBinding;
      dagger.internal.f adsConfigBinding;
      dagger.internal.f adsSelectorBinding;
      dagger.internal.f adsBinderBinding;
      dagger.internal.f adsRouterBinding2;
      dagger.internal.f adsLifecycleBinding;
      dagger.internal.f nativeAdPresenterBinding;
      dagger.internal.f animationCoordinatorBinding;
      dagger.internal.f mainViewProvider;
      dagger.internal.f mainViewProviderField;
      dagger.internal.f speedTestProviderField;
      dagger.internal.f adapterProviderField;
      dagger.internal.f adapterListProviderField;
      dagger.internal.f mainViewStateProviderField;
      dagger.internal.f personalBestProviderField;
      dagger.internal.f cardsBinding;
      dagger.internal.f mainViewControllerBinding;
      dagger.internal.f speedTestStateProviderField;
      dagger.internal.f personalBestStoreProviderField;
      dagger.internal.f activityBannerBinding;
      dagger.internal.f activityProviderField;
      dagger.internal.f bannerAdLoaderProviderField;
      dagger.internal.f frameworkProviderField;
      dagger.internal.f configProviderField;
      dagger.internal.f configBinding;
      dagger.internal.f screenBinding;
      dagger.internal.f nativeAdProviderField;
      dagger.internal.f nativeBinding;
      dagger.internal.f adsProviderField;
      dagger.internal.f adsBinding;
      dagger.internal.f appProviderField;
      dagger.internal.f adsMultiBinding;
      private final DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl componentSelf;

      /**
       * initializeSecond reads fields that initializeFirst assigns, such as adsStateProviderField,
       * frameworkProviderField and configBinding, so these two calls must keep this order.
       */
      MainInternetScreenComponentImpl(MainInternetModule mainInternetModule, AdsModule adsModule, AppComponent appComponent, MainComponent mainComponent) {
         this.componentSelf = this;
         this.appComponent = appComponent;
         this.initializeFirst(mainInternetModule, adsModule, appComponent, mainComponent);
         this.initializeSecond(mainInternetModule, adsModule, appComponent, mainComponent);
      }

      // Creates the card, main view and first ad providers.
      private void initializeFirst(MainInternetModule mainInternetModule, AdsModule adsModule, AppComponent appComponent, MainComponent mainComponent) {
         this.cardsBinding = dagger.internal.b.b(CardsFactory.create(mainInternetModule));
         this.mainViewProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.MainViewProvider(appComponent);
         this.speedTestProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.SpeedTestProvider(appComponent);
         this.adapterProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.AdapterProvider(appComponent);
         this.adapterListProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.AdapterListProvider(appComponent);
         this.mainViewStateProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.MainViewStateProvider(appComponent);
         // This PersonalBestProvider supplies the PersonalBestStore, while
         // PersonalBestStoreProvider below supplies the PersonalBestManager.
         DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.PersonalBestProvider personalBestProvider = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.PersonalBestProvider(appComponent);
         this.personalBestProviderField = personalBestProvider;
         // mainViewProvider is assigned inside the argument list. MainViewFactory gets the six
         // providers set just above, and its result becomes the input of MainViewPresenterFactory.
         // mainViewProviderField supplies the CardsManager, while mainViewProvider holds the main
         // view.
         this.mainViewControllerBinding = dagger.internal.b.b(MainViewPresenterFactory.create(mainInternetModule, this.mainViewProvider = dagger.internal.b.b(MainViewFactory.create(mainInternetModule, this.mainViewProviderField, this.speedTestProviderField, this.adapterProviderField, this.adapterListProviderField, this.mainViewStateProviderField, personalBestProvider))));
         this.speedTestStateProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.SpeedTestStateProvider(mainComponent);
         DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.PersonalBestStoreProvider personalBestStoreProvider = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.PersonalBestStoreProvider(appComponent);
         this.personalBestStoreProviderField = personalBestStoreProvider;
         // Combines the SpeedTestState from MainComponent with the PersonalBestManager. The
         // fragment receives the result as its MainViewBanner.
         this.activityBannerBinding = dagger.internal.b.b(PersonalBestViewFactory.create(mainInternetModule, this.speedTestStateProviderField, personalBestStoreProvider));
         this.activityProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.ActivityProvider(mainComponent);
         this.bannerAdLoaderProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.BannerAdLoaderProvider(appComponent);
         this.frameworkProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.FrameworkProvider(appComponent);
         this.configProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.ConfigProvider(appComponent);
         // configBinding feeds both the primary and the alternate ad type factories. It is made
         // once here and reused in initializeSecond.
         this.configBinding = dagger.internal.b.b(AdConfigFactory.create(adsModule, this.configProviderField));
         this.screenBinding = dagger.internal.b.b(AdTypeProviderFactory.create(adsModule, this.configBinding));
         this.nativeAdProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.NativeAdProvider(appComponent);
         this.nativeBinding = dagger.internal.b.b(DfpTargetingParamsFactory.create(adsModule, this.nativeAdProviderField));
         this.adsProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.AdsProvider(appComponent);
         this.adsBinding = dagger.internal.b.b(AdListenerSupplierFactory.create(adsModule, this.adsProviderField));
         DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.AppProvider appProvider = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.AppProvider(appComponent);
         this.appProviderField = appProvider;
         // Takes the scheduler, the listener supplier from the line above and the consent manager,
         // so all three must already be assigned.
         this.adsMultiBinding = dagger.internal.b.b(DfpAdLoaderFactory.create(adsModule, this.frameworkProviderField, this.adsBinding, appProvider));
         // Assigned last here because initializeSecond starts by reading it.
         this.adsStateProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.AdsStateProvider(appComponent);
      }

      // Creates the remaining ad, native ad and animation providers.
      private void initializeSecond(MainInternetModule mainInternetModule, AdsModule adsModule, AppComponent appComponent, MainComponent mainComponent) {
         // binding always holds the newest result. Each value is copied into its field before the
         // next reassignment, and the following factory receives the local. Reordering these lines
         // therefore changes which factory gets which input.
         dagger.internal.f binding = dagger.internal.b.b(AdSourceSupplierFactory.create(adsModule, this.adsStateProviderField));
         this.adsStateBinding = binding;
         this.adsLoaderBinding = dagger.internal.b.b(DfpAdRequestFactory.create(adsModule, this.frameworkProviderField, binding));
         this.adsManagerProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.AdsManagerProvider(appComponent);
         this.signInProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.SignInProvider(appComponent);
         DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.AppSettingsProvider appSettingsProvider = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.AppSettingsProvider(appComponent);
         this.appSettingsProviderField = appSettingsProvider;
         // Sign-in state and SettingsDb feed this result. It goes to AdControllerFactory below and
         // also to ExtendedAdControllerFactory, so the primary and alternate controllers share the
         // same binding.
         binding = dagger.internal.b.b(AdsManagerFactory.create(adsModule, this.signInProviderField, appSettingsProvider));
         this.adsRouterBinding = binding;
         // adsPresenterBinding is assigned inside the call, and its inputs come from both init
         // methods. The wrapper result ends up in adsViewBinding. The banner factory uses it, and
         // the fragment gets it as its AdLoaderFactory2.
         binding = dagger.internal.b.b(AdWrapperFactory.create(adsModule, this.adsPresenterBinding = dagger.internal.b.b(AdControllerFactory.create(adsModule, this.frameworkProviderField, this.screenBinding, this.nativeBinding, this.adsMultiBinding, this.adsLoaderBinding, this.adsManagerProviderField, binding))));
         this.adsViewBinding = binding;
         // The Activity here comes from MainComponent. The AdController reaches this factory
         // through adsManagerProviderField, while the fragment reads it directly from
         // appComponent.
         this.bannerAdsBinding = dagger.internal.b.b(BannerAdFactory.create(adsModule, this.activityProviderField, this.bannerAdLoaderProviderField, binding, this.configProviderField, this.adsManagerProviderField));
         this.nativeAdManagerProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.NativeAdManagerProvider(appComponent);
         this.contextProviderField = new DaggerMainInternetScreenComponent.MainInternetScreenComponentImpl.ContextProvider(appComponent);
         // From here the alternate chain mirrors the primary one. It reuses configBinding,
         // nativeAdProviderField, adsProviderField, adsStateProviderField and appProviderField
         // from initializeFirst.
         this.adsEventBinding = dagger.internal.b.b(AlternateAdTypeProviderFactory.create(adsModule, this.configBinding));
         this.nativeAdLoaderBinding = dagger.internal.b.b(NativeAdTargetingParamsFactory.create(adsModule, this.nativeAdProviderField));
         this.adsConsentBinding = dagger.internal.b.b(AlternateAdListenerSupplierFactory.create(adsModule, this.adsProviderField));
         this.adsClientBinding = dagger.internal.b.b(AlternateDfpAdLoaderFactory.create(adsModule, this.frameworkProviderField, this.adsConsentBinding, this.appProviderField));
         this.adsDisplayBinding = dagger.internal.b.b(AlternateAdSourceSupplierFactory.create(adsModule, this.adsStateProviderField));
         this.alternateDfpAdRequestBinding = dagger.internal.b.b(AlternateDfpAdRequestFactory.create(adsModule, this.frameworkProviderField, this.adsDisplayBinding));
         this.adsConfigBinding = dagger.internal.b.b(AdLoaderConfigFactory.create(adsModule));
         // Needs the alternate inputs built above plus adsRouterBinding. Moved up, it would be
         // passed fields that still hold null.
         this.adsSelectorBinding = dagger.internal.b.b(ExtendedAdControllerFactory.create(adsModule, this.frameworkProviderField, this.adsEventBinding, this.nativeAdLoaderBinding, this.adsClientBinding, this.alternateDfpAdRequestBinding, this.adsConfigBinding, this.adsManagerProviderField, this.adsRouterBinding));
         binding = dagger.internal.b.b(AlternateAdWrapperFactory.create(adsModule, this.adsSelectorBinding));
         this.adsBinderBinding = binding;
         // In the native ad chain, the alternate wrapper feeds the Google native factory, and that
         // feeds NativeAdFactory. The last result, together with the NativeAdManager and the
         // loader config, becomes the fragment's NativeAdLoader.
         binding = dagger.internal.b.b(GoogleNativeAdFactory.create(adsModule, this.contextProviderField, this.configProviderField, binding));
         this.adsRouterBinding2 = binding;
         binding = dagger.internal.b.b(NativeAdFactory.create(adsModule, this.frameworkProviderField, binding));
         this.adsLifecycleBinding = binding;
         this.nativeAdPresenterBinding = dagger.internal.b.b(NativeAdViewFactory.create(adsModule, this.nativeAdManagerProviderField, binding, this.adsConfigBinding));
         // Needs only contextProviderField, so it just has to follow that assignment.
         this.animationCoordinatorBinding = dagger.internal.b.b(AnimationModule.create(mainInternetModule, this.contextProviderField));
      }

      /**
       * Seven dependencies are read straight from appComponent on every call rather than through a
       * field, and the rest come from the provider fields. The AdController reaches the fragment
       * this way, through the same appComponent method that AdsManagerProvider calls.
       */
      private MainInternetFragment injectMainInternetFragment(MainInternetFragment fragment) {
         MainInternetMembersInjector.injectScreenWakeLock(fragment, (ScreenWakeLock)dagger.internal.e.d(this.appComponent.screenWakeLock()));
         MainInternetMembersInjector.injectCardFactory(fragment, (CardFactory)this.cardsBinding.get());
         MainInternetMembersInjector.injectMainViewController(fragment, (MainViewController)this.mainViewControllerBinding.get());
         MainInternetMembersInjector.injectMainViewBanner(fragment, (MainViewBanner)this.activityBannerBinding.get());
         MainInternetMembersInjector.injectBannerAdManager(fragment, (BannerAdManager)this.bannerAdsBinding.get());
         MainInternetMembersInjector.injectNativeAdLoader(fragment, (NativeAdLoader)this.nativeAdPresenterBinding.get());
         MainInternetMembersInjector.injectAdController(fragment, (AdController)dagger.internal.e.d(this.appComponent.adController()));
         MainInternetMembersInjector.injectAdLoaderFactory(fragment, (AdLoaderFactory2)this.adsViewBinding.get());
         MainInternetMembersInjector.injectNotificationPermissionLifecycle(fragment, (NotificationPermissionLifecycle)dagger.internal.e.d(this.appComponent.notificationPermissionLifecycle()));
         MainInternetMembersInjector.injectAnimationCoordinator(fragment, (AnimationCoordinator)this.animationCoordinatorBinding.get());
         MainInternetMembersInjector.injectCardsAnalytics(fragment, (CardsAnalytics)dagger.internal.e.d(this.appComponent.cardsAnalytics()));
         MainInternetMembersInjector.injectCardVisibilityListener(fragment, (CardVisibilityListener)dagger.internal.e.d(this.appComponent.cardVisibilityListener()));
         MainInternetMembersInjector.injectPremiumProductsNavigator(fragment, (PremiumProductsNavigator)dagger.internal.e.d(this.appComponent.premiumProductsNavigator()));
         MainInternetMembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker)dagger.internal.e.d(this.appComponent.analyticsTracker()));
         return fragment;
      }

      @Override
      public void inject(MainInternetFragment fragment) {
         this.injectMainInternetFragment(fragment);
      }

      /**
       * One of the two providers backed by MainComponent. activity() runs on each get, not when
       * the provider is built.
       */
      private static final class ActivityProvider implements dagger.internal.f {
         private final MainComponent mainScreenComponent;

         ActivityProvider(MainComponent mainScreenComponent) {
            this.mainScreenComponent = mainScreenComponent;
         }

         @Override
         public Activity get() {
            return (Activity)dagger.internal.e.d(this.mainScreenComponent.activity());
         }
      }

      /**
       * Supplies the AdapterItems, read from appComponent on each get.
       */
      private static final class AdapterListProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         AdapterListProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public AdapterItems get() {
            return (AdapterItems)dagger.internal.e.d(this.appComponent.adapterItems());
         }
      }

      /**
       * Despite the name, supplies the AdsFreeListener.
       */
      private static final class AdapterProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         AdapterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public AdsFreeListener get() {
            return (AdsFreeListener)dagger.internal.e.d(this.appComponent.adsFreeListener());
         }
      }

      /**
       * Despite the name, supplies the AdController. Both ad controller factories and the banner
       * factory take it.
       */
      private static final class AdsManagerProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         AdsManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public AdController get() {
            return (AdController)dagger.internal.e.d(this.appComponent.adController());
         }
      }

      /**
       * Supplies the AmazonAdController used by both listener supplier factories.
       */
      private static final class AdsProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         AdsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public AmazonAdController get() {
            return (AmazonAdController)dagger.internal.e.d(this.appComponent.amazonAdController());
         }
      }

      /**
       * Despite the name, supplies the PrebidInitializer, which both ad source supplier factories
       * take.
       */
      private static final class AdsStateProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         AdsStateProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public PrebidInitializer get() {
            return (PrebidInitializer)dagger.internal.e.d(this.appComponent.prebidInitializer());
         }
      }

      /**
       * Supplies the ConsentManager passed to both DFP ad loader factories.
       */
      private static final class AppProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         AppProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public ConsentManager get() {
            return (ConsentManager)dagger.internal.e.d(this.appComponent.consentManager());
         }
      }

      /**
       * Supplies the SettingsDb that the ads manager factory takes along with sign-in state.
       */
      private static final class AppSettingsProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         AppSettingsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public SettingsDb get() {
            return (SettingsDb)dagger.internal.e.d(this.appComponent.settingsDb());
         }
      }

      private static final class BannerAdLoaderProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         BannerAdLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public BannerAdLoader get() {
            return (BannerAdLoader)dagger.internal.e.d(this.appComponent.bannerAdLoader());
         }
      }

      /**
       * Supplies the ConfigurationHandler. AdConfigFactory, the banner factory and the Google
       * native factory take it.
       */
      private static final class ConfigProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         ConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public ConfigurationHandler get() {
            return (ConfigurationHandler)dagger.internal.e.d(this.appComponent.configurationHandler());
         }
      }

      /**
       * Supplies the Context used by the Google native factory and the animation module.
       */
      private static final class ContextProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Context get() {
            return (Context)dagger.internal.e.d(this.appComponent.context());
         }
      }

      /**
       * Supplies the AppScheduler, which seven of the ad factories take.
       */
      private static final class FrameworkProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         FrameworkProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public AppScheduler get() {
            return (AppScheduler)dagger.internal.e.d(this.appComponent.appScheduler());
         }
      }

      private static final class MainViewProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         MainViewProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public CardsManager get() {
            return (CardsManager)dagger.internal.e.d(this.appComponent.cardsManager());
         }
      }

      private static final class MainViewStateProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         MainViewStateProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public MainViewState2 get() {
            return (MainViewState2)dagger.internal.e.d(this.appComponent.mainViewState());
         }
      }

      private static final class NativeAdManagerProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         NativeAdManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public NativeAdManager get() {
            return (NativeAdManager)dagger.internal.e.d(this.appComponent.nativeAdManager());
         }
      }

      /**
       * Supplies the GoogleNativeAdLoader for both targeting-params factories.
       */
      private static final class NativeAdProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         NativeAdProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public GoogleNativeAdLoader get() {
            return (GoogleNativeAdLoader)dagger.internal.e.d(this.appComponent.googleNativeAdLoader());
         }
      }

      private static final class PersonalBestProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         PersonalBestProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public PersonalBestStore get() {
            return (PersonalBestStore)dagger.internal.e.d(this.appComponent.personalBestStore());
         }
      }

      /**
       * Despite the name, supplies the PersonalBestManager.
       */
      private static final class PersonalBestStoreProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         PersonalBestStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public PersonalBestManager get() {
            return (PersonalBestManager)dagger.internal.e.d(this.appComponent.personalBestManager());
         }
      }

      private static final class SignInProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         SignInProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public AccountSignInManager get() {
            return (AccountSignInManager)dagger.internal.e.d(this.appComponent.accountSignInManager());
         }
      }

      private static final class SpeedTestProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         SpeedTestProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public SpeedTestController get() {
            return (SpeedTestController)dagger.internal.e.d(this.appComponent.speedTestController());
         }
      }

      /**
       * Backed by MainComponent. speedTestState() runs on each get.
       */
      private static final class SpeedTestStateProvider implements dagger.internal.f {
         private final MainComponent mainScreenComponent;

         SpeedTestStateProvider(MainComponent mainScreenComponent) {
            this.mainScreenComponent = mainScreenComponent;
         }

         @Override
         public SpeedTestState get() {
            return (SpeedTestState)dagger.internal.e.d(this.mainScreenComponent.speedTestState());
         }
      }
   }
}
