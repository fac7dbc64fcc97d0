package com.dranenor.mobile4.app;

import android.content.Context;
import android.location.Geocoder;

import com.dranenor.speedtest.app.AppState;
import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtest.utils.TokenSeed;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.DeviceIdentifier;
import com.dranenor.speedtestengine.EngineConfig;
import com.dranenor.speedtestengine.EngineObserver;
import com.dranenor.speedtestengine.EngineState;
import com.dranenor.speedtestengine.ResultSubmitter;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SimOperatorResolver;
import com.dranenor.speedtestengine.reporting.ReportSaver;
import com.dranenor.speedtestengine.reporting.ReportSource2;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdSource;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;
import com.dranenor.speedtestengine.server.TraceRouteReporter;
import com.dranenor.telephony.SignalStrengthTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

import java.util.concurrent.ExecutorService;

/**
 * Supplies a ResultSubmitter.SubmitterFactory by passing twenty-two resolved dependencies to
 * AppModule.provideResultSubmitterFactory. It holds providers rather than values, so nothing is
 * resolved until get() is called.
 */
public final class EngineBuilderFactory implements Factory<ResultSubmitter.SubmitterFactory>
{
	private final AppModule appComponent;

	private final Provider<Context> context;

	/**
	 * ioExecutor and backgroundExecutor are both ExecutorService, so only their position tells
	 * them apart. Keep the order in the constructor, in create and in the module call the same, or
	 * the two pools get swapped with no compile error.
	 */
	private final Provider<ExecutorService> ioExecutor;

	private final Provider<ExecutorService> backgroundExecutor;

	private final Provider<EngineConfig> engineConfig;

	private final Provider<SettingsDb> engineSettings;

	private final Provider<AppState> appState;

	private final Provider<TraceRouteReporter> serverList;

	private final Provider<TokenSeed> deviceUtils;

	private final Provider<CurrentLocationManager.LocationResolver> listenerFactory;

	private final Provider<SimOperatorResolver> telemetry;

	private final Provider<SignalStrengthTracker> telephonyManager;

	private final Provider<LocationReport> subreportFactory;

	private final Provider<PermissionChecker> permissionsProvider;

	private final Provider<DeviceReport.DeviceReportFactory> reportBuilder;

	private final Provider<com.dranenor.framework.Provider<Geocoder>> geocoderSupplier;

	private final Provider<ReportSaver> reportSaver;

	private final Provider<DeviceIdentifier> resultsListener;

	private final Provider<EngineState> engineState;

	private final Provider<ReportSource2> reportSource;

	private final Provider<LegacyReportCollector> legacyReportCollector;

	private final Provider<LegacyDeviceIdSource> legacyReportStore;

	private final Provider<EngineObserver> engineObserver;

	/**
	 * The constructor is private, so create is the only way in. The parameter order must match
	 * create and the field assignments one for one.
	 */
	private EngineBuilderFactory(AppModule appComponent, Provider<Context> context,
			Provider<ExecutorService> ioExecutor, Provider<ExecutorService> backgroundExecutor,
			Provider<EngineConfig> engineConfig, Provider<SettingsDb> engineSettings, Provider<AppState> appState,
			Provider<TraceRouteReporter> serverList, Provider<TokenSeed> deviceUtils,
			Provider<CurrentLocationManager.LocationResolver> listenerFactory,
			Provider<SimOperatorResolver> telemetry, Provider<SignalStrengthTracker> telephonyManager,
			Provider<LocationReport> subreportFactory, Provider<PermissionChecker> permissionsProvider,
			Provider<DeviceReport.DeviceReportFactory> reportBuilder,
			Provider<com.dranenor.framework.Provider<Geocoder>> geocoderSupplier, Provider<ReportSaver> reportSaver,
			Provider<DeviceIdentifier> resultsListener, Provider<EngineState> engineState,
			Provider<ReportSource2> reportSource, Provider<LegacyReportCollector> legacyReportCollector,
			Provider<LegacyDeviceIdSource> legacyReportStore, Provider<EngineObserver> engineObserver)
	{
		this.appComponent = appComponent;
		this.context = context;
		this.ioExecutor = ioExecutor;
		this.backgroundExecutor = backgroundExecutor;
		this.engineConfig = engineConfig;
		this.engineSettings = engineSettings;
		this.appState = appState;
		this.serverList = serverList;
		this.deviceUtils = deviceUtils;
		this.listenerFactory = listenerFactory;
		this.telemetry = telemetry;
		this.telephonyManager = telephonyManager;
		this.subreportFactory = subreportFactory;
		this.permissionsProvider = permissionsProvider;
		this.reportBuilder = reportBuilder;
		this.geocoderSupplier = geocoderSupplier;
		this.reportSaver = reportSaver;
		this.resultsListener = resultsListener;
		this.engineState = engineState;
		this.reportSource = reportSource;
		this.legacyReportCollector = legacyReportCollector;
		this.legacyReportStore = legacyReportStore;
		this.engineObserver = engineObserver;
	}

	/**
	 * Stores the module and the providers without resolving any of them. Nothing is null-checked
	 * here, so a null provider only fails later, inside get().
	 */
	public static EngineBuilderFactory create(AppModule appComponent, Provider<Context> context,
			Provider<ExecutorService> ioExecutor, Provider<ExecutorService> backgroundExecutor,
			Provider<EngineConfig> engineConfig, Provider<SettingsDb> engineSettings, Provider<AppState> appState,
			Provider<TraceRouteReporter> serverList, Provider<TokenSeed> deviceUtils,
			Provider<CurrentLocationManager.LocationResolver> listenerFactory,
			Provider<SimOperatorResolver> telemetry, Provider<SignalStrengthTracker> telephonyManager,
			Provider<LocationReport> subreportFactory, Provider<PermissionChecker> permissionsProvider,
			Provider<DeviceReport.DeviceReportFactory> reportBuilder,
			Provider<com.dranenor.framework.Provider<Geocoder>> geocoderSupplier, Provider<ReportSaver> reportSaver,
			Provider<DeviceIdentifier> resultsListener, Provider<EngineState> engineState,
			Provider<ReportSource2> reportSource, Provider<LegacyReportCollector> legacyReportCollector,
			Provider<LegacyDeviceIdSource> legacyReportStore, Provider<EngineObserver> engineObserver)
	{
		return new EngineBuilderFactory(appComponent, context, ioExecutor, backgroundExecutor,
				engineConfig, engineSettings, appState, serverList, deviceUtils, listenerFactory,
				telemetry, telephonyManager, subreportFactory, permissionsProvider, reportBuilder,
				geocoderSupplier, reportSaver, resultsListener, engineState, reportSource,
				legacyReportCollector, legacyReportStore, engineObserver);
	}

	/**
	 * Static, so a caller that already holds resolved values can skip the providers.
	 * checkNotNullFromProvides throws NullPointerException if provideResultSubmitterFactory
	 * returns null, so the failure shows here rather than at some later use.
	 */
	public static ResultSubmitter.SubmitterFactory provideSubmitterFactory(AppModule appComponent,
			Context context, ExecutorService ioExecutor, ExecutorService backgroundExecutor,
			EngineConfig engineConfig, SettingsDb engineSettings, AppState appState,
			TraceRouteReporter serverList, TokenSeed deviceUtils,
			CurrentLocationManager.LocationResolver listenerFactory,
			SimOperatorResolver telemetry, SignalStrengthTracker telephonyManager,
			LocationReport subreportFactory, PermissionChecker permissionsProvider,
			DeviceReport.DeviceReportFactory reportBuilder, com.dranenor.framework.Provider<Geocoder> geocoderSupplier,
			ReportSaver reportSaver, DeviceIdentifier resultsListener, EngineState engineState,
			ReportSource2 reportSource, LegacyReportCollector legacyReportCollector,
			LegacyDeviceIdSource legacyReportStore, EngineObserver engineObserver)
	{
		return (ResultSubmitter.SubmitterFactory)Preconditions.checkNotNullFromProvides(
				appComponent.provideResultSubmitterFactory(context, ioExecutor, backgroundExecutor, engineConfig,
						engineSettings, appState, serverList, deviceUtils, listenerFactory,
						telemetry, telephonyManager, subreportFactory, permissionsProvider,
						reportBuilder, geocoderSupplier, reportSaver, resultsListener, engineState,
						reportSource, legacyReportCollector, legacyReportStore,
						engineObserver));
	}

	@Override
	public ResultSubmitter.SubmitterFactory get()
	{
		// Resolves every provider, left to right in argument order, and asks the module again on
		// each call. This class keeps no instance, so any sharing depends on the providers and the
		// module. The raw com.dranenor.framework.Provider cast leaves the Geocoder type argument
		// unchecked at runtime.
		return provideSubmitterFactory(appComponent, (Context)context.get(),
				(ExecutorService)ioExecutor.get(), (ExecutorService)backgroundExecutor.get(),
				(EngineConfig)engineConfig.get(), (SettingsDb)engineSettings.get(),
				(AppState)appState.get(), (TraceRouteReporter)serverList.get(),
				(TokenSeed)deviceUtils.get(),
				(CurrentLocationManager.LocationResolver)listenerFactory.get(),
				(SimOperatorResolver)telemetry.get(),
				(SignalStrengthTracker)telephonyManager.get(),
				(LocationReport)subreportFactory.get(),
				(PermissionChecker)permissionsProvider.get(),
				(DeviceReport.DeviceReportFactory)reportBuilder.get(),
				(com.dranenor.framework.Provider)geocoderSupplier.get(), (ReportSaver)reportSaver.get(),
				(DeviceIdentifier)resultsListener.get(), (EngineState)engineState.get(),
				(ReportSource2)reportSource.get(),
				(LegacyReportCollector)legacyReportCollector.get(),
				(LegacyDeviceIdSource)legacyReportStore.get(),
				(EngineObserver)engineObserver.get());
	}
}
