package com.dranenor.mobile4.app.data.network;

import com.dranenor.speedtestengine.reporting.ObfuscationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_O2ObfuscatedHttpClientFactory implements Factory {
  private final NetworkModule module;

  private final Provider clientProvider;

  private final Provider obfuscationInterceptorProvider;

  public NetworkModule_O2ObfuscatedHttpClientFactory(
      NetworkModule module,
      Provider clientProvider,
      Provider obfuscationInterceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.obfuscationInterceptorProvider = obfuscationInterceptorProvider;
  }

  public static NetworkModule_O2ObfuscatedHttpClientFactory create(
      NetworkModule module,
      Provider clientProvider,
      Provider obfuscationInterceptorProvider) {
    return new NetworkModule_O2ObfuscatedHttpClientFactory(module, clientProvider,
        obfuscationInterceptorProvider);
  }

  /**
   * Static entry point that skips the providers; checkNotNullFromProvides throws
   * NullPointerException if the module method returns null.
   */
  public static OkHttpClient o2ObfuscatedHttpClient(NetworkModule instance, OkHttpClient client,
      ObfuscationInterceptor obfuscationInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.o2ObfuscatedHttpClient(client, obfuscationInterceptor));
  }

  @Override
  public OkHttpClient get() {
    // Each get asks both providers again and calls the module method anew, so nothing is cached
    // here. A provider yielding the wrong type fails with ClassCastException at the cast.
    return o2ObfuscatedHttpClient(module, (OkHttpClient) clientProvider.get(),
        (ObfuscationInterceptor) obfuscationInterceptorProvider.get());
  }
}
