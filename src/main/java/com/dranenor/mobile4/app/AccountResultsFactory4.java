package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.SpeedTestResultsRepository;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsDbShim;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.videostore.VideoResultDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Supplies a SpeedTestResultsRepository from AppModule.provideResultsRepository, using
 * ResultsDbShim, VideoResultDao, SettingsDb and DeviceType2. The field resultsSettings holds the
 * DeviceType2; the SettingsDb is engineSettings.
 */
public final class AccountResultsFactory4 implements Factory<SpeedTestResultsRepository>
{
	private final AppModule appComponent;

	private final Provider<ResultsDbShim> resultsSource;

	private final Provider<VideoResultDao> videoResultDao;

	private final Provider<SettingsDb> engineSettings;

	private final Provider<DeviceType2> resultsSettings;

	private AccountResultsFactory4(AppModule appComponent, Provider<ResultsDbShim> resultsSource,
			Provider<VideoResultDao> videoResultDao, Provider<SettingsDb> engineSettings,
			Provider<DeviceType2> resultsSettings)
	{
		this.appComponent = appComponent;
		this.resultsSource = resultsSource;
		this.videoResultDao = videoResultDao;
		this.engineSettings = engineSettings;
		this.resultsSettings = resultsSettings;
	}

	public static AccountResultsFactory4 create(AppModule appComponent,
			Provider<ResultsDbShim> resultsSource, Provider<VideoResultDao> videoResultDao,
			Provider<SettingsDb> engineSettings, Provider<DeviceType2> resultsSettings)
	{
		return new AccountResultsFactory4(appComponent, resultsSource, videoResultDao,
				engineSettings, resultsSettings);
	}

	public static SpeedTestResultsRepository provideAccountResults(AppModule appComponent,
			ResultsDbShim resultsSource, VideoResultDao videoResultDao, SettingsDb engineSettings,
			DeviceType2 resultsSettings)
	{
		// Throws NullPointerException if provideResultsRepository returns null.
		return (SpeedTestResultsRepository)Preconditions.checkNotNullFromProvides(
				appComponent.provideResultsRepository(resultsSource, videoResultDao,
						engineSettings, resultsSettings));
	}

	@Override
	public SpeedTestResultsRepository get()
	{
		// Resolves all four providers in argument order on every call, then calls the module
		// again. No repository is held here.
		return provideAccountResults(appComponent, (ResultsDbShim)resultsSource.get(),
				(VideoResultDao)videoResultDao.get(), (SettingsDb)engineSettings.get(),
				(DeviceType2)resultsSettings.get());
	}
}
