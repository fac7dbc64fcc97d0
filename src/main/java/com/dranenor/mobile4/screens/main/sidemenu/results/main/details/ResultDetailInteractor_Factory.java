/*
 * Dagger factory that builds a ResultDetailInteractor by resolving five providers and passing
 * their values to ResultDetailModule.provideResultDetailInteractor. create wraps the module and
 * the providers once. get resolves them on each call. The static provideInteractor holds the
 * module call and its null check and can be called without a factory instance.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResultDetailInteractor_Factory implements Factory<ResultDetailInteractor> {
    /**
     * The module is held directly rather than through a Provider, so the same module instance
     * serves every get call.
     */
    private final ResultDetailModule presenterProvider;
    /**
     * Field names do not match the types they supply: contextProvider gives UserPrefs and
     * repositoryProvider gives ResultsManager.
     */
    private final Provider<UserPrefs> contextProvider;
    private final Provider<ResultsManager> repositoryProvider;
    private final Provider<ResultListModel> sideMenuProvider;
    private final Provider<PersonalBestResultManager> personalBestProvider;
    private final Provider<FirebaseRemoteConfigManager> firebaseProvider;

    private ResultDetailInteractor_Factory(ResultDetailModule presenterProvider,
                                           Provider<UserPrefs> contextProvider,
                                           Provider<ResultsManager> repositoryProvider,
                                           Provider<ResultListModel> sideMenuProvider,
                                           Provider<PersonalBestResultManager> personalBestProvider,
                                           Provider<FirebaseRemoteConfigManager> firebaseProvider) {
        this.presenterProvider = presenterProvider;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.sideMenuProvider = sideMenuProvider;
        this.personalBestProvider = personalBestProvider;
        this.firebaseProvider = firebaseProvider;
    }

    @Override
    public ResultDetailInteractor get() {
        // Each get calls every provider's get and then the module method again; this factory keeps
        // no interactor between calls.
        return provideInteractor(presenterProvider, contextProvider.get(),
                repositoryProvider.get(), sideMenuProvider.get(),
                personalBestProvider.get(), firebaseProvider.get());
    }

    public static ResultDetailInteractor_Factory create(ResultDetailModule resultDetailModule,
                                                        Provider<UserPrefs> contextProvider,
                                                        Provider<ResultsManager> repositoryProvider,
                                                        Provider<ResultListModel> sideMenuProvider,
                                                        Provider<PersonalBestResultManager> personalBestProvider,
                                                        Provider<FirebaseRemoteConfigManager> firebaseProvider) {
        // The constructor is private, so create is how code outside this class obtains the
        // factory.
        return new ResultDetailInteractor_Factory(
                resultDetailModule, contextProvider, repositoryProvider, sideMenuProvider,
                personalBestProvider, firebaseProvider);
    }

    public static ResultDetailInteractor provideInteractor(
            ResultDetailModule instance,
            UserPrefs itemStore,
            ResultsManager resultRepository,
            ResultListModel sideMenuRepository,
            PersonalBestResultManager personalBestRepository,
            FirebaseRemoteConfigManager firebaseRepository) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so get never hands out a null interactor.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideResultDetailInteractor(
                itemStore, resultRepository, sideMenuRepository,
                personalBestRepository, firebaseRepository));
    }
}
