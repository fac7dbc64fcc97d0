/*
 * Supplies the ConsumerMapsPermissionsFlowHandler interface by passing a
 * ConsumerMapsPermissionsFlowHandlerImpl from a provider to
 * MapsModule.providesConsumerMapsPermissionsFlowHandler. The Impl has its own factory in this
 * package, and the handler this class returns is the type the coverage interactor factory takes as
 * its last input.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandler;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandlerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapsModule_ProvidesConsumerMapsPermissionsFlowHandlerFactory
    implements Factory<ConsumerMapsPermissionsFlowHandler> {
  private final MapsModule module;

  private final Provider<ConsumerMapsPermissionsFlowHandlerImpl> implProvider;

  public MapsModule_ProvidesConsumerMapsPermissionsFlowHandlerFactory(
      MapsModule module, Provider<ConsumerMapsPermissionsFlowHandlerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * The Impl is requested on each call. Whether it is the same object the Initializer factory
   * receives depends on how the Impl provider is scoped.
   */
  @Override
  public ConsumerMapsPermissionsFlowHandler get() {
    return providesConsumerMapsPermissionsFlowHandler(module, implProvider.get());
  }

  public static MapsModule_ProvidesConsumerMapsPermissionsFlowHandlerFactory create(
      MapsModule module, Provider<ConsumerMapsPermissionsFlowHandlerImpl> implProvider) {
    return new MapsModule_ProvidesConsumerMapsPermissionsFlowHandlerFactory(module, implProvider);
  }

  /**
   * A null from the module throws a NullPointerException rather than being returned.
   */
  public static ConsumerMapsPermissionsFlowHandler providesConsumerMapsPermissionsFlowHandler(
      MapsModule instance, ConsumerMapsPermissionsFlowHandlerImpl impl) {
    return Preconditions.checkNotNull(instance.providesConsumerMapsPermissionsFlowHandler(impl));
  }
}
