/*
 * Factory that assembles the MainScreenInteractor from ten dependencies: get() pulls one object
 * from each raw provider, casts it to the type provideInteractor expects, and forwards all of them
 * in a fixed order to AppModule.provideMainInteractor. Providers are matched by position in create
 * and the constructor, so swapping two arguments of the same raw Provider type compiles but fails
 * at the cast in get() with ClassCastException. Every call asks all ten providers again; nothing
 * is cached here.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.SubscriptionRepository;
import com.dranenor.mobile4.app.data.accounts.results.SpeedTestResultsRepository;
import com.dranenor.mobile4.app.homescreen.HomeScreenManager;
import com.dranenor.mobile4.app.interactor.MainScreenInteractor;
import com.dranenor.mobile4.screens.main.VideoPrefsManager;
import com.dranenor.mobile4.screens.main.navigation.TabBarNavigationManager;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestDataSource;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.TabSelectionStateObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainInteractorFactory implements Factory {
    private final AppModule module;
    /**
     * Yields the Navigator, passed on as navigationController.
     */
    private final Provider navigatorProvider;
    /**
     * Yields the SpeedTestResultsRepository.
     */
    private final Provider accountResultsProvider;
    /**
     * Yields the VideoPrefsManager, passed on as videoEnticementController.
     */
    private final Provider mainScreenProvider;
    /**
     * Yields the TabSelectionStateObservable.
     */
    private final Provider speedtestProvider;
    /**
     * Yields the SubscriptionRepository.
     */
    private final Provider dataManagerProvider;
    /**
     * Yields the SideMenuRequestDataSource.
     */
    private final Provider sideMenuRequestProvider;
    /**
     * Yields the ConsentManager.
     */
    private final Provider speedtestInfoProvider;
    /**
     * Yields the HomeScreenManager.
     */
    private final Provider homeScreenProvider;
    private final Provider signInProvider;
    /**
     * Yields the TabBarNavigationManager; signInProvider before it yields the
     * SignInSuccessActionRepository.
     */
    private final Provider navigationProvider;

    private MainInteractorFactory(AppModule module, Provider navigator, Provider accountResults, Provider mainScreen, Provider speedtest,
                                  Provider dataManager, Provider sideMenuRequest, Provider speedtestInfo, Provider homeScreen,
                                  Provider signIn, Provider navigation) {
        this.module = module;
        this.navigatorProvider = navigator;
        this.accountResultsProvider = accountResults;
        this.mainScreenProvider = mainScreen;
        this.speedtestProvider = speedtest;
        this.dataManagerProvider = dataManager;
        this.sideMenuRequestProvider = sideMenuRequest;
        this.speedtestInfoProvider = speedtestInfo;
        this.homeScreenProvider = homeScreen;
        this.signInProvider = signIn;
        this.navigationProvider = navigation;
    }

    @Override
    public MainScreenInteractor get() {
        // Java evaluates arguments left to right, so the providers are invoked top to bottom and
        // any side effects of creating these dependencies happen in this order.
        return provideInteractor(
                this.module,
                (Navigator)this.navigatorProvider.get(),
                (SpeedTestResultsRepository)this.accountResultsProvider.get(),
                (VideoPrefsManager)this.mainScreenProvider.get(),
                (TabSelectionStateObservable)this.speedtestProvider.get(),
                (SubscriptionRepository)this.dataManagerProvider.get(),
                (SideMenuRequestDataSource)this.sideMenuRequestProvider.get(),
                (ConsentManager)this.speedtestInfoProvider.get(),
                (HomeScreenManager)this.homeScreenProvider.get(),
                (SignInSuccessActionRepository)this.signInProvider.get(),
                (TabBarNavigationManager)this.navigationProvider.get()
        );
    }

    public static MainInteractorFactory create(AppModule module, Provider navigator, Provider accountResults, Provider mainScreen, Provider speedtest, Provider dataManager, Provider sideMenuRequest, Provider speedtestInfo, Provider homeScreen, Provider signIn, Provider navigation) {
        return new MainInteractorFactory(module, navigator, accountResults, mainScreen, speedtest, dataManager, sideMenuRequest, speedtestInfo, homeScreen, signIn, navigation);
    }

    public static MainScreenInteractor provideInteractor(AppModule module, Navigator navigationController, SpeedTestResultsRepository resultsRepository, VideoPrefsManager videoEnticementController, TabSelectionStateObservable tabSelectionStateObservable, SubscriptionRepository dataManager, SideMenuRequestDataSource sideMenuRequestDataSource, ConsentManager consentManager, HomeScreenManager homeScreenManager, SignInSuccessActionRepository signInSuccessActionRepository, TabBarNavigationManager tabBarNavigationManager) {
        // A null from provideMainInteractor is turned into NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideMainInteractor(navigationController, resultsRepository, videoEnticementController, tabSelectionStateObservable, dataManager, sideMenuRequestDataSource, consentManager, homeScreenManager, signInSuccessActionRepository, tabBarNavigationManager));
    }
}
