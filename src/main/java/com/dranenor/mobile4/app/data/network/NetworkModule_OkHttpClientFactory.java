/*
 * Creates an OkHttpClient from the list of OkHttp interceptors supplied by its provider, via
 * NetworkModule.okHttpClient, and refuses a null client.
 */
package com.dranenor.mobile4.app.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_OkHttpClientFactory implements Factory {
  private final NetworkModule module;

  private final Provider interceptorsProvider;

  public NetworkModule_OkHttpClientFactory(NetworkModule module, Provider interceptorsProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
  }

  public static NetworkModule_OkHttpClientFactory create(NetworkModule module,
      Provider interceptorsProvider) {
    return new NetworkModule_OkHttpClientFactory(module, interceptorsProvider);
  }

  public static OkHttpClient okHttpClient(NetworkModule instance,
      List<Interceptor> interceptors) {
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient(interceptors));
  }

  @Override
  public OkHttpClient get() {
    // The raw provider gives no compile-time type check, and the cast to List<Interceptor> is
    // unchecked at runtime because of erasure. Wrong element types therefore surface only when the
    // list is used.
    return okHttpClient(module, (List<Interceptor>) interceptorsProvider.get());
  }
}
