/*
 * Supplies a NativeLibraryLoader by giving a Context and a SettingsDb to
 * AppModule.providesNativeLibraryLoader. The static provideSpeedtestApp makes the module call and
 * performs the null check.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a NativeLibraryLoader through AppModule. This class caches nothing, so each get() fetches
 * a context and settings again and calls the module again.
 */
public final class SpeedtestAppFactory implements Factory<NativeLibraryLoader> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * queryProvider yields the SettingsDb, the second module argument.
   */
  private final Provider<SettingsDb> queryProvider;

  private SpeedtestAppFactory(AppModule module, Provider<Context> contextProvider,
      Provider<SettingsDb> queryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.queryProvider = queryProvider;
  }

  @Override
  public NativeLibraryLoader get() {
    // The Context is fetched before the SettingsDb.
    return provideSpeedtestApp(module, contextProvider.get(), queryProvider.get());
  }

  public static SpeedtestAppFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<SettingsDb> queryProvider) {
    // Only stores its arguments; neither provider is called here.
    return new SpeedtestAppFactory(module, contextProvider, queryProvider);
  }

  public static NativeLibraryLoader provideSpeedtestApp(AppModule instance, Context context, SettingsDb cfg) {
    // A null loader from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesNativeLibraryLoader(context, cfg));
  }
}
