package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.extras.DowndetectorFlags;
import com.dranenor.downdetectorcore.extras.DowndetectorPrefs;
import com.dranenor.speedtestengine.SettingsDb;

/**
 * Builds DowndetectorPrefs through DowndetectorModule.provideExtras from a SettingsDb and DowndetectorFlags. Each
 * get() asks both providers and the module again, and this class keeps no instance between calls.
 */
public final class ExtrasFactory implements dagger.internal.Factory<DowndetectorPrefs> {
  private final DowndetectorModule module;

  private final dagger.internal.Provider<SettingsDb> engineProvider;

  private final dagger.internal.Provider<DowndetectorFlags> extrasSourceProvider;

  private ExtrasFactory(DowndetectorModule module, dagger.internal.Provider<SettingsDb> engineProvider,
      dagger.internal.Provider<DowndetectorFlags> extrasSourceProvider) {
    this.module = module;
    this.engineProvider = engineProvider;
    this.extrasSourceProvider = extrasSourceProvider;
  }

  @Override
  public DowndetectorPrefs get() {
    // Java evaluates arguments left to right, so the SettingsDb is fetched before the DowndetectorFlags.
    return proxyExtras(module, this.engineProvider.get(), this.extrasSourceProvider.get());
  }

  public static ExtrasFactory create(DowndetectorModule module,
      dagger.internal.Provider<SettingsDb> engineProvider,
      dagger.internal.Provider<DowndetectorFlags> extrasSourceProvider) {
    return new ExtrasFactory(module, engineProvider, extrasSourceProvider);
  }

  public static DowndetectorPrefs proxyExtras(DowndetectorModule instance,
      SettingsDb engine,
      DowndetectorFlags extrasSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesDowndetectorPrefs(engine, extrasSource));
  }
}
