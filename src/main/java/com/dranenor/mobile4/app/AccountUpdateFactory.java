package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource;
import com.dranenor.mobile4.app.data.accounts.results.AccountResultsRepository;
import com.dranenor.mobile4.app.data.accounts.results.SpeedTestResultsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies AccountResultsRepository through provideAccountResultsRepository. Its inputs are
 * account results, speed test results, the device type and a String.
 */
public final class AccountUpdateFactory implements Factory<AccountResultsRepository> {
    private final AppComponent appComponent;
    private final Provider<AccountResultsDataSource> accountResultsDataSourceProvider;
    private final Provider<SpeedTestResultsRepository> speedTestResultsRepositoryProvider;
    private final Provider<DeviceType2> deviceTypeProvider;
    /**
     * The String has no role beyond its type. Its meaning is set only by being the last argument
     * to provideAccountResultsRepository.
     */
    private final Provider<String> stringProvider;

    private AccountUpdateFactory(AppComponent appComponent, Provider<AccountResultsDataSource> accountResultsDataSourceProvider, Provider<SpeedTestResultsRepository> speedTestResultsRepositoryProvider, Provider<DeviceType2> deviceTypeProvider, Provider<String> stringProvider) {
        this.appComponent = appComponent;
        this.accountResultsDataSourceProvider = accountResultsDataSourceProvider;
        this.speedTestResultsRepositoryProvider = speedTestResultsRepositoryProvider;
        this.deviceTypeProvider = deviceTypeProvider;
        this.stringProvider = stringProvider;
    }

    public static AccountUpdateFactory create(AppComponent appComponent, Provider<AccountResultsDataSource> accountResultsDataSourceProvider, Provider<SpeedTestResultsRepository> speedTestResultsRepositoryProvider, Provider<DeviceType2> deviceTypeProvider, Provider<String> stringProvider) {
        return new AccountUpdateFactory(appComponent, accountResultsDataSourceProvider, speedTestResultsRepositoryProvider, deviceTypeProvider, stringProvider);
    }

    /**
     * Takes the same inputs as AccountResultFactory minus DataStoreManager. Keep the order in step
     * with the component method.
     */
    public static AccountResultsRepository provide(AppComponent appComponent, AccountResultsDataSource accountResultsDataSource, SpeedTestResultsRepository speedTestResultsRepository, DeviceType2 deviceType2, String str) {
        return (AccountResultsRepository) Preconditions.checkNotNullFromProvides(appComponent.provideAccountResultsRepository(accountResultsDataSource, speedTestResultsRepository, deviceType2, str));
    }

    /**
     * Every call resolves all four providers again, left to right.
     */
    @Override
    public AccountResultsRepository get() {
        return provide(this.appComponent, this.accountResultsDataSourceProvider.get(), this.speedTestResultsRepositoryProvider.get(), this.deviceTypeProvider.get(), this.stringProvider.get());
    }
}
