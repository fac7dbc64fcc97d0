/*
 * Dagger factory for the ConfigCallParameterCollector binding built by AppModule.provideEngine
 * from nine dependencies. get pulls each dependency from its raw provider, casts it to the
 * parameter type and passes all nine to the module, which must not return null. The constructor,
 * create, get and the static proxy method all take the providers in the same fixed order, and that
 * order is only positional, so two swapped providers still compile and fail only at cast time.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.network.NetworkClient;
import com.dranenor.speedtest.app.net.NetworkMonitor;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.ConfigCallParameterCollector;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdSource;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector;

public final class EngineFactory implements dagger.internal.Factory {
  private final AppModule module;

  /**
   * Each field is a raw Provider; the real type of its value is known only from the cast in get.
   */
  private final dagger.internal.Provider contextProvider;

  private final dagger.internal.Provider legacyDeviceIdSourceProvider;

  private final dagger.internal.Provider legacyReportCollectorProvider;

  private final dagger.internal.Provider settingsDbProvider;

  private final dagger.internal.Provider currentLocationManagerProvider;

  private final dagger.internal.Provider networkMonitorProvider;

  /**
   * Supplies the ReportVpnInfo argument, which provideEngine receives as reportSaver.
   */
  private final dagger.internal.Provider reportSaverProvider;

  private final dagger.internal.Provider permissionCheckerProvider;

  private final dagger.internal.Provider networkClientProvider;

  /**
   * Stores the providers without calling them; no dependency is built until get runs.
   */
  private EngineFactory(AppModule module, dagger.internal.Provider contextProvider,
      dagger.internal.Provider legacyDeviceIdSourceProvider, dagger.internal.Provider legacyReportCollectorProvider,
      dagger.internal.Provider settingsDbProvider, dagger.internal.Provider currentLocationManagerProvider,
      dagger.internal.Provider networkMonitorProvider, dagger.internal.Provider reportSaverProvider,
      dagger.internal.Provider permissionCheckerProvider, dagger.internal.Provider networkClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.legacyDeviceIdSourceProvider = legacyDeviceIdSourceProvider;
    this.legacyReportCollectorProvider = legacyReportCollectorProvider;
    this.settingsDbProvider = settingsDbProvider;
    this.currentLocationManagerProvider = currentLocationManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.reportSaverProvider = reportSaverProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public ConfigCallParameterCollector get() {
    // Every call fetches all nine values anew, left to right in parameter order, and calls the
    // module again; nothing is cached, so whether the collector is shared depends on the module
    // and providers.
    return proxyProvideEngine(module, (Context) contextProvider.get(), (LegacyDeviceIdSource) legacyDeviceIdSourceProvider.get(), (LegacyReportCollector) legacyReportCollectorProvider.get(), (SettingsDb) settingsDbProvider.get(), (CurrentLocationManager) currentLocationManagerProvider.get(), (NetworkMonitor) networkMonitorProvider.get(), (ReportVpnInfo) reportSaverProvider.get(), (PermissionsChecker) permissionCheckerProvider.get(), (NetworkClient) networkClientProvider.get());
  }

  public static EngineFactory create(AppModule module, dagger.internal.Provider contextProvider,
      dagger.internal.Provider legacyDeviceIdSourceProvider, dagger.internal.Provider legacyReportCollectorProvider,
      dagger.internal.Provider settingsDbProvider, dagger.internal.Provider currentLocationManagerProvider,
      dagger.internal.Provider networkMonitorProvider, dagger.internal.Provider reportSaverProvider,
      dagger.internal.Provider permissionCheckerProvider, dagger.internal.Provider networkClientProvider) {
    // The constructor is private, so create is the only way to build this factory.
    return new EngineFactory(module, contextProvider, legacyDeviceIdSourceProvider, legacyReportCollectorProvider, settingsDbProvider, currentLocationManagerProvider, networkMonitorProvider, reportSaverProvider, permissionCheckerProvider, networkClientProvider);
  }

  /**
   * Static, so callers holding ready values can build a collector without a factory instance.
   */
  public static ConfigCallParameterCollector proxyProvideEngine(AppModule instance, Context context,
      LegacyDeviceIdSource legacyDeviceIdSource, LegacyReportCollector legacyReportCollector,
      SettingsDb settingsDb, CurrentLocationManager currentLocationManager,
      NetworkMonitor networkMonitor, ReportVpnInfo reportSaver,
      PermissionsChecker permissionChecker, NetworkClient networkClient) {
    // checkNotNullFromProvides throws NullPointerException if provideEngine returns null, instead
    // of letting a null collector reach its users.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEngine(context, legacyDeviceIdSource, legacyReportCollector, settingsDb, currentLocationManager, networkMonitor, reportSaver, permissionChecker, networkClient));
  }
}
