/*
 * Builds the ConsumerMapsPermissionsFlowHandlerImpl from an AppPermissionsManagerProxy through
 * MapsModule.providesConsumerMapsPermissionsFlowHandlerImpl.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandlerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Wraps the AppPermissionsManagerProxy from its provider into a ConsumerMapsPermissionsFlowHandlerImpl via
 * providePermissionsImpl. Every get() asks both the provider and the module again.
 */
public final class PermissionsFactory implements Factory<ConsumerMapsPermissionsFlowHandlerImpl> {
  private final MapsModule module;

  /**
   * In DaggerMapsComponent this is an uncached AppComponent adapter, read once because this
   * factory is cached there.
   */
  private final Provider<AppPermissionsManagerProxy> permissionsRequestProvider;

  private PermissionsFactory(MapsModule module,
      Provider<AppPermissionsManagerProxy> permissionsRequestProvider) {
    this.module = module;
    this.permissionsRequestProvider = permissionsRequestProvider;
  }

  @Override
  public ConsumerMapsPermissionsFlowHandlerImpl get() {
    // DaggerMapsComponent caches this factory and reads it from two providers, the flow handler
    // and the fragment's Initializer, so the module runs only once per component.
    return proxyProvidePermissions(module, permissionsRequestProvider.get());
  }

  public static PermissionsFactory create(MapsModule module,
      Provider<AppPermissionsManagerProxy> permissionsRequestProvider) {
    return new PermissionsFactory(module, permissionsRequestProvider);
  }

  public static ConsumerMapsPermissionsFlowHandlerImpl proxyProvidePermissions(MapsModule instance,
      AppPermissionsManagerProxy permissionsRequest) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesConsumerMapsPermissionsFlowHandlerImpl(permissionsRequest));
  }
}
