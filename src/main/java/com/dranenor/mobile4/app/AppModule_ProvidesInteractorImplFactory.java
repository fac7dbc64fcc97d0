/*
 * Builds the InteractorImpl by collecting eleven dependencies, from a Navigator and VPN controls
 * to results, consent, home-screen and sign-in sources, and passing them to
 * AppModule.providesInteractorImpl. Each dependency has its own provider field. create() and the
 * constructor take them in one fixed order, and get() resolves them in that same order before the
 * call. The static providesInteractorImpl lets a caller supply ready objects instead, and it wraps
 * the module result in a non-null check. The HomeScreenManager it takes is the type supplied by
 * AppModule_ProvidesHomeScreenManagerFactory in this package.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.SpeedTestCompletionDataSource;
import com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource;
import com.dranenor.mobile4.app.homescreen.HomeScreenManager;
import com.dranenor.mobile4.app.interactor.InteractorImpl;
import com.dranenor.mobile4.screens.main.VideoPrefsManager;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestDataSource;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository;
import com.dranenor.mobile4.screens.main.vpn.VpnController;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.TabSelectionStateObservable;
import com.dranenor.speedtest.vpn.VpnConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesInteractorImplFactory implements Factory {
    private final AppModule module;
    private final Provider navigatorProvider;
    private final Provider vpnControllerProvider;
    /**
     * Despite its short name, this provider must yield a VpnConnectionManager, which is distinct
     * from the VpnController that comes from vpnControllerProvider.
     */
    private final Provider connectionManagerProvider;
    private final Provider resultsDataSourceProvider;
    private final Provider videoPrefsManagerProvider;
    /**
     * Yields the TabSelectionStateObservable, passed to the module sixth, between the video
     * preferences and the completion data source.
     */
    private final Provider tabSelectionStateObservableProvider;
    private final Provider speedTestCompletionDataSourceProvider;
    private final Provider sideMenuRequestDataSourceProvider;
    private final Provider consentManagerProvider;
    /**
     * Cast to HomeScreenManager in get(); it is the tenth argument given to the module.
     */
    private final Provider homeScreenManagerProvider;
    private final Provider signInSuccessActionRepositoryProvider;

    /**
     * The parameters are positional and all typed as raw Provider. Swapping two of them still
     * compiles, but get() then throws ClassCastException when it casts.
     */
    public AppModule_ProvidesInteractorImplFactory(AppModule module, Provider navigatorProvider, Provider vpnControllerProvider, Provider connectionManagerProvider, Provider resultsDataSourceProvider, Provider videoPrefsManagerProvider, Provider tabSelectionStateObservableProvider, Provider speedTestCompletionDataSourceProvider, Provider sideMenuRequestDataSourceProvider, Provider consentManagerProvider, Provider homeScreenManagerProvider, Provider signInSuccessActionRepositoryProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
        this.vpnControllerProvider = vpnControllerProvider;
        this.connectionManagerProvider = connectionManagerProvider;
        this.resultsDataSourceProvider = resultsDataSourceProvider;
        this.videoPrefsManagerProvider = videoPrefsManagerProvider;
        this.tabSelectionStateObservableProvider = tabSelectionStateObservableProvider;
        this.speedTestCompletionDataSourceProvider = speedTestCompletionDataSourceProvider;
        this.sideMenuRequestDataSourceProvider = sideMenuRequestDataSourceProvider;
        this.consentManagerProvider = consentManagerProvider;
        this.homeScreenManagerProvider = homeScreenManagerProvider;
        this.signInSuccessActionRepositoryProvider = signInSuccessActionRepositoryProvider;
    }

    /**
     * Must list the providers in exactly the constructor's order, since it forwards them
     * unchanged.
     */
    public static AppModule_ProvidesInteractorImplFactory create(AppModule module, Provider navigatorProvider, Provider vpnControllerProvider, Provider connectionManagerProvider, Provider resultsDataSourceProvider, Provider videoPrefsManagerProvider, Provider tabSelectionStateObservableProvider, Provider speedTestCompletionDataSourceProvider, Provider sideMenuRequestDataSourceProvider, Provider consentManagerProvider, Provider homeScreenManagerProvider, Provider signInSuccessActionRepositoryProvider) {
        return new AppModule_ProvidesInteractorImplFactory(module, navigatorProvider, vpnControllerProvider, connectionManagerProvider, resultsDataSourceProvider, videoPrefsManagerProvider, tabSelectionStateObservableProvider, speedTestCompletionDataSourceProvider, sideMenuRequestDataSourceProvider, consentManagerProvider, homeScreenManagerProvider, signInSuccessActionRepositoryProvider);
    }

    /**
     * Navigator is used without an import, so it resolves within com.dranenor.mobile4.app.
     */
    public static InteractorImpl providesInteractorImpl(AppModule instance, Navigator navigator, VpnController vpnController, VpnConnectionManager connectionManager, ResultsDataSource resultsDataSource, VideoPrefsManager videoPrefsManager, TabSelectionStateObservable tabSelectionStateObservable, SpeedTestCompletionDataSource speedTestCompletionDataSource, SideMenuRequestDataSource sideMenuRequestDataSource, ConsentManager consentManager, HomeScreenManager homeScreenManager, SignInSuccessActionRepository signInSuccessActionRepository) {
        // Only the returned InteractorImpl is null-checked; the eleven arguments go to the module
        // as given.
        return Preconditions.checkNotNullFromProvides(instance.providesInteractorImpl(navigator, vpnController, connectionManager, resultsDataSource, videoPrefsManager, tabSelectionStateObservable, speedTestCompletionDataSource, sideMenuRequestDataSource, consentManager, homeScreenManager, signInSuccessActionRepository));
    }

    @Override
    public InteractorImpl get() {
        // Providers are called left to right, Navigator first and SignInSuccessActionRepository
        // last. If one throws, the remaining ones are not invoked and no InteractorImpl is built.
        // Nothing is cached, so every get() repeats all eleven lookups and the module call.
        return providesInteractorImpl(module, (Navigator) navigatorProvider.get(), (VpnController) vpnControllerProvider.get(), (VpnConnectionManager) connectionManagerProvider.get(), (ResultsDataSource) resultsDataSourceProvider.get(), (VideoPrefsManager) videoPrefsManagerProvider.get(), (TabSelectionStateObservable) tabSelectionStateObservableProvider.get(), (SpeedTestCompletionDataSource) speedTestCompletionDataSourceProvider.get(), (SideMenuRequestDataSource) sideMenuRequestDataSourceProvider.get(), (ConsentManager) consentManagerProvider.get(), (HomeScreenManager) homeScreenManagerProvider.get(), (SignInSuccessActionRepository) signInSuccessActionRepositoryProvider.get());
    }
}
