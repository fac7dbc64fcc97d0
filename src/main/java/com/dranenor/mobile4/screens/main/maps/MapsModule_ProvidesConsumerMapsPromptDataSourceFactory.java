/*
 * Supplies a ConsumerMapsPromptDataSource by handing a SettingsDb from a provider to
 * MapsModule.providesConsumerMapsPromptDataSource. A data source of this type is one of the inputs
 * to the coverage interactor factory in this package.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.prompt.data.ConsumerMapsPromptDataSource;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapsModule_ProvidesConsumerMapsPromptDataSourceFactory
    implements Factory<ConsumerMapsPromptDataSource> {
  private final MapsModule module;

  private final Provider<SettingsDb> settingsDbProvider;

  public MapsModule_ProvidesConsumerMapsPromptDataSourceFactory(
      MapsModule module, Provider<SettingsDb> settingsDbProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  /**
   * Each call fetches the SettingsDb from its provider and makes one module call; nothing is
   * cached here.
   */
  @Override
  public ConsumerMapsPromptDataSource get() {
    return providesConsumerMapsPromptDataSource(module, settingsDbProvider.get());
  }

  public static MapsModule_ProvidesConsumerMapsPromptDataSourceFactory create(
      MapsModule module, Provider<SettingsDb> settingsDbProvider) {
    return new MapsModule_ProvidesConsumerMapsPromptDataSourceFactory(
        module, settingsDbProvider);
  }

  /**
   * Callable without a factory instance; a null from the module throws a NullPointerException.
   */
  public static ConsumerMapsPromptDataSource providesConsumerMapsPromptDataSource(
      MapsModule instance, SettingsDb settingsDb) {
    return Preconditions.checkNotNull(instance.providesConsumerMapsPromptDataSource(settingsDb));
  }
}
