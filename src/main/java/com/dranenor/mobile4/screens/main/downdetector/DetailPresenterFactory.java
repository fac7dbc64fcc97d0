/*
 * Dagger factory for DowndetectorMainPresenter. create() stores the module and five providers;
 * get() resolves each provider and passes the values to provideDetailPresenter. That method
 * delegates to module.provideSiteListPresenter and throws NullPointerException if the module
 * returns null. get() resolves and builds again on every call, but DowndetectorComponent wraps
 * this factory in DoubleCheck, so one component builds the presenter only once.
 */
package com.dranenor.mobile4.screens.main.downdetector;

import com.dranenor.downdetectorcore.business.favorites.FavoritesController;
import com.dranenor.downdetectorcore.business.report.IndicatorReportApi;
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader;
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorMainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DetailPresenterFactory implements Factory<DowndetectorMainPresenter> {
    private final DowndetectorModule module;
    private final Provider<IndicatorReportApi> reportProvider;
    private final Provider<DowndetectorAnalytics> analyticsProvider;
    /**
     * Supplies the FavoritesController passed on as the controller argument.
     */
    private final Provider<FavoritesController> viewModelProvider;
    private final Provider<SiteListLoader> siteListProvider;
    private final Provider<FavoritesDialogManager> favoritesProvider;

    private DetailPresenterFactory(DowndetectorModule module, Provider<IndicatorReportApi> reportProvider, Provider<DowndetectorAnalytics> analyticsProvider, Provider<FavoritesController> viewModelProvider, Provider<SiteListLoader> siteListProvider, Provider<FavoritesDialogManager> favoritesProvider) {
        this.module = module;
        this.reportProvider = reportProvider;
        this.analyticsProvider = analyticsProvider;
        this.viewModelProvider = viewModelProvider;
        this.siteListProvider = siteListProvider;
        this.favoritesProvider = favoritesProvider;
    }

    public DowndetectorMainPresenter get() {
        // Values go in the order provideSiteListPresenter expects: report API, analytics,
        // favorites controller, site list loader, favorites dialog manager.
        return provideDetailPresenter(this.module, this.reportProvider.get(), this.analyticsProvider.get(), this.viewModelProvider.get(), this.siteListProvider.get(), this.favoritesProvider.get());
    }

    public static DetailPresenterFactory create(DowndetectorModule module, Provider<IndicatorReportApi> reportProvider, Provider<DowndetectorAnalytics> analyticsProvider, Provider<FavoritesController> viewModelProvider, Provider<SiteListLoader> siteListProvider, Provider<FavoritesDialogManager> favoritesProvider) {
        return new DetailPresenterFactory(module, reportProvider, analyticsProvider, viewModelProvider, siteListProvider, favoritesProvider);
    }

    /**
     * Static path for callers that already hold the five dependencies; it bypasses the providers
     * but keeps the null check.
     */
    public static DowndetectorMainPresenter provideDetailPresenter(DowndetectorModule module, IndicatorReportApi reportApi, DowndetectorAnalytics analytics, FavoritesController controller, SiteListLoader siteListLoader, FavoritesDialogManager favoritesDialogManager) {
        return Preconditions.checkNotNullFromProvides(module.provideSiteListPresenter(reportApi, analytics, controller, siteListLoader, favoritesDialogManager));
    }
}
