/*
 * Builds a ResultsMigrator each time it is asked, from five dependencies pulled out of their
 * providers and handed, with the AppModule, to AppModule.providesResultsMigrator. create only
 * stores the module and the providers. get resolves every provider and passes the values to the
 * static provide, which callers can also use directly with values they already hold. A null from
 * the module method ends in a NullPointerException from checkNotNullFromProvides, so it never
 * reaches an injection site.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource;
import com.dranenor.mobile4.app.data.accounts.results.ResultsMigrator;
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager;
import com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ResultsMigrator through provideAppVisibilityAware. Its inputs are account results,
 * speed test results, a DataStoreManager, the device type and a String.
 */
public final class AccountResultFactory implements Factory<ResultsMigrator> {
    /**
     * The module whose providesResultsMigrator does the real construction. It is kept as given and
     * used again by every get call.
     */
    private final AppModule appComponent;
    private final Provider<AccountResultsDataSource> accountResultsDataSourceProvider;
    private final Provider<ResultsDataSource> speedTestResultsRepositoryProvider;
    private final Provider<DataStoreManager> dataStoreManagerProvider;
    private final Provider<DeviceType> deviceTypeProvider;
    /**
     * Supplies the final String argument. It has no qualifier here, so its place as the fifth
     * value, after the device type, must match the module method's parameter order.
     */
    private final Provider<String> stringProvider;

    private AccountResultFactory(AppModule appComponent, Provider<AccountResultsDataSource> accountResultsDataSourceProvider, Provider<ResultsDataSource> speedTestResultsRepositoryProvider, Provider<DataStoreManager> dataStoreManagerProvider, Provider<DeviceType> deviceTypeProvider, Provider<String> stringProvider) {
        this.appComponent = appComponent;
        this.accountResultsDataSourceProvider = accountResultsDataSourceProvider;
        this.speedTestResultsRepositoryProvider = speedTestResultsRepositoryProvider;
        this.dataStoreManagerProvider = dataStoreManagerProvider;
        this.deviceTypeProvider = deviceTypeProvider;
        this.stringProvider = stringProvider;
    }

    public static AccountResultFactory create(AppModule appComponent, Provider<AccountResultsDataSource> accountResultsDataSourceProvider, Provider<ResultsDataSource> speedTestResultsRepositoryProvider, Provider<DataStoreManager> dataStoreManagerProvider, Provider<DeviceType> deviceTypeProvider, Provider<String> stringProvider) {
        return new AccountResultFactory(appComponent, accountResultsDataSourceProvider, speedTestResultsRepositoryProvider, dataStoreManagerProvider, deviceTypeProvider, stringProvider);
    }

    /**
     * The values reach providesResultsMigrator in the order they arrive here. If the module
     * returns null, checkNotNullFromProvides throws a NullPointerException instead of handing null
     * on.
     */
    public static ResultsMigrator provide(AppModule appComponent, AccountResultsDataSource accountResultsDataSource, ResultsDataSource speedTestResultsRepository, DataStoreManager dataStoreManager, DeviceType deviceType2, String str) {
        return Preconditions.checkNotNullFromProvides(appComponent.providesResultsMigrator(accountResultsDataSource, speedTestResultsRepository, dataStoreManager, deviceType2, str));
    }

    @Override
    public ResultsMigrator get() {
        // Arguments are evaluated left to right, so the five providers are queried in field order.
        // If one of them throws, the later providers and the module method are never reached.
        // Nothing is cached here, so each call builds a new migrator unless the providers or the
        // component add scoping.
        return provide(this.appComponent, this.accountResultsDataSourceProvider.get(), this.speedTestResultsRepositoryProvider.get(), this.dataStoreManagerProvider.get(), this.deviceTypeProvider.get(), this.stringProvider.get());
    }
}
