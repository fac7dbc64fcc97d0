/*
 * Supplies the config object made by the module's no-argument config method and throws
 * NullPointerException if that method returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.privacy.OneTrustConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideOneTrustConfigFactory implements Factory<OneTrustConfig> {
  private final AppModule module;

  public AppModule_ProvideOneTrustConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OneTrustConfig get() {
    return provideOneTrustConfig(module);
  }

  public static AppModule_ProvideOneTrustConfigFactory create(AppModule module) {
    return new AppModule_ProvideOneTrustConfigFactory(module);
  }

  public static OneTrustConfig provideOneTrustConfig(AppModule instance) {
    // create and the constructor only store the module; the module method first runs here, once
    // per get call.
    return Preconditions.checkNotNull(instance.provideOneTrustConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
