/*
 * Provides an AutomationUsageManager, backed by a SettingsDb taken from its provider, through the
 * module method providesAutomationUsageDataSourceImpl; the result is null-checked.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesAutomationUsageDataSourceImplFactory implements Factory<AutomationUsageManager> {
  private final AppModule module;

  // Sole dependency; the SettingsDb is requested only when get runs, not at construction.
  private final Provider<SettingsDb> settingsDbProvider;

  public AppModule_ProvidesAutomationUsageDataSourceImplFactory(AppModule module,
      Provider<SettingsDb> settingsDbProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  @Override
  public AutomationUsageManager get() {
    // A fresh module call per get; this factory caches no manager.
    return providesAutomationUsageDataSourceImpl(module, settingsDbProvider.get());
  }

  public static AppModule_ProvidesAutomationUsageDataSourceImplFactory create(AppModule module,
      Provider<SettingsDb> settingsDbProvider) {
    return new AppModule_ProvidesAutomationUsageDataSourceImplFactory(module, settingsDbProvider);
  }

  public static AutomationUsageManager providesAutomationUsageDataSourceImpl(AppModule instance,
      SettingsDb settingsDb) {
    // Returns the module's AutomationUsageManager unchanged, or throws NullPointerException if it
    // is null.
    return Preconditions.checkNotNullFromProvides(instance.providesAutomationUsageDataSourceImpl(settingsDb));
  }
}
