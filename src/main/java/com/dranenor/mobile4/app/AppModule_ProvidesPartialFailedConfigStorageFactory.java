package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.PartialFailedConfigStorage;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies PartialFailedConfigStorage from AppModule, backed by SettingsDb.
 */
public final class AppModule_ProvidesPartialFailedConfigStorageFactory implements c<PartialFailedConfigStorage> {
  private final AppModule module;

  private final f<SettingsDb> settingsDbProvider;

  public AppModule_ProvidesPartialFailedConfigStorageFactory(AppModule module,
      f<SettingsDb> settingsDbProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  @Override
  public PartialFailedConfigStorage get() {
    // SettingsDb is fetched from its provider on each call and is not cached in this factory.
    return providesPartialFailedConfigStorage(module, settingsDbProvider.get());
  }

  public static AppModule_ProvidesPartialFailedConfigStorageFactory create(AppModule module,
      f<SettingsDb> settingsDbProvider) {
    return new AppModule_ProvidesPartialFailedConfigStorageFactory(module, settingsDbProvider);
  }

  /**
   * Can be called directly when a SettingsDb is already at hand. The result passes through e.e.
   */
  public static PartialFailedConfigStorage providesPartialFailedConfigStorage(AppModule instance,
      SettingsDb settingsDb) {
    return e.e(instance.providesPartialFailedConfigStorage(settingsDb));
  }
}
