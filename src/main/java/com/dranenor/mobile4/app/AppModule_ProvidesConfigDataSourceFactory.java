/*
 * Supplies a ConfigDataSource by fetching an O2NetworkService and a SettingsProcessor from their
 * providers on each get() and passing both to AppModule.providesConfigDataSource. The static
 * helper makes the module call and throws a NullPointerException if the module returns null. get()
 * therefore either returns a non-null data source or fails.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.network.O2NetworkService;
import com.dranenor.speedtestengine.ConfigDataSource;
import com.dranenor.speedtestengine.settings.SettingsProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesConfigDataSourceFactory implements Factory<ConfigDataSource> {
  private final AppModule module;

  private final Provider<O2NetworkService> networkServiceProvider;

  private final Provider<SettingsProcessor> settingsProcessorProvider;

  public AppModule_ProvidesConfigDataSourceFactory(AppModule module,
      Provider<O2NetworkService> networkServiceProvider,
      Provider<SettingsProcessor> settingsProcessorProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.settingsProcessorProvider = settingsProcessorProvider;
  }

  @Override
  public ConfigDataSource get() {
    // Arguments are evaluated left to right, so the network service is resolved before the
    // settings processor. A failure in the first means the second is never requested.
    return providesConfigDataSource(module, networkServiceProvider.get(), settingsProcessorProvider.get());
  }

  public static AppModule_ProvidesConfigDataSourceFactory create(AppModule module,
      Provider<O2NetworkService> networkServiceProvider,
      Provider<SettingsProcessor> settingsProcessorProvider) {
    return new AppModule_ProvidesConfigDataSourceFactory(module, networkServiceProvider, settingsProcessorProvider);
  }

  public static ConfigDataSource providesConfigDataSource(AppModule module,
      O2NetworkService networkService, SettingsProcessor settingsProcessor) {
    return Preconditions.checkNotNullFromProvides(module.providesConfigDataSource(networkService, settingsProcessor));
  }
}
