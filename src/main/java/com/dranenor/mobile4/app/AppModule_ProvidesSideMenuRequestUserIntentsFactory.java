/*
 * Supplies SideMenuRequestUserIntents by resolving a UserSuiteEngine, a SideMenuRequestDataSource
 * and a SignInSuccessActionRepository and passing them to
 * AppModule.providesSideMenuRequestUserIntents. Each get() fetches all three in that order, then
 * calls the module method, and no result is kept between calls. The static
 * providesSideMenuRequestUserIntents takes the same three values directly for callers that already
 * hold them.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestDataSource;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSideMenuRequestUserIntentsFactory implements Factory<SideMenuRequestUserIntents> {
    private final AppModule module;

    /**
     * UserSuiteEngine has no import, so it resolves to the type of that name in
     * com.dranenor.mobile4.app.
     */
    private final Provider<UserSuiteEngine> userSuiteEngineProvider;

    /**
     * Its value reaches the module method under the parameter name dataSource.
     */
    private final Provider<SideMenuRequestDataSource> sideMenuRequestDataSourceProvider;

    /**
     * Its value reaches the module method as actionRepository.
     */
    private final Provider<SignInSuccessActionRepository> signInSuccessActionRepositoryProvider;

    /**
     * Providers are stored without being called, so constructing this factory builds none of the
     * three dependencies.
     */
    public AppModule_ProvidesSideMenuRequestUserIntentsFactory(AppModule module, Provider<UserSuiteEngine> userSuiteEngineProvider, Provider<SideMenuRequestDataSource> sideMenuRequestDataSourceProvider, Provider<SignInSuccessActionRepository> signInSuccessActionRepositoryProvider) {
        this.module = module;
        this.userSuiteEngineProvider = userSuiteEngineProvider;
        this.sideMenuRequestDataSourceProvider = sideMenuRequestDataSourceProvider;
        this.signInSuccessActionRepositoryProvider = signInSuccessActionRepositoryProvider;
    }

    public static AppModule_ProvidesSideMenuRequestUserIntentsFactory create(AppModule module, Provider<UserSuiteEngine> userSuiteEngineProvider, Provider<SideMenuRequestDataSource> sideMenuRequestDataSourceProvider, Provider<SignInSuccessActionRepository> signInSuccessActionRepositoryProvider) {
        return new AppModule_ProvidesSideMenuRequestUserIntentsFactory(module, userSuiteEngineProvider, sideMenuRequestDataSourceProvider, signInSuccessActionRepositoryProvider);
    }

    public static SideMenuRequestUserIntents providesSideMenuRequestUserIntents(AppModule instance, UserSuiteEngine userSuiteEngine, SideMenuRequestDataSource dataSource, SignInSuccessActionRepository actionRepository) {
        // A null from the module method is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesSideMenuRequestUserIntents(userSuiteEngine, dataSource, actionRepository));
    }

    @Override
    public SideMenuRequestUserIntents get() {
        // The user suite engine is resolved first. If its provider throws, the data source and
        // action repository are never requested.
        return providesSideMenuRequestUserIntents(module, userSuiteEngineProvider.get(), sideMenuRequestDataSourceProvider.get(), signInSuccessActionRepositoryProvider.get());
    }
}
