/*
 * Exposes the ConfigurationProvider.ConfigRefetchSentinel interface by taking a
 * ConfigRefetchSentinelImpl from its provider. AppModule.providesConfigRefetchSentinel then
 * returns it as the interface type. Consumers of the nested interface receive whatever the module
 * maps the implementation to, after a check that it is not null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.ConfigurationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesConfigRefetchSentinelFactory implements Factory<ConfigurationProvider.ConfigRefetchSentinel> {
  private final AppModule module;

  private final Provider<ConfigRefetchSentinelImpl> implProvider;

  public AppModule_ProvidesConfigRefetchSentinelFactory(AppModule module,
      Provider<ConfigRefetchSentinelImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ConfigurationProvider.ConfigRefetchSentinel get() {
    // The implementation comes from implProvider, so how it is built is decided by whoever
    // supplied that provider, not by this class.
    return providesConfigRefetchSentinel(module, implProvider.get());
  }

  public static AppModule_ProvidesConfigRefetchSentinelFactory create(AppModule module,
      Provider<ConfigRefetchSentinelImpl> implProvider) {
    return new AppModule_ProvidesConfigRefetchSentinelFactory(module, implProvider);
  }

  public static ConfigurationProvider.ConfigRefetchSentinel providesConfigRefetchSentinel(
      AppModule module, ConfigRefetchSentinelImpl impl) {
    return Preconditions.checkNotNullFromProvides(module.providesConfigRefetchSentinel(impl));
  }
}
