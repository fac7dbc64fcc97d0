/*
 * Builds the site-list screen's Dagger object graph and uses it to fill a SiteListFragment's
 * fields. A caller gets a builder, must supply an AppComponent, may supply a SiteListModule, and
 * then calls build. The component wires one small provider per dependency, and each of these reads
 * its value from the AppComponent on every get. These providers feed three factories that call the
 * module's provide methods to make the interactor, the view and the presenter. Those three are
 * wrapped in DoubleCheck, so each is created on first use and then reused for the life of the
 * component. inject writes the view, the presenter and four AppComponent values into the fragment.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist;

import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager;
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager;
import com.dranenor.downdetectorcore.business.favorites.signin.SignInStateSource;
import com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCase;
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase;
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader;
import com.dranenor.downdetectorcore.business.sitelist.SiteRefresher;
import com.dranenor.downdetectorcore.business.sitelist.SiteSearch;
import com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager;
import com.dranenor.downdetectorcore.extras.DowndetectorFlags;
import com.dranenor.downdetectorcore.extras.ExtrasAccess;
import com.dranenor.downdetectorcore.extras.ExtrasKeyStore;
import com.dranenor.downdetectorcore.extras.ExtrasSource;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListActions;
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListView;

/**
 * Only a holder for the static builder entry point, since the private constructor stops anyone
 * from creating an instance.
 */
public final class DaggerSiteListComponent {

  private DaggerSiteListComponent() {}

  /**
   * Each call returns a fresh builder, so two components built separately share nothing except the
   * AppComponent they are both given.
   */
  public static SiteListComponentBuilder builder() {
    return new SiteListComponentBuilder();
  }

  /**
   * The setters may be called in any order and more than once; the last value set wins.
   */
  public static final class SiteListComponentBuilder {
    private SiteListModule siteListModule;

    private AppComponent appComponent;

    private SiteListComponentBuilder() {}

    public SiteListComponentBuilder siteListModule(SiteListModule siteListModule) {
      // A null module is rejected at once with NullPointerException, so the only way to get the
      // default module is to never call this setter.
      this.siteListModule = dagger.internal.Preconditions.checkNotNull(siteListModule);
      return this;
    }

    public SiteListComponentBuilder appComponent(AppComponent appComponent) {
      // A null AppComponent also fails here with NullPointerException rather than later in build.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SiteListComponent build() {
      // The module is optional: if the setter was never called, build falls back to a module made
      // with the no-argument constructor.
      if (siteListModule == null) {
        this.siteListModule = new SiteListModule();
      }
      // The AppComponent is required: if it was never set, build throws IllegalStateException
      // before any provider exists.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SiteListComponentImpl(siteListModule, appComponent);
    }
  }

  /**
   * The providers are kept in fields so that repeated inject calls reuse the same scoped
   * interactor, view and presenter.
   */
  private static final class SiteListComponentImpl implements SiteListComponent {
    /**
     * The plain adapter fields cache nothing, so each get calls the matching AppComponent accessor
     * again.
     */
    dagger.internal.Provider siteListProvider;

    dagger.internal.Provider siteListRepositoryProvider;

    dagger.internal.Provider siteListOptionsProvider;

    dagger.internal.Provider siteDetailProvider;

    dagger.internal.Provider mainPresenterProvider;

    dagger.internal.Provider analyticsProvider;

    dagger.internal.Provider signInProvider;

    dagger.internal.Provider favoritesProvider;

    dagger.internal.Provider extrasProvider;

    dagger.internal.Provider extrasOptionsProvider;

    dagger.internal.Provider extrasStoreProvider;

    dagger.internal.Provider extrasConfigProvider;

    /**
     * Wrapped in DoubleCheck, this field holds the one interactor created on the first get; the
     * view factory is given this same provider.
     */
    dagger.internal.Provider siteListInteractorProvider;

    /**
     * Scoped: the first get builds the view, and every later get or inject returns that same view.
     */
    dagger.internal.Provider siteListViewProvider;

    dagger.internal.Provider navigationProvider;

    dagger.internal.Provider favoritesManagerProvider;

    dagger.internal.Provider pushNotificationProvider;

    dagger.internal.Provider appProvider;

    /**
     * Scoped like the view: one presenter per component, shared by every fragment this component
     * injects.
     */
    dagger.internal.Provider siteListPresenterProvider;

    private final SiteListComponentImpl sitelistComponent = this;

    /**
     * Kept so that inject can read the four fragment values that have no provider field.
     */
    private final AppComponent appComponent;

    SiteListComponentImpl(SiteListModule siteListModule, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      // Everything is wired here, but no dependency object is created until some provider's get is
      // called.
      initialize(siteListModule, appComponentParam);
    }

    /**
     * Order matters: create stores the provider references as they are at that moment. A field
     * that was still null when a factory was created would stay null inside it and fail on the
     * first get. For the same reason the interactor provider must be set before the view factory,
     * which takes it.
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
      // This adapter must be set before both factories that take it; the interactor factory stores
      // it in its own favoritesProvider slot.
      this.favoritesManagerProvider = new FavoritesManagerProvider(appComponent);
      // On the first get, the factory pulls twelve values from the adapters above and calls the
      // module's provideSiteListContract; every later get returns that stored result.
      this.siteListInteractorProvider =
          dagger.internal.DoubleCheck.provider(
              SiteListInteractorFactory.create(
                  siteListModule,
                  siteListProvider,
                  siteListRepositoryProvider,
                  siteListOptionsProvider,
                  siteDetailProvider,
                  mainPresenterProvider,
                  analyticsProvider,
                  signInProvider,
                  favoritesManagerProvider,
                  extrasProvider,
                  extrasOptionsProvider,
                  extrasStoreProvider,
                  extrasConfigProvider));
      this.siteListViewProvider =
          dagger.internal.DoubleCheck.provider(SiteListViewFactory.create(siteListModule, siteListInteractorProvider));
      this.navigationProvider = new NavigationProvider(appComponent);
      this.pushNotificationProvider = new PushNotificationProvider(appComponent);
      this.appProvider = new AppProvider(appComponent);
      // Here favoritesProvider supplies the FavoritesDialogManager and favoritesManagerProvider
      // the DowndetectorFavoritesManager. The presenter gets both of them, while the interactor
      // gets only the second.
      this.siteListPresenterProvider =
          dagger.internal.DoubleCheck.provider(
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

    /**
     * Calling this again, on the same fragment or another, hands over the same view and presenter,
     * while the four AppComponent values are read again each time.
     */
    @Override
    public void inject(SiteListFragment fragment) {
      injectSiteListFragment(fragment);
    }

    /**
     * Fields are set in order: view, presenter, then four AppComponent values. Taking the view
     * first also creates the interactor. If an AppComponent accessor returns null, a
     * NullPointerException is thrown and the fields already written stay set.
     */
    private SiteListFragment injectSiteListFragment(SiteListFragment instance) {
      // The SiteListView goes into the fragment's presenter field and the SiteListActions into its
      // userIntent field; the names differ, so keep this pairing when renaming.
      SiteListFragmentMembersInjector.injectSiteListView(
          instance, (SiteListView) siteListViewProvider.get());
      SiteListFragmentMembersInjector.injectPresenter(
          instance, (SiteListActions) siteListPresenterProvider.get());
      // These four values skip the provider fields and are read straight from appComponent at
      // injection time.
      SiteListFragmentMembersInjector.injectSideMenuRequest(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.premiumProductsNavigator()));
      SiteListFragmentMembersInjector.injectNotifications(
          instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.notificationsProvider()));
      SiteListFragmentMembersInjector.injectSideMenuRequestUserIntents(
          instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSideMenuRequestUserIntents()));
      SiteListFragmentMembersInjector.injectAnalytics(
          instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.downdetectorAnalytics()));
      return instance;
    }

    /**
     * Every nested provider below follows one pattern: it holds the AppComponent, calls one
     * accessor on each get, and throws NullPointerException if that accessor returns null. This
     * one supplies the SiteListLoader to both the interactor and the presenter.
     */
    private static final class SiteListProvider implements dagger.internal.Provider {
      private final AppComponent appComponent;

      SiteListProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SiteListLoader get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.siteListLoader());
      }
    }

    /**
     * Supplies the SiteRefresher to both the interactor and the presenter.
     */
    private static final class SiteListRepositoryProvider implements dagger.internal.Provider {
      private final AppComponent appComponent;

      SiteListRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SiteRefresher get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.siteRefresher());
      }
    }

    /**
     * Supplies the SiteSearch to both the interactor and the presenter.
     */
    private static final class SiteListOptionsProvider implements dagger.internal.Provider {
      private final AppComponent appComponent;

      SiteListOptionsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SiteSearch get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.siteSearch());
      }
    }

    /**
     * Used only by the interactor, as the source of site details.
     */
    private static final class SiteDetailProvider implements dagger.internal.Provider {
      private final AppComponent appComponent;

      SiteDetailProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetSiteDetailsUseCase get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.siteDetailUseCase());
      }
    }

    /**
     * Supplies the DisplayLayout to both the interactor and the presenter.
     */
    private static final class MainPresenterProvider implements dagger.internal.Provider {
      private final AppComponent appComponent;

      MainPresenterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DisplayLayout get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.displayLayout());
      }
    }

    /**
     * Supplies analytics to both factories; inject reads the same accessor again on its own for
     * the fragment.
     */
    private static final class AnalyticsProvider implements dagger.internal.Provider {
      private final AppComponent appComponent;

      AnalyticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DowndetectorAnalytics get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.downdetectorAnalytics());
      }
    }

    /**
     * Used only by the interactor, as the source of sign-in state.
     */
    private static final class SignInProvider implements dagger.internal.Provider {
      private final AppComponent appComponent;

      SignInProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SignInStateSource get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(
            appComponent.signInStateSource());
      }
    }

    /**
     * Used only by the presenter factory.
     */
    private static final class FavoritesProvider implements dagger.internal.Provider {
      private final AppComponent appComponent;

      FavoritesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FavoritesDialogManager get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.favoritesDialogManager());
      }
    }

    /**
     * Reads appFlags and is used only by the interactor.
     */
    private static final class ExtrasProvider implements dagger.internal.Provider {
      private final AppComponent appComponent;

      ExtrasProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DowndetectorFlags get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appFlags());
      }
    }

    /**
     * Used only by the interactor.
     */
    private static final class ExtrasOptionsProvider implements dagger.internal.Provider {
      private final AppComponent appComponent;

      ExtrasOptionsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ExtrasKeyStore get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.extrasKeyStore());
      }
    }

    /**
     * Used only by the interactor, where it fills the virtualFeatureGroupManager parameter.
     */
    private static final class ExtrasStoreProvider implements dagger.internal.Provider {
      private final AppComponent appComponent;

      ExtrasStoreProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DowndetectorFeatureManager get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(
            appComponent.downdetectorFeatureManager());
      }
    }

    /**
     * Supplies the ExtrasSource to both the interactor and the presenter.
     */
    private static final class ExtrasConfigProvider implements dagger.internal.Provider {
      private final AppComponent appComponent;

      ExtrasConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ExtrasSource get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(
            appComponent.extrasSource());
      }
    }

    /**
     * Used only by the presenter.
     */
    private static final class NavigationProvider implements dagger.internal.Provider {
      private final AppComponent appComponent;

      NavigationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DowndetectorNavigator get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(
            appComponent.downdetectorNavigator());
      }
    }

    /**
     * Reads favoritesController and supplies it to both factories.
     */
    private static final class FavoritesManagerProvider implements dagger.internal.Provider {
      private final AppComponent appComponent;

      FavoritesManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DowndetectorFavoritesManager get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.favoritesController());
      }
    }

    /**
     * Reads pushSiteChecker and is used only by the presenter.
     */
    private static final class PushNotificationProvider implements dagger.internal.Provider {
      private final AppComponent appComponent;

      PushNotificationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PushNotificationUseCase get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.pushSiteChecker());
      }
    }

    /**
     * Its value fills the presenter factory's extrasAppProvider slot.
     */
    private static final class AppProvider implements dagger.internal.Provider {
      private final AppComponent appComponent;

      AppProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ExtrasAccess get() {
        // The explicit cast throws ClassCastException if the accessor returns an object that is
        // not an ExtrasAccess.
        return (ExtrasAccess) dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.extrasAccess());
      }
    }
  }
}
