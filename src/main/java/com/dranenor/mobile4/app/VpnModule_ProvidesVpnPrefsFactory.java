/*
 * Builds VpnPrefs by passing a SettingsDb and the Application, each taken from its own provider,
 * to VpnModule.providesVpnPrefs. The providers are stored at construction and read only inside
 * get(), so neither dependency is created before the prefs are first requested. A null result is
 * turned into an exception.
 */
package com.dranenor.mobile4.app;

import android.app.Application;

import com.dranenor.mobile4.screens.main.vpn.VpnPrefs;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VpnModule_ProvidesVpnPrefsFactory implements Factory<VpnPrefs> {
  private final VpnModule module;

  private final Provider<SettingsDb> settingsProvider;

  private final Provider<Application> applicationProvider;

  public VpnModule_ProvidesVpnPrefsFactory(
      VpnModule module,
      Provider<SettingsDb> settingsProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VpnPrefs get() {
    // Both providers are asked again on every call, settings first and then the application,
    // before the module builds the prefs.
    return providesVpnPrefs(module, settingsProvider.get(), applicationProvider.get());
  }

  public static VpnModule_ProvidesVpnPrefsFactory create(
      VpnModule module,
      Provider<SettingsDb> settingsProvider,
      Provider<Application> applicationProvider) {
    return new VpnModule_ProvidesVpnPrefsFactory(module, settingsProvider, applicationProvider);
  }

  /**
   * Lets code that already holds the two dependencies call the module directly, without provider
   * objects, under the same null check.
   */
  public static VpnPrefs providesVpnPrefs(VpnModule instance, SettingsDb settings, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesVpnPrefs(settings, application));
  }
}
