package com.dranenor.mobile4.screens.main;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigatorModule;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenu;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuClientModule;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuClientModule_ProvidesSideMenuFactory;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuClientModule_ProvidesSideMenuWebViewNavigationPolicyFactory;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountConfirmationFragment;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountConfirmationFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountConfirmationSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountFragment;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountModule;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountModule_ProvidesAccountDeletionManagerFactory;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountModule_ProvidesDeleteAccountCredentialsRepositoryFactory;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountModule_ProvidesDeleteAccountDataSourceFactory;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountModule_ProvidesDeleteAccountInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountModule_ProvidesDeleteAccountPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountModule_ProvidesDeleteAccountUserIntentsFactory;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountUserIntents;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenFragment;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenFragmentSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenUserIntent;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailModule;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailModule_ProvidesUserPromptRemoverFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailModule_ProvidesVideoDetailsFeedbackPromptManagerFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailModule_ProvidesVideoDetailsPromptManagerFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailModule_ProvidesVideoResultDetailsInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailModule_ProvidesVideoResultDetailsNavigatorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailModule_ProvidesVideoResultDetailsPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailModule_ProvidesVideoResultDetailsUserIntentFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsModule;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsModule_ProvideInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsModule_ProvidePresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInFragment;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInFragmentSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInModule;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInModule_ProvidesSignInInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInModule_ProvidesSignInPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInModule_ProvidesSignInUserIntentsFactory;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInUserIntents;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Hosts the per-screen subcomponents of the main activity. Each one holds a reference to the
 * parent activity component and reads that component's provider fields, so those fields must
 * already be set before a subcomponent is constructed.
 */
public final class DaggerMainViewActivityComponent {

  private static final class HomeScreenFragmentSubComponentImpl implements HomeScreenFragmentSubComponent {
    Provider providesSideMenuProvider;

    Provider providesHomeScreenPresenterProvider;

    Provider providesHomeScreenUserIntentProvider;

    private HomeScreenFragment injectHomeScreenFragment(HomeScreenFragment instance) {
      HomeScreenFragment_MembersInjector.injectSideMenu(instance, (SideMenu) providesSideMenuProvider.get());
      HomeScreenFragment_MembersInjector.injectPresenter(instance, (HomeScreenPresenter) providesHomeScreenPresenterProvider.get());
      HomeScreenFragment_MembersInjector.injectUserIntent(instance, (HomeScreenUserIntent) providesHomeScreenUserIntentProvider.get());
      return instance;
    }

    @Override
    public void inject(HomeScreenFragment fragment) {
      injectHomeScreenFragment(fragment);
    }
  }

  /**
   * Wires the sign-in screen. Every cached provider here lives as long as this subcomponent
   * instance, so fragments injected through the same instance share a presenter and intents.
   */
  private static final class SignInFragmentSubComponentImpl implements SignInFragmentSubComponent {
    private final SignInModule signInModule;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final SignInFragmentSubComponentImpl signInFragmentSubComponentImpl = this;

    Provider providesSignInInteractorProvider;

    Provider providesSignInPresenterProvider;

    Provider providesSideMenuProvider;

    Provider providesSideMenuWebViewNavigationPolicyProvider;

    Provider providesSignInUserIntentsProvider;

    /**
     * The side-menu module is passed in by the caller. SignInModule is created fresh here, so each
     * subcomponent gets its own module instance.
     */
    SignInFragmentSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl,
        SideMenuClientModule sideMenuClientModule) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      this.signInModule = new SignInModule();

      initialize(sideMenuClientModule);

    }

    /**
     * Order matters: each factory keeps the provider references it is given at create time. A
     * provider field read before its own assignment is still null, and the first get() through it
     * would fail. Providers are raw types, so the unchecked warning is suppressed here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SideMenuClientModule sideMenuClientModule) {
      // DoubleCheck makes get() build the side menu lazily, once per subcomponent, and return that
      // same instance on every later call, including from other threads. Other subcomponents wrap
      // the module separately, so whether they share one SideMenu depends on the module.
      this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
      // The credentials repository and sign-in manager come from the parent component. The
      // interactor and the user intents therefore see the same instances the parent hands out.
      this.providesSignInInteractorProvider = DoubleCheck.provider(SignInModule_ProvidesSignInInteractorFactory.create(signInModule, mainViewActivityComponentImpl.getAccountCredentialsRepositoryProvider, mainViewActivityComponentImpl.getAccountSignInManagerProvider));
      this.providesSignInPresenterProvider = DoubleCheck.provider(SignInModule_ProvidesSignInPresenterFactory.create(signInModule, providesSignInInteractorProvider, mainViewActivityComponentImpl.getAccountAnalyticsProvider));
      // Not wrapped in DoubleCheck, so each get() asks the module again. Its only consumer in this
      // subcomponent is the cached user-intents provider, so in practice it is asked once per
      // subcomponent.
      this.providesSideMenuWebViewNavigationPolicyProvider = SideMenuClientModule_ProvidesSideMenuWebViewNavigationPolicyFactory.create(sideMenuClientModule, providesSideMenuProvider, mainViewActivityComponentImpl.getSideMenuAnalyticsManagerProvider, mainViewActivityComponentImpl.getAccountAnalyticsProvider);
      // Takes the navigation policy built just above, so that line must stay before this one.
      this.providesSignInUserIntentsProvider = DoubleCheck.provider(SignInModule_ProvidesSignInUserIntentsFactory.create(signInModule, mainViewActivityComponentImpl.getAccountCredentialsRepositoryProvider, mainViewActivityComponentImpl.getAccountSignInManagerProvider, providesSideMenuWebViewNavigationPolicyProvider, mainViewActivityComponentImpl.getAccountAnalyticsProvider));
    }

    /**
     * Provider.get() returns Object, hence the casts. A binding of the wrong type surfaces as a
     * ClassCastException here, at inject time, not at construction. The first call builds the
     * whole chain behind each provider.
     */
    private SignInFragment injectSignInFragment(SignInFragment instance) {
      SignInFragment_MembersInjector.injectSideMenu(instance, (SideMenu) providesSideMenuProvider.get());
      SignInFragment_MembersInjector.injectPresenter(instance, (SignInPresenter) providesSignInPresenterProvider.get());
      SignInFragment_MembersInjector.injectIntents(instance, (SignInUserIntents) providesSignInUserIntentsProvider.get());
      return instance;
    }

    @Override
    public void inject(SignInFragment fragment) {
      injectSignInFragment(fragment);
    }
  }

  /**
   * Only the side menu is needed for the confirmation screen, so no account modules are created.
   */
  private static final class DeleteAccountConfirmationSubComponentImpl implements DeleteAccountConfirmationSubComponent {
    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final DeleteAccountConfirmationSubComponentImpl deleteAccountConfirmationSubComponentImpl = this;

    Provider providesSideMenuProvider;

    DeleteAccountConfirmationSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl,
        SideMenuClientModule sideMenuClientModule) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;

      initialize(sideMenuClientModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SideMenuClientModule sideMenuClientModule) {
      this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
    }

    private DeleteAccountConfirmationFragment injectDeleteAccountConfirmationFragment(
        DeleteAccountConfirmationFragment instance) {
      DeleteAccountConfirmationFragment_MembersInjector.injectSideMenu(instance, (SideMenu) providesSideMenuProvider.get());
      return instance;
    }

    @Override
    public void inject(DeleteAccountConfirmationFragment fragment) {
      injectDeleteAccountConfirmationFragment(fragment);
    }
  }

  /**
   * The delete-account screen also receives the settings presenter, so the settings interactor and
   * presenter are wired here alongside the deletion chain.
   */
  private static final class DeleteAccountSubComponentImpl implements DeleteAccountSubComponent {
    private final SettingsModule settingsModule;

    private final DeleteAccountModule deleteAccountModule;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final DeleteAccountSubComponentImpl deleteAccountSubComponentImpl = this;

    Provider provideInteractorProvider;

    Provider providePresenterProvider;

    Provider providesSideMenuProvider;

    Provider providesDeleteAccountDataSourceProvider;

    Provider providesDeleteAccountCredentialsRepositoryProvider;

    Provider providesAccountDeletionManagerProvider;

    Provider providesDeleteAccountInteractorProvider;

    Provider providesDeleteAccountPresenterProvider;

    Provider providesDeleteAccountUserIntentsProvider;

    DeleteAccountSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl,
        SideMenuClientModule sideMenuClientModule) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      // Both modules are new per subcomponent. Settings objects built here are separate from any
      // built by another subcomponent.
      this.settingsModule = new SettingsModule();
      this.deleteAccountModule = new DeleteAccountModule();

      initialize(sideMenuClientModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SideMenuClientModule sideMenuClientModule) {
      this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
      // Every argument after the module comes from the parent component. Adding or removing one
      // changes the factory's create signature, and the two must stay in step.
      this.provideInteractorProvider = DoubleCheck.provider(SettingsModule_ProvideInteractorFactory.create(settingsModule, mainViewActivityComponentImpl.getUserPrefsProvider, mainViewActivityComponentImpl.getPurchaseManagerPrefsProvider, mainViewActivityComponentImpl.getAdsManagerProvider, mainViewActivityComponentImpl.getBGReportManagerUserPrefsProvider, mainViewActivityComponentImpl.getPurchaseDatSourceProvider, mainViewActivityComponentImpl.getPurchaseManagerProvider, mainViewActivityComponentImpl.getVpnFeaturePolicyProvider, mainViewActivityComponentImpl.getVpnConnectionManagerProvider, mainViewActivityComponentImpl.getVpnAccountManagerProvider, mainViewActivityComponentImpl.getVpnControllerProvider, mainViewActivityComponentImpl.getNavigatorProvider, mainViewActivityComponentImpl.getSideMenuAnalyticsManagerProvider, mainViewActivityComponentImpl.getConsentManagerProvider, mainViewActivityComponentImpl.getAccountSignInManagerProvider));
      this.providePresenterProvider = DoubleCheck.provider(SettingsModule_ProvidePresenterFactory.create(settingsModule, provideInteractorProvider));
      this.providesDeleteAccountDataSourceProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeleteAccountDataSourceFactory.create(deleteAccountModule));
      // Cached, so the deletion manager, the interactor and the user intents below all receive the
      // same repository instance within this subcomponent.
      this.providesDeleteAccountCredentialsRepositoryProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeleteAccountCredentialsRepositoryFactory.create(deleteAccountModule, providesDeleteAccountDataSourceProvider));
      // Depends on the repository provider above; moving this line earlier would hand the factory
      // a null provider.
      this.providesAccountDeletionManagerProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesAccountDeletionManagerFactory.create(deleteAccountModule, mainViewActivityComponentImpl.getAccountManagerProvider, providesDeleteAccountCredentialsRepositoryProvider, mainViewActivityComponentImpl.getAccountAnalyticsProvider));
      this.providesDeleteAccountInteractorProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeleteAccountInteractorFactory.create(deleteAccountModule, providesDeleteAccountCredentialsRepositoryProvider, providesAccountDeletionManagerProvider, mainViewActivityComponentImpl.getAccountSignInManagerProvider));
      this.providesDeleteAccountPresenterProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeleteAccountPresenterFactory.create(deleteAccountModule, providesDeleteAccountInteractorProvider, mainViewActivityComponentImpl.getAccountAnalyticsProvider));
      // Uses the cached side menu, repository and deletion manager. The fragment's intents,
      // presenter and side menu therefore refer to the same underlying objects.
      this.providesDeleteAccountUserIntentsProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeleteAccountUserIntentsFactory.create(deleteAccountModule, mainViewActivityComponentImpl.getAppContextProvider, providesSideMenuProvider, providesDeleteAccountCredentialsRepositoryProvider, providesAccountDeletionManagerProvider, mainViewActivityComponentImpl.getFeedbackPromptManagerProvider));
    }

    /**
     * Injection order follows the field order. Getting the presenter first constructs the
     * repository and deletion manager that the intents then reuse.
     */
    private DeleteAccountFragment injectDeleteAccountFragment(DeleteAccountFragment instance) {
      DeleteAccountFragment_MembersInjector.injectSideMenu(instance, (SideMenu) providesSideMenuProvider.get());
      DeleteAccountFragment_MembersInjector.injectSettingsPresenter(instance, (SettingsPresenter) providePresenterProvider.get());
      DeleteAccountFragment_MembersInjector.injectPresenter(instance, (DeleteAccountPresenter) providesDeleteAccountPresenterProvider.get());
      DeleteAccountFragment_MembersInjector.injectIntents(instance, (DeleteAccountUserIntents) providesDeleteAccountUserIntentsProvider.get());
      return instance;
    }

    @Override
    public void inject(DeleteAccountFragment fragment) {
      injectDeleteAccountFragment(fragment);
    }
  }

  /**
   * Wires the video result details screen. The presenter, user-intent and prompt-remover providers
   * are all cached per subcomponent instance.
   */
  private static final class VideoResultDetailsSubComponentImpl implements VideoResultDetailsSubComponent {
    private final VideoResultDetailModule videoResultDetailModule;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final VideoResultDetailsSubComponentImpl videoResultDetailsSubComponentImpl = this;

    Provider providesVideoResultDetailsInteractorProvider;

    Provider providesVideoResultDetailsPresenterProvider;

    Provider providesVideoDetailsPromptManagerProvider;

    Provider getFragmentStackNavigatorProvider;

    Provider providesVideoResultDetailsNavigatorProvider;

    Provider providesVideoResultDetailsUserIntentProvider;

    Provider providesVideoDetailsFeedbackPromptManagerProvider;

    Provider providesUserPromptRemoverProvider;

    /**
     * The stack navigator module comes from the caller. VideoResultDetailModule is created fresh,
     * so the prompt managers built from it are private to this subcomponent.
     */
    VideoResultDetailsSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl,
        FragmentStackNavigatorModule fragmentStackNavigatorModule) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      this.videoResultDetailModule = new VideoResultDetailModule();

      initialize(fragmentStackNavigatorModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final FragmentStackNavigatorModule fragmentStackNavigatorModule) {
      // The results manager and share-intent manager are parent instances. They are also passed to
      // the user-intent factory, so both consumers share them.
      this.providesVideoResultDetailsInteractorProvider = DoubleCheck.provider(VideoResultDetailModule_ProvidesVideoResultDetailsInteractorFactory.create(videoResultDetailModule, mainViewActivityComponentImpl.getResultsManagerProvider, mainViewActivityComponentImpl.getSideMenuAnalyticsManagerProvider, mainViewActivityComponentImpl.getVideoResultShareIntentManagerProvider));
      this.providesVideoResultDetailsPresenterProvider = DoubleCheck.provider(VideoResultDetailModule_ProvidesVideoResultDetailsPresenterFactory.create(videoResultDetailModule, providesVideoResultDetailsInteractorProvider));
      this.providesVideoDetailsPromptManagerProvider = DoubleCheck.provider(VideoResultDetailModule_ProvidesVideoDetailsPromptManagerFactory.create(videoResultDetailModule));
      // Unscoped on purpose: it is only read through the cached navigator provider below, so the
      // module is asked for the stack navigator at most once per subcomponent.
      this.getFragmentStackNavigatorProvider = FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory.create(fragmentStackNavigatorModule);
      // Must follow the navigator provider assignment; the factory keeps that reference.
      this.providesVideoResultDetailsNavigatorProvider = DoubleCheck.provider(VideoResultDetailModule_ProvidesVideoResultDetailsNavigatorFactory.create(videoResultDetailModule, getFragmentStackNavigatorProvider));
      this.providesVideoResultDetailsUserIntentProvider = DoubleCheck.provider(VideoResultDetailModule_ProvidesVideoResultDetailsUserIntentFactory.create(videoResultDetailModule, mainViewActivityComponentImpl.getResultsManagerProvider, providesVideoDetailsPromptManagerProvider, providesVideoResultDetailsNavigatorProvider, mainViewActivityComponentImpl.getVideoResultShareIntentManagerProvider));
      this.providesVideoDetailsFeedbackPromptManagerProvider = DoubleCheck.provider(VideoResultDetailModule_ProvidesVideoDetailsFeedbackPromptManagerFactory.create(videoResultDetailModule));
      // Reuses the cached prompt manager that the user intents also receive, so removal acts on
      // the same instance the screen shows prompts with.
      this.providesUserPromptRemoverProvider = DoubleCheck.provider(VideoResultDetailModule_ProvidesUserPromptRemoverFactory.create(videoResultDetailModule, providesVideoDetailsPromptManagerProvider, providesVideoDetailsFeedbackPromptManagerProvider, mainViewActivityComponentImpl.getRemovableUserPromptFeedProvider));
    }

  }
}
