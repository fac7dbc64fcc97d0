/*
 * Builds a ConfigCallParameterCollector by taking nine dependencies from their providers and
 * handing them, with the AppModule instance, to the module's own
 * providesConfigCallParameterCollector method. The constructor and the static create method only
 * store the providers, and nothing is fetched until get() runs. Each get() call fetches every
 * dependency again and sends them through the static helper. Callers that already hold the
 * dependencies can use that helper directly. The helper rejects a null result from the module, so
 * no consumer of this factory receives null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.network.SubscriptionInspector;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.ConfigCallParameterCollector;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory so the object graph can ask for a ConfigCallParameterCollector
 * through get(). The class holds no state beyond the final references set once in the constructor.
 */
public final class AppModule_ProvidesConfigCallParameterCollectorFactory implements Factory<ConfigCallParameterCollector> {
  /**
   * This module instance's method builds the collector. Every get() uses this same instance, so
   * any state the module keeps carries over between calls.
   */
  private final AppModule module;

  /**
   * Providers are stored instead of their values, so each dependency is resolved only when get()
   * is called. Whether a shared instance comes back is decided by whoever built the provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LegacyDeviceIdDataSource> legacyDeviceIdDataSourceProvider;

  private final Provider<LegacyNetworkDataSource> legacyNetworkDataSourceProvider;

  private final Provider<SettingsDb> settingsDbProvider;

  private final Provider<CurrentLocationManager> currentLocationManagerProvider;

  private final Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider;

  private final Provider<ReportVpnInfo> reportVpnInfoProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  private final Provider<SubscriptionInspector> subscriptionInspectorProvider;

  /**
   * All ten arguments are stored without null checks. A null provider only shows up as a
   * NullPointerException when get() later calls it.
   */
  public AppModule_ProvidesConfigCallParameterCollectorFactory(AppModule module,
      Provider<Context> contextProvider, Provider<LegacyDeviceIdDataSource> legacyDeviceIdDataSourceProvider,
      Provider<LegacyNetworkDataSource> legacyNetworkDataSourceProvider,
      Provider<SettingsDb> settingsDbProvider, Provider<CurrentLocationManager> currentLocationManagerProvider,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider,
      Provider<ReportVpnInfo> reportVpnInfoProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<SubscriptionInspector> subscriptionInspectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.legacyDeviceIdDataSourceProvider = legacyDeviceIdDataSourceProvider;
    this.legacyNetworkDataSourceProvider = legacyNetworkDataSourceProvider;
    this.settingsDbProvider = settingsDbProvider;
    this.currentLocationManagerProvider = currentLocationManagerProvider;
    this.connectivityChangeCoordinatorProvider = connectivityChangeCoordinatorProvider;
    this.reportVpnInfoProvider = reportVpnInfoProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
    this.subscriptionInspectorProvider = subscriptionInspectorProvider;
  }

  @Override
  public ConfigCallParameterCollector get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order, from
    // the context first to the subscription inspector last. If one throws, the later ones are
    // never asked and no collector is built.
    return providesConfigCallParameterCollector(module, contextProvider.get(), legacyDeviceIdDataSourceProvider.get(), legacyNetworkDataSourceProvider.get(), settingsDbProvider.get(), currentLocationManagerProvider.get(), connectivityChangeCoordinatorProvider.get(), reportVpnInfoProvider.get(), permissionsCheckerProvider.get(), subscriptionInspectorProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, so callers get the factory without
   * naming the constructor.
   */
  public static AppModule_ProvidesConfigCallParameterCollectorFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<LegacyDeviceIdDataSource> legacyDeviceIdDataSourceProvider,
      Provider<LegacyNetworkDataSource> legacyNetworkDataSourceProvider,
      Provider<SettingsDb> settingsDbProvider, Provider<CurrentLocationManager> currentLocationManagerProvider,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider,
      Provider<ReportVpnInfo> reportVpnInfoProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<SubscriptionInspector> subscriptionInspectorProvider) {
    return new AppModule_ProvidesConfigCallParameterCollectorFactory(module, contextProvider, legacyDeviceIdDataSourceProvider, legacyNetworkDataSourceProvider, settingsDbProvider, currentLocationManagerProvider, connectivityChangeCoordinatorProvider, reportVpnInfoProvider, permissionsCheckerProvider, subscriptionInspectorProvider);
  }

  /**
   * Takes dependencies that are already resolved, so it can be called without any providers. The
   * module receives them in the same order, minus the module itself.
   */
  public static ConfigCallParameterCollector providesConfigCallParameterCollector(
      AppModule module, Context context, LegacyDeviceIdDataSource legacyDeviceIdDataSource,
      LegacyNetworkDataSource legacyNetworkDataSource, SettingsDb settingsDb,
      CurrentLocationManager currentLocationManager,
      ConnectivityChangeCoordinator connectivityChangeCoordinator, ReportVpnInfo reportVpnInfo,
      PermissionsChecker permissionsChecker, SubscriptionInspector subscriptionInspector) {
    // The module decides what is constructed; its result goes through Preconditions.checkNotNullFromProvides before being
    // returned.
    return Preconditions.checkNotNullFromProvides(module.providesConfigCallParameterCollector(context, legacyDeviceIdDataSource, legacyNetworkDataSource, settingsDb, currentLocationManager, connectivityChangeCoordinator, reportVpnInfo, permissionsChecker, subscriptionInspector));
  }
}
