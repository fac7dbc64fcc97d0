/*
 * Supplies O2NetworkService to the Dagger graph. Each get() pulls an OkHttpClient and a
 * GsonConverterFactory from their providers and hands both to NetworkModule.o2NetworkService. The
 * static create and o2NetworkService methods let the same construction run with or without
 * Provider wrappers.
 */
package com.dranenor.mobile4.app.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_O2NetworkServiceFactory implements Factory<O2NetworkService> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkModule_O2NetworkServiceFactory(NetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public O2NetworkService get() {
    // Both providers are queried on every call, client first, so the module receives whatever
    // instances their bindings hand out.
    return o2NetworkService(module, clientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static NetworkModule_O2NetworkServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_O2NetworkServiceFactory(module, clientProvider, gsonConverterFactoryProvider);
  }

  public static O2NetworkService o2NetworkService(NetworkModule instance, OkHttpClient client,
      GsonConverterFactory gsonConverterFactory) {
    // A null service from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.o2NetworkService(client, gsonConverterFactory));
  }
}
