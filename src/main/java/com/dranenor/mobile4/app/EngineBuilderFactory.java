/*
 * Collects twenty-two dependencies from providers and hands them, with the AppModule, to
 * AppModule.provideResultSubmitterFactory to build a ResultSubmitter.SubmitterFactory. create
 * stores the module and the providers in fields. get() resolves every provider and forwards the
 * values to the static provideSubmitterFactory, which calls the module and rejects a null result.
 * Every argument list in this class, and the module call, takes the values in one fixed order, so
 * adding or moving a dependency means editing all of them together. Two of the parameters share
 * the type ExecutorService, so the compiler cannot catch those two being swapped.
 */
package com.dranenor.mobile4.app;

import android.content.Context;
import android.location.Geocoder;

import com.dranenor.speedtest.app.RootedDeviceChecker;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.utils.TokenSeed;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.DeviceIdManager;
import com.dranenor.speedtestengine.SpeedTestHandlerMetrics;
import com.dranenor.speedtestengine.SpeedTestResultPersistenceHandler;
import com.dranenor.speedtestengine.EngineState;
import com.dranenor.speedtestengine.ResultSubmitter;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SimOperatorResolver;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.reporting.FailedPartialConfigProvider;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;
import com.dranenor.speedtestengine.server.TraceRouteReportBuilder;
import com.dranenor.telephony.SignalStrengthTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

import java.util.concurrent.ExecutorService;

public final class EngineBuilderFactory implements Factory<ResultSubmitter.SubmitterFactory>
{
	/**
	 * Module instance whose provideResultSubmitterFactory does the building; it is shared by every
	 * get() call on this factory.
	 */
	private final AppModule appComponent;

	private final Provider<Context> context;

	/**
	 * ioExecutor and backgroundExecutor have the same type, so only position tells them apart:
	 * ioExecutor is the first ExecutorService argument in each list and backgroundExecutor the
	 * second.
	 */
	private final Provider<ExecutorService> ioExecutor;

	private final Provider<ExecutorService> backgroundExecutor;

	/**
	 * engineConfig holds a SpeedTestHandlerMetrics. Several fields here are named apart from their
	 * types (appState is a RootedDeviceChecker, serverList a TraceRouteReportBuilder, deviceUtils
	 * a TokenSeed), so match them by type when wiring.
	 */
	private final Provider<SpeedTestHandlerMetrics> engineConfig;

	private final Provider<SettingsDb> engineSettings;

	private final Provider<RootedDeviceChecker> appState;

	private final Provider<TraceRouteReportBuilder> serverList;

	private final Provider<TokenSeed> deviceUtils;

	/**
	 * Supplies a CurrentLocationManager.BackgroundLocationRefresher, which is the nested type and
	 * not a CurrentLocationManager.
	 */
	private final Provider<CurrentLocationManager.BackgroundLocationRefresher> listenerFactory;

	private final Provider<SimOperatorResolver> telemetry;

	/**
	 * telephonyManager holds a SignalStrengthTracker and telemetry a SimOperatorResolver; neither
	 * is the Android TelephonyManager.
	 */
	private final Provider<SignalStrengthTracker> telephonyManager;

	private final Provider<LocationReport> subreportFactory;

	private final Provider<PermissionsChecker> permissionsProvider;

	/**
	 * Supplies a DeviceReport.Factory, and the module receives that factory itself rather than a
	 * DeviceReport.
	 */
	private final Provider<DeviceReport.Factory> reportBuilder;

	/**
	 * A provider of a provider: its get() yields a com.dranenor.framework.Provider of Geocoder,
	 * which is passed on without being called, so any Geocoder is obtained only inside the module.
	 */
	private final Provider<com.dranenor.framework.Provider<Geocoder>> geocoderSupplier;

	private final Provider<ReportVpnInfo> reportSaver;

	private final Provider<DeviceIdManager> resultsListener;

	private final Provider<EngineState> engineState;

	/**
	 * reportSource holds a FailedPartialConfigProvider and legacyReportStore a
	 * LegacyDeviceIdDataSource, like the other fields named apart from their types.
	 */
	private final Provider<FailedPartialConfigProvider> reportSource;

	private final Provider<LegacyReportCollector> legacyReportCollector;

	private final Provider<LegacyDeviceIdDataSource> legacyReportStore;

	private final Provider<SpeedTestResultPersistenceHandler> engineObserver;

	/**
	 * The constructor is private, so instances come from create. It stores the providers without
	 * calling any of them, so no dependency is built until get().
	 */
	private EngineBuilderFactory(AppModule appComponent, Provider<Context> context,
			Provider<ExecutorService> ioExecutor, Provider<ExecutorService> backgroundExecutor,
			Provider<SpeedTestHandlerMetrics> engineConfig, Provider<SettingsDb> engineSettings, Provider<RootedDeviceChecker> appState,
			Provider<TraceRouteReportBuilder> serverList, Provider<TokenSeed> deviceUtils,
			Provider<CurrentLocationManager.BackgroundLocationRefresher> listenerFactory,
			Provider<SimOperatorResolver> telemetry, Provider<SignalStrengthTracker> telephonyManager,
			Provider<LocationReport> subreportFactory, Provider<PermissionsChecker> permissionsProvider,
			Provider<DeviceReport.Factory> reportBuilder,
			Provider<com.dranenor.framework.Provider<Geocoder>> geocoderSupplier, Provider<ReportVpnInfo> reportSaver,
			Provider<DeviceIdManager> resultsListener, Provider<EngineState> engineState,
			Provider<FailedPartialConfigProvider> reportSource, Provider<LegacyReportCollector> legacyReportCollector,
			Provider<LegacyDeviceIdDataSource> legacyReportStore, Provider<SpeedTestResultPersistenceHandler> engineObserver)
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
	 * This method takes its parameters in the same order as the constructor. Only the two
	 * ExecutorService providers could be swapped in this call and still compile.
	 */
	public static EngineBuilderFactory create(AppModule appComponent, Provider<Context> context,
			Provider<ExecutorService> ioExecutor, Provider<ExecutorService> backgroundExecutor,
			Provider<SpeedTestHandlerMetrics> engineConfig, Provider<SettingsDb> engineSettings, Provider<RootedDeviceChecker> appState,
			Provider<TraceRouteReportBuilder> serverList, Provider<TokenSeed> deviceUtils,
			Provider<CurrentLocationManager.BackgroundLocationRefresher> listenerFactory,
			Provider<SimOperatorResolver> telemetry, Provider<SignalStrengthTracker> telephonyManager,
			Provider<LocationReport> subreportFactory, Provider<PermissionsChecker> permissionsProvider,
			Provider<DeviceReport.Factory> reportBuilder,
			Provider<com.dranenor.framework.Provider<Geocoder>> geocoderSupplier, Provider<ReportVpnInfo> reportSaver,
			Provider<DeviceIdManager> resultsListener, Provider<EngineState> engineState,
			Provider<FailedPartialConfigProvider> reportSource, Provider<LegacyReportCollector> legacyReportCollector,
			Provider<LegacyDeviceIdDataSource> legacyReportStore, Provider<SpeedTestResultPersistenceHandler> engineObserver)
	{
		return new EngineBuilderFactory(appComponent, context, ioExecutor, backgroundExecutor,
				engineConfig, engineSettings, appState, serverList, deviceUtils, listenerFactory,
				telemetry, telephonyManager, subreportFactory, permissionsProvider, reportBuilder,
				geocoderSupplier, reportSaver, resultsListener, engineState, reportSource,
				legacyReportCollector, legacyReportStore, engineObserver);
	}

	/**
	 * Static, so a caller that already holds the twenty-two values can obtain the SubmitterFactory
	 * without Provider wrappers; it adds nothing beyond the null check.
	 */
	public static ResultSubmitter.SubmitterFactory provideSubmitterFactory(AppModule appComponent,
			Context context, ExecutorService ioExecutor, ExecutorService backgroundExecutor,
			SpeedTestHandlerMetrics engineConfig, SettingsDb engineSettings, RootedDeviceChecker appState,
			TraceRouteReportBuilder serverList, TokenSeed deviceUtils,
			CurrentLocationManager.BackgroundLocationRefresher listenerFactory,
			SimOperatorResolver telemetry, SignalStrengthTracker telephonyManager,
			LocationReport subreportFactory, PermissionsChecker permissionsProvider,
			DeviceReport.Factory reportBuilder, com.dranenor.framework.Provider<Geocoder> geocoderSupplier,
			ReportVpnInfo reportSaver, DeviceIdManager resultsListener, EngineState engineState,
			FailedPartialConfigProvider reportSource, LegacyReportCollector legacyReportCollector,
			LegacyDeviceIdDataSource legacyReportStore, SpeedTestResultPersistenceHandler engineObserver)
	{
		// checkNotNullFromProvides throws NullPointerException if provideResultSubmitterFactory
		// returns null, so get() either returns a non-null SubmitterFactory or throws.
		return Preconditions.checkNotNullFromProvides(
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
		return provideSubmitterFactory(appComponent, context.get(),
				ioExecutor.get(), backgroundExecutor.get(),
				engineConfig.get(), engineSettings.get(),
				appState.get(), serverList.get(),
				deviceUtils.get(),
				listenerFactory.get(),
				telemetry.get(),
				telephonyManager.get(),
				subreportFactory.get(),
				permissionsProvider.get(),
				reportBuilder.get(),
				(com.dranenor.framework.Provider)geocoderSupplier.get(), reportSaver.get(),
				resultsListener.get(), engineState.get(),
				reportSource.get(),
				legacyReportCollector.get(),
				legacyReportStore.get(),
				engineObserver.get());
	}
}
