/*
 * Supplies PartialFailedConfigStorage for Dagger. get() takes a SettingsDb from its provider and
 * passes it, with the AppModule instance, to the static providesPartialFailedConfigStorage. That
 * method calls the module and rejects a null result. create() and the constructor only store the
 * module and provider.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.PartialFailedConfigStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPartialFailedConfigStorageFactory implements Factory<PartialFailedConfigStorage> {
  private final AppModule module;

  private final Provider<SettingsDb> settingsDbProvider;

  public AppModule_ProvidesPartialFailedConfigStorageFactory(AppModule module,
      Provider<SettingsDb> settingsDbProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  @Override
  public PartialFailedConfigStorage get() {
    // The SettingsDb provider is read only here, so no SettingsDb is requested until a storage is
    // asked for.
    return providesPartialFailedConfigStorage(module, settingsDbProvider.get());
  }

  public static AppModule_ProvidesPartialFailedConfigStorageFactory create(AppModule module,
      Provider<SettingsDb> settingsDbProvider) {
    return new AppModule_ProvidesPartialFailedConfigStorageFactory(module, settingsDbProvider);
  }

  /**
   * Can be called directly when a SettingsDb is already at hand. The result passes through Preconditions.checkNotNullFromProvides.
   */
  public static PartialFailedConfigStorage providesPartialFailedConfigStorage(AppModule instance,
      SettingsDb settingsDb) {
    return Preconditions.checkNotNullFromProvides(instance.providesPartialFailedConfigStorage(settingsDb));
  }
}
