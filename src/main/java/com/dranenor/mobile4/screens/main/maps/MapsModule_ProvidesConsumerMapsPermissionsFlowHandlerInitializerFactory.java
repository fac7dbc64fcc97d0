/*
 * Supplies the ConsumerMapsPermissionsFlowHandler.Initializer that MapsFragment_MembersInjector
 * writes into the fragment. It gets this by passing a ConsumerMapsPermissionsFlowHandlerImpl from
 * a provider to the module. Together with the handler factory, this gives two views built from the
 * same Impl type: the handler goes to the coverage interactor, and the Initializer goes to the
 * fragment.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandler;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandlerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapsModule_ProvidesConsumerMapsPermissionsFlowHandlerInitializerFactory
    implements Factory<ConsumerMapsPermissionsFlowHandler.Initializer> {
  private final MapsModule module;

  private final Provider<ConsumerMapsPermissionsFlowHandlerImpl> implProvider;

  public MapsModule_ProvidesConsumerMapsPermissionsFlowHandlerInitializerFactory(
      MapsModule module, Provider<ConsumerMapsPermissionsFlowHandlerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * The Impl is fetched on every call. If its provider is unscoped, the fragment's Initializer and
   * the interactor's handler may come from different Impl objects.
   */
  @Override
  public ConsumerMapsPermissionsFlowHandler.Initializer get() {
    return providesConsumerMapsPermissionsFlowHandlerInitializer(module, implProvider.get());
  }

  public static MapsModule_ProvidesConsumerMapsPermissionsFlowHandlerInitializerFactory create(
      MapsModule module, Provider<ConsumerMapsPermissionsFlowHandlerImpl> implProvider) {
    return new MapsModule_ProvidesConsumerMapsPermissionsFlowHandlerInitializerFactory(
        module, implProvider);
  }

  /**
   * Throws a NullPointerException when the module returns null.
   */
  public static ConsumerMapsPermissionsFlowHandler.Initializer
      providesConsumerMapsPermissionsFlowHandlerInitializer(
          MapsModule instance, ConsumerMapsPermissionsFlowHandlerImpl impl) {
    return Preconditions.checkNotNull(
        instance.providesConsumerMapsPermissionsFlowHandlerInitializer(impl));
  }
}
