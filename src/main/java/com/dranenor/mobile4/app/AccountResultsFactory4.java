/*
 * Builds a ResultsDataSource on demand by taking a ResultsRxDbShim, ResultDao, SettingsDb and
 * DeviceType from four providers and passing them, with the AppModule, to
 * AppModule.providesResultsDataSource. The constructor is private, so code outside the class gets
 * an instance only through create. A caller that already holds the four values can call the static
 * provideAccountResults and skip the providers. Nothing is cached here: each get() resolves every
 * provider and calls the module again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsRxDbShim;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.videostore.ResultDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Supplies a ResultsDataSource from AppModule.provideResultsRepository, using
 * ResultsRxDbShim, ResultDao, SettingsDb and DeviceType. The field resultsSettings holds the
 * DeviceType; the SettingsDb is engineSettings.
 */
public final class AccountResultsFactory4 implements Factory<ResultsDataSource>
{
	/**
	 * Module whose providesResultsDataSource builds the value; it is set once and used on every
	 * get().
	 */
	private final AppModule appComponent;

	private final Provider<ResultsRxDbShim> resultsSource;

	private final Provider<ResultDao> videoResultDao;

	private final Provider<SettingsDb> engineSettings;

	private final Provider<DeviceType> resultsSettings;

	private AccountResultsFactory4(AppModule appComponent, Provider<ResultsRxDbShim> resultsSource,
			Provider<ResultDao> videoResultDao, Provider<SettingsDb> engineSettings,
			Provider<DeviceType> resultsSettings)
	{
		this.appComponent = appComponent;
		this.resultsSource = resultsSource;
		this.videoResultDao = videoResultDao;
		this.engineSettings = engineSettings;
		this.resultsSettings = resultsSettings;
	}

	public static AccountResultsFactory4 create(AppModule appComponent,
			Provider<ResultsRxDbShim> resultsSource, Provider<ResultDao> videoResultDao,
			Provider<SettingsDb> engineSettings, Provider<DeviceType> resultsSettings)
	{
		return new AccountResultsFactory4(appComponent, resultsSource, videoResultDao,
				engineSettings, resultsSettings);
	}

	public static ResultsDataSource provideAccountResults(AppModule appComponent,
			ResultsRxDbShim resultsSource, ResultDao videoResultDao, SettingsDb engineSettings,
			DeviceType resultsSettings)
	{
		// Dagger's checkNotNullFromProvides throws NullPointerException when the module returns
		// null, so a null ResultsDataSource never reaches the caller.
		return Preconditions.checkNotNullFromProvides(
				appComponent.providesResultsDataSource(resultsSource, videoResultDao,
						engineSettings, resultsSettings));
	}

	@Override
	public ResultsDataSource get()
	{
		return provideAccountResults(appComponent, resultsSource.get(),
				videoResultDao.get(), engineSettings.get(),
				resultsSettings.get());
	}
}
