/*
 * Provides UserPrefs by handing a SettingsDb, taken from a provider, to
 * PreferencesModule.userPrefs. The SettingsDb is fetched only when get() runs, and a null
 * UserPrefs from the module causes an exception instead of being returned.
 */
package com.dranenor.mobile4.app.data;

import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferencesModule_UserPrefsFactory implements Factory<UserPrefs> {
  private final PreferencesModule module;

  private final Provider<SettingsDb> settingsDbProvider;

  public PreferencesModule_UserPrefsFactory(
      PreferencesModule module,
      Provider<SettingsDb> settingsDbProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  @Override
  public UserPrefs get() {
    // Asks the settings provider on every call, so the module receives whatever SettingsDb
    // instance the provider supplies each time.
    return userPrefs(module, settingsDbProvider.get());
  }

  public static PreferencesModule_UserPrefsFactory create(PreferencesModule module,
      Provider<SettingsDb> settingsDbProvider) {
    return new PreferencesModule_UserPrefsFactory(module, settingsDbProvider);
  }

  public static UserPrefs userPrefs(PreferencesModule instance, SettingsDb settingsDb) {
    return Preconditions.checkNotNullFromProvides(instance.userPrefs(settingsDb));
  }
}
