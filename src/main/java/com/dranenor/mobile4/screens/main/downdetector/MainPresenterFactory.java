/*
 * Dagger factory for MainStateSource. create() only stores the module and six providers, so
 * nothing is resolved until get(). get() reads each provider once and passes the values to
 * provideMainPresenter, which delegates to module.provideMainInteractor and throws
 * NullPointerException if it returns null. Every get() builds anew; DowndetectorComponent wraps
 * this factory in DoubleCheck, so it runs at most once per component. Its result also feeds
 * MainViewModelFactory.
 */
package com.dranenor.mobile4.screens.main.downdetector;

import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager;
import com.dranenor.downdetectorcore.business.report.IndicatorReportApi;
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailUseCase;
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader;
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout;
import com.dranenor.speedtest.downdetector.presentation.main.MainStateSource;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainPresenterFactory implements Factory<MainStateSource> {
    private final DowndetectorModule module;
    private final Provider<SiteListLoader> siteListProvider;
    private final Provider<SiteDetailUseCase> siteDetailProvider;
    private final Provider<IndicatorReportApi> reportProvider;
    /**
     * Supplies the DisplayLayout passed on as the eventHandler argument.
     */
    private final Provider<DisplayLayout> eventsProvider;
    private final Provider<DowndetectorNavigator> navigationProvider;
    private final Provider<FavoritesDialogManager> favoritesProvider;

    private MainPresenterFactory(DowndetectorModule module, Provider<SiteListLoader> siteListProvider, Provider<SiteDetailUseCase> siteDetailProvider, Provider<IndicatorReportApi> reportProvider, Provider<DisplayLayout> eventsProvider, Provider<DowndetectorNavigator> navigationProvider, Provider<FavoritesDialogManager> favoritesProvider) {
        this.module = module;
        this.siteListProvider = siteListProvider;
        this.siteDetailProvider = siteDetailProvider;
        this.reportProvider = reportProvider;
        this.eventsProvider = eventsProvider;
        this.navigationProvider = navigationProvider;
        this.favoritesProvider = favoritesProvider;
    }

    /**
     * Values go in the order provideMainInteractor expects: site list loader, site detail use
     * case, report API, display layout, navigator, favorites dialog manager.
     */
    public MainStateSource get() {
        return provideMainPresenter(this.module, this.siteListProvider.get(), this.siteDetailProvider.get(), this.reportProvider.get(), this.eventsProvider.get(), this.navigationProvider.get(), this.favoritesProvider.get());
    }

    public static MainPresenterFactory create(DowndetectorModule module, Provider<SiteListLoader> siteListProvider, Provider<SiteDetailUseCase> siteDetailProvider, Provider<IndicatorReportApi> reportProvider, Provider<DisplayLayout> eventsProvider, Provider<DowndetectorNavigator> navigationProvider, Provider<FavoritesDialogManager> favoritesProvider) {
        return new MainPresenterFactory(module, siteListProvider, siteDetailProvider, reportProvider, eventsProvider, navigationProvider, favoritesProvider);
    }

    /**
     * Static path for callers that already hold the six dependencies; the module's result still
     * goes through the null check.
     */
    public static MainStateSource provideMainPresenter(DowndetectorModule module, SiteListLoader siteListLoader, SiteDetailUseCase siteDetailUseCase, IndicatorReportApi indicatorReportApi, DisplayLayout eventHandler, DowndetectorNavigator navigation, FavoritesDialogManager favoritesDialogManager) {
        return Preconditions.checkNotNullFromProvides(module.provideMainInteractor(siteListLoader, siteDetailUseCase, indicatorReportApi, eventHandler, navigation, favoritesDialogManager));
    }
}
