package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import com.dranenor.mobile4.app.data.AppStateStore;
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestSource;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.SideMenuRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory that builds ResultDetailInteractor through
 * ResultDetailModule.provideResultDetailInteractor.
 */
public final class ResultDetailInteractor_Factory implements Factory<ResultDetailInteractor> {
    /**
     * Holds the module instance itself rather than a Provider. It is passed through unchanged on
     * every call.
     */
    private final ResultDetailModule presenterProvider;
    private final Provider<AppStateStore> contextProvider;
    private final Provider<ResultsRepository> repositoryProvider;
    private final Provider<SideMenuRepository> sideMenuProvider;
    private final Provider<PersonalBestSource> personalBestProvider;
    private final Provider<FirebaseRemoteConfigManager> firebaseProvider;

    private ResultDetailInteractor_Factory(ResultDetailModule presenterProvider,
                                           Provider<AppStateStore> contextProvider,
                                           Provider<ResultsRepository> repositoryProvider,
                                           Provider<SideMenuRepository> sideMenuProvider,
                                           Provider<PersonalBestSource> personalBestProvider,
                                           Provider<FirebaseRemoteConfigManager> firebaseProvider) {
        this.presenterProvider = presenterProvider;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.sideMenuProvider = sideMenuProvider;
        this.personalBestProvider = personalBestProvider;
        this.firebaseProvider = firebaseProvider;
    }

    /**
     * Each call resolves all five providers and calls the module method again. Whether instances
     * are reused depends on those providers and the module, not on this class.
     */
    @Override
    public ResultDetailInteractor get() {
        return provideInteractor(presenterProvider, contextProvider.get(),
                repositoryProvider.get(), sideMenuProvider.get(),
                personalBestProvider.get(), firebaseProvider.get());
    }

    /**
     * Only stores its arguments. Nothing is resolved until get() is called.
     */
    public static ResultDetailInteractor_Factory create(ResultDetailModule resultDetailModule,
                                                        Provider<AppStateStore> contextProvider,
                                                        Provider<ResultsRepository> repositoryProvider,
                                                        Provider<SideMenuRepository> sideMenuProvider,
                                                        Provider<PersonalBestSource> personalBestProvider,
                                                        Provider<FirebaseRemoteConfigManager> firebaseProvider) {
        return new ResultDetailInteractor_Factory(
                resultDetailModule, contextProvider, repositoryProvider, sideMenuProvider,
                personalBestProvider, firebaseProvider);
    }

    /**
     * Static, so it can be called without a factory instance once the dependencies are already
     * resolved. The argument order follows the module method's parameter list.
     */
    public static ResultDetailInteractor provideInteractor(
            ResultDetailModule instance,
            AppStateStore itemStore,
            ResultsRepository resultRepository,
            SideMenuRepository sideMenuRepository,
            PersonalBestSource personalBestRepository,
            FirebaseRemoteConfigManager firebaseRepository) {
        return (ResultDetailInteractor) dagger.internal.e.e(instance.provideResultDetailInteractor(
                itemStore, resultRepository, sideMenuRepository,
                personalBestRepository, firebaseRepository));
    }
}
