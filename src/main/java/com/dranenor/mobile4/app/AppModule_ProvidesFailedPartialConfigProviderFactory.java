/*
 * Builds a FailedPartialConfigProvider by taking a ConfigurationManager from its provider and
 * passing it to AppModule.providesFailedPartialConfigProvider. The provider is stored at
 * construction and asked only in get, once per call. A null module result is turned into
 * NullPointerException by Preconditions.checkNotNullFromProvides.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.ConfigurationManager;
import com.dranenor.speedtestengine.reporting.FailedPartialConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesFailedPartialConfigProviderFactory implements Factory {
  private final AppModule module;

  private final Provider configurationManagerProvider;

  public AppModule_ProvidesFailedPartialConfigProviderFactory(AppModule module,
      Provider configurationManagerProvider) {
    this.module = module;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  public static AppModule_ProvidesFailedPartialConfigProviderFactory create(AppModule module,
      Provider configurationManagerProvider) {
    return new AppModule_ProvidesFailedPartialConfigProviderFactory(module, configurationManagerProvider);
  }

  public static FailedPartialConfigProvider providesFailedPartialConfigProvider(AppModule instance,
      ConfigurationManager configurationManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesFailedPartialConfigProvider(configurationManager));
  }

  @Override
  public FailedPartialConfigProvider get() {
    // The cast to ConfigurationManager fails with ClassCastException if the provider was bound to
    // another type, and then the module method is not called.
    return providesFailedPartialConfigProvider(module, (ConfigurationManager) configurationManagerProvider.get());
  }
}
