package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.EngineRunner;
import com.dranenor.speedtestengine.reporting.PartialFailedSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Supplies an EngineRunner from AppModule.provideReportingEngineRunner, given
 * PartialFailedSettings.
 */
public final class ReportingEngineFactory implements Factory<EngineRunner>
{
	private final AppModule appComponent;

	private final Provider<PartialFailedSettings> reportRequest;

	private ReportingEngineFactory(AppModule appComponent, Provider<PartialFailedSettings> reportRequest)
	{
		this.appComponent = appComponent;
		this.reportRequest = reportRequest;
	}

	public static ReportingEngineFactory create(AppModule appComponent,
			Provider<PartialFailedSettings> reportRequest)
	{
		return new ReportingEngineFactory(appComponent, reportRequest);
	}

	public static EngineRunner provideEngineRunner(AppModule appComponent,
			PartialFailedSettings reportRequest)
	{
		// Throws NullPointerException if provideReportingEngineRunner returns null.
		return (EngineRunner)Preconditions.checkNotNullFromProvides(
				appComponent.provideReportingEngineRunner(reportRequest));
	}

	@Override
	public EngineRunner get()
	{
		// Resolves PartialFailedSettings and calls the module each time. This class keeps no
		// runner.
		return provideEngineRunner(appComponent, (PartialFailedSettings)reportRequest.get());
	}
}
