/*
 * Builds the dependency graph behind DowndetectorFragment from an AppComponent and a
 * DowndetectorModule. builder() gives a Builder that needs appComponent() and may take a module;
 * build() then creates DowndetectorComponentImpl, whose initialize() wires two kinds of provider.
 * Plain providers forward each get() to one AppComponent accessor and null-check the result. Five
 * module-backed providers are wrapped in DoubleCheck and built once per component, chaining
 * MainStateSource to the Downdetector MainView, then DowndetectorPresenter2, then
 * DowndetectorDialogs, with DowndetectorMainPresenter beside them. inject() sets ten fragment
 * fields from these providers and from direct AppComponent reads.
 */
package com.dranenor.mobile4.screens.main.downdetector;

import android.content.Context;

import com.dranenor.downdetectorcore.business.favorites.FavoritesController;
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager;
import com.dranenor.downdetectorcore.business.report.IndicatorReportApi;
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailUseCase;
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.homescreen.HomeScreenManager;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogAnalytics;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogs;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorMainPresenter;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorPresenter2;
import com.dranenor.speedtest.downdetector.presentation.main.MainStateSource;
import com.dranenor.speedtest.downdetector.presentation.main.MainView;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point: builder() returns a Builder whose build() yields a component that injects
 * DowndetectorFragment.
 */
public final class DowndetectorComponent {
    /**
     * No instances; the component is reached only through builder().
     */
    private DowndetectorComponent() {
    }

    public static Builder builder() {
        return new DowndetectorComponent.Builder();
    }

    /**
     * Each build() makes a new instance, so its DoubleCheck caches belong to that instance alone.
     */
    private static final class DowndetectorComponentImpl implements DowndetectorFragmentComponent {
        private final DowndetectorComponentImpl componentImpl;
        /**
         * These provider fields are assigned once, in initialize(), and not reassigned anywhere in
         * this class.
         */
        Provider<SiteListLoader> siteListProvider;
        Provider<SiteDetailUseCase> siteDetailProvider;
        Provider<IndicatorReportApi> reportProvider;
        Provider<DisplayLayout> eventsProvider;
        Provider<DowndetectorNavigator> navigationProvider;
        Provider<FavoritesDialogManager> favoritesProvider;
        Provider<MainStateSource> presenterProvider;
        Provider<DowndetectorAnalytics> analyticsProvider;
        Provider<MainView> viewModelProvider;
        Provider<DowndetectorPresenter2> sitePresenterProvider;
        Provider<FavoritesController> favoritesManagerProvider;
        Provider<DowndetectorMainPresenter> detailPresenterProvider;
        Provider<HomeScreenManager> homeScreenProvider;
        Provider<Context> contextProvider;
        Provider<DowndetectorDialogAnalytics> dialogProvider;
        Provider<DowndetectorDialogs> navigationDialogsProvider;
        /**
         * Kept for the accessors injectFields reads directly rather than through a provider.
         */
        private final AppComponent appComponent;

        DowndetectorComponentImpl(DowndetectorModule module, AppComponent appComponentParam) {
            this.componentImpl = this;
            this.appComponent = appComponentParam;
            this.initialize(module, appComponentParam);
        }

        /**
         * Assignment order matters because each DoubleCheck factory receives provider fields
         * assigned above it, and moving a line up would hand it a null provider. For example,
         * MainViewModelFactory.create reads presenterProvider, which must already hold the cached
         * MainStateSource provider.
         */
        private void initialize(final DowndetectorModule module, final AppComponent appComponentParam) {
            this.siteListProvider = new DowndetectorComponent.DowndetectorComponentImpl.SiteListProvider(appComponentParam);
            this.siteDetailProvider = new DowndetectorComponent.DowndetectorComponentImpl.SiteDetailProvider(appComponentParam);
            this.reportProvider = new DowndetectorComponent.DowndetectorComponentImpl.ReportProvider(appComponentParam);
            this.eventsProvider = new DowndetectorComponent.DowndetectorComponentImpl.EventsProvider(appComponentParam);
            this.navigationProvider = new DowndetectorComponent.DowndetectorComponentImpl.NavigationProvider(appComponentParam);
            this.favoritesProvider = new DowndetectorComponent.DowndetectorComponentImpl.FavoritesProvider(appComponentParam);
            // DoubleCheck builds the MainStateSource on the first get() and returns that same
            // instance afterwards, so everything in this component that needs it shares one.
            this.presenterProvider = DoubleCheck.provider(MainPresenterFactory.create(module, this.siteListProvider, this.siteDetailProvider, this.reportProvider, this.eventsProvider, this.navigationProvider, this.favoritesProvider));
            this.analyticsProvider = new DowndetectorComponent.DowndetectorComponentImpl.AnalyticsProvider(appComponentParam);
            this.viewModelProvider = DoubleCheck.provider(MainViewModelFactory.create(module, this.presenterProvider, this.analyticsProvider));
            // This single DowndetectorPresenter2 goes both to the fragment as its main presenter
            // and into DowndetectorDialogs.
            this.sitePresenterProvider = DoubleCheck.provider(SitePresenterFactory.create(module, this.viewModelProvider));
            this.favoritesManagerProvider = new DowndetectorComponent.DowndetectorComponentImpl.FavoritesManagerProvider(appComponentParam);
            // Reuses the uncached report, analytics and site list providers, so each get() calls
            // the AppComponent accessor again; whether that yields the same objects the
            // MainStateSource got is up to AppComponent.
            this.detailPresenterProvider = DoubleCheck.provider(DetailPresenterFactory.create(module, this.reportProvider, this.analyticsProvider, this.favoritesManagerProvider, this.siteListProvider, this.favoritesProvider));
            this.homeScreenProvider = new DowndetectorComponent.DowndetectorComponentImpl.HomeScreenProvider(appComponentParam);
            this.contextProvider = new DowndetectorComponent.DowndetectorComponentImpl.ContextProvider(appComponentParam);
            this.dialogProvider = new DowndetectorComponent.DowndetectorComponentImpl.DialogProvider(appComponentParam);
            // Last in the chain; it needs sitePresenterProvider, so it must stay after that
            // assignment.
            this.navigationDialogsProvider = DoubleCheck.provider(DowndetectorDialogsFactory.create(module, this.homeScreenProvider, this.contextProvider, this.dialogProvider, this.sitePresenterProvider));
        }

        /**
         * Direct AppComponent reads are null-checked and repeated on every injection. The
         * module-backed values come from DoubleCheck providers, so a second fragment injected by
         * the same component gets the same presenters and dialogs.
         */
        private DowndetectorFragment injectFields(DowndetectorFragment fragment) {
            // Same source as NavigationProvider, appComponent.downdetectorNavigator(), read directly.
            MainScreenMembersInjector.setNavigation(fragment, Preconditions.checkNotNullFromComponent(this.appComponent.downdetectorNavigator()));
            MainScreenMembersInjector.setMainPresenter(fragment, this.sitePresenterProvider.get());
            MainScreenMembersInjector.setSideMenuRequest(fragment, Preconditions.checkNotNullFromComponent(this.appComponent.premiumProductsNavigator()));
            // Also cached per component, so repeated injections share this presenter.
            MainScreenMembersInjector.setPresenter(fragment, this.detailPresenterProvider.get());
            MainScreenMembersInjector.setSideMenuRequestUserIntents(fragment, Preconditions.checkNotNullFromComponent(this.appComponent.getSideMenuRequestUserIntents()));
            MainScreenMembersInjector.setDelegates(fragment, Preconditions.checkNotNullFromComponent(this.appComponent.navigationDelegateSelector()));
            MainScreenMembersInjector.setDialogs(fragment, this.navigationDialogsProvider.get());
            MainScreenMembersInjector.setNotifications(fragment, Preconditions.checkNotNullFromComponent(this.appComponent.notificationPermissionManager()));
            MainScreenMembersInjector.setSettings(fragment, Preconditions.checkNotNullFromComponent(this.appComponent.notificationPermissionLifecycle()));
            MainScreenMembersInjector.setScreenState(fragment, Preconditions.checkNotNullFromComponent(this.appComponent.fullTraceController()));
            return fragment;
        }

        @Override
        public void inject(DowndetectorFragment fragment) {
            // The fragment is changed in place, so the return value of injectFields is not needed.
            this.injectFields(fragment);
        }

        /**
         * Every nested provider below follows this pattern: it holds the AppComponent, calls one
         * accessor on each get() and throws NullPointerException if that returns null. None of
         * them caches the result.
         */
        private static final class SiteListProvider implements Provider<SiteListLoader> {
            private final AppComponent appComponent;

            SiteListProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            public SiteListLoader get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.siteListLoader());
            }
        }

        private static final class SiteDetailProvider implements Provider<SiteDetailUseCase> {
            private final AppComponent appComponent;

            SiteDetailProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            public SiteDetailUseCase get() {
                return (SiteDetailUseCase) Preconditions.checkNotNullFromComponent(this.appComponent.siteDetailUseCase());
            }
        }

        private static final class ReportProvider implements Provider<IndicatorReportApi> {
            private final AppComponent appComponent;

            ReportProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            public IndicatorReportApi get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.indicatorReportApi());
            }
        }

        private static final class EventsProvider implements Provider<DisplayLayout> {
            private final AppComponent appComponent;

            EventsProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            public DisplayLayout get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.displayLayout());
            }
        }

        private static final class NavigationProvider implements Provider<DowndetectorNavigator> {
            private final AppComponent appComponent;

            NavigationProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            public DowndetectorNavigator get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.downdetectorNavigator());
            }
        }

        private static final class FavoritesProvider implements Provider<FavoritesDialogManager> {
            private final AppComponent appComponent;

            FavoritesProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            public FavoritesDialogManager get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.favoritesDialogManager());
            }
        }

        private static final class AnalyticsProvider implements Provider<DowndetectorAnalytics> {
            private final AppComponent appComponent;

            AnalyticsProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            public DowndetectorAnalytics get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.downdetectorAnalytics());
            }
        }

        private static final class FavoritesManagerProvider implements Provider<FavoritesController> {
            private final AppComponent appComponent;

            FavoritesManagerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            public FavoritesController get() {
                return (FavoritesController) Preconditions.checkNotNullFromComponent(this.appComponent.favoritesController());
            }
        }

        private static final class HomeScreenProvider implements Provider<HomeScreenManager> {
            private final AppComponent appComponent;

            HomeScreenProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            public HomeScreenManager get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.homeScreenManager());
            }
        }

        private static final class ContextProvider implements Provider<Context> {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            public Context get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.context());
            }
        }

        private static final class DialogProvider implements Provider<DowndetectorDialogAnalytics> {
            private final AppComponent appComponent;

            DialogProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            public DowndetectorDialogAnalytics get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.downdetectorDialogAnalytics());
            }
        }
    }

    /**
     * Collects the two inputs; nothing is built until build().
     */
    public static final class Builder {
        private DowndetectorModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponentParam) {
            // Null is rejected here with NullPointerException, before build() is reached.
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        public DowndetectorFragmentComponent build() {
            // Without an explicit module a default DowndetectorModule is created, so only
            // appComponent is mandatory.
            if (this.module == null) {
                this.module = new DowndetectorModule();
            }

            // Throws IllegalStateException when appComponent() was never called.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DowndetectorComponent.DowndetectorComponentImpl(this.module, this.appComponent);
        }

        public Builder module(DowndetectorModule moduleParam) {
            // Null is rejected at once, while leaving the module unset falls back to the default
            // in build().
            this.module = Preconditions.checkNotNull(moduleParam);
            return this;
        }
    }
}
