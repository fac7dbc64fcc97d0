/*
 * Builds a ResultsRepository on demand by resolving four providers and passing their values, with
 * the AppModule, to AppModule.providesResultsRepository. It uses the same results sources, device
 * type and String as AccountResultFactory, minus the DataStoreManager. The static provide can also
 * be called directly, and a null result is rejected by checkNotNullFromProvides.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource;
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;
import com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ResultsRepository through provideAccountResultsRepository. Its inputs are
 * account results, speed test results, the device type and a String.
 */
public final class AccountUpdateFactory implements Factory<ResultsRepository> {
    /**
     * The module that builds the repository. It is kept for the life of this factory and used on
     * every get.
     */
    private final AppModule appComponent;
    private final Provider<AccountResultsDataSource> accountResultsDataSourceProvider;
    private final Provider<ResultsDataSource> speedTestResultsRepositoryProvider;
    private final Provider<DeviceType> deviceTypeProvider;
    /**
     * Supplies the last, unqualified String argument. Its position after the device type must
     * match providesResultsRepository.
     */
    private final Provider<String> stringProvider;

    private AccountUpdateFactory(AppModule appComponent, Provider<AccountResultsDataSource> accountResultsDataSourceProvider, Provider<ResultsDataSource> speedTestResultsRepositoryProvider, Provider<DeviceType> deviceTypeProvider, Provider<String> stringProvider) {
        this.appComponent = appComponent;
        this.accountResultsDataSourceProvider = accountResultsDataSourceProvider;
        this.speedTestResultsRepositoryProvider = speedTestResultsRepositoryProvider;
        this.deviceTypeProvider = deviceTypeProvider;
        this.stringProvider = stringProvider;
    }

    public static AccountUpdateFactory create(AppModule appComponent, Provider<AccountResultsDataSource> accountResultsDataSourceProvider, Provider<ResultsDataSource> speedTestResultsRepositoryProvider, Provider<DeviceType> deviceTypeProvider, Provider<String> stringProvider) {
        return new AccountUpdateFactory(appComponent, accountResultsDataSourceProvider, speedTestResultsRepositoryProvider, deviceTypeProvider, stringProvider);
    }

    /**
     * The values go to providesResultsRepository in this order. A null return makes
     * checkNotNullFromProvides throw a NullPointerException.
     */
    public static ResultsRepository provide(AppModule appComponent, AccountResultsDataSource accountResultsDataSource, ResultsDataSource speedTestResultsRepository, DeviceType deviceType2, String str) {
        return Preconditions.checkNotNullFromProvides(appComponent.providesResultsRepository(accountResultsDataSource, speedTestResultsRepository, deviceType2, str));
    }

    @Override
    public ResultsRepository get() {
        // Each call queries the four providers in field order and builds a new repository. This
        // factory keeps no instance of its own.
        return provide(this.appComponent, this.accountResultsDataSourceProvider.get(), this.speedTestResultsRepositoryProvider.get(), this.deviceTypeProvider.get(), this.stringProvider.get());
    }
}
