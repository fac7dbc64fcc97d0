/*
 * Supplies an O2RatingNetworkService by passing an OkHttpClient and a GsonConverterFactory, each
 * fetched from its provider, into NetworkModule.o2RatingNetworkService. A null result from that
 * method is rejected.
 */
package com.dranenor.mobile4.app.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_O2RatingNetworkServiceFactory implements Factory {
  private final NetworkModule module;

  private final Provider clientProvider;

  private final Provider gsonConverterFactoryProvider;

  public NetworkModule_O2RatingNetworkServiceFactory(
      NetworkModule module,
      Provider clientProvider,
      Provider gsonConverterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  public static NetworkModule_O2RatingNetworkServiceFactory create(
      NetworkModule module,
      Provider clientProvider,
      Provider gsonConverterFactoryProvider) {
    return new NetworkModule_O2RatingNetworkServiceFactory(module, clientProvider,
        gsonConverterFactoryProvider);
  }

  /**
   * Usable without providers; checkNotNullFromProvides turns a null return from the module into a
   * NullPointerException.
   */
  public static O2RatingNetworkService o2RatingNetworkService(NetworkModule instance,
      OkHttpClient client, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.o2RatingNetworkService(client, gsonConverterFactory));
  }

  @Override
  public O2RatingNetworkService get() {
    // Every get fetches both dependencies again and calls the module, so whether callers share one
    // instance depends only on what the providers return.
    return o2RatingNetworkService(module, (OkHttpClient) clientProvider.get(),
        (GsonConverterFactory) gsonConverterFactoryProvider.get());
  }
}
