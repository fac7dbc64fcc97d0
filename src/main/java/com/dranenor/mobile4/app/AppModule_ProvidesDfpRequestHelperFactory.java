/*
 * Builds a DfpRequestHelper by pulling nine dependencies from their providers and handing them, in
 * a fixed order, to AppModule.providesDfpRequestHelper. The constructor and create only store the
 * module and the providers, so no dependency is resolved until get runs. Each get call asks every
 * provider again and calls the module method again, so this class keeps no instance of its own
 * between calls. If the module method returns null, get throws a NullPointerException instead of
 * passing the null on.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.contextualindicators.NetworkScores;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.nativead.google.DfpRequestHelper;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDfpRequestHelperFactory implements Factory {
  /**
   * The module instance whose providesDfpRequestHelper method does the actual construction; every
   * get call is routed to it through the static method below.
   */
  private final AppModule module;

  /**
   * The providers are raw, so get casts each value to the parameter type it needs. A provider
   * bound to the wrong type fails with ClassCastException only when get runs, not when the factory
   * is built.
   */
  private final Provider contextProvider;

  private final Provider adsManagerProvider;

  private final Provider speedTestHandlerProvider;

  private final Provider configHandlerProvider;

  private final Provider currentLocationManagerProvider;

  private final Provider connectivityChangeCoordinatorProvider;

  private final Provider permissionsCheckerProvider;

  private final Provider networkScoresProvider;

  private final Provider settingsDbProvider;

  public AppModule_ProvidesDfpRequestHelperFactory(AppModule module, Provider contextProvider,
      Provider adsManagerProvider, Provider speedTestHandlerProvider, Provider configHandlerProvider,
      Provider currentLocationManagerProvider, Provider connectivityChangeCoordinatorProvider,
      Provider permissionsCheckerProvider, Provider networkScoresProvider, Provider settingsDbProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.speedTestHandlerProvider = speedTestHandlerProvider;
    this.configHandlerProvider = configHandlerProvider;
    this.currentLocationManagerProvider = currentLocationManagerProvider;
    this.connectivityChangeCoordinatorProvider = connectivityChangeCoordinatorProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
    this.networkScoresProvider = networkScoresProvider;
    this.settingsDbProvider = settingsDbProvider;
  }

  /**
   * Static form of the constructor used by component wiring. It checks nothing, so a null provider
   * shows up only when get dereferences it.
   */
  public static AppModule_ProvidesDfpRequestHelperFactory create(AppModule module,
      Provider contextProvider, Provider adsManagerProvider, Provider speedTestHandlerProvider,
      Provider configHandlerProvider, Provider currentLocationManagerProvider,
      Provider connectivityChangeCoordinatorProvider, Provider permissionsCheckerProvider,
      Provider networkScoresProvider, Provider settingsDbProvider) {
    return new AppModule_ProvidesDfpRequestHelperFactory(module, contextProvider, adsManagerProvider, speedTestHandlerProvider, configHandlerProvider, currentLocationManagerProvider, connectivityChangeCoordinatorProvider, permissionsCheckerProvider, networkScoresProvider, settingsDbProvider);
  }

  /**
   * Entry point for callers that already hold every dependency, bypassing the providers. The
   * module's result passes through Preconditions.checkNotNullFromProvides.
   */
  public static DfpRequestHelper providesDfpRequestHelper(AppModule instance, Context context,
      AdsManager adsManager, SpeedTestHandler speedTestHandler, ConfigurationHandler configHandler,
      CurrentLocationManager currentLocationManager,
      ConnectivityChangeCoordinator connectivityChangeCoordinator,
      PermissionsChecker permissionsChecker, NetworkScores networkScores,
      SettingsDb settingsDb) {
    return Preconditions.checkNotNullFromProvides(instance.providesDfpRequestHelper(context, adsManager, speedTestHandler, configHandler, currentLocationManager, connectivityChangeCoordinator, permissionsChecker, networkScores, settingsDb));
  }

  @Override
  public DfpRequestHelper get() {
    // Java evaluates arguments left to right, so contextProvider is asked first and
    // settingsDbProvider last. If any provider throws, the later providers are never asked and the
    // module method is not called.
    return providesDfpRequestHelper(module, (Context) contextProvider.get(), (AdsManager) adsManagerProvider.get(), (SpeedTestHandler) speedTestHandlerProvider.get(), (ConfigurationHandler) configHandlerProvider.get(), (CurrentLocationManager) currentLocationManagerProvider.get(), (ConnectivityChangeCoordinator) connectivityChangeCoordinatorProvider.get(), (PermissionsChecker) permissionsCheckerProvider.get(), (NetworkScores) networkScoresProvider.get(), (SettingsDb) settingsDbProvider.get());
  }
}
