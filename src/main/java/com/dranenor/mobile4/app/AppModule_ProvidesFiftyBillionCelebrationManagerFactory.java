package com.dranenor.mobile4.app;

import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.main.fiftybillioncelebration.FiftyBillionCelebrationManagerLifecycle;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.b;

/**
 * Builds the manager from AppModule and four providers. It keeps the providers, not their values,
 * so no dependency is resolved until get() runs.
 */
public final class AppModule_ProvidesFiftyBillionCelebrationManagerFactory implements Factory<FiftyBillionCelebrationManagerLifecycle> {
  private final AppModule module;

  private final b<SpeedTestHandler> speedTestHandlerProvider;

  private final b<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider;

  private final b<AppVisibilityMonitor> appVisibilityMonitorProvider;

  private final b<SettingsDb> settingsDbProvider;

  public AppModule_ProvidesFiftyBillionCelebrationManagerFactory(AppModule module,
      b<SpeedTestHandler> speedTestHandlerProvider,
      b<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      b<AppVisibilityMonitor> appVisibilityMonitorProvider, b<SettingsDb> settingsDbProvider) {
    this.module = module;
    this.speedTestHandlerProvider = speedTestHandlerProvider;
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
    this.appVisibilityMonitorProvider = appVisibilityMonitorProvider;
    this.settingsDbProvider = settingsDbProvider;
  }

  @Override
  public FiftyBillionCelebrationManagerLifecycle get() {
    // Each call reads every provider again, in argument order, and asks the module for a new
    // result. Nothing is cached here, so one shared manager can only come from the module or
    // whatever wraps this factory.
    return providesFiftyBillionCelebrationManager(module, speedTestHandlerProvider.get(), firebaseRemoteConfigManagerProvider.get(), appVisibilityMonitorProvider.get(), settingsDbProvider.get());
  }

  /**
   * Same as the constructor; no provider is read here.
   */
  public static AppModule_ProvidesFiftyBillionCelebrationManagerFactory create(AppModule module,
      b<SpeedTestHandler> speedTestHandlerProvider,
      b<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      b<AppVisibilityMonitor> appVisibilityMonitorProvider, b<SettingsDb> settingsDbProvider) {
    return new AppModule_ProvidesFiftyBillionCelebrationManagerFactory(module, speedTestHandlerProvider, firebaseRemoteConfigManagerProvider, appVisibilityMonitorProvider, settingsDbProvider);
  }

  /**
   * Static, so code that already holds the four dependencies can build the manager without
   * providers.
   */
  public static FiftyBillionCelebrationManagerLifecycle providesFiftyBillionCelebrationManager(
      AppModule instance, SpeedTestHandler speedTestHandler,
      FirebaseRemoteConfigManager firebaseRemoteConfigManager,
      AppVisibilityMonitor appVisibilityMonitor, SettingsDb settingsDb) {
    return Preconditions.checkNotNullFromProvides(instance.providesFiftyBillionCelebrationManager(speedTestHandler, firebaseRemoteConfigManager, appVisibilityMonitor, settingsDb));
  }
}
