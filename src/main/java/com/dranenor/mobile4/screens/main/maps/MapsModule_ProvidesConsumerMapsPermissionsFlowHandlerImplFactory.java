/*
 * Builds the ConsumerMapsPermissionsFlowHandlerImpl that both the handler factory and the
 * Initializer factory take as input. It does so by passing an AppPermissionsManagerProxy from a
 * provider to MapsModule.providesConsumerMapsPermissionsFlowHandlerImpl.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandlerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapsModule_ProvidesConsumerMapsPermissionsFlowHandlerImplFactory
    implements Factory<ConsumerMapsPermissionsFlowHandlerImpl> {
  private final MapsModule module;

  private final Provider<AppPermissionsManagerProxy> proxyProvider;

  public MapsModule_ProvidesConsumerMapsPermissionsFlowHandlerImplFactory(
      MapsModule module, Provider<AppPermissionsManagerProxy> proxyProvider) {
    this.module = module;
    this.proxyProvider = proxyProvider;
  }

  /**
   * The proxy is requested anew on each call, and each call reaches the module once; this class
   * keeps no instance between calls.
   */
  @Override
  public ConsumerMapsPermissionsFlowHandlerImpl get() {
    return providesConsumerMapsPermissionsFlowHandlerImpl(module, proxyProvider.get());
  }

  public static MapsModule_ProvidesConsumerMapsPermissionsFlowHandlerImplFactory create(
      MapsModule module, Provider<AppPermissionsManagerProxy> proxyProvider) {
    return new MapsModule_ProvidesConsumerMapsPermissionsFlowHandlerImplFactory(
        module, proxyProvider);
  }

  /**
   * Usable without a factory instance; throws a NullPointerException if the module returns null.
   */
  public static ConsumerMapsPermissionsFlowHandlerImpl
      providesConsumerMapsPermissionsFlowHandlerImpl(
          MapsModule instance, AppPermissionsManagerProxy proxy) {
    return Preconditions.checkNotNull(
        instance.providesConsumerMapsPermissionsFlowHandlerImpl(proxy));
  }
}
