/*
 * Provides an AppVersionManager by calling AppModule.providesAppVersionManager with a Context
 * resolved on each get. The result must not be null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.AppVersionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Its output type is the AppVersionManager that SpeedTestResultFactory takes as its first input.
 */
public final class SpeedTestManagerFactory implements Factory<AppVersionManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private SpeedTestManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersionManager get() {
    return provideSpeedTestManager(module, contextProvider.get());
  }

  public static SpeedTestManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new SpeedTestManagerFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, otherwise returns it unchanged.
   */
  public static AppVersionManager provideSpeedTestManager(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppVersionManager(context));
  }
}
