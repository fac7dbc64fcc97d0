package com.dranenor.mobile4.screens.main;
import com.dranenor.mobile4.screens.WebViewContainerFragment;
import com.dranenor.mobile4.screens.WebViewContainerFragment_MembersInjector;
import com.dranenor.mobile4.screens.WebViewModule;
import com.dranenor.mobile4.screens.WebViewModule_ProvidesWebViewUrlBuilder$Mobile4_chinaReleaseFactory;
import com.dranenor.mobile4.screens.WebViewSubComponentNavigator;
import com.dranenor.mobile4.screens.main.internet.InternetSubComponent;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigatorModule;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenu;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuClientModule;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuClientModule_ProvidesSideMenuFactory;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuClientModule_ProvidesSideMenuWebViewNavigationPolicyFactory;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountFragment;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountModule;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountModule_ProvidesCreateAccountInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountModule_ProvidesCreateAccountPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountModule_ProvidesCreateAccountUserIntentsFactory;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountUserIntents;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsModule;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsModule_ProvideInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsModule_ProvidePresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.UserFeedbackFragment;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.UserFeedbackFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.UserFeedbackModule;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.UserFeedbackModule_ProvideInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.UserFeedbackModule_ProvidePresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.UserFeedbackPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.UserFeedbackSubComponent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

/**
 * Holds the subcomponent implementations for the main view activity. Each one wires its providers
 * once in its constructor and then fills fragments through inject.
 */
public final class DaggerMainViewActivityComponent {
  /**
   * Supplies the create-account fragment with its side menu, intents, presenter and social sign-in
   * lifecycle.
   */
  private static final class CreateAccountSubComponentImpl implements CreateAccountSubComponent {
    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final CreateAccountModule createAccountModule;

    Provider providesSideMenuProvider;

    Provider providesSideMenuWebViewNavigationPolicyProvider;

    Provider providesCreateAccountUserIntentsProvider;

    Provider providesCreateAccountInteractorProvider;

    Provider providesCreateAccountPresenterProvider;

    CreateAccountSubComponentImpl(
        MainViewActivityComponentImpl mainViewActivityComponentImpl,
        SideMenuClientModule sideMenuClientModule) {
      // Assigned before initialize, which reads the parent's provider fields through this
      // reference.
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;

      // The module is created here rather than passed in, so a caller cannot supply its own
      // CreateAccountModule to this subcomponent.
      this.createAccountModule = new CreateAccountModule();
      initialize(sideMenuClientModule);
    }

    private void initialize(final SideMenuClientModule sideMenuClientModule) {
      // This subcomponent builds its own side-menu provider from the module it was given. No
      // provider object is shared with the other subcomponents, even when they receive the same
      // SideMenuClientModule.
      this.providesSideMenuProvider =
          DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));

      // Built after providesSideMenuProvider because that field is passed in as an argument here.
      // Swapping the two assignments would pass null, since Java reads the field when the call is
      // made.
      this.providesSideMenuWebViewNavigationPolicyProvider =
          SideMenuClientModule_ProvidesSideMenuWebViewNavigationPolicyFactory.create(
              sideMenuClientModule,
              providesSideMenuProvider,
              mainViewActivityComponentImpl.getSideMenuAnalyticsManagerProvider,
              mainViewActivityComponentImpl.getAccountAnalyticsProvider);

      this.providesCreateAccountUserIntentsProvider =
          DoubleCheck.provider(
              CreateAccountModule_ProvidesCreateAccountUserIntentsFactory.create(
                  createAccountModule,
                  mainViewActivityComponentImpl.getAccountSignInManagerProvider,
                  providesSideMenuWebViewNavigationPolicyProvider,
                  mainViewActivityComponentImpl.getSubscribeNewsletterRepositoryProvider,
                  mainViewActivityComponentImpl.getAccountAnalyticsProvider));

      this.providesCreateAccountInteractorProvider =
          DoubleCheck.provider(
              CreateAccountModule_ProvidesCreateAccountInteractorFactory.create(
                  createAccountModule,
                  mainViewActivityComponentImpl.getAccountSignInManagerProvider,
                  mainViewActivityComponentImpl.getSubscribeNewsletterRepositoryProvider));

      // Must come after providesCreateAccountInteractorProvider is assigned, because that field is
      // passed in here. The same ordering holds for every provider below that takes another field
      // of this class.
      this.providesCreateAccountPresenterProvider =
          DoubleCheck.provider(
              CreateAccountModule_ProvidesCreateAccountPresenterFactory.create(
                  createAccountModule,
                  providesCreateAccountInteractorProvider,
                  mainViewActivityComponentImpl.getAccountAnalyticsProvider));
    }

    /**
     * The injected instance returned by the helper is discarded; callers get no return value.
     */
    @Override
    public void inject(CreateAccountFragment createAccountFragment) {
      injectCreateAccountFragment(createAccountFragment);
    }

    /**
     * Members are set in the order shown. Each provider's get() is called at this point, so a
     * failing binding throws from inject, with the fragment possibly left partly filled in.
     */
    private CreateAccountFragment injectCreateAccountFragment(
        CreateAccountFragment instance) {
      // Provider is used as a raw type here, so get() returns Object and the cast is needed. A
      // binding of the wrong type only shows up as a ClassCastException when inject runs.
      CreateAccountFragment_MembersInjector.injectSideMenu(
          instance, (SideMenu) providesSideMenuProvider.get());
      CreateAccountFragment_MembersInjector.injectIntents(
          instance, (CreateAccountUserIntents) providesCreateAccountUserIntentsProvider.get());
      CreateAccountFragment_MembersInjector.injectPresenter(
          instance, (CreateAccountPresenter) providesCreateAccountPresenterProvider.get());
      // The sign-in lifecycle is looked up on the app component on every inject call; it is not
      // held in a provider field. Injecting two fragments performs two lookups.
      CreateAccountFragment_MembersInjector.injectSocialSignInProviderLifecycle(
          instance,
          Preconditions.checkNotNullFromComponent(
              MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl)
                  .getSocialSignInProviderLifecycle()));
      return instance;
    }
  }

  /**
   * Supplies the web view container fragment with a stack navigator, URL builder, side menu and
   * consent manager.
   */
  private static final class WebViewSubComponentNavigatorImpl
      implements WebViewSubComponentNavigator {
    private final WebViewSubComponentNavigatorImpl webViewSubComponentNavigatorImpl = this;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final FragmentStackNavigatorModule fragmentStackNavigatorModule;

    private final WebViewModule webViewModule;

    Provider providesWebViewUrlBuilder$Mobile4_chinaReleaseProvider;

    Provider providesSideMenuProvider;

    WebViewSubComponentNavigatorImpl(
        MainViewActivityComponentImpl mainViewActivityComponentImpl,
        FragmentStackNavigatorModule fragmentStackNavigatorModule,
        SideMenuClientModule sideMenuClientModule) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      // Kept as a field because the fragment stack navigator is fetched from this module each time
      // inject runs, not only during initialize.
      this.fragmentStackNavigatorModule = fragmentStackNavigatorModule;
      // As with CreateAccountModule, the WebViewModule is always a fresh instance owned by this
      // subcomponent.
      this.webViewModule = new WebViewModule();
      initialize(fragmentStackNavigatorModule, sideMenuClientModule);
    }

    private void initialize(
        final FragmentStackNavigatorModule fragmentStackNavigatorModule,
        final SideMenuClientModule sideMenuClientModule) {
      // Every dependency of the URL builder comes from the parent component's providers. Those
      // must already be set when this subcomponent is constructed.
      this.providesWebViewUrlBuilder$Mobile4_chinaReleaseProvider =
          DoubleCheck.provider(
              WebViewModule_ProvidesWebViewUrlBuilder$Mobile4_chinaReleaseFactory.create(
                  webViewModule,
                  mainViewActivityComponentImpl.getAppContextProvider,
                  mainViewActivityComponentImpl.getCurrentLocationManagerProvider,
                  mainViewActivityComponentImpl.getLegacyDeviceIdDataSourceProvider,
                  mainViewActivityComponentImpl.getLegacyNetworkDataSourceProvider));

      this.providesSideMenuProvider =
          DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
    }

    @Override
    public void inject(WebViewContainerFragment fragment) {
      injectWebViewContainerFragment(fragment);
    }

    private WebViewContainerFragment injectWebViewContainerFragment(
        WebViewContainerFragment instance) {
      // The navigator comes straight from the stored module on each inject; no provider field sits
      // in between.
      WebViewContainerFragment_MembersInjector.injectMFragmentStackNavigator(
          instance,
          FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory.getFragmentStackNavigator(
              fragmentStackNavigatorModule));
      WebViewContainerFragment_MembersInjector.injectMUrlBuilder(
          instance,
          (WebViewContainerFragment.WebViewUrlBuilder)
              providesWebViewUrlBuilder$Mobile4_chinaReleaseProvider.get());
      WebViewContainerFragment_MembersInjector.injectMSideMenu(
          instance, (SideMenu) providesSideMenuProvider.get());
      // Fetched from the app component on each inject rather than held in a field.
      WebViewContainerFragment_MembersInjector.injectMConsentManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl)
                  .getConsentManager()));
      return instance;
    }
  }

  /**
   * Supplies the user feedback fragment with its presenter, stack navigator and side menu.
   */
  private static final class UserFeedbackSubComponentImpl implements UserFeedbackSubComponent {
    private final UserFeedbackSubComponentImpl userFeedbackSubComponentImpl = this;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final FragmentStackNavigatorModule fragmentStackNavigatorModule;

    Provider provideInteractorProvider;

    Provider providePresenterProvider;

    Provider providesSideMenuProvider;

    UserFeedbackSubComponentImpl(
        MainViewActivityComponentImpl mainViewActivityComponentImpl,
        UserFeedbackModule userFeedbackModule,
        FragmentStackNavigatorModule fragmentStackNavigatorModule,
        SideMenuClientModule sideMenuClientModule) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      // Stored for use at inject time. The interactor, presenter and side-menu modules are only
      // needed while initialize builds the providers, so they are not kept.
      this.fragmentStackNavigatorModule = fragmentStackNavigatorModule;
      initialize(userFeedbackModule, fragmentStackNavigatorModule, sideMenuClientModule);
    }

    private void initialize(
        final UserFeedbackModule userFeedbackModule,
        final FragmentStackNavigatorModule fragmentStackNavigatorModule,
        final SideMenuClientModule sideMenuClientModule) {
      this.provideInteractorProvider =
          DoubleCheck.provider(
              UserFeedbackModule_ProvideInteractorFactory.create(
                  userFeedbackModule, mainViewActivityComponentImpl.getFeedbackSubmitterProvider));

      // Depends on provideInteractorProvider, so it has to stay below that assignment.
      this.providePresenterProvider =
          DoubleCheck.provider(
              UserFeedbackModule_ProvidePresenterFactory.create(
                  userFeedbackModule, provideInteractorProvider));

      this.providesSideMenuProvider =
          DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
    }

    @Override
    public void inject(UserFeedbackFragment userFeedbackFragment) {
      injectUserFeedbackFragment(userFeedbackFragment);
    }

    private UserFeedbackFragment injectUserFeedbackFragment(
        UserFeedbackFragment instance) {
      UserFeedbackFragment_MembersInjector.injectMPresenter(
          instance, (UserFeedbackPresenter) providePresenterProvider.get());
      UserFeedbackFragment_MembersInjector.injectMFragmentStackNavigator(
          instance,
          FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory.getFragmentStackNavigator(
              fragmentStackNavigatorModule));
      UserFeedbackFragment_MembersInjector.injectMSideMenu(
          instance, (SideMenu) providesSideMenuProvider.get());
      return instance;
    }
  }

  /**
   * Supplies the settings fragment with its presenter, side menu and consent manager.
   */
  private static final class SettingsSubComponentImpl implements SettingsSubComponent {
    private final SettingsSubComponentImpl settingsSubComponentImpl = this;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    Provider provideInteractorProvider;

    Provider providePresenterProvider;

    Provider providesSideMenuProvider;

    SettingsSubComponentImpl(
        MainViewActivityComponentImpl mainViewActivityComponentImpl,
        SettingsModule settingsModule,
        SideMenuClientModule sideMenuClientModule) {
      // Neither module is stored. Both are used only inside initialize, and nothing in inject
      // reads them.
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      initialize(settingsModule, sideMenuClientModule);
    }

    private void initialize(
        final SettingsModule settingsModule, final SideMenuClientModule sideMenuClientModule) {
      // All of these providers come from the parent component. Each one must be non-null by the
      // time this subcomponent is created, because they are read once here and captured by the
      // factory.
      this.provideInteractorProvider =
          DoubleCheck.provider(
              SettingsModule_ProvideInteractorFactory.create(
                  settingsModule,
                  mainViewActivityComponentImpl.getUserPrefsProvider,
                  mainViewActivityComponentImpl.getPurchaseManagerPrefsProvider,
                  mainViewActivityComponentImpl.getAdsManagerProvider,
                  mainViewActivityComponentImpl.getBGReportManagerUserPrefsProvider,
                  mainViewActivityComponentImpl.getPurchaseDatSourceProvider,
                  mainViewActivityComponentImpl.getPurchaseManagerProvider,
                  mainViewActivityComponentImpl.getVpnFeaturePolicyProvider,
                  mainViewActivityComponentImpl.getVpnConnectionManagerProvider,
                  mainViewActivityComponentImpl.getVpnAccountManagerProvider,
                  mainViewActivityComponentImpl.getVpnControllerProvider,
                  mainViewActivityComponentImpl.getNavigatorProvider,
                  mainViewActivityComponentImpl.getSideMenuAnalyticsManagerProvider,
                  mainViewActivityComponentImpl.getConsentManagerProvider,
                  mainViewActivityComponentImpl.getAccountSignInManagerProvider));

      // Takes provideInteractorProvider, assigned just above. Keep this order.
      this.providePresenterProvider =
          DoubleCheck.provider(
              SettingsModule_ProvidePresenterFactory.create(settingsModule, provideInteractorProvider));

      this.providesSideMenuProvider =
          DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectMPresenter(
          instance, (SettingsPresenter) providePresenterProvider.get());
      SettingsFragment_MembersInjector.injectMSideMenu(
          instance, (SideMenu) providesSideMenuProvider.get());
      SettingsFragment_MembersInjector.injectMConsentManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl)
                  .getConsentManager()));
      return instance;
    }
  }

  /**
   * Provider fields for the internet screen and its ads. They are filled across two initialize
   * steps because of how many there are.
   */
  private static final class InternetSubComponentImpl implements InternetSubComponent {
    private final InternetSubComponentImpl internetSubComponentImpl = this;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final FragmentStackNavigatorModule fragmentStackNavigatorModule;

    Provider providesLoadedLatencyRefreshTrackerProvider;

    Provider providesConnectionModeHandlerProvider;

    Provider providesUnitsAndScaleHandlerProvider;

    Provider providesCascadingRequestFactoryProvider;

    Provider providesAmazonAdConfigProviderEotProvider;

    Provider providesPrebidAdConfigProviderEotProvider;

    Provider providesTargetingParamsEotProvider;

    Provider providesAdBidRequestFactoryAmazonEndOfTestProvider;

    Provider providesAdBidRequestFactoryPrebidEndOfTestProvider;

    Provider providesAdBidRequestFactoryPrebidBannerProvider;

    Provider providesAdBidRequestFactoryAmazonBannerProvider;

    Provider providesDfpBannerRequestFactoryProvider;

    Provider providesAdLoaderFactoryEndOfTestProvider;

    Provider providesAdLoaderFactoryBannerProvider;

    Provider providesAdLoaderConfigProvider;

    Provider providesAdLoaderConfigProviderEndOfTestProvider;

    Provider providesAdLoaderConfigProviderBannerProvider;

    Provider providesAdLoaderManagerEndOfTestProvider;

    Provider providesAdLoaderManagerBannerProvider;

    Provider providesAdDisplayPublisherProvider;

    Provider providesAmazonAdConfigProviderBannerProvider;

    Provider providesPrebidAdConfigProviderBannerProvider;

    Provider providesTargetingParamsBannerProvider;

    Provider providesBannerAdProvider;

    Provider providesNativeAdInteractorProvider;

    Provider providesNativeAdPresenterProvider;

    Provider providesInternetFragmentViewHolderFactoryProvider;

    Provider providesUserEventHandlerProvider;

    Provider providesNativeAdManagerProvider;

    Provider providesPurchaseManagerActivityWrapperProvider;

    InternetSubComponentImpl(
        MainViewActivityComponentImpl mainViewActivityComponentImpl,
        InternetFragmentModule internetFragmentModule,
        FragmentAdsModule fragmentAdsModule,
        FragmentStackNavigatorModule fragmentStackNavigatorModule) {
      // Both fields are assigned before either initialize step runs. Those steps and the inject
      // methods read them, so moving these assignments later would hand null to the factories.
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      this.fragmentStackNavigatorModule = fragmentStackNavigatorModule;
      // initialize and initialize2 run in this order. Anything initialize2 reads from this
      // object's provider fields has to be assigned by initialize first, or it will see null.
      initialize(internetFragmentModule, fragmentAdsModule, fragmentStackNavigatorModule);
      initialize2(internetFragmentModule, fragmentAdsModule, fragmentStackNavigatorModule);
    }

  }
}
