/*
 * Builds ImsIeLimitSettings from a SettingsDb by calling AppModule.provideImsIeLimitSettings,
 * resolving the SettingsDb provider anew on each get() and storing no result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.ImsIeLimitSettings;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class ResultsTrackerFactory implements Factory<ImsIeLimitSettings>
{
	private final AppModule appComponent;

	/**
	 * The only dependency of the module call; it is held as a provider, so the SettingsDb is
	 * fetched when get() runs.
	 */
	private final Provider<SettingsDb> engineSettings;

	private ResultsTrackerFactory(AppModule appComponent, Provider<SettingsDb> engineSettings)
	{
		this.appComponent = appComponent;
		this.engineSettings = engineSettings;
	}

	public static ResultsTrackerFactory create(AppModule appComponent, Provider<SettingsDb> engineSettings)
	{
		return new ResultsTrackerFactory(appComponent, engineSettings);
	}

	public static ImsIeLimitSettings provideResultsTracker(AppModule appComponent,
			SettingsDb engineSettings)
	{
		// The module result is checked before it is returned; a null throws NullPointerException,
		// so callers of get() need no null handling.
		return Preconditions.checkNotNullFromProvides(
				appComponent.provideImsIeLimitSettings(engineSettings));
	}

	@Override
	public ImsIeLimitSettings get()
	{
		return provideResultsTracker(appComponent, engineSettings.get());
	}
}
