/*
 * Dagger factory with no dependencies, where get() and the static method both call
 * NetworkStatusModule.providesHttpClientFactory. checkNotNullFromProvides rejects a null result
 * with a NullPointerException. No instance is stored, so every get() calls the module again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.networkstatus.business.HttpClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkStatusModule_ProvidesHttpClientFactoryFactory implements Factory {
  private final NetworkStatusModule module;

  public NetworkStatusModule_ProvidesHttpClientFactoryFactory(NetworkStatusModule module) {
    this.module = module;
  }

  public static NetworkStatusModule_ProvidesHttpClientFactoryFactory create(
      NetworkStatusModule module) {
    return new NetworkStatusModule_ProvidesHttpClientFactoryFactory(module);
  }

  public static HttpClientFactory providesHttpClientFactory(NetworkStatusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesHttpClientFactory());
  }

  @Override
  public HttpClientFactory get() {
    return providesHttpClientFactory(module);
  }
}
