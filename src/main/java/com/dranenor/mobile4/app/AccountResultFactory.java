package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource;
import com.dranenor.mobile4.app.data.accounts.results.AppVisibilityAware;
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager;
import com.dranenor.mobile4.app.data.accounts.results.SpeedTestResultsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies AppVisibilityAware through provideAppVisibilityAware. Its inputs are account results,
 * speed test results, a DataStoreManager, the device type and a String.
 */
public final class AccountResultFactory implements Factory<AppVisibilityAware> {
    private final AppComponent appComponent;
    private final Provider<AccountResultsDataSource> accountResultsDataSourceProvider;
    private final Provider<SpeedTestResultsRepository> speedTestResultsRepositoryProvider;
    private final Provider<DataStoreManager> dataStoreManagerProvider;
    private final Provider<DeviceType2> deviceTypeProvider;
    /**
     * The String has no role beyond its type. Its meaning is set only by being the last argument
     * to provideAppVisibilityAware.
     */
    private final Provider<String> stringProvider;

    private AccountResultFactory(AppComponent appComponent, Provider<AccountResultsDataSource> accountResultsDataSourceProvider, Provider<SpeedTestResultsRepository> speedTestResultsRepositoryProvider, Provider<DataStoreManager> dataStoreManagerProvider, Provider<DeviceType2> deviceTypeProvider, Provider<String> stringProvider) {
        this.appComponent = appComponent;
        this.accountResultsDataSourceProvider = accountResultsDataSourceProvider;
        this.speedTestResultsRepositoryProvider = speedTestResultsRepositoryProvider;
        this.dataStoreManagerProvider = dataStoreManagerProvider;
        this.deviceTypeProvider = deviceTypeProvider;
        this.stringProvider = stringProvider;
    }

    public static AccountResultFactory create(AppComponent appComponent, Provider<AccountResultsDataSource> accountResultsDataSourceProvider, Provider<SpeedTestResultsRepository> speedTestResultsRepositoryProvider, Provider<DataStoreManager> dataStoreManagerProvider, Provider<DeviceType2> deviceTypeProvider, Provider<String> stringProvider) {
        return new AccountResultFactory(appComponent, accountResultsDataSourceProvider, speedTestResultsRepositoryProvider, dataStoreManagerProvider, deviceTypeProvider, stringProvider);
    }

    /**
     * Takes the same inputs as AccountUpdateFactory plus a DataStoreManager. The order is
     * positional and must keep matching the component method.
     */
    public static AppVisibilityAware provide(AppComponent appComponent, AccountResultsDataSource accountResultsDataSource, SpeedTestResultsRepository speedTestResultsRepository, DataStoreManager dataStoreManager, DeviceType2 deviceType2, String str) {
        return (AppVisibilityAware) Preconditions.checkNotNullFromProvides(appComponent.provideAppVisibilityAware(accountResultsDataSource, speedTestResultsRepository, dataStoreManager, deviceType2, str));
    }

    /**
     * Every call resolves all five providers again, left to right.
     */
    @Override
    public AppVisibilityAware get() {
        return provide(this.appComponent, this.accountResultsDataSourceProvider.get(), this.speedTestResultsRepositoryProvider.get(), this.dataStoreManagerProvider.get(), this.deviceTypeProvider.get(), this.stringProvider.get());
    }
}
