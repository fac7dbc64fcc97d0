/*
 * Dagger factory for ResultsInteractor. It holds one provider per interactor dependency, nine in
 * all, plus the module instance. On each get() it reads every provider once, in the order of the
 * interactor constructor, and hands the values to proxyProvideInteractor. That method calls the
 * module's provideInteractor and rejects a null result. The constructor is private, so instances
 * come only from create, which takes the same ten arguments in the same order.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartsController;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResultsModule_ProvideInteractorFactory implements Factory<ResultsInteractor> {
    private final ResultsModule module;

    /**
     * Supplies the ResultsManager that the interactor uses for fetching, deleting and filtering
     * results.
     */
    private final Provider<ResultsManager> repositoryProvider;

    private final Provider<SettingsDb> preferencesProvider;

    /**
     * Supplies the UserPrefs passed as deviceSettingsRepository, which becomes the interactor's
     * deviceRepository field.
     */
    private final Provider<UserPrefs> deviceRepositoryProvider;

    private final Provider<AccountSignInManager> signInManagerProvider;

    /**
     * Supplies the ChartsController; the module's provideResultsChartManager returns this type.
     */
    private final Provider<ChartsController> chartsControllerProvider;

    /**
     * Supplies the ResultListModel through which the interactor saves, reads and clears the
     * results title guid.
     */
    private final Provider<ResultListModel> resultsSummaryProvider;

    /**
     * Supplies the SignInSuccessActionRepository passed as navigator, which receives the
     * ReturnToPage action from navigateToSignIn.
     */
    private final Provider<SignInSuccessActionRepository> navigatorProvider;

    /**
     * Supplies the PersonalBestResultManager passed as personalBestRepository. The interactor
     * reads both its fixed and mobile personal-best streams from it.
     */
    private final Provider<PersonalBestResultManager> personalBestProvider;

    private final Provider<FirebaseRemoteConfigManager> firebaseConfigProvider;

    private ResultsModule_ProvideInteractorFactory(ResultsModule module,
            Provider<ResultsManager> repositoryProvider,
            Provider<SettingsDb> preferencesProvider,
            Provider<UserPrefs> deviceRepositoryProvider,
            Provider<AccountSignInManager> signInManagerProvider,
            Provider<ChartsController> chartsControllerProvider,
            Provider<ResultListModel> resultsSummaryProvider,
            Provider<SignInSuccessActionRepository> navigatorProvider,
            Provider<PersonalBestResultManager> personalBestProvider,
            Provider<FirebaseRemoteConfigManager> firebaseConfigProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.signInManagerProvider = signInManagerProvider;
        this.chartsControllerProvider = chartsControllerProvider;
        this.resultsSummaryProvider = resultsSummaryProvider;
        this.navigatorProvider = navigatorProvider;
        this.personalBestProvider = personalBestProvider;
        this.firebaseConfigProvider = firebaseConfigProvider;
    }

    @Override
    public ResultsInteractor get() {
        // The providers are read in the order of provideInteractor's parameters. Since the module
        // method calls new each time, every get() builds a separate interactor unless this factory
        // is wrapped in a scope.
        return proxyProvideInteractor(module, repositoryProvider.get(), preferencesProvider.get(), deviceRepositoryProvider.get(), signInManagerProvider.get(), chartsControllerProvider.get(), resultsSummaryProvider.get(), navigatorProvider.get(), personalBestProvider.get(), firebaseConfigProvider.get());
    }

    public static ResultsModule_ProvideInteractorFactory create(ResultsModule module,
            Provider<ResultsManager> repositoryProvider,
            Provider<SettingsDb> preferencesProvider,
            Provider<UserPrefs> deviceRepositoryProvider,
            Provider<AccountSignInManager> signInManagerProvider,
            Provider<ChartsController> chartsControllerProvider,
            Provider<ResultListModel> resultsSummaryProvider,
            Provider<SignInSuccessActionRepository> navigatorProvider,
            Provider<PersonalBestResultManager> personalBestProvider,
            Provider<FirebaseRemoteConfigManager> firebaseConfigProvider) {
        // The argument order here must stay aligned with the constructor, because each position is
        // typed to a different dependency.
        return new ResultsModule_ProvideInteractorFactory(module, repositoryProvider, preferencesProvider, deviceRepositoryProvider, signInManagerProvider, chartsControllerProvider, resultsSummaryProvider, navigatorProvider, personalBestProvider, firebaseConfigProvider);
    }

    public static ResultsInteractor proxyProvideInteractor(ResultsModule instance,
            ResultsManager repository, SettingsDb preferences,
            UserPrefs deviceSettingsRepository, AccountSignInManager signInManager,
            ChartsController chartsController, ResultListModel resultsSummary,
            SignInSuccessActionRepository navigator, PersonalBestResultManager personalBestRepository,
            FirebaseRemoteConfigManager firebaseConfig) {
        // checkNotNullFromProvides throws NullPointerException if provideInteractor returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideInteractor(repository, preferences, deviceSettingsRepository, signInManager, chartsController, resultsSummary, navigator, personalBestRepository, firebaseConfig));
    }
}
