package com.dranenor.mobile4.screens.main.downdetector.sitelist;

import com.dranenor.downdetectorcore.business.favorites.FavoritesController;
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager;
import com.dranenor.downdetectorcore.business.favorites.signin.SignInStateSource;
import com.dranenor.downdetectorcore.business.pushNotification.PushSiteChecker;
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailUseCase;
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader;
import com.dranenor.downdetectorcore.business.sitelist.SiteRefresher;
import com.dranenor.downdetectorcore.business.sitelist.SiteSearch;
import com.dranenor.downdetectorcore.extras.AppExtras;
import com.dranenor.downdetectorcore.extras.Extras;
import com.dranenor.downdetectorcore.extras.ExtrasKeyStore;
import com.dranenor.downdetectorcore.extras.ExtrasSource;
import com.dranenor.downdetectorcore.extras.VirtualFeatureGroupManager;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.screens.main.notifications.PushNotificationManager;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuUserIntent;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout;
import com.dranenor.speedtest.downdetector.presentation.navigation.Navigator;
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListActions;
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListView;

/**
 * Entry point for the site list dependency graph. It cannot be instantiated and is reached only
 * through builder().
 */
public final class DaggerSiteListComponent {

  private DaggerSiteListComponent() {}

  public static SiteListComponentBuilder builder() {
    return new SiteListComponentBuilder();
  }

  /**
   * Collects the module and the app component before build(). Each setter may be called more than
   * once, and the last value wins.
   */
  public static final class SiteListComponentBuilder {
    private SiteListModule siteListModule;

    private AppComponent appComponent;

    private SiteListComponentBuilder() {}

    public SiteListComponentBuilder siteListModule(SiteListModule siteListModule) {
      this.siteListModule = dagger.internal.e.b(siteListModule);
      return this;
    }

    public SiteListComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.e.b(appComponent);
      return this;
    }

    /**
     * Only the module has a default. The app component is never replaced when unset, and
     * everything else in the graph is read from it.
     */
    public SiteListComponent build() {
      if (siteListModule == null) {
        // A new module is made only when none was set. That module stays in the builder, so a
        // second build() on the same builder shares it with the first component.
        this.siteListModule = new SiteListModule();
      }
      dagger.internal.e.a(appComponent, AppComponent.class);
      return new SiteListComponentImpl(siteListModule, appComponent);
    }
  }

  /**
   * Holds one provider per dependency. All of them except the interactor, view and presenter read
   * straight from the app component.
   */
  private static final class SiteListComponentImpl implements SiteListComponent {
    dagger.internal.f siteListProvider;

    dagger.internal.f siteListRepositoryProvider;

    dagger.internal.f siteListOptionsProvider;

    dagger.internal.f siteDetailProvider;

    dagger.internal.f mainPresenterProvider;

    dagger.internal.f analyticsProvider;

    dagger.internal.f signInProvider;

    dagger.internal.f favoritesProvider;

    dagger.internal.f extrasProvider;

    dagger.internal.f extrasOptionsProvider;

    dagger.internal.f extrasStoreProvider;

    dagger.internal.f extrasConfigProvider;

    dagger.internal.f siteListInteractorProvider;

    dagger.internal.f siteListViewProvider;

    dagger.internal.f navigationProvider;

    dagger.internal.f favoritesManagerProvider;

    dagger.internal.f pushNotificationProvider;

    dagger.internal.f appProvider;

    dagger.internal.f siteListPresenterProvider;

    private final SiteListComponentImpl sitelistComponent = this;

    /**
     * Kept as a field because inject reads the side menu intent, notification manager and
     * analytics from it directly rather than through a stored provider.
     */
    private final AppComponent appComponent;

    SiteListComponentImpl(SiteListModule siteListModule, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(siteListModule, appComponentParam);
    }

    /**
     * Order matters here. create() reads each provider field at call time, so a field not yet
     * assigned would be passed on as null. The plain providers come first, then the interactor,
     * then the view that takes the interactor, then the presenter.
     */
    private void initialize(final SiteListModule siteListModule, final AppComponent appComponent) {
      this.siteListProvider = new SiteListProvider(appComponent);
      this.siteListRepositoryProvider = new SiteListRepositoryProvider(appComponent);
      this.siteListOptionsProvider = new SiteListOptionsProvider(appComponent);
      this.siteDetailProvider = new SiteDetailProvider(appComponent);
      this.mainPresenterProvider = new MainPresenterProvider(appComponent);
      this.analyticsProvider = new AnalyticsProvider(appComponent);
      this.signInProvider = new SignInProvider(appComponent);
      this.favoritesProvider = new FavoritesProvider(appComponent);
      this.extrasProvider = new ExtrasProvider(appComponent);
      this.extrasOptionsProvider = new ExtrasOptionsProvider(appComponent);
      this.extrasStoreProvider = new ExtrasStoreProvider(appComponent);
      this.extrasConfigProvider = new ExtrasConfigProvider(appComponent);
      // The interactor takes site detail, sign-in state, Extras, ExtrasKeyStore and
      // VirtualFeatureGroupManager, none of which the presenter receives.
      this.siteListInteractorProvider =
          dagger.internal.b.b(
              SiteListInteractorFactory.create(
                  siteListModule,
                  siteListProvider,
                  siteListRepositoryProvider,
                  siteListOptionsProvider,
                  siteDetailProvider,
                  mainPresenterProvider,
                  analyticsProvider,
                  signInProvider,
                  favoritesProvider,
                  extrasProvider,
                  extrasOptionsProvider,
                  extrasStoreProvider,
                  extrasConfigProvider));
      // The view depends only on the module and on the interactor provider assigned just above.
      this.siteListViewProvider =
          dagger.internal.b.b(SiteListViewFactory.create(siteListModule, siteListInteractorProvider));
      // These four providers feed only the presenter, so the interactor and view do not need them
      // to exist first.
      this.navigationProvider = new NavigationProvider(appComponent);
      this.favoritesManagerProvider = new FavoritesManagerProvider(appComponent);
      this.pushNotificationProvider = new PushNotificationProvider(appComponent);
      this.appProvider = new AppProvider(appComponent);
      // Gets the same loader, refresher, search, layout, analytics, favorites dialog and extras
      // source providers as the interactor, plus the four above. appProvider fills the factory's
      // extrasAppProvider slot.
      this.siteListPresenterProvider =
          dagger.internal.b.b(
              SiteListPresenterFactory.create(
                  siteListModule,
                  siteListProvider,
                  siteListRepositoryProvider,
                  siteListOptionsProvider,
                  mainPresenterProvider,
                  navigationProvider,
                  analyticsProvider,
                  favoritesProvider,
                  favoritesManagerProvider,
                  pushNotificationProvider,
                  extrasConfigProvider,
                  appProvider));
    }

    @Override
    public void inject(SiteListFragment fragment) {
      injectSiteListFragment(fragment);
    }

    /**
     * Fills the fragment's fields in a fixed order: view, presenter, side menu intent,
     * notifications, analytics. The last three come from the app component on every call, not from
     * providers set up in initialize().
     */
    private SiteListFragment injectSiteListFragment(SiteListFragment instance) {
      SiteListFragmentMembersInjector.injectSiteListView(
          instance, (SiteListView) siteListViewProvider.get());
      SiteListFragmentMembersInjector.injectPresenter(
          instance, (SiteListActions) siteListPresenterProvider.get());
      SiteListFragmentMembersInjector.injectSideMenuRequest(
          instance, (SideMenuUserIntent) dagger.internal.e.d(appComponent.sideMenuUserIntent()));
      SiteListFragmentMembersInjector.injectNotifications(
          instance,
          (PushNotificationManager) dagger.internal.e.d(appComponent.pushNotificationManager()));
      // Analytics is read from the app component again here rather than through analyticsProvider,
      // although both use the same source method.
      SiteListFragmentMembersInjector.injectAnalytics(
          instance,
          (DowndetectorAnalytics) dagger.internal.e.d(appComponent.downdetectorAnalytics()));
      return instance;
    }

    /**
     * Each of these providers keeps only the app component and asks it again on every get();
     * nothing is cached at this level.
     */
    private static final class SiteListProvider implements dagger.internal.f {
      private final AppComponent appComponent;

      SiteListProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SiteListLoader get() {
        return (SiteListLoader) dagger.internal.e.d(appComponent.siteListLoader());
      }
    }

    /**
     * Named for a repository, but returns the SiteRefresher.
     */
    private static final class SiteListRepositoryProvider implements dagger.internal.f {
      private final AppComponent appComponent;

      SiteListRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SiteRefresher get() {
        return (SiteRefresher) dagger.internal.e.d(appComponent.siteRefresher());
      }
    }

    private static final class SiteListOptionsProvider implements dagger.internal.f {
      private final AppComponent appComponent;

      SiteListOptionsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SiteSearch get() {
        return (SiteSearch) dagger.internal.e.d(appComponent.siteSearch());
      }
    }

    private static final class SiteDetailProvider implements dagger.internal.f {
      private final AppComponent appComponent;

      SiteDetailProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SiteDetailUseCase get() {
        return (SiteDetailUseCase) dagger.internal.e.d(appComponent.siteDetailUseCase());
      }
    }

    /**
     * Returns the DisplayLayout, despite the presenter in its name.
     */
    private static final class MainPresenterProvider implements dagger.internal.f {
      private final AppComponent appComponent;

      MainPresenterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DisplayLayout get() {
        return (DisplayLayout) dagger.internal.e.d(appComponent.displayLayout());
      }
    }

    private static final class AnalyticsProvider implements dagger.internal.f {
      private final AppComponent appComponent;

      AnalyticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DowndetectorAnalytics get() {
        return (DowndetectorAnalytics) dagger.internal.e.d(appComponent.downdetectorAnalytics());
      }
    }

    private static final class SignInProvider implements dagger.internal.f {
      private final AppComponent appComponent;

      SignInProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SignInStateSource get() {
        return (SignInStateSource) dagger.internal.e.d(
            appComponent.signInStateSource());
      }
    }

    private static final class FavoritesProvider implements dagger.internal.f {
      private final AppComponent appComponent;

      FavoritesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FavoritesDialogManager get() {
        return (FavoritesDialogManager) dagger.internal.e.d(appComponent.favoritesDialogManager());
      }
    }

    private static final class ExtrasProvider implements dagger.internal.f {
      private final AppComponent appComponent;

      ExtrasProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Extras get() {
        return (Extras) dagger.internal.e.d(appComponent.extras());
      }
    }

    private static final class ExtrasOptionsProvider implements dagger.internal.f {
      private final AppComponent appComponent;

      ExtrasOptionsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ExtrasKeyStore get() {
        return (ExtrasKeyStore) dagger.internal.e.d(appComponent.extrasKeyStore());
      }
    }

    private static final class ExtrasStoreProvider implements dagger.internal.f {
      private final AppComponent appComponent;

      ExtrasStoreProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VirtualFeatureGroupManager get() {
        return (VirtualFeatureGroupManager) dagger.internal.e.d(
            appComponent.virtualFeatureGroupManager());
      }
    }

    private static final class ExtrasConfigProvider implements dagger.internal.f {
      private final AppComponent appComponent;

      ExtrasConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ExtrasSource get() {
        return (ExtrasSource) dagger.internal.e.d(
            appComponent.extrasSource());
      }
    }

    private static final class NavigationProvider implements dagger.internal.f {
      private final AppComponent appComponent;

      NavigationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Navigator get() {
        return (Navigator) dagger.internal.e.d(
            appComponent.navigator());
      }
    }

    private static final class FavoritesManagerProvider implements dagger.internal.f {
      private final AppComponent appComponent;

      FavoritesManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FavoritesController get() {
        return (FavoritesController) dagger.internal.e.d(appComponent.favoritesController());
      }
    }

    private static final class PushNotificationProvider implements dagger.internal.f {
      private final AppComponent appComponent;

      PushNotificationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PushSiteChecker get() {
        return (PushSiteChecker) dagger.internal.e.d(appComponent.pushSiteChecker());
      }
    }

    /**
     * Supplies AppExtras, which reaches the presenter factory as its extrasAppProvider argument.
     */
    private static final class AppProvider implements dagger.internal.f {
      private final AppComponent appComponent;

      AppProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppExtras get() {
        return (AppExtras) dagger.internal.e.d(appComponent.appExtras());
      }
    }
  }
}
