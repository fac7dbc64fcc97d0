/*
 * Supplies a BGReportDataStore built by the module from a SettingsDb, which is fetched from its
 * provider each time get is called; the store is null-checked on the way out.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesBGReportDataStoreFactory implements Factory<BGReportDataStore> {
  private final AppModule module;

  // Read inside get only.
  private final Provider<SettingsDb> settingsDbProvider;

  public AppModule_ProvidesBGReportDataStoreFactory(AppModule module,
      Provider<SettingsDb> settingsDbProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  @Override
  public BGReportDataStore get() {
    // No result is stored, so repeated calls repeat the module call.
    return providesBGReportDataStore(module, settingsDbProvider.get());
  }

  public static AppModule_ProvidesBGReportDataStoreFactory create(AppModule module,
      Provider<SettingsDb> settingsDbProvider) {
    return new AppModule_ProvidesBGReportDataStoreFactory(module, settingsDbProvider);
  }

  public static BGReportDataStore providesBGReportDataStore(AppModule instance,
      SettingsDb settingsDb) {
    // A null store from the module triggers NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesBGReportDataStore(settingsDb));
  }
}
