/*
 * Dagger factory that produces an AppStateStore by asking the ServiceSettings module for one,
 * given the SettingsDb taken from an injected provider.
 */
package com.dranenor.mobile4.app.data;

import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;

public final class AppStateStoreFactory implements Factory {
  private final ServiceSettings module;

  /**
   * Raw provider, so get() casts its result to SettingsDb; a provider of another type fails there
   * with a ClassCastException.
   */
  private final dagger.internal.Provider settingsDbProvider;

  /**
   * Private so instances come only from create.
   */
  private AppStateStoreFactory(ServiceSettings module, dagger.internal.Provider settingsDbProvider) {  
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  @Override
  public AppStateStore get() {  
    // Nothing is cached here, so each get() fetches the SettingsDb again and calls the module
    // again.
    return provideStore(module, (SettingsDb) settingsDbProvider.get());
  }

  public static AppStateStoreFactory create(ServiceSettings module, dagger.internal.Provider settingsDbProvider) {  
    return new AppStateStoreFactory(module, settingsDbProvider);
  }
  
  /** Proxies {@link ServiceSettings#provideAppStateStore(SettingsDb)}. */
  public static AppStateStore provideStore(ServiceSettings instance, SettingsDb settingsDb) { 
    // The module's result is passed through dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppStateStore(settingsDb));
  }
};
