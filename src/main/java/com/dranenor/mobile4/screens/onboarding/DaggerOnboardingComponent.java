/*
 * Wires the onboarding object graph: a Builder collects an OnBoardingModule and an AppComponent,
 * build() creates an OnboardingComponentImpl, and that component fills fields on
 * OnBoardingActivity and, through two child components, on the onboarding pages. The module
 * supplies the DisplayLayout, OnBoardingInteractor, OnBoardingPresenter and OnBoardingUserIntents,
 * and each is cached once per component. AppComponent supplies the OnBoardingFlowManager and the
 * activity's consent manager, permission view and permission lifecycle objects. Both child
 * components read the parent's stateProvider, so the activity and every page injected through one
 * component share a single OnBoardingUserIntents.
 */
package com.dranenor.mobile4.screens.onboarding;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.data.onboarding.OnBoardingFlowManager;
import com.dranenor.mobile4.screens.DisplayLayout;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerOnboardingComponent {
  private DaggerOnboardingComponent() {}

  /**
   * Each call returns a fresh Builder, and components built from different builders share no
   * cached instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both setters must be called before build(), in either order. Calling a setter twice keeps the
   * last value.
   */
  public static final class Builder {
    private OnBoardingModule onboardingModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder onboardingModule(OnBoardingModule onboardingModule) {
      // checkNotNull throws NullPointerException right away on a null module, so a null argument
      // is reported here rather than during injection.
      this.onboardingModule = Preconditions.checkNotNull(onboardingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OnBoardingComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class if either
      // setter was never called. A Builder may build more than once, and each build gives an
      // independent component with its own caches.
      Preconditions.checkBuilderRequirement(onboardingModule, OnBoardingModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new OnboardingComponentImpl(onboardingModule, appComponent);
    }
  }

  private static final class OnboardingComponentImpl implements OnBoardingComponent {
    /**
     * Passed to the child components so they can reach this component's providers.
     */
    private final OnboardingComponentImpl onboardingComponentImpl = this;

    private final AppComponent appComponent;

    /**
     * The four module-backed providers are wrapped in DoubleCheck, so the first get() builds the
     * object and every later call returns that same instance.
     */
    Provider<DisplayLayout> screenProvider;

    Provider<OnBoardingInteractor> presenterProvider;

    Provider<OnBoardingPresenter> viewModelProvider;

    Provider<OnBoardingUserIntents> stateProvider;

    /**
     * Not wrapped, so each get() asks AppComponent again. It is read only when presenterProvider
     * or stateProvider first build their object, which means AppComponent is queried at most twice
     * per component.
     */
    Provider<OnBoardingFlowManager> onboardingFlowProvider;

    OnboardingComponentImpl(OnBoardingModule onboardingModule, AppComponent appComponent) {
      // Kept for injectActivity, which reads the consent and permission objects from AppComponent
      // at injection time.
      this.appComponent = appComponent;
      initialize(onboardingModule, appComponent);
    }

    /**
     * Order matters: each factory captures a provider field's current value when it is created.
     * onboardingFlowProvider must be assigned before the interactor and user-intents factories,
     * and presenterProvider before the presenter factory, or they would receive null.
     */
    private void initialize(final OnBoardingModule onboardingModule, final AppComponent appComponent) {
      this.screenProvider = DoubleCheck.provider(ScreenProviderFactory.create(onboardingModule));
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
    public FragmentComponentFactory fragmentComponent(OnboardingFragmentModule host) {
      Preconditions.checkNotNull(host);
      return new OnboardingSubcomponentImpl(onboardingComponentImpl, host);
    }

    @Override
    public OnBoardingFragmentSubComponent plusOnBoardingFragmentModule(
        OnboardingFragmentModule onBoardingFragmentModule) {
      // A null module is rejected with NullPointerException. The returned child shares this
      // component's providers in the same way.
      Preconditions.checkNotNull(onBoardingFragmentModule);
      return new OnBoardingFragmentSubComponentImpl(onboardingComponentImpl);
    }

    /**
     * Fills the six activity fields in a fixed order. The first three come from cached providers,
     * so injecting again through the same component gives the same DisplayLayout,
     * OnBoardingPresenter and OnBoardingUserIntents.
     */
    private OnBoardingActivity injectActivity(OnBoardingActivity instance) {
      OnBoardingActivityMembersInjector.injectScreen(instance, screenProvider.get());
      OnBoardingActivityMembersInjector.injectViewModel(instance, viewModelProvider.get());
      OnBoardingActivityMembersInjector.injectState(instance, stateProvider.get());
      // The last three are fetched from AppComponent on every injection. checkNotNullFromComponent
      // throws NullPointerException if AppComponent returns null.
      OnBoardingActivityMembersInjector.injectSpeedTestApp(instance, Preconditions.checkNotNullFromComponent(appComponent.getConsentManager()));
      OnBoardingActivityMembersInjector.injectPermissionView(instance, Preconditions.checkNotNullFromComponent(appComponent.getPermissionView()));
      OnBoardingActivityMembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.permissionEventSource()));
      return instance;
    }

    /**
     * Adapts AppComponent.onboardingFlowContract() to a Provider so the factories can take it like
     * any other dependency; it caches nothing.
     */
    private static final class OnboardingStateProvider implements Provider<OnBoardingFlowManager> {
      private final AppComponent appComponent;

      OnboardingStateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public OnBoardingFlowManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.onboardingFlowContract());
      }
    }
  }

  /**
   * Child component for one set of onboarding pages. Every inject method writes the parent's
   * cached OnBoardingUserIntents into the page.
   */
  private static final class OnboardingSubcomponentImpl implements FragmentComponentFactory {
    private final OnboardingSubcomponentImpl onboardingSubcomponentImpl = this;

    private final OnboardingComponentImpl onboardingComponentImpl;

    OnboardingSubcomponentImpl(OnboardingComponentImpl onboardingComponentImpl,
        OnboardingFragmentModule host) {
      this.onboardingComponentImpl = onboardingComponentImpl;
    }

    @Override
    public void inject(OnBoardingWelcomeFragment fragment) {
      populateWelcome(fragment);
    }

    @Override
    public void inject(OnboardingTutorialDialogFragment fragment) {
      populateTutorialDialog(fragment);
    }

    @Override
    public void inject(OnboardingForegroundFragment fragment) {
      populateForeground(fragment);
    }

    @Override
    public void inject(PreciseLocationFragment fragment) {
      populatePreciseLocation(fragment);
    }

    @Override
    public void inject(OnboardingConsentFragment fragment) {
      populateConsent(fragment);
    }

    /**
     * If the activity has not been injected yet, stateProvider.get() builds the user intents on
     * first use, which also triggers the flow-manager lookup in AppComponent.
     */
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

  /**
   * The other page generation's subcomponent: it too hands every page the parent's one
   * OnBoardingUserIntents.
   */
  private static final class OnBoardingFragmentSubComponentImpl implements OnBoardingFragmentSubComponent {
    /**
     * The parent's provider is read at injection time, not when this child is created.
     */
    private final OnboardingComponentImpl onboardingComponentImpl;

    OnBoardingFragmentSubComponentImpl(OnboardingComponentImpl onboardingComponentImpl) {
      this.onboardingComponentImpl = onboardingComponentImpl;
    }

    @Override
    public void inject(OnBoardingFragmentWelcome fragment) {
      OnBoardingFragmentWelcome_MembersInjector.injectOnBoardingUserIntents(fragment, onboardingComponentImpl.stateProvider.get());
    }

    @Override
    public void inject(OnBoardingFragmentForegroundPermission fragment) {
      OnBoardingFragmentForegroundPermission_MembersInjector.injectOnBoardingUserIntents(fragment, onboardingComponentImpl.stateProvider.get());
    }

    @Override
    public void inject(OnBoardingFragmentPhonePermission fragment) {
      OnBoardingFragmentPhonePermission_MembersInjector.injectOnBoardingUserIntents(fragment, onboardingComponentImpl.stateProvider.get());
    }

    @Override
    public void inject(OnBoardingFragmentBackgroundPermission fragment) {
      OnBoardingFragmentBackgroundPermission_MembersInjector.injectOnBoardingUserIntents(fragment, onboardingComponentImpl.stateProvider.get());
    }

    @Override
    public void inject(OnBoardingTutorialDialog fragment) {
      OnBoardingTutorialDialog_MembersInjector.injectUserIntents(fragment, onboardingComponentImpl.stateProvider.get());
    }
  }
}
