/*
 * Assembles the site detail object graph from a SiteDetailModule and an AppComponent and injects
 * it into a SiteDetailFragment. The builder collects both inputs and build rejects a missing one.
 * The private SiteDetailComponentImpl then creates its providers once, in initialize. App-level
 * values come through small wrapper providers that query the AppComponent on each get(), while the
 * four module-built objects are wrapped in DoubleCheck, so each component creates each of them at
 * most once. inject pulls from those providers and hands the results to
 * SiteDetailFragmentMembersInjector's static setters.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitedetail;

import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager;
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase;
import com.dranenor.downdetectorcore.business.statistics.SendSiteDetailsViewStatisticsUseCase;
import com.dranenor.downdetectorcore.extras.DateTimeProvider;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailActions;
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailInteractor;
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailView;
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerSiteDetailComponent {
  /**
   * Private, so instances come only from builder().
   */
  private DaggerSiteDetailComponent() {
  }

  public static SiteDetailComponentBuilder builder() {
    return new SiteDetailComponentBuilder();
  }

  public static final class SiteDetailComponentBuilder {
    private SiteDetailModule sitedetailModule;

    private AppComponent appComponent;

    private SiteDetailComponentBuilder() {
    }

    public SiteDetailComponentBuilder siteDetailModule(SiteDetailModule module) {
      // checkNotNull fails at once on a null module, so a null never reaches build.
      this.sitedetailModule = Preconditions.checkNotNull(module);
      return this;
    }

    public SiteDetailComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both inputs are required, and calling build before setting either one throws instead of
     * returning a half-wired component. Each build call makes a new SiteDetailComponentImpl with
     * its own cached objects.
     */
    public SiteDetailComponent build() {
      Preconditions.checkBuilderRequirement(sitedetailModule, SiteDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SiteDetailComponentImpl(sitedetailModule, appComponent);
    }
  }

  private static final class SiteDetailComponentImpl implements SiteDetailComponent {
    private final SiteDetailComponentImpl self = this;

    private final AppComponent appComponent;

    /**
     * Several field names do not match the types they carry: presenterRouterProvider yields a
     * DisplayLayout, viewModelProvider a SiteDetailInteractor, argsProvider a SiteDetailPresenter,
     * presenterProvider a SiteDetailView and stateProvider SiteDetailActions.
     */
    Provider<DateTimeProvider> extrasProvider;

    Provider<GetSiteDetailsUseCase> sitedetailBusinessProvider;

    Provider<DisplayLayout> presenterRouterProvider;

    Provider<SiteDetailInteractor> viewModelProvider;

    Provider<DowndetectorAnalytics> analyticsProvider;

    Provider<SiteDetailPresenter> argsProvider;

    Provider<SiteDetailView> presenterProvider;

    Provider<SendSiteDetailsViewStatisticsUseCase> statisticsProvider;

    Provider<DowndetectorNavigator> navigationProvider;

    Provider<FavoritesDialogManager> favoritesProvider;

    Provider<SiteDetailActions> stateProvider;

    SiteDetailComponentImpl(SiteDetailModule sitedetailModuleParam, AppComponent appComponent) {
      this.appComponent = appComponent;

      initialize(sitedetailModuleParam, appComponent);
    }

    /**
     * The order of assignments is required. Each DoubleCheck provider is built from providers
     * assigned on earlier lines: viewModelProvider must exist before argsProvider, and
     * argsProvider before presenterProvider. Moving a line up would hand a null provider to a
     * factory.
     */
    private void initialize(final SiteDetailModule sitedetailModuleParam,
        final AppComponent appComponentParam) {
      this.extrasProvider = new ExtrasProvider(appComponentParam);
      this.sitedetailBusinessProvider = new SiteDetailBusinessProvider(appComponentParam);
      this.presenterRouterProvider = new PresenterRouterProvider(appComponentParam);
      // DoubleCheck caches the first result, so one component hands out a single
      // SiteDetailInteractor however often get() is called.
      this.viewModelProvider = DoubleCheck.provider(SiteDetailViewModelFactory.create(sitedetailModuleParam, sitedetailBusinessProvider, presenterRouterProvider));
      this.analyticsProvider = new AnalyticsProvider(appComponentParam);
      this.argsProvider = DoubleCheck.provider(SiteDetailArgsFactory.create(sitedetailModuleParam, extrasProvider, viewModelProvider, analyticsProvider));
      this.presenterProvider = DoubleCheck.provider(SiteDetailPresenterFactory.create(sitedetailModuleParam, argsProvider));
      this.statisticsProvider = new StatisticsProvider(appComponentParam);
      this.navigationProvider = new NavigationProvider(appComponentParam);
      this.favoritesProvider = new FavoritesProvider(appComponentParam);
      // sitedetailBusinessProvider is shared with the interactor factory. Being a wrapper, it asks
      // the AppComponent again on every get(), so whether both consumers see one use case instance
      // is up to the AppComponent.
      this.stateProvider = DoubleCheck.provider(SiteDetailStateFactory.create(sitedetailModuleParam, sitedetailBusinessProvider, statisticsProvider, navigationProvider, favoritesProvider));
    }

    /**
     * On the first inject, presenterProvider.get() runs the chain: the presenter factory asks
     * argsProvider, which resolves date time, the interactor (use case plus layout) and analytics.
     * The interactor, presenter and view are each cached. A second fragment injected by the same
     * component receives those same three objects and the same SiteDetailActions.
     */
    private SiteDetailFragment injectFragment(SiteDetailFragment instance) {
      SiteDetailFragmentMembersInjector.setPresenter(instance, presenterProvider.get());
      SiteDetailFragmentMembersInjector.setModel(instance, stateProvider.get());
      // Screen state and notifications are read from the AppComponent on every call with no
      // caching. checkNotNullFromComponent throws if the AppComponent returns null.
      SiteDetailFragmentMembersInjector.setScreenState(instance, Preconditions.checkNotNullFromComponent(appComponent.fullTraceController()));
      SiteDetailFragmentMembersInjector.setNotifications(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationsProvider()));
      return instance;
    }

    @Override
    public void inject(SiteDetailFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Each wrapper provider keeps the AppComponent reference and delegates to it on every get(),
     * adding only the null check.
     */
    private static final class ExtrasProvider implements Provider<DateTimeProvider> {
      private final AppComponent appComponent;

      ExtrasProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DateTimeProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.dateTimeProvider());
      }
    }

    private static final class SiteDetailBusinessProvider implements Provider<GetSiteDetailsUseCase> {
      private final AppComponent appComponent;

      SiteDetailBusinessProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetSiteDetailsUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.siteDetailUseCase());
      }
    }

    private static final class PresenterRouterProvider implements Provider<DisplayLayout> {
      private final AppComponent appComponent;

      PresenterRouterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DisplayLayout get() {
        return Preconditions.checkNotNullFromComponent(appComponent.displayLayout());
      }
    }

    private static final class AnalyticsProvider implements Provider<DowndetectorAnalytics> {
      private final AppComponent appComponent;

      AnalyticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DowndetectorAnalytics get() {
        return Preconditions.checkNotNullFromComponent(appComponent.downdetectorAnalytics());
      }
    }

    private static final class StatisticsProvider implements Provider<SendSiteDetailsViewStatisticsUseCase> {
      private final AppComponent appComponent;

      StatisticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SendSiteDetailsViewStatisticsUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.statisticsUseCase());
      }
    }

    private static final class NavigationProvider implements Provider<DowndetectorNavigator> {
      private final AppComponent appComponent;

      NavigationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DowndetectorNavigator get() {
        return Preconditions.checkNotNullFromComponent(appComponent.downdetectorNavigator());
      }
    }

    private static final class FavoritesProvider implements Provider<FavoritesDialogManager> {
      private final AppComponent appComponent;

      FavoritesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FavoritesDialogManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.favoritesDialogManager());
      }
    }
  }
}
