package com.dranenor.mobile4.screens.onboarding;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.data.onboarding.OnboardingFlowContract;
import com.dranenor.mobile4.screens.DisplayLayout;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for the onboarding graph; instances are only made through builder().
 */
public final class DaggerOnboardingComponent {
  private DaggerOnboardingComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private OnboardingModule onboardingModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder onboardingModule(OnboardingModule onboardingModule) {
      // A null argument throws NullPointerException at once, not later at build().
      this.onboardingModule = Preconditions.checkNotNull(onboardingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OnBoardingComponent build() {
      // Both onboardingModule and appComponent are required; build() throws IllegalStateException
      // if either setter was never called.
      Preconditions.checkBuilderRequirement(onboardingModule, OnboardingModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new OnboardingComponentImpl(onboardingModule, appComponent);
    }
  }

  /**
   * One instance per build(). The DoubleCheck-wrapped providers make screen, presenter, view model
   * and user intents single instances within it.
   */
  private static final class OnboardingComponentImpl implements OnBoardingComponent {
    private final OnboardingComponentImpl onboardingComponentImpl = this;

    private final AppComponent appComponent;

    Provider<DisplayLayout> screenProvider;

    Provider<OnboardingInteractor> presenterProvider;

    Provider<OnBoardingPresenter> viewModelProvider;

    Provider<OnBoardingUserIntents> stateProvider;

    Provider<OnboardingFlowContract> onboardingFlowProvider;

    OnboardingComponentImpl(OnboardingModule onboardingModule, AppComponent appComponent) {
      this.appComponent = appComponent;
      initialize(onboardingModule, appComponent);
    }

    /**
     * Order matters. Each factory captures the provider field as it stands at creation, so
     * onboardingFlowProvider must be set before the presenter and state factories, and
     * presenterProvider before the view-model factory. Otherwise they would hold null.
     */
    private void initialize(final OnboardingModule onboardingModule, final AppComponent appComponent) {
      this.screenProvider = DoubleCheck.provider(ScreenProviderFactory.create(onboardingModule));
      // Not wrapped in DoubleCheck, so every get() asks appComponent for the flow contract again.
      this.onboardingFlowProvider = new OnboardingStateProvider(appComponent);
      this.presenterProvider = DoubleCheck.provider(PresenterProviderFactory.create(onboardingModule, onboardingFlowProvider));
      this.viewModelProvider = DoubleCheck.provider(ViewModelProviderFactory.create(onboardingModule, presenterProvider));
      this.stateProvider = DoubleCheck.provider(StateProviderFactory.create(onboardingModule, onboardingFlowProvider));
    }

    @Override
    public void inject(OnBoardingActivity activity) {
      injectActivity(activity);
    }

    @Override
    public FragmentComponentFactory fragmentComponent(FragmentHost host) {
      Preconditions.checkNotNull(host);
      return new OnboardingSubcomponentImpl(onboardingComponentImpl, host);
    }

    /**
     * Fields are set in this order, so viewModelProvider builds the interactor and presenter
     * before stateProvider is first read.
     */
    private OnBoardingActivity injectActivity(OnBoardingActivity instance) {
      OnBoardingActivityMembersInjector.injectScreen(instance, screenProvider.get());
      OnBoardingActivityMembersInjector.injectViewModel(instance, viewModelProvider.get());
      OnBoardingActivityMembersInjector.injectState(instance, stateProvider.get());
      // App-level objects are null-checked and throw NullPointerException if appComponent returns
      // null.
      OnBoardingActivityMembersInjector.injectSpeedTestApp(instance, Preconditions.checkNotNullFromComponent(appComponent.consentManager()));
      OnBoardingActivityMembersInjector.injectPermissionView(instance, Preconditions.checkNotNullFromComponent(appComponent.permissionView()));
      OnBoardingActivityMembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.permissionRequestManagerLifecycle()));
      return instance;
    }

    private static final class OnboardingStateProvider implements Provider<OnboardingFlowContract> {
      private final AppComponent appComponent;

      OnboardingStateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public OnboardingFlowContract get() {
        // Throws NullPointerException when appComponent returns null.
        return Preconditions.checkNotNullFromComponent(appComponent.onboardingFlowContract());
      }
    }
  }

  /**
   * Each fragment gets userIntents from the parent's stateProvider, so all fragments and the
   * activity act on one shared instance.
   */
  private static final class OnboardingSubcomponentImpl implements FragmentComponentFactory {
    private final OnboardingSubcomponentImpl onboardingSubcomponentImpl = this;

    private final OnboardingComponentImpl onboardingComponentImpl;

    OnboardingSubcomponentImpl(OnboardingComponentImpl onboardingComponentImpl,
        FragmentHost host) {
      this.onboardingComponentImpl = onboardingComponentImpl;
    }

    @Override
    public void injectWelcome(OnBoardingWelcomeFragment fragment) {
      populateWelcome(fragment);
    }

    @Override
    public void injectTutorialDialog(OnboardingTutorialDialogFragment fragment) {
      populateTutorialDialog(fragment);
    }

    @Override
    public void injectForeground(OnboardingForegroundFragment fragment) {
      populateForeground(fragment);
    }

    @Override
    public void injectPreciseLocation(PreciseLocationFragment fragment) {
      populatePreciseLocation(fragment);
    }

    @Override
    public void injectConsent(OnboardingConsentFragment fragment) {
      populateConsent(fragment);
    }

    private PreciseLocationFragment populatePreciseLocation(PreciseLocationFragment instance) {
      PreciseLocationFragmentMembersInjector.injectUserIntents(instance, onboardingComponentImpl.stateProvider.get());
      return instance;
    }

    private OnboardingConsentFragment populateConsent(OnboardingConsentFragment instance) {
      OnboardingConsentFragmentMembersInjector.injectUserIntents(instance, onboardingComponentImpl.stateProvider.get());
      return instance;
    }

    private OnBoardingWelcomeFragment populateWelcome(OnBoardingWelcomeFragment instance) {
      OnBoardingWelcomeFragmentMembersInjector.injectUserIntents(instance, onboardingComponentImpl.stateProvider.get());
      return instance;
    }

    private OnboardingForegroundFragment populateForeground(OnboardingForegroundFragment instance) {
      OnboardingForegroundFragmentMembersInjector.injectUserIntents(instance, onboardingComponentImpl.stateProvider.get());
      return instance;
    }

    private OnboardingTutorialDialogFragment populateTutorialDialog(OnboardingTutorialDialogFragment instance) {
      OnboardingTutorialDialogFragmentMembersInjector.injectUserIntents(instance, onboardingComponentImpl.stateProvider.get());
      return instance;
    }
  }
}
