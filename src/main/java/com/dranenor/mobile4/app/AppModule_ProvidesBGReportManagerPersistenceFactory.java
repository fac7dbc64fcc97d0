/*
 * Produces a BGReportManagerPersistence from a SettingsDb: get fetches the database from its
 * provider and passes it through the static providesBGReportManagerPersistence, which calls the
 * module and null-checks the result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManagerPersistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesBGReportManagerPersistenceFactory implements Factory<BGReportManagerPersistence> {
  private final AppModule module;

  // The only dependency; it is not touched until get runs.
  private final Provider<SettingsDb> settingsDbProvider;

  public AppModule_ProvidesBGReportManagerPersistenceFactory(AppModule module,
      Provider<SettingsDb> settingsDbProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  @Override
  public BGReportManagerPersistence get() {
    // Every call repeats the module call; nothing is memoized here.
    return providesBGReportManagerPersistence(module, settingsDbProvider.get());
  }

  public static AppModule_ProvidesBGReportManagerPersistenceFactory create(AppModule module,
      Provider<SettingsDb> settingsDbProvider) {
    return new AppModule_ProvidesBGReportManagerPersistenceFactory(module, settingsDbProvider);
  }

  public static BGReportManagerPersistence providesBGReportManagerPersistence(AppModule instance,
      SettingsDb settingsDb) {
    // A null persistence from the module is turned into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesBGReportManagerPersistence(settingsDb));
  }
}
