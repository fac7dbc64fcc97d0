/*
 * Exposes a ConsumerMapsPermissionsFlowHandlerImpl as a ConsumerMapsPermissionsFlowHandler through
 * MapsModule.providesConsumerMapsPermissionsFlowHandler.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandler;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandlerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Turns a ConsumerMapsPermissionsFlowHandlerImpl into a ConsumerMapsPermissionsFlowHandler via bindPermissionsFlowHandler. get() pulls
 * the requester anew on every call.
 */
public final class PermissionsPromptFactory implements Factory<ConsumerMapsPermissionsFlowHandler> {
  private final MapsModule module;

  /**
   * In DaggerMapsComponent this is the cached impl provider, also read by the Initializer
   * provider.
   */
  private final Provider<ConsumerMapsPermissionsFlowHandlerImpl> permissionsStateProvider;

  private PermissionsPromptFactory(MapsModule module,
      Provider<ConsumerMapsPermissionsFlowHandlerImpl> permissionsStateProvider) {
    this.module = module;
    this.permissionsStateProvider = permissionsStateProvider;
  }

  @Override
  public ConsumerMapsPermissionsFlowHandler get() {
    // Each call reads the impl provider and calls the module; whether results are shared rests on
    // the provider passed in and on any cache around this factory.
    return proxyProvidePermissionsPrompt(module, permissionsStateProvider.get());
  }

  public static PermissionsPromptFactory create(MapsModule module,
      Provider<ConsumerMapsPermissionsFlowHandlerImpl> permissionsStateProvider) {
    return new PermissionsPromptFactory(module, permissionsStateProvider);
  }

  /**
   * Static form that takes an impl directly, for callers that already hold one and need no
   * provider lookup.
   */
  public static ConsumerMapsPermissionsFlowHandler proxyProvidePermissionsPrompt(MapsModule instance,
      ConsumerMapsPermissionsFlowHandlerImpl permissionsState) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // ConsumerMapsPermissionsFlowHandler.
    return Preconditions.checkNotNullFromProvides(instance.providesConsumerMapsPermissionsFlowHandler(permissionsState));
  }
}
