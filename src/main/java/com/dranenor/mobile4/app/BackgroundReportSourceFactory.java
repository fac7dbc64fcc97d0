/*
 * Turns a SettingsDb into a BGReportSettings2 through
 * AppModule.providesBGReportManagerPersistence, resolving the SettingsDb provider on each get()
 * and keeping nothing between calls.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class BackgroundReportSourceFactory implements Factory<BGReportSettings2>
{
	private final AppModule appComponent;

	private final Provider<SettingsDb> engineSettings;

	private BackgroundReportSourceFactory(AppModule appComponent, Provider<SettingsDb> engineSettings)
	{
		this.appComponent = appComponent;
		this.engineSettings = engineSettings;
	}

	public static BackgroundReportSourceFactory create(AppModule appComponent,
			Provider<SettingsDb> engineSettings)
	{
		return new BackgroundReportSourceFactory(appComponent, engineSettings);
	}

	public static BGReportSettings2 provideBackgroundReportSource(AppModule appComponent,
			SettingsDb engineSettings)
	{
		// The null check runs before the explicit cast, so a null result fails with
		// NullPointerException and a value that is not a BGReportSettings2 fails with
		// ClassCastException.
		return (BGReportSettings2)Preconditions.checkNotNullFromProvides(
				appComponent.providesBGReportManagerPersistence(engineSettings));
	}

	@Override
	public BGReportSettings2 get()
	{
		return provideBackgroundReportSource(appComponent, engineSettings.get());
	}
}
