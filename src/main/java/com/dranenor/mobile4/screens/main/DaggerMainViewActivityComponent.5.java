package com.dranenor.mobile4.screens.main;

import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager;
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInProviderLifecycle;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenu;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuClientModule;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuClientModule_ProvidesSideMenuFactory;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuClientModule_ProvidesSideMenuWebViewNavigationPolicyFactory;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomeFragment;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomeFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomeModule;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomeModule_ProvidesLifeCycleSideMenuHomePromptFeedHandlerFactory;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomeModule_ProvidesSideMenuHomeInteractorImplFactory;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomeModule_ProvidesSideMenuHomePresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomeModule_ProvidesSideMenuHomeUserIntentsFactory;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomePresenter;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomePromptFeedHandler;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomeSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomeUserIntents;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountModule;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragment;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragmentModule;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragmentModule_ProvidePolicyInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragmentModule_ProvidesPolicyPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragmentModule_ProvidesPolicyUserIntentsFactory;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragmentSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyInteractor;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyUserIntents;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsFragmentSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsModule;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsModule_ProvidesVideoResultsInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsModule_ProvidesVideoResultsPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsModule_ProvidesVideoResultsUserIntentsFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsUserIntents;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsNavigator;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsUserIntent;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportFragment;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportFragmentModule;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportFragmentModule_ProvidesSupportPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportFragmentModule_ProvidesSupportUserIntentsFactory;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportFragmentSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportUserIntents;
import com.dranenor.speedtest.app.AppVersionManagerRx;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;
import com.dranenor.speedtest.vpn.VpnFeaturePolicy;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

// Sub-component implementations for the video results, support, policy, side menu
// home and create account screens, with their injection and provider wiring.
// Members used here but declared elsewhere in this class:
//   private static final class MainViewActivityComponentImpl implements MainViewActivityComponent
//   f getAccountAnalyticsProvider
//   f getAccountSignInManagerProvider
//   f getAccountUserConfirmationPromptManagerProvider
//   f getRemovableUserPromptFeedProvider
//   f getResultsHistoryUserConfirmationPromptManagerProvider
//   f getResultsManagerProvider
//   f getSideMenuAnalyticsManagerProvider
//   f getSignInSuccessActionRepositoryProvider
//   f getZendeskManagerProvider
//   f providesActivityProvider
//   static AppComponent getAppComponent(MainViewActivityComponentImpl impl)
public final class DaggerMainViewActivityComponent {

  private static final class VideoResultDetailsSubComponentImpl
      implements VideoResultDetailsSubComponent {
    Provider providesUserPromptRemoverProvider;

    Provider providesVideoDetailsFeedbackPromptManagerProvider;

    Provider providesVideoResultDetailsNavigatorProvider;

    Provider providesVideoResultDetailsPresenterProvider;

    Provider providesVideoResultDetailsUserIntentProvider;

    /**
     * Sets the presenter, intents, prompt feed handler, navigator and feedback prompt manager on
     * the fragment in turn. Each value is cast from an untyped provider field, so a type mismatch
     * throws ClassCastException during injection.
     */
    private VideoResultDetailsFragment injectVideoResultDetailsFragment(
        VideoResultDetailsFragment instance) {
      VideoResultDetailsFragment_MembersInjector.injectPresenter(instance, (VideoResultDetailsPresenter) providesVideoResultDetailsPresenterProvider.get());
      VideoResultDetailsFragment_MembersInjector.injectIntents(instance, (VideoResultDetailsUserIntent) providesVideoResultDetailsUserIntentProvider.get());
      VideoResultDetailsFragment_MembersInjector.injectResultsPromptFeedHandler(instance, (ResultsPrompFeedHandler) providesUserPromptRemoverProvider.get());
      VideoResultDetailsFragment_MembersInjector.injectNavigator(instance, (VideoResultDetailsNavigator) providesVideoResultDetailsNavigatorProvider.get());
      VideoResultDetailsFragment_MembersInjector.injectFeedbackPromptManager(instance, (FeedbackPromptManager) providesVideoDetailsFeedbackPromptManagerProvider.get());
      return instance;
    }

    /**
     * Only delegates. The returned instance is the same object passed in and is dropped here.
     */
    @Override
    public void inject(VideoResultDetailsFragment videoResultDetailsFragmentParam) {
      injectVideoResultDetailsFragment(videoResultDetailsFragmentParam);
    }
  }

  private static final class VideoResultsFragmentSubComponentImpl
      implements VideoResultsFragmentSubComponent {
    Provider providesSideMenuProvider;

    Provider providesVideoResultsInteractorProvider;

    Provider providesVideoResultsPresenterProvider;

    Provider providesVideoResultsUserIntentsProvider;

    private final VideoResultsFragmentSubComponentImpl videoResultsFragmentSubComponentImpl = this;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final VideoResultsModule videoResultsModule;

    VideoResultsFragmentSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl,
        SideMenuClientModule sideMenuClientModuleParam) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      // Each subcomponent builds its own module instance rather than taking one from the caller.
      this.videoResultsModule = new VideoResultsModule();
      // initialize reads videoResultsModule and mainViewActivityComponentImpl, so both must be set
      // before this call.
      initialize(sideMenuClientModuleParam);
    }

    private void initialize(final SideMenuClientModule sideMenuClientModuleParam) {
      // Fields are read when each create call runs, so the interactor must be assigned before the
      // presenter is built from it. Reordering would hand the presenter factory a null.
      this.providesVideoResultsInteractorProvider = DoubleCheck.provider(VideoResultsModule_ProvidesVideoResultsInteractorFactory.create(videoResultsModule, mainViewActivityComponentImpl.getResultsManagerProvider));
      this.providesVideoResultsPresenterProvider = DoubleCheck.provider(VideoResultsModule_ProvidesVideoResultsPresenterFactory.create(videoResultsModule, providesVideoResultsInteractorProvider));
      // The side menu is assigned before the user intents, whose factory takes it as an argument
      // in the next statement.
      this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModuleParam));
      this.providesVideoResultsUserIntentsProvider = DoubleCheck.provider(VideoResultsModule_ProvidesVideoResultsUserIntentsFactory.create(videoResultsModule, mainViewActivityComponentImpl.getResultsManagerProvider, providesSideMenuProvider, mainViewActivityComponentImpl.getResultsHistoryUserConfirmationPromptManagerProvider));
    }

    private VideoResultsFragment injectVideoResultsFragment(VideoResultsFragment instance) {
      // get() results are cast because the provider fields carry no type argument. A factory
      // producing a different type fails here with ClassCastException, not at wiring time.
      VideoResultsFragment_MembersInjector.injectPresenter(instance, (VideoResultsPresenter) providesVideoResultsPresenterProvider.get());
      VideoResultsFragment_MembersInjector.injectIntents(instance, (VideoResultsUserIntents) providesVideoResultsUserIntentsProvider.get());
      return instance;
    }

    /**
     * inject has no return value; the fragment is changed in place through its injected members.
     */
    @Override
    public void inject(VideoResultsFragment videoResultsFragmentParam) {
      injectVideoResultsFragment(videoResultsFragmentParam);
    }
  }

  private static final class SupportFragmentSubComponentImpl implements SupportFragmentSubComponent {
    Provider providesSideMenuProvider;

    Provider providesSupportPresenterProvider;

    Provider providesSupportUserIntentsProvider;

    private final SupportFragmentSubComponentImpl supportFragmentSubComponentImpl = this;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final SupportFragmentModule supportFragmentModule;

    SupportFragmentSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl,
        SideMenuClientModule sideMenuClientModuleParam) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      this.supportFragmentModule = new SupportFragmentModule();
      // The module and parent component must be assigned before initialize, which passes both to
      // factory create calls.
      initialize(sideMenuClientModuleParam);
    }

    private void initialize(final SideMenuClientModule sideMenuClientModuleParam) {
      // The Zendesk manager provider feeds both the presenter and the user intents, so both are
      // built from the same parent-level source.
      this.providesSupportPresenterProvider = DoubleCheck.provider(SupportFragmentModule_ProvidesSupportPresenterFactory.create(supportFragmentModule, mainViewActivityComponentImpl.getZendeskManagerProvider));
      // The side menu is created before the user intents, which take it as an argument.
      // injectSupportFragment later reads this same field, so the intents and the fragment draw
      // from one provider.
      this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModuleParam));
      this.providesSupportUserIntentsProvider = DoubleCheck.provider(SupportFragmentModule_ProvidesSupportUserIntentsFactory.create(supportFragmentModule, mainViewActivityComponentImpl.providesActivityProvider, providesSideMenuProvider, mainViewActivityComponentImpl.getZendeskManagerProvider, mainViewActivityComponentImpl.getSideMenuAnalyticsManagerProvider));
    }

    private SupportFragment injectSupportFragment(SupportFragment instance) {
      SupportFragment_MembersInjector.injectPresenter(instance, (SupportPresenter) providesSupportPresenterProvider.get());
      SupportFragment_MembersInjector.injectUserIntents(instance, (SupportUserIntents) providesSupportUserIntentsProvider.get());
      SupportFragment_MembersInjector.injectSideMenu(instance, (SideMenu) providesSideMenuProvider.get());
      return instance;
    }

    @Override
    public void inject(SupportFragment supportFragmentParam) {
      injectSupportFragment(supportFragmentParam);
    }
  }

  private static final class PolicyFragmentSubComponentImpl implements PolicyFragmentSubComponent {
    Provider providesSideMenuProvider;

    private final PolicyFragmentSubComponentImpl policyFragmentSubComponentImpl = this;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final PolicyFragmentModule policyFragmentModule;

    private final SideMenuClientModule sideMenuClientModule;

    PolicyFragmentSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl,
        SideMenuClientModule sideMenuClientModuleParam) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      this.policyFragmentModule = new PolicyFragmentModule();
      // Unlike the sibling subcomponents, the module is kept in a field because
      // sideMenuWebViewNavigationManager needs it on every injection, long after initialize
      // returns.
      this.sideMenuClientModule = sideMenuClientModuleParam;
      initialize(sideMenuClientModuleParam);
    }

    private void initialize(final SideMenuClientModule sideMenuClientModuleParam) {
      // The side menu is the only dependency wired up front. Presenter, intents and their
      // dependencies are built on demand by the methods below.
      this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModuleParam));
    }

    private PolicyFragment injectPolicyFragment(PolicyFragment instance) {
      // policyPresenter and policyUserIntents go back to the module factories on every call, and
      // nothing here holds their results. Injecting a second fragment asks the module again rather
      // than reusing the first fragment's objects.
      PolicyFragment_MembersInjector.injectPresenter(instance, policyPresenter());
      PolicyFragment_MembersInjector.injectUserIntents(instance, policyUserIntents());
      PolicyFragment_MembersInjector.injectSideMenu(instance, (SideMenu) providesSideMenuProvider.get());
      return instance;
    }

    @Override
    public void inject(PolicyFragment policyFragmentParam) {
      injectPolicyFragment(policyFragmentParam);
    }

    PolicyInteractor policyInteractor() {
      // Both dependencies are fetched from the app component each time this runs, through e.d,
      // rather than through fields set in initialize.
      return PolicyFragmentModule_ProvidePolicyInteractorFactory.providePolicyInteractor(policyFragmentModule, (AppVersionManagerRx) Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getAppVersionManagerRx()), (VpnFeaturePolicy) Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getVpnFeaturePolicy()));
    }

    PolicyPresenter policyPresenter() {
      return PolicyFragmentModule_ProvidesPolicyPresenterFactory.providesPolicyPresenter(policyFragmentModule, policyInteractor());
    }

    PolicyUserIntents policyUserIntents() {
      // The navigation manager is rebuilt for each intents object, but every rebuild reads the one
      // side menu provider field set in initialize.
      return PolicyFragmentModule_ProvidesPolicyUserIntentsFactory.providesPolicyUserIntents(policyFragmentModule, sideMenuWebViewNavigationManager());
    }

    SideMenuWebViewNavigationManager sideMenuWebViewNavigationManager() {
      // Needs sideMenuClientModule and providesSideMenuProvider, so it may only run after the
      // constructor has finished initialize.
      return SideMenuClientModule_ProvidesSideMenuWebViewNavigationPolicyFactory.providesSideMenuWebViewNavigationPolicy(sideMenuClientModule, (SideMenu) providesSideMenuProvider.get(), (SideMenuAnalyticsManager) Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getSideMenuAnalyticsManager()), (AccountAnalytics) Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getAccountAnalytics()));
    }
  }

  private static final class SideMenuHomeSubComponentImpl implements SideMenuHomeSubComponent {
    Provider providesLifeCycleSideMenuHomePromptFeedHandlerProvider;

    Provider providesSideMenuHomeInteractorImplProvider;

    Provider providesSideMenuHomePresenterProvider;

    Provider providesSideMenuHomeUserIntentsProvider;

    Provider providesSideMenuProvider;

    Provider providesSideMenuWebViewNavigationPolicyProvider;

    private final SideMenuHomeSubComponentImpl sideMenuHomeSubComponentImpl = this;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final SideMenuHomeModule sideMenuHomeModule;

    SideMenuHomeSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl,
        SideMenuClientModule sideMenuClientModuleParam) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      this.sideMenuHomeModule = new SideMenuHomeModule();
      // initialize reads sideMenuHomeModule and the parent component, so both are assigned before
      // it runs.
      initialize(sideMenuClientModuleParam);
    }

    private void initialize(final SideMenuClientModule sideMenuClientModuleParam) {
      // The side menu goes first because the navigation policy provider two statements down takes
      // it as an argument.
      this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModuleParam));
      // The interactor is assigned before the presenter, whose factory takes this field.
      this.providesSideMenuHomeInteractorImplProvider = DoubleCheck.provider(SideMenuHomeModule_ProvidesSideMenuHomeInteractorImplFactory.create(sideMenuHomeModule, mainViewActivityComponentImpl.getAccountSignInManagerProvider, mainViewActivityComponentImpl.getSignInSuccessActionRepositoryProvider));
      this.providesSideMenuHomePresenterProvider = DoubleCheck.provider(SideMenuHomeModule_ProvidesSideMenuHomePresenterFactory.create(sideMenuHomeModule, providesSideMenuHomeInteractorImplProvider));
      // Unlike its neighbours, this provider is stored as returned by create, not passed through
      // b.b. It must be assigned before the user intents factory below, which takes it as an
      // argument.
      this.providesSideMenuWebViewNavigationPolicyProvider = SideMenuClientModule_ProvidesSideMenuWebViewNavigationPolicyFactory.create(sideMenuClientModuleParam, providesSideMenuProvider, mainViewActivityComponentImpl.getSideMenuAnalyticsManagerProvider, mainViewActivityComponentImpl.getAccountAnalyticsProvider);
      // The sign-in manager, sign-in success repository and account analytics providers are the
      // parent's fields, so the interactor, navigation policy and intents all draw from the same
      // parent sources.
      this.providesSideMenuHomeUserIntentsProvider = DoubleCheck.provider(SideMenuHomeModule_ProvidesSideMenuHomeUserIntentsFactory.create(sideMenuHomeModule, mainViewActivityComponentImpl.getAccountSignInManagerProvider, mainViewActivityComponentImpl.getAccountUserConfirmationPromptManagerProvider, providesSideMenuWebViewNavigationPolicyProvider, mainViewActivityComponentImpl.getAccountAnalyticsProvider, mainViewActivityComponentImpl.getSignInSuccessActionRepositoryProvider));
      // The prompt feed handler shares the account confirmation prompt manager provider with the
      // user intents above.
      this.providesLifeCycleSideMenuHomePromptFeedHandlerProvider = DoubleCheck.provider(SideMenuHomeModule_ProvidesLifeCycleSideMenuHomePromptFeedHandlerFactory.create(sideMenuHomeModule, mainViewActivityComponentImpl.getAccountUserConfirmationPromptManagerProvider, mainViewActivityComponentImpl.getRemovableUserPromptFeedProvider));
    }

    private SideMenuHomeFragment injectSideMenuHomeFragment(SideMenuHomeFragment instance) {
      // The side menu passed to the fragment comes from the same field the navigation policy was
      // built from, so both use one provider.
      SideMenuHomeFragment_MembersInjector.injectSideMenu(instance, (SideMenu) providesSideMenuProvider.get());
      SideMenuHomeFragment_MembersInjector.injectPresenter(instance, (SideMenuHomePresenter) providesSideMenuHomePresenterProvider.get());
      SideMenuHomeFragment_MembersInjector.injectIntents(instance, (SideMenuHomeUserIntents) providesSideMenuHomeUserIntentsProvider.get());
      SideMenuHomeFragment_MembersInjector.injectFeedHandler(instance, (SideMenuHomePromptFeedHandler) providesLifeCycleSideMenuHomePromptFeedHandlerProvider.get());
      // This dependency comes straight from the app component on each injection, not from a field
      // set in initialize.
      SideMenuHomeFragment_MembersInjector.injectSocialSignInProviderLifecycle(instance, (SocialSignInProviderLifecycle) Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getSocialSignInProviderLifecycle()));
      return instance;
    }

    @Override
    public void inject(SideMenuHomeFragment sideMenuHomeFragmentParam) {
      injectSideMenuHomeFragment(sideMenuHomeFragmentParam);
    }
  }

  /**
   * Holds the same kind of provider fields as the other side menu subcomponents, including its own
   * side menu provider, alongside references to the parent component and its module.
   */
  private static final class CreateAccountSubComponentImpl
      implements CreateAccountSubComponent {
    Provider providesCreateAccountInteractorProvider;

    Provider providesCreateAccountPresenterProvider;

    Provider providesCreateAccountUserIntentsProvider;

    Provider providesSideMenuProvider;

    Provider providesSideMenuWebViewNavigationPolicyProvider;

    private final CreateAccountSubComponentImpl createAccountSubComponentImpl = this;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final CreateAccountModule createAccountModule;
  }
}
