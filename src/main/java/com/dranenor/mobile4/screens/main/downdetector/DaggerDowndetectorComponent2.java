/*
 * Builds the object graph for DowndetectorFragment2 and fills its fields. Builder collects a
 * required AppComponent and an optional DowndetectorFragmentModule, and build() hands both to
 * DowndetectorComponentImpl, whose initialize() wires one provider per dependency. Providers
 * backed by AppComponent call its matching method on every get(). The interactor, presenter,
 * Android presenter, user intent and dialog lifecycle are each wrapped in DoubleCheck, so each is
 * built at most once per component. inject() then reads those providers, and AppComponent
 * directly, to set the fragment's fields.
 */
package com.dranenor.mobile4.screens.main.downdetector;

import android.content.Context;

import com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogManager;
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager;
import com.dranenor.downdetectorcore.business.report.ReportIndicatorForSiteUseCase;
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase;
import com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase;
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.homescreen.HomeScreenManager;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogs;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.HomeScreenAnalytics;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.main.AndroidDowndetectorPresenter;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorUserIntent;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The older (interactor) generation of the built DowndetectorComponent: it builds
 * DowndetectorComponent2, which injects that generation's fragment, DowndetectorFragment2.
 *
 * The provider fields below use the raw type f, which raises unchecked and rawtypes warnings.
 * Values read from their get() are cast where they are injected.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerDowndetectorComponent2 {
  // Private, so the class is reached only through the static builder().
  private DaggerDowndetectorComponent2() {

  }

  // Each call returns a new Builder. Each build() from it makes a separate graph with its own
  // cached presenter and interactor, even when several graphs share one AppComponent.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private DowndetectorFragmentModule downdetectorFragmentModule;

    private Builder() {
    }

    /**
     * A null argument fails here with a NullPointerException. Never calling this method fails
     * later, in build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Optional. Null is rejected here, but if this is never called, build() creates a default
     * module.
     */
    public Builder downdetectorFragmentModule(
        DowndetectorFragmentModule downdetectorFragmentModule) {
      this.downdetectorFragmentModule = Preconditions.checkNotNull(downdetectorFragmentModule);
      return this;
    }

    /**
     * The module default is filled in before the AppComponent check. A missing AppComponent makes
     * checkBuilderRequirement throw an IllegalStateException, so no half-wired component is ever
     * returned.
     */
    public DowndetectorComponent2 build() {
      if (downdetectorFragmentModule == null) {
        this.downdetectorFragmentModule = new DowndetectorFragmentModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DowndetectorComponentImpl(downdetectorFragmentModule, appComponent);
    }
  }

  // Holds the wired providers for one fragment graph. Every field is set in the constructor
  // through initialize(), before inject() can be called.
  private static final class DowndetectorComponentImpl implements DowndetectorComponent2 {
    private final DowndetectorComponentImpl downdetectorComponentImpl = this;

    private final AppComponent appComponent;

    /**
     * Declared first but assigned only after providesInteractorProvider in initialize(), because
     * the presenter factory captures the interactor provider at the moment it is created.
     */
    Provider providesPresenterProvider;

    /**
     * This field and the other AppComponent-backed fields below hold unscoped providers. Each
     * get() asks AppComponent again, so any sharing of instances is decided by AppComponent, not
     * here.
     */
    Provider providesGetSiteListUseCaseProvider;

    Provider providesGetSiteDetailUseCaseProvider;

    Provider providesReportIndicatorForSiteUseCaseProvider;

    Provider providesDowndetectorDisplayLayoutProvider;

    Provider getDowndetectorNavigatorProvider;

    Provider providesDowndetectorFavoritesManagerProvider;

    Provider providesRefreshSiteListUseCaseProvider;

    Provider providesDowndetectorDialogManagerProvider;

    /**
     * Scoped through DoubleCheck. The first get() builds the interactor from eight providers, and
     * every later get() returns that same instance.
     */
    Provider providesInteractorProvider;

    /**
     * Read both by inject() and by the dialog lifecycle factory. Because it is cached, the
     * fragment and its DowndetectorDialogs receive the same AndroidDowndetectorPresenter object.
     */
    Provider providesAndroidDowndetectorPresenterProvider;

    Provider providesDowndetectorAnalyticsProvider;

    /**
     * Scoped, built on first get() from five AppComponent-backed providers, then reused for every
     * later injection on this component.
     */
    Provider providesUserIntentProvider;

    Provider getHomeScreenManagerProvider;

    Provider getAppContextProvider;

    Provider getHomeScreenAnalyticsProvider;

    Provider providesDowndetectorDialogLifeCycleProvider;

    /**
     * appComponent must be stored before initialize() runs. The AppComponent-backed providers are
     * built from the field, not from appComponentParam, so reversing these two lines would give
     * each of them a null AppComponent.
     */
    DowndetectorComponentImpl(DowndetectorFragmentModule downdetectorFragmentModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(downdetectorFragmentModuleParam, appComponentParam);
    }

    /**
     * Steps must stay in dependency order. Each create() or constructor call copies the current
     * field values, so a provider field read before it is assigned would be passed as null. For
     * example, providesPresenterProvider needs providesInteractorProvider and
     * providesDowndetectorAnalyticsProvider, and both are set above it.
     */
    private void initialize(final DowndetectorFragmentModule downdetectorFragmentModuleParam,
        final AppComponent appComponentParam) {
      this.providesGetSiteListUseCaseProvider = new ProvidesGetSiteListUseCaseProvider(appComponent);
      this.providesGetSiteDetailUseCaseProvider = new ProvidesGetSiteDetailUseCaseProvider(appComponent);
      this.providesReportIndicatorForSiteUseCaseProvider = new ProvidesReportIndicatorForSiteUseCaseProvider(appComponent);
      this.providesDowndetectorDisplayLayoutProvider = new ProvidesDowndetectorDisplayLayoutProvider(appComponent);
      this.getDowndetectorNavigatorProvider = new GetDowndetectorNavigatorProvider(appComponent);
      this.providesDowndetectorFavoritesManagerProvider = new ProvidesDowndetectorFavoritesManagerProvider(appComponent);
      this.providesRefreshSiteListUseCaseProvider = new ProvidesRefreshSiteListUseCaseProvider(appComponent);
      this.providesDowndetectorDialogManagerProvider = new ProvidesDowndetectorDialogManagerProvider(appComponent);
      // DoubleCheck delays resolving all eight dependencies until the first get(), then keeps the
      // resulting interactor for the life of this component.
      this.providesInteractorProvider = DoubleCheck.provider(DowndetectorFragmentModule_ProvidesInteractorFactory.create(downdetectorFragmentModuleParam, providesGetSiteListUseCaseProvider, providesGetSiteDetailUseCaseProvider, providesReportIndicatorForSiteUseCaseProvider, providesDowndetectorDisplayLayoutProvider, getDowndetectorNavigatorProvider, providesDowndetectorFavoritesManagerProvider, providesRefreshSiteListUseCaseProvider, providesDowndetectorDialogManagerProvider));
      this.providesDowndetectorAnalyticsProvider = new ProvidesDowndetectorAnalyticsProvider(appComponent);
      // These lines form the chain interactor, then presenter, then Android presenter, with every
      // link cached. So the first get() on the Android presenter builds the whole chain once, and
      // later calls build nothing.
      this.providesPresenterProvider = DoubleCheck.provider(DowndetectorFragmentModule_ProvidesPresenterFactory.create(downdetectorFragmentModuleParam, providesInteractorProvider, providesDowndetectorAnalyticsProvider));
      this.providesAndroidDowndetectorPresenterProvider = DoubleCheck.provider(DowndetectorFragmentModule_ProvidesAndroidDowndetectorPresenterFactory.create(downdetectorFragmentModuleParam, providesPresenterProvider));
      // The user intent reuses the same AppComponent-backed providers as the interactor. Those
      // providers are unscoped, so whether both receive identical objects depends on what
      // AppComponent returns.
      this.providesUserIntentProvider = DoubleCheck.provider(DowndetectorFragmentModule_ProvidesUserIntentFactory.create(downdetectorFragmentModuleParam, providesReportIndicatorForSiteUseCaseProvider, providesDowndetectorAnalyticsProvider, providesDowndetectorFavoritesManagerProvider, providesGetSiteListUseCaseProvider, providesDowndetectorDialogManagerProvider));
      this.getHomeScreenManagerProvider = new GetHomeScreenManagerProvider(appComponent);
      this.getAppContextProvider = new GetAppContextProvider(appComponent);
      this.getHomeScreenAnalyticsProvider = new GetHomeScreenAnalyticsProvider(appComponent);
      // Takes the cached Android presenter provider, so the dialogs and the fragment hold one
      // presenter instance. The three AppComponent-backed inputs are resolved only when this
      // provider is first read.
      this.providesDowndetectorDialogLifeCycleProvider = DoubleCheck.provider(DowndetectorFragmentModule_ProvidesDowndetectorDialogLifeCycleFactory.create(downdetectorFragmentModuleParam, getHomeScreenManagerProvider, getAppContextProvider, getHomeScreenAnalyticsProvider, providesAndroidDowndetectorPresenterProvider));
    }

    /**
     * Calling inject() again on the same component hands out the same cached presenter, user
     * intent and dialogs. A fragment that needs fresh ones needs a fresh build().
     */
    @Override
    public void inject(DowndetectorFragment2 downdetectorFragment) {
      injectDowndetectorFragment(downdetectorFragment);
    }

    /**
     * Sets ten fields through DowndetectorFragment2_MembersInjector. Values taken from
     * AppComponent are null-checked with checkNotNullFromComponent, which throws a
     * NullPointerException on null. Values from the raw providers are cast to their declared
     * types.
     */
    private DowndetectorFragment2 injectDowndetectorFragment(
        DowndetectorFragment2 instance) {
      // Reads the navigator straight from appComponent.downdetectorNavigator(), the same call that
      // getDowndetectorNavigatorProvider makes.
      DowndetectorFragment2_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(appComponent.downdetectorNavigator()));
      // On the first injection, this get() may build the whole interactor-presenter chain and pull
      // all eight interactor dependencies from AppComponent at that moment.
      DowndetectorFragment2_MembersInjector.injectPresenter(instance, (AndroidDowndetectorPresenter) providesAndroidDowndetectorPresenterProvider.get());
      DowndetectorFragment2_MembersInjector.injectSideMenuUserIntent(instance, Preconditions.checkNotNullFromComponent(appComponent.getSideMenuRequestUserIntents()));
      DowndetectorFragment2_MembersInjector.injectUserIntent(instance, (DowndetectorUserIntent) providesUserIntentProvider.get());
      DowndetectorFragment2_MembersInjector.injectNavigatorDelegateFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.navigationDelegateSelector()));
      // This get() may trigger the first reads of the home screen manager, the app context and the
      // home screen analytics. The presenter it receives is the one already injected above.
      DowndetectorFragment2_MembersInjector.injectDdDialogManagerLifeCycle(instance, (DowndetectorDialogs) providesDowndetectorDialogLifeCycleProvider.get());
      DowndetectorFragment2_MembersInjector.injectNotificationPermissionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationPermissionManager()));
      DowndetectorFragment2_MembersInjector.injectNotificationPermissionManagerLifeCycle(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationPermissionManagerLifeCycle()));
      DowndetectorFragment2_MembersInjector.injectPerformanceMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.getDowndetectorPushPerformanceMonitor()));
      DowndetectorFragment2_MembersInjector.injectDdPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.getDowndetectorPrefs()));
      return instance;
    }

    /**
     * Adapts one AppComponent method to the Provider interface. The classes below follow the same
     * shape: each forwards get() to a different AppComponent method and null-checks the result.
     */
    private static final class ProvidesGetSiteListUseCaseProvider implements Provider<GetSiteListUseCase> {
      private final AppComponent appComponent;

      ProvidesGetSiteListUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetSiteListUseCase get() {
        // Nothing is cached here: each get() calls AppComponent again.
        return Preconditions.checkNotNullFromComponent(appComponent.providesGetSiteListUseCase());
      }
    }

    private static final class ProvidesGetSiteDetailUseCaseProvider implements Provider<GetSiteDetailsUseCase> {
      private final AppComponent appComponent;

      ProvidesGetSiteDetailUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetSiteDetailsUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.siteDetailUseCase());
      }
    }

    private static final class ProvidesReportIndicatorForSiteUseCaseProvider implements Provider<ReportIndicatorForSiteUseCase> {
      private final AppComponent appComponent;

      ProvidesReportIndicatorForSiteUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ReportIndicatorForSiteUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesReportIndicatorForSiteUseCase());
      }
    }

    private static final class ProvidesDowndetectorDisplayLayoutProvider implements Provider<DowndetectorDisplayLayout> {
      private final AppComponent appComponent;

      ProvidesDowndetectorDisplayLayoutProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DowndetectorDisplayLayout get() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesDowndetectorDisplayLayout());
      }
    }

    private static final class GetDowndetectorNavigatorProvider implements Provider<DowndetectorNavigator> {
      private final AppComponent appComponent;

      GetDowndetectorNavigatorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DowndetectorNavigator get() {
        return Preconditions.checkNotNullFromComponent(appComponent.downdetectorNavigator());
      }
    }

    private static final class ProvidesDowndetectorFavoritesManagerProvider implements Provider<DowndetectorFavoritesManager> {
      private final AppComponent appComponent;

      ProvidesDowndetectorFavoritesManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DowndetectorFavoritesManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.favoritesController());
      }
    }

    private static final class ProvidesRefreshSiteListUseCaseProvider implements Provider<RefreshSiteListUseCase> {
      private final AppComponent appComponent;

      ProvidesRefreshSiteListUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RefreshSiteListUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesRefreshSiteListUseCase());
      }
    }

    private static final class ProvidesDowndetectorDialogManagerProvider implements Provider<DowndetectorDialogManager> {
      private final AppComponent appComponent;

      ProvidesDowndetectorDialogManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DowndetectorDialogManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.providesDowndetectorDialogManager());
      }
    }

    private static final class ProvidesDowndetectorAnalyticsProvider implements Provider<DowndetectorAnalytics> {
      private final AppComponent appComponent;

      ProvidesDowndetectorAnalyticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DowndetectorAnalytics get() {
        return Preconditions.checkNotNullFromComponent(appComponent.downdetectorAnalytics());
      }
    }

    private static final class GetHomeScreenManagerProvider implements Provider<HomeScreenManager> {
      private final AppComponent appComponent;

      GetHomeScreenManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public HomeScreenManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getHomeScreenManager());
      }
    }

    /**
     * Supplies the Context returned by AppComponent.getAppContext(), not a Context from the
     * fragment.
     */
    private static final class GetAppContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      GetAppContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppContext());
      }
    }

    private static final class GetHomeScreenAnalyticsProvider implements Provider<HomeScreenAnalytics> {
      private final AppComponent appComponent;

      GetHomeScreenAnalyticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public HomeScreenAnalytics get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getHomeScreenAnalytics());
      }
    }
  }
}
