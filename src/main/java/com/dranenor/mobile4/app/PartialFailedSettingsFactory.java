/*
 * Connects SettingsDb to PartialFailedConfigStorage. get resolves the database object and passes
 * it to AppModule.providesPartialFailedConfigStorage, whose result is null-checked before it is
 * returned.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.PartialFailedConfigStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds PartialFailedConfigStorage on top of SettingsDb. The database object is fetched from its
 * provider on every get.
 */
public final class PartialFailedSettingsFactory implements Factory<PartialFailedConfigStorage> {
  private final AppModule module;

  /**
   * The only dependency. Its provider decides whether each get sees the same SettingsDb.
   */
  private final Provider<SettingsDb> settingsDbProvider;

  private PartialFailedSettingsFactory(AppModule module, Provider<SettingsDb> settingsDbProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  /**
   * Each call yields whatever the module returns for the current SettingsDb. This class returns
   * the same storage twice only if the module does.
   */
  @Override
  public PartialFailedConfigStorage get() {
    return providePartialFailedSettings(module, settingsDbProvider.get());
  }

  public static PartialFailedSettingsFactory create(AppModule module, Provider<SettingsDb> settingsDbProvider) {
    return new PartialFailedSettingsFactory(module, settingsDbProvider);
  }

  /**
   * Static counterpart of get. A null result raises NullPointerException.
   */
  public static PartialFailedConfigStorage providePartialFailedSettings(AppModule instance, SettingsDb settingsDb) {
    return Preconditions.checkNotNullFromProvides(instance.providesPartialFailedConfigStorage(settingsDb));
  }
}
