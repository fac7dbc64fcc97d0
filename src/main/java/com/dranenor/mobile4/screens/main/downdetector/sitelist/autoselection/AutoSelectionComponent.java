/*
 * Builds the object graph for the auto-selection screen with Dagger. The Builder collects an
 * AppComponent and an optional AutoSelectionModule, and build() returns an AutoSelectionInjector
 * whose inject method fills an AutoSelectionView. App-wide dependencies are fetched from the
 * AppComponent through small adapter providers. The module's own products are made by the factory
 * classes, each wrapped in DoubleCheck, so one component hands out a single instance of each. The
 * AutoSelectionManager sits in the middle: the interactor and the navigator both receive it, so
 * they share one manager per component.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.data.downdetector.DownDetectorRepository;
import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager;
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AutoSelectionComponent {
  private AutoSelectionComponent() {
  }

  /**
   * Each call returns a fresh Builder, and appComponent must be set on it before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AutoSelectionModule autoSelectionModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder autoSelectionModule(AutoSelectionModule autoSelectionModule) {
      // A null module fails right here with a NullPointerException, so the only way to get the
      // default module is to never call this setter.
      this.autoSelectionModule = Preconditions.checkNotNull(autoSelectionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is optional and defaults to a new AutoSelectionModule, which is then kept in this
     * builder. If appComponent was never set, checkBuilderRequirement throws IllegalStateException
     * naming AppComponent. Each build() creates a new component with its own cached instances.
     */
    public AutoSelectionInjector build() {
      if (autoSelectionModule == null) {
        autoSelectionModule = new AutoSelectionModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AutoSelectionComponentImpl(autoSelectionModule, appComponent);
    }
  }

  private static final class AutoSelectionComponentImpl implements AutoSelectionInjector {
    private final AutoSelectionComponentImpl component = this;

    Provider<DisplayLayout> mainViewModelProvider;

    Provider<DownDetectorRepository> repositoryProvider;

    Provider<DDPushNotificationManager> notificationsProvider;

    /**
     * One cached manager is shared by viewModelProvider and navigatorProvider, so the interactor
     * and the navigator of one component talk to the same AutoSelectionManager.
     */
    Provider<AutoSelectionManager> managerProvider;

    Provider<AutoSelectionInteractor> viewModelProvider;

    Provider<AutoSelectionPresenter> presenterProvider;

    Provider<DowndetectorNavigator> navigationRouterProvider;

    Provider<AutoSelectionNavigator> navigatorProvider;

    AutoSelectionComponentImpl(AutoSelectionModule autoSelectionModule,
        AppComponent appComponent) {

      initialize(autoSelectionModule, appComponent);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AutoSelectionModule autoSelectionModule,
        final AppComponent appComponent) {
      this.mainViewModelProvider = new MainViewModelProvider(appComponent);
      this.repositoryProvider = new RepositoryProvider(appComponent);
      this.notificationsProvider = new NotificationsDependencyProvider(appComponent);
      this.managerProvider = DoubleCheck.provider(AutoSelectionPresenterFactory.create(autoSelectionModule, repositoryProvider, notificationsProvider));
      this.viewModelProvider = DoubleCheck.provider(AutoSelectionViewModelFactory.create(autoSelectionModule, mainViewModelProvider, managerProvider));
      this.presenterProvider = DoubleCheck.provider(AutoSelectionPresenterSource.create(autoSelectionModule, viewModelProvider));
      this.navigationRouterProvider = new NavigationRouterProvider(appComponent);
      this.navigatorProvider = DoubleCheck.provider(AutoSelectionNavigatorFactory.create(autoSelectionModule, navigationRouterProvider, managerProvider));
    }

    @Override
    public void inject(AutoSelectionView instance) {
      injectAutoSelectionView(instance);
    }

    /**
     * The presenter is set first, then the navigator. On the first injection,
     * presenterProvider.get() builds the whole chain: presenter, interactor, manager, and the
     * repository and notification manager from AppComponent. Later views injected by this
     * component get the cached instances.
     */
    private AutoSelectionView injectAutoSelectionView(AutoSelectionView instance) {
      AutoSelectionViewMembersInjector.injectViewState(instance, presenterProvider.get());
      AutoSelectionViewMembersInjector.injectNavigator(instance, navigatorProvider.get());
      return instance;
    }

    /**
     * This adapter asks the AppComponent again on every get() and caches nothing.
     * checkNotNullFromComponent throws NullPointerException if the AppComponent returns null. The
     * three adapters below follow the same pattern for their own dependency.
     */
    private static final class MainViewModelProvider implements Provider<DisplayLayout> {
      private final AppComponent appComponent;

      MainViewModelProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DisplayLayout get() {
        return Preconditions.checkNotNullFromComponent(appComponent.displayLayout());
      }
    }

    private static final class RepositoryProvider implements Provider<DownDetectorRepository> {
      private final AppComponent appComponent;

      RepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DownDetectorRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.downDetectorRepository());
      }
    }

    private static final class NotificationsDependencyProvider implements Provider<DDPushNotificationManager> {
      private final AppComponent appComponent;

      NotificationsDependencyProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DDPushNotificationManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.notificationsProvider());
      }
    }

    private static final class NavigationRouterProvider implements Provider<DowndetectorNavigator> {
      private final AppComponent appComponent;

      NavigationRouterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DowndetectorNavigator get() {
        return Preconditions.checkNotNullFromComponent(appComponent.downdetectorNavigator());
      }
    }
  }
}
