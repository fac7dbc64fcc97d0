/*
 * Supplies the celebration manager lifecycle object to Dagger's object graph by delegating to the
 * module's provides method. The constructor or create stores the module and four providers, and
 * each get call resolves one value from every provider. Those values then go through the static
 * helper, which calls the module and rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.main.fiftybillioncelebration.FiftyBillionCelebrationManagerLifecycle;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesFiftyBillionCelebrationManagerFactory implements Factory<FiftyBillionCelebrationManagerLifecycle> {
  /**
   * Holds the provides method that actually builds the manager; this class adds no construction
   * logic of its own.
   */
  private final AppModule module;

  /**
   * Providers are stored instead of resolved values, so no dependency is fetched until get runs.
   */
  private final Provider<SpeedTestHandler> speedTestHandlerProvider;

  private final Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider;

  private final Provider<AppVisibilityMonitor> appVisibilityMonitorProvider;

  private final Provider<SettingsDb> settingsDbProvider;

  public AppModule_ProvidesFiftyBillionCelebrationManagerFactory(AppModule module,
      Provider<SpeedTestHandler> speedTestHandlerProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<AppVisibilityMonitor> appVisibilityMonitorProvider, Provider<SettingsDb> settingsDbProvider) {
    this.module = module;
    this.speedTestHandlerProvider = speedTestHandlerProvider;
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
    this.appVisibilityMonitorProvider = appVisibilityMonitorProvider;
    this.settingsDbProvider = settingsDbProvider;
  }

  @Override
  public FiftyBillionCelebrationManagerLifecycle get() {
    // Nothing is cached here: every call asks all four providers again, left to right in parameter
    // order, and builds through the module again.
    return providesFiftyBillionCelebrationManager(module, speedTestHandlerProvider.get(), firebaseRemoteConfigManagerProvider.get(), appVisibilityMonitorProvider.get(), settingsDbProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor, giving the same object as calling it
   * directly.
   */
  public static AppModule_ProvidesFiftyBillionCelebrationManagerFactory create(AppModule module,
      Provider<SpeedTestHandler> speedTestHandlerProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<AppVisibilityMonitor> appVisibilityMonitorProvider, Provider<SettingsDb> settingsDbProvider) {
    return new AppModule_ProvidesFiftyBillionCelebrationManagerFactory(module, speedTestHandlerProvider, firebaseRemoteConfigManagerProvider, appVisibilityMonitorProvider, settingsDbProvider);
  }

  public static FiftyBillionCelebrationManagerLifecycle providesFiftyBillionCelebrationManager(
      AppModule instance, SpeedTestHandler speedTestHandler,
      FirebaseRemoteConfigManager firebaseRemoteConfigManager,
      AppVisibilityMonitor appVisibilityMonitor, SettingsDb settingsDb) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller of get never receives null.
    return Preconditions.checkNotNullFromProvides(instance.providesFiftyBillionCelebrationManager(speedTestHandler, firebaseRemoteConfigManager, appVisibilityMonitor, settingsDb));
  }
}
