/*
 * Supplies an UpdateToCmpRepository that the module builds from a SettingsDb. Each get fetches the
 * SettingsDb from its provider and passes it to provideUpdateToCmpRepository, which throws
 * NullPointerException if the module returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.privacy.UpdateToCmpRepository;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideUpdateToCmpRepositoryFactory implements Factory<UpdateToCmpRepository> {
  private final AppModule module;

  /**
   * Held as a Provider so the SettingsDb is fetched only when get runs; the same SettingsDb type
   * also feeds the onboarding settings factory.
   */
  private final Provider<SettingsDb> settingsDbProvider;

  public AppModule_ProvideUpdateToCmpRepositoryFactory(AppModule module,
      Provider<SettingsDb> settingsDbProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  @Override
  public UpdateToCmpRepository get() {
    return provideUpdateToCmpRepository(module, settingsDbProvider.get());
  }

  public static AppModule_ProvideUpdateToCmpRepositoryFactory create(AppModule module,
      Provider<SettingsDb> settingsDbProvider) {
    return new AppModule_ProvideUpdateToCmpRepositoryFactory(module, settingsDbProvider);
  }

  public static UpdateToCmpRepository provideUpdateToCmpRepository(AppModule instance,
      SettingsDb settingsDb) {
    return Preconditions.checkNotNull(instance.provideUpdateToCmpRepository(settingsDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
